/*
 * Thin wrapper around one Baidu LocationClient. Listeners and options are forwarded to the client
 * after a null check, and start, stop and isStart pass straight through. The boolean results only
 * tell the caller whether a null argument was refused.
 */
package com.evnorix.guangshilian.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：包装 LocationClient，App 持有一个实例，HomeActivity 注册监听并在需要时启动。
 */
public class LocationService {
    private final LocationClient client;
    /**
     * Built on the first getDefaultLocationClientOption call and then reused.
     */
    private LocationClientOption defaultOption;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        client.setLocOption(option);
        return true;
    }

    /**
     * 默认参数：bd09ll 坐标、单次定位、需要地址（调用方要用 getCity / getDistrict）。
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Later calls return this same object, so any change a caller makes to it is seen by every
        // later caller.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setCoorType("bd09ll");
            defaultOption.setScanSpan(0);
            defaultOption.setIsNeedAddress(true);
        }
        return defaultOption;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }

    public boolean isStart() {
        return client.isStarted();
    }
}
