/*
 * Delivers a resume by POSTing the target pid and cid with the logged-in user's id. It forwards
 * the parsed BaseBean, or the error code and message, to an OnDone listener. The caller sets pid
 * and cid, registers a listener, then calls getdata. The request is tagged with this instance so
 * cancle can abort it. cancleAll also clears the context.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class CVsendModel {
    private OnDone onDone;
    private Context context;
    private String pid;
    private String uid;
    private String cid;

    public CVsendModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // The uid parameter is read from login preferences through context, not from the uid
        // field. pid and cid go out exactly as set.
        SimpleBodyRequest.Api api = Kalle.post("http://www.hiring.example/api/mobile/user/deliver_resume")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("pid", pid)
                .param("cid", cid)
                .tag(this);
        // The reply is parsed as a plain BaseBean, so the listener only learns whether delivery
        // succeeded.
        api.perform(new SimpleCallback<BaseBean>(context) {
            @Override
            public void onResponse(SimpleResponse<BaseBean, String> response) {
                // Success and failure both go to the same listener, checked for null at reply
                // time, so an unset listener means the result is silently ignored.
                if (response.isSucceed()) {
                    if (onDone != null) {
                        onDone.onSuccess(response.succeed(), response.fromCache());
                    }
                } else {
                    if (onDone != null) {
                        onDone.onError(response.code(), response.failed());
                    }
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

    /**
     * Cancels the tagged requests first, then drops the context. Since getdata reads context, it
     * must run before this.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        this.context = null;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
