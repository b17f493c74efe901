/*
 * Posts the city, area, longitude and latitude, together with the language and the uid from login
 * preferences, and reports the parsed BaseBean or the error to OnDone. All four location fields
 * default to null and must be set through their setters before getdata. Coordinates are sent as
 * strings, so the caller chooses their format.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class LocationModel {

    private Context context;
    private OnDone onDone;
    private String city;
    private String area;
    /**
     * Both coordinates are sent exactly as stored; a value such as "113.26" goes out unchanged,
     * with no parsing or range check here.
     */
    private String lng;
    private String lat;

    public LocationModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        Kalle.post("http://www.recruit-site.example/api/mobile/user/get_user_location")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(context))
                .param("city", city)
                .param("area", area)
                .param("lng", lng)
                .param("lat", lat)
                .tag(this)
                .perform(new SimpleCallback<BaseBean>(
                        context) {
                    // The callback runs after the request completes, so changing fields after
                    // getdata has no effect on a request already in flight.
                    @Override
                    public void onResponse(SimpleResponse<BaseBean, String> response) {
                        // Only isSucceed picks the branch; a missing listener means neither the
                        // result nor the error is delivered.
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
     * Cancels the requests tagged with this instance and leaves the fields and listener as they
     * are.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    /**
     * After this the context is null, and both the uid lookup and SimpleCallback in getdata would
     * receive null.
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
