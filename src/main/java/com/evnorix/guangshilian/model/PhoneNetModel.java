/*
 * Posts the new phone number, verification code and zone, with the language and the stored uid,
 * and reports the parsed BaseBean or the error to OnDone. All three values are read from fields
 * set through the setters before getdata. The zone defaults to empty, while the phone number and
 * code default to null.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class PhoneNetModel {

    private Context context;
    private OnDone onDone;
    /**
     * Has no default; it is posted as whatever setVerify_code stored.
     */
    private String verify_code;
    private String user_tel;
    /**
     * Defaults to an empty string, so a call without setZone posts an empty zone.
     */
    private  String zone="";


    public PhoneNetModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // The uid is read from login preferences at send time, identifying whose number is being
        // changed.
        Kalle.post("http://www.recruit-site.example/api/mobile/user/reset_tel")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("user_tel",user_tel)
                .param("verify_code",verify_code)
                .param("zone",zone)
                .tag(this)
                .perform(new SimpleCallback<BaseBean>(
                        context) {
                    // OnDone is raw, so a listener typed for a class other than BaseBean fails
                    // with a ClassCastException.
                    @Override
                    public void onResponse(SimpleResponse<BaseBean, String> response) {
                        // isSucceed alone picks the branch; with no listener, the result and any
                        // error are dropped.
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
     * Cancels the requests tagged with this instance without clearing any field.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    /**
     * Cancels and releases the context, so this should be the last call on the object.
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

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
