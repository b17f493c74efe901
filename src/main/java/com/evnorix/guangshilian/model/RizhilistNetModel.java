/*
 * Fetches one page of work log entries for a cid and hands the parsed RizhiRoot to a listener. The
 * caller sets cid and page, registers an OnDone and calls getdata. Paging is driven from outside
 * by changing page between calls, because nothing here advances it.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.RizhiRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class RizhilistNetModel {
    private String cid;
    /**
     * Starts at 1, so a getdata call with no setPage asks for the first page. For example,
     * setPage(3) followed by getdata sends page=3.
     */
    private int page = 1;
    private Context context;
    private OnDone onDone;

    public RizhilistNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        Kalle.get("http://www.portal.example/api/mobile/user/work_log_list")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("cid", cid)
                .param("page", page)
                .tag(this)
                .perform(new SimpleCallback<RizhiRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<RizhiRoot, String> response) {
                        // Success delivers the RizhiRoot with the fromCache flag. Failure delivers
                        // the response code and the message.
                        if (response.isSucceed()) {
                            if (null != onDone)
                                onDone.onSuccess(response.succeed(), response.fromCache());
                        } else {
                            if (null != onDone)
                                onDone.onError(response.code(), response.failed());
                        }
                    }
                });
    }

    /**
     * Cancels requests tagged with this instance but keeps context, so getdata can be called again
     * afterwards.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
