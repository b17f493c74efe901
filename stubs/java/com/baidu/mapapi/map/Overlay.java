// Plain stand-in for the Baidu map SDK (Overlay), written for this project.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;

    Overlay() {
    }

    public void remove() {
        if (map != null) map.removeOverlay(this);
        map = null;
    }
}
