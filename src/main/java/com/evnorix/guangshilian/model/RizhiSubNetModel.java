/*
 * Submits one work log entry and reports the result to a listener. The caller fills cid,
 * work_status and content through the setters, sets an OnDone and calls getdata. Those three
 * values go out as GET query parameters with the language and the logged-in uid. The parsed
 * BaseBean or the failure is then handed to the listener. cancle stops the pending request, and
 * cancleAll also drops the Context.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class RizhiSubNetModel {
    private String cid;
    private String work_status;
    private String content;
    private Context context;
    private OnDone onDone;

    public RizhiSubNetModel(Context context) {
        this.context = context;
    }

    /**
     * All three field values are read once, here, so set them before calling. Setters used later
     * do not affect the request in flight.
     */
    public void getdata() {
        Kalle.get("http://www.portal.example/api/mobile/user/work_log")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("cid", cid)
                .param("work_status", work_status)
                .param("content", content)
                .tag(this)
                .perform(new SimpleCallback<BaseBean>(context) {
                    @Override
                    public void onResponse(SimpleResponse<BaseBean, String> response) {
                        // onDone is read when the response arrives, not when the request starts. A
                        // listener set just after getdata still gets the result, and with none set
                        // it is dropped.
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

    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    public void cancleAll() {
        Kalle.cancel(this);
        // Releasing context means getdata can no longer look up the uid or build its callback, so
        // call this only when the instance is finished with.
        context = null;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
