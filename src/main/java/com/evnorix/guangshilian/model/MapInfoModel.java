/*
 * Posts the city, longitude, latitude and a coordinate_name with the language, and reports the
 * parsed GsInfoRoot or the error to OnDone. All four values start as null and are read from the
 * setters' fields when getdata builds the request. The listener is consulted only once the
 * response arrives.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.GsInfoRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class MapInfoModel {

    private Context context;
    private OnDone onDone;
    private String city;
    private String lng;
    private String lat;
    /**
     * Sent under the same parameter name; it has no default and is posted as set by
     * setCoordinate_name.
     */
    private String coordinate_name;

    public MapInfoModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        Kalle.post("http://www.recruit-site.example/api/mobile/index/map_info")
                .param("lang", App.get().getLantype())
                .param("city", city)
                .param("lng", lng)
                .param("lat", lat)
                .param("coordinate_name",coordinate_name)
                .tag(this)
                .perform(new SimpleCallback<GsInfoRoot>(
                        context) {
                    // A listener typed for a class other than GsInfoRoot fails with a
                    // ClassCastException, because OnDone is used raw.
                    @Override
                    public void onResponse(SimpleResponse<GsInfoRoot, String> response) {
                        // Without a listener, both success and failure are dropped.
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
     * Cancels all requests tagged with this instance.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    /**
     * Cancels and nulls the context; getdata after this would pass null to SimpleCallback.
     */
    public void cancleAll() {
        Kalle.cancel(this);
        context = null;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getCoordinate_name() {
        return coordinate_name;
    }

    public void setCoordinate_name(String coordinate_name) {
        this.coordinate_name = coordinate_name;
    }
}
