// Plain stand-in for the Baidu map SDK (DistrictSearch), written for this project. It asks the map web
// service's geocoder (the backend replacement, through the hosts file) for the city's centre, off the main
// thread, and answers on the main thread with a small square outline around it, or RESULT_NOT_FOUND.
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;

/**
 * The SDK returns the district's real boundary rings, but here the single ring is a 0.1-degree
 * square around the geocoded centre: a centre of 30.0, 120.0 gives latitudes 29.95 to 30.05 and
 * longitudes 119.95 to 120.05, so shape and area are not the district's.
 */
public class DistrictSearch {
    private static final double HALF = 0.05;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetDistricSearchResultListener listener;
    private volatile boolean destroyed;

    private DistrictSearch() {
    }

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(final DistrictSearchOption option) {
        if (destroyed || option == null) return false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final DistrictResult result = lookUp(option);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed && listener != null) listener.onGetDistrictResult(result);
                    }
                });
            }
        }, "district-search").start();
        return true;
    }

    private static DistrictResult lookUp(DistrictSearchOption option) {
        DistrictResult result = new DistrictResult();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.map.baidu.com/geocoder?output=json&city="
                    + URLEncoder.encode(option.cityName == null ? "" : option.cityName, "UTF-8") + "&address="
                    + URLEncoder.encode(option.districtName == null ? "" : option.districtName, "UTF-8")).openConnection();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            }
            JSONObject r = JSON.parseObject(out.toString("UTF-8")).getJSONObject("result");
            if (r != null && r.getJSONObject("location") != null) {
                double lat = r.getJSONObject("location").getDoubleValue("lat"), lng = r.getJSONObject("location").getDoubleValue("lng");
                result.polylines = Collections.singletonList(Arrays.asList(new LatLng(lat - HALF, lng - HALF),
                        new LatLng(lat - HALF, lng + HALF), new LatLng(lat + HALF, lng + HALF), new LatLng(lat + HALF, lng - HALF)));
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
        } catch (Exception e) {
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        }
        return result;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
