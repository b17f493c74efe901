/*
 * Posts a single id with the language and reports the parsed NoticeDir or the error to OnDone. The
 * id is set beforehand through setId and defaults to an empty string.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.NoticeDir;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class NoticeDirNetModel {

    private Context context;
    private OnDone onDone;
    /**
     * Starts empty, so a call without setId posts an empty id.
     */
    private String id="";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public NoticeDirNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // No uid is sent, so the result does not depend on login state.
        Kalle.post("http://www.recruit-site.example/api/mobile/index/detail")
                .param("lang", App.get().getLantype())
                .param("id",id)
                .tag(this)
                .perform(new SimpleCallback<NoticeDir>(
                        context) {
                    // A listener typed for anything but NoticeDir fails with a ClassCastException,
                    // because OnDone is raw.
                    @Override
                    public void onResponse(SimpleResponse<NoticeDir, String> response) {
                        // Only isSucceed decides the branch; without a listener both branches do
                        // nothing.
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

    /**
     * Cancels the tagged request.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    /**
     * Cancels and nulls the context passed to SimpleCallback.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
    }

}
