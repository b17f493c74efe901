/*
 * Asks the server for app version information by posting the current language and a device_type of
 * "1". It hands the parsed VersionRoot, or the failure code and message, to the OnDone callback.
 * No uid is sent, so the request does not depend on login state. Callers call setOnDone before
 * getdata, and cancle and cancleAll abort the request through its tag on this instance.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;
import android.util.Log;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.VersionRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class VersionNetModel {
    private static final String TAG="VersionNetModel";
    private Context context;
    private OnDone onDone;
    private boolean isload=false;

    public VersionNetModel(Context context) {
        this.context = context;
    }

    public VersionNetModel(Context context, boolean isload) {
        this.context = context;
        this.isload = isload;
    }

    public void  getdata(){
        // Both parameters are logged at error level before sending, so they show up in logcat on
        // every call.
        Log.e(TAG, "lang: " + App.get().getLantype());
        Log.e(TAG, "device_type: 1");
        Kalle.post("http://www.hiring-portal.example/api/mobile/index/version")
                .param("lang", App.get().getLantype())
                .param("device_type", "1")
                .tag(this)
                .perform(new SimpleCallback<VersionRoot>(context) {
                    @Override
                    public void onResponse(SimpleResponse<VersionRoot, String> response) {
                        if (response.isSucceed()) {
                            if (onDone!=null){
                                onDone.onSuccess(response.succeed(),response.fromCache());
                            }
                        } else {
                            if (onDone!=null){
                                onDone.onError(response.code(),response.failed());
                            }
                        }
                    }
                });
    }
    public void cancle(){
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    public void cancleAll(){
        Kalle.cancel(this);
        // With context cleared, a later getdata would build its SimpleCallback with a null
        // context.
        this.context=null;
    }

}
