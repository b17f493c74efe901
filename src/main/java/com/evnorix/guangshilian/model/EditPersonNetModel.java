/*
 * Fetches user information with a parameterless GET request to a separate user-service host and
 * gives the parsed LoginRoot, or the error code and message, to an OnDone listener. Unlike the
 * other request models here, it adds no language or user id parameters.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.entry.LoginRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public class EditPersonNetModel  {
    private OnDone onDone;
    private Context context;

    public EditPersonNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // No parameters or headers are added here, so the request carries only what Kalle's global
        // configuration supplies.
        SimpleUrlRequest.Api api = Kalle.get("http://api.userservice.example/api/v1/public/getUserInfo")
                .tag(this);
        api.perform(new SimpleCallback<LoginRoot>(context) {
            @Override
            public void onResponse(SimpleResponse<LoginRoot, String> response) {
                // A cached reply is reported as success with fromCache true.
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
     * Clears the context after cancelling, so this instance can't issue a new request.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        this.context = null;
    }
}
