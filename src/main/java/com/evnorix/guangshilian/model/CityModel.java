/*
 * Fetches the city list with a POST whose only parameter is the current language, and hands the
 * parsed CityRoot, or the error code and message, to an OnDone listener. The caller registers a
 * listener and calls getdata. The request is tagged with this instance so cancle can stop it. The
 * reply depends only on the language, so repeated calls send identical requests.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.CityRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class CityModel {
    private OnDone onDone;
    private Context context;

    public CityModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // Reading the language once here fixes it for this request. A language change afterwards
        // affects only later calls.
        String lang = App.get().getLantype();

        SimpleBodyRequest.Api api = Kalle.post("http://www.hiring.example/api/mobile/index/city_list")
                .param("lang", lang)
                .tag(this);
        api.perform(new SimpleCallback<CityRoot>(context) {
            @Override
            public void onResponse(SimpleResponse<CityRoot, String> response) {
                // The fromCache flag is handed to the listener as is, so the listener can tell a
                // cached list from a fresh one.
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
     * Drops the context after cancelling, so this instance should not send again.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        this.context = null;
    }
}
