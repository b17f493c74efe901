// Plain stand-in for the Baidu map SDK (BaiduMapOptions), written for this project. Nothing draws, so the
// options change nothing.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    public BaiduMapOptions mapType(int type) {
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        return this;
    }
}
