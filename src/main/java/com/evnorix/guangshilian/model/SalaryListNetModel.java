/*
 * Posts a request with no parameters and hands the parsed Salary, or the failure, to an OnDone
 * listener. It sends neither a language nor a uid.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.entry.Salary;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class SalaryListNetModel {
    private Context context;
    private OnDone onDone;

    public SalaryListNetModel(Context context) {
        this.context = context;
    }

    /**
     * Context is still needed here because it is passed into the callback.
     */
    public void getdata() {
        Kalle.post("http://www.portal.example/api/mobile/index/salary_list")
                .tag(this)
                .perform(new SimpleCallback<Salary>(context) {
                    @Override
                    public void onResponse(SimpleResponse<Salary, String> response) {
                        // Success gives the Salary and the fromCache flag. Failure gives the code
                        // and the message, and only when a listener is set.
                        if (response.isSucceed()) {
                            if (null != onDone)
                                onDone.onSuccess(response.succeed(), response.fromCache());
                        } else {
                            if (null != onDone)
                                onDone.onError(response.code(), response.failed());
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
        // After this, getdata would build its callback with a null context, so this ends the
        // instance's use.
        Kalle.cancel(this);
        context = null;
    }
}
