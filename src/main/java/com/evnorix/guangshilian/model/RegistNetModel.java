/*
 * Registers a new account with a POST that carries the zone code, phone number, password and
 * verification code, parses the reply as LoginRoot and passes it or an error to OnDone. The caller
 * fills the fields through the setters, registers a listener, then calls getdata. No uid is sent,
 * since the user has none yet. Requests are tagged with this instance so that cancle and cancleAll
 * can stop them.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.LoginRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

//网络请求
public class RegistNetModel {
    private Context context;
    private OnDone onDone;
    public RegistNetModel(Context context) {
        this.context = context;
    }
    public void getdata() {
        // The password goes out twice, as user_pass and as user_confirm_pass, so the confirmation
        // always equals it. Fields are read when this call runs.
        Kalle.post("http://api.example/api/mobile/public/register")
                .param("lang", App.get().getLantype())
                .param("zonecode",zonecode)
                .param("user_tel", user_tel)
                .param("user_pass", user_pass)
                .param("user_confirm_pass", user_pass)
                .param("verify_code", verify_code)
                .tag(this)
                .perform(new SimpleCallback<LoginRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<LoginRoot, String> response) {
                        // On success the listener gets the LoginRoot and its cache flag. On
                        // failure it gets the code and the failure message.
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
        // Drops the Context after cancelling. getdata passes context to its callback, so call this
        // last.
        context = null;
    }
    /**
     * These fields start as empty strings rather than null, so a field the caller never set still
     * goes out as an empty value.
     */
    private String user_tel = "";
    private String user_pass = "";
    private String user_confirm_pass = "";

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

    public String getZonecode() {
        return zonecode;
    }

    public void setZonecode(String zonecode) {
        this.zonecode = zonecode;
    }

    /**
     * Starts empty like the other fields and is sent as the zonecode parameter.
     */
    private String zonecode = "";
    /**
     * The verification code is passed through as given. No length or format check happens here.
     */
    private String verify_code = "";

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }


}
