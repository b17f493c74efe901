/*
 * Sends a GET with the city, longitude, latitude, range, industry and area plus the language, and
 * reports the parsed MapBeanRoot or the error to OnDone. Every filter is a string that defaults to
 * null and is read when getdata runs, so the setters must come first. Repeated calls with
 * different filters each start a separate request under the same tag.
 */
package com.evnorix.guangshilian.model;

import android.content.Context;
import android.util.Log;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.entry.MapBeanRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class MapModel {

    private Context context;
    private OnDone onDone;
    private String city;
    private String lng;
    private String lat;
    private String range;
    /**
     * Stored as industry_id but sent under the parameter name industry.
     */
    private String industry_id;
    private String area;

    public MapModel(Context context) {
        this.context = context;
    }

    public void getdata() {
        // Logs the coordinates joined by a colon; lng "113.2" and lat "23.1" log as 113.2:23.1.
        Log.e("xzh", "getdata: "+lng +":"+lat );
        // This is a GET, so every param travels in the query string.
        Kalle.get("http://www.recruit-site.example/api/mobile/index/map_data")
                .param("lang", App.get().getLantype())
                .param("city", city)
                .param("lng", lng)
                .param("lat", lat)
                .param("range",range)
                .param("industry",industry_id)
                .param("area",area)
                .tag(this)
                .perform(new SimpleCallback<MapBeanRoot>(
                        context) {
                    // OnDone is raw here, so a listener typed for anything but MapBeanRoot fails
                    // with a ClassCastException.
                    @Override
                    public void onResponse(SimpleResponse<MapBeanRoot, String> response) {
                        // isSucceed alone picks the branch, and with no listener neither branch
                        // delivers anything.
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
     * Cancels every request tagged with this instance, including earlier overlapping ones.
     */
    public void cancle() {
        Kalle.cancel(this);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    /**
     * Also drops the context, which makes this the final call on the object.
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

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
