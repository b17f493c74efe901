/*
 * Sends a password change for the stored user as a POST and hands the outcome to the OnDone
 * listener. The caller sets both passwords through the setters, registers a listener with
 * setOnDone, then calls getdata. The reply arrives later in the anonymous callback, which forwards
 * either the parsed body with its cache flag or an error code with its message. Each request is
 * tagged with this instance, so cancle and cancleAll stop only requests this model started.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

//网络请求
public class PwdEditNetModel {
    private Context context;
    private OnDone onDone;

    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    private String old_password;
    private String new_password;
    public PwdEditNetModel(Context context) {
        this.context = context;
    }
    public void getdata() {
        // The new password is sent twice, as new_password and as confirm_new_password, so the
        // confirmation always matches. The uid is read from saved preferences through context at
        // call time.
        Kalle.post("http://api.example/api/mobile/user/reset_pass")
                .param("lang",App.get().getLantype())
                .param("uid",PreferencesLoginUtils.getUid(context))
                .param("old_password",old_password)
                .param("new_password",new_password)
                .param("confirm_new_password",new_password)
                .tag(this)
                .perform(new SimpleCallback<BaseBean>(context) {
                    @Override
                    public void onResponse(SimpleResponse<BaseBean, String> response) {
                        if (response.isSucceed()) {
                            if (onDone != null) {
                                // onDone is read when the reply lands, not when getdata runs, so
                                // setOnDone may come after getdata as long as it comes before the
                                // reply. A null listener drops the result.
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

    public void cancleAll() {
        Kalle.cancel(this);//销毁网络请求
        // After this the model holds no Context. getdata reads context for the uid and the
        // callback, so cancleAll ends this instance's use.
        context = null;
    }
}
