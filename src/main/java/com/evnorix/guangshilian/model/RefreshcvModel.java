/*
 * Asks the server to refresh the stored user's resume with a POST that carries only the uid, then
 * reports a BaseBean or an error to OnDone. Unlike most of the models here, it sends no language
 * parameter.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class RefreshcvModel {
    private Context context;
    private OnDone onDone;
    public RefreshcvModel(Context context) {
        this.context = context;
    }
    public void getdata() {
        // The uid is read from saved preferences through context when the call runs. The request
        // is tagged with this instance, which lets cancle and cancleAll stop it.
        Kalle.post("http://api.example/api/mobile/index/refresh_resume")
                .param("uid", PreferencesLoginUtils.getUid(context))
                .tag(this)
                .perform(new SimpleCallback<BaseBean>(context) {
            @Override
            public void onResponse(SimpleResponse<BaseBean, String> response) {
                // onSuccess receives the BaseBean and whether it came from cache. onError receives
                // the code and the failure message.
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
    public void cancleAll() {
        Kalle.cancel(this);//销毁网络请求
        // With context cleared, getdata cannot read the uid or build its callback.
        context = null;
    }

}
