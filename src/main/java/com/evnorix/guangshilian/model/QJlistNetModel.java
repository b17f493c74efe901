/*
 * Fetches one page of leave records for the stored user and the cid set by the caller, parses the
 * body as QingJiaRoot and passes it to OnDone. Paging is driven from outside: the caller changes
 * page with setPage and calls getdata again for each page. Tagging with this instance lets cancle
 * stop a page load that is still in flight.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.QingJiaRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class QJlistNetModel  {
    private Context context;
    private OnDone onDone;
    private String cid;
    /**
     * Pages start at 1 here. getdata sends the current value unchanged, so loading the second page
     * means calling setPage(2) and then getdata.
     */
    private int page=1;
    public QJlistNetModel(Context context) {
        this.context = context;
    }
    public void getdata() {

        Kalle.get("http://api.example/api/mobile/user/leave_list")
                .param("lang",App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("cid",cid)
                .param("page",page)
                .tag(this)
                .perform(new SimpleCallback<QingJiaRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<QingJiaRoot, String> response) {
                        // A success hands over the QingJiaRoot and whether it came from cache. A
                        // failure hands over the code and the failure message.
                        if (response.isSucceed()) {
                            if(onDone!=null)
                            {
                                onDone.onSuccess(response.succeed(), response.fromCache());
                            }
                        } else {
                            if(onDone!=null)
                            {
                                onDone.onError(response.code(), response.failed());
                            }
                        }
                    }
                });
    }
    public void cancle() {
        Kalle.cancel(this);//销毁网络请求
    }
    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }
    public void cancleAll() {
        Kalle.cancel(this);//销毁网络请求
        // Call this last. getdata reads context for the uid and the callback.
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
