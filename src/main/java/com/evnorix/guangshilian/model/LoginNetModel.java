/*
 * Posts the phone number and password with the language and reports the parsed LoginRoot or the
 * failure code and message to OnDone. It sends no uid. Both credentials must be set before
 * getdata, because they are read when the request is built.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.LoginRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class LoginNetModel {

    private Context context;
    private OnDone onDone;
    /**
     * Both credentials default to empty strings, so an unset field is posted as empty rather than
     * null.
     */
    private String user_tel="";
    private String user_pass="";

    public LoginNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        Kalle.post("http://www.recruit-site.example/api/mobile/public/login")
                .param("lang", App.get().getLantype())
                .param("user_tel", user_tel)
                .param("user_pass", user_pass)
                .tag(this)
                .perform(new SimpleCallback<LoginRoot>(
                        context) {
                    // The response body is parsed as LoginRoot, and a listener typed for any other
                    // class fails with a ClassCastException.
                    @Override
                    public void onResponse(SimpleResponse<LoginRoot, String> response) {
                        // isSucceed is the only test here; any status carried inside LoginRoot is
                        // for the listener to interpret.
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
     * Cancels the request tagged with this instance, such as a login still in flight.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    /**
     * Also releases the context, so no later getdata should follow this call.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getUser_pass() {
        return user_pass;
    }

    public void setUser_pass(String user_pass) {
        this.user_pass = user_pass;
    }
}
