/*
 * Resets a forgotten password by POSTing the zone code, phone number, new password and
 * verification code, then forwards the parsed BaseBean, or the error code and message, to an
 * OnDone listener. The caller fills the fields through the setters, registers a listener, then
 * calls getdata. The request is tagged with this instance so cancle can abort it.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class FindpwdNetModel {

    private OnDone onDone;
    private Context context;
    /**
     * Every field starts as an empty string, so a value the caller never set is sent as empty
     * rather than left out.
     */
    private String zonecode = "";
    private String user_tel = "";
    private String password = "";
    private String user_confirm_pass = "";//确认密码
    private String verify_code = "";

    public FindpwdNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // confirm_password is filled from the same password field. For example, setPassword("abc")
        // sends "abc" for both password and confirm_password.
        SimpleBodyRequest.Api api = Kalle.post("http://www.hiring.example/api/mobile/public/findPassword")
                .param("lang",App.get().getLantype())
                .param("zonecode", zonecode)
                .param("user_tel", user_tel)
                .param("password", password)
                .param("confirm_password", password)
                .param("verify_code", verify_code)
                .tag(this);
        // BaseBean carries only the outcome, so the listener learns whether the reset succeeded
        // but gets no other data.
        api.perform(new SimpleCallback<BaseBean>(context) {
            @Override
            public void onResponse(SimpleResponse<BaseBean, String> response) {
                // Both outcomes go through the same null-checked listener, read at reply time.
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
     * Releases the context after cancelling, so this model should not send another request.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        this.context = null;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getZonecode() {
        return zonecode;
    }

    public void setZonecode(String zonecode) {
        this.zonecode = zonecode;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
