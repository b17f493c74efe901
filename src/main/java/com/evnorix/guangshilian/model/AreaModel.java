/*
 * Requests the list of areas for one city from the server and hands the parsed AreaRoot, or the
 * failure code and message, to an OnDone listener. Callers set the city through setId and the
 * listener through setOnDone before getdata, because the id is read when the request is built and
 * the listener when the answer arrives.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.AreaRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleResponse;

/**
 * 地区
 */
public class AreaModel {


    private OnDone onDone;
    private Context context;
    private String id;

    public AreaModel(Context context) {
        this.context = context;
    }

    /**
     * Posts the city id and the app language, tagged with this model so that cancle and cancleAll
     * can stop the request while it is still running.
     */
    public void getdata() {
        SimpleBodyRequest.Api api = Kalle.post("http://www.portal.example/api/mobile/index/area_list")
                .param("city", id)
                .param("lang", App.get().getLantype())
         .tag(this);
        api.perform(new SimpleCallback<AreaRoot>(context) {
            @Override
            public void onResponse(SimpleResponse<AreaRoot, String> response) {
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
        Kalle.cancel(this);
        // Clears the context after cancelling, so getdata should not be called on this instance
        // again.
        context = null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
