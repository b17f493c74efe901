// Plain stand-in for the Baidu map SDK (BitmapDescriptor), written for this project. Holds the
// resource id only; nothing is decoded.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
