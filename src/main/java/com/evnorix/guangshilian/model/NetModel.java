/*
 * Sends a parameterless GET to a different host than the other models and passes the raw response
 * body as a String to OnDone, or the error code and message on failure. The request is tagged with
 * this instance, so cancle and cancleAll can stop it.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class NetModel {

    private Context context;
    private OnDone onDone;

    public NetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // No language or uid is attached; the request carries no params at all.
        Kalle.get("http://api.sample-service.example/api/v1/public/getUserInfo")
                .tag(this)
                .perform(new SimpleCallback<String>(
                        context) {
                    // The body is not parsed, so the listener receives the response text as is.
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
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
     * Cancels and nulls the context used by SimpleCallback.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
    }

}
