// Plain stand-in for the Baidu map SDK (BitmapDescriptorFactory), written for this project.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
