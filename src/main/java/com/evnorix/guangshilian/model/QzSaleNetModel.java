/*
 * Requests the salary list with a GET that carries only the language type, parses it as QzSaleRoot
 * and passes the outcome to OnDone. No uid is read, so this model uses no saved login data.
 * context still goes to the callback.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.QzSaleRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

//网络请求
public class QzSaleNetModel {
    private Context context;
    private OnDone onDone;

    public QzSaleNetModel(Context context) {
        this.context = context;
    }


    public void getdata() {
        // The language type comes from the App singleton at call time, so a language change
        // applies to the next getdata.
        Kalle.get("http://api.example/api/mobile/index/salary_list")
              .param("lang",App.get().getLantype())
              .tag(this).perform(new SimpleCallback<QzSaleRoot>(context) {
            @Override
            public void onResponse(SimpleResponse<QzSaleRoot, String> response) {
                // Success gives the QzSaleRoot and its cache flag, failure gives the code and
                // message.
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
        // Clears the Context that getdata passes to its callback, so this call ends the model's
        // use.
        context = null;
    }
}
