// Plain stand-in for the Baidu map SDK (MyLocationConfiguration), written for this project.
package com.baidu.mapapi.map;

/**
 * LocationMode has only NORMAL here; the SDK also has FOLLOWING and COMPASS.
 */
public class MyLocationConfiguration {
    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;
    public final int accuracyCircleFillColor;
    public final int accuracyCircleStrokeColor;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor marker,
                                   int fillColor, int strokeColor) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = marker;
        this.accuracyCircleFillColor = fillColor;
        this.accuracyCircleStrokeColor = strokeColor;
    }

    public enum LocationMode {
        NORMAL
    }
}
