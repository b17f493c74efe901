// Plain stand-in for the Baidu map SDK (BaiduMapOptions), written for this project.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    int mapType = BaiduMap.MAP_TYPE_NORMAL;
    boolean scaleControl = true;

    public BaiduMapOptions mapType(int type) {
        mapType = type;
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        scaleControl = enabled;
        return this;
    }
}
