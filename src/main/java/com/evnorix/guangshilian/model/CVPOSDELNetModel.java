/*
 * Deletes one desired-position entry of the logged-in user, chosen by the id from setId, and
 * reports the BaseBean result or the error code and text to an OnDone listener. Set the id and the
 * listener before getdata, because both are read only when the request is built or answered.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

/**
 * 删除期望职位
 */
public class CVPOSDELNetModel {


    private OnDone onDone;
    private Context context;
    private String id;
    private String type;

    public CVPOSDELNetModel(Context context) {
        this.context = context;
    }

    /**
     * Sends a GET with the language, the uid, the entry id and a type fixed at "4", tagged with
     * this model so that cancle can abort it.
     */
    public void getdata() {
        SimpleUrlRequest.Api api = Kalle.get("http://www.portal.example/api/mobile/user/del_position_desired")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("id", id)
                .param("type", "4")
        .tag(this);
        // Success passes the BaseBean and its cache flag to the listener, and failure passes the
        // code and message.
        api.perform(new SimpleCallback<BaseBean>(context) {
            @Override
            public void onResponse(SimpleResponse<BaseBean, String> response) {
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
     * Nulls the context after cancelling, so this instance must not be reused for getdata.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
