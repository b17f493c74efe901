/*
 * POSTs a cid together with the user's longitude and latitude and the logged-in user's id, and
 * hands the parsed ErweimaRoot, or the error code and message, to an OnDone listener. The caller
 * sets cid, lng and lat, registers a listener, then calls getdata. The request is asynchronous and
 * tagged with this instance for cancellation.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.ErweimaRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class DakErwmModel {
    private OnDone onDone;
    private Context context;
    private String cid;
    /**
     * Coordinates are kept as strings and sent exactly as set, so the caller controls their format
     * and precision.
     */
    private String lng;
    private String lat;

    public DakErwmModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // All three request values are read from the fields at this moment. Changing them after
        // getdata does not affect a request already sent.
        SimpleBodyRequest.Api api = Kalle.post("http://www.hiring.example/api/mobile/index/getcode")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("cid", cid)
                .param("lng", lng)
                .param("lat", lat)
                .tag(this);

        api.perform(new SimpleCallback<ErweimaRoot>(context) {
            @Override
            public void onResponse(SimpleResponse<ErweimaRoot, String> response) {
                // The listener is checked for null only when the reply arrives, so it may be
                // registered just after getdata.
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
     * Cancels this instance's requests and releases the context. getdata needs context for the
     * user id, so it must not follow this.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        this.context = null;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
