// Plain stand-in for the Baidu map SDK (MapStatusUpdateFactory), written for this project.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * newLatLngBounds only recentres; the SDK also zooms so the bounds fit.
 */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target, null);
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate(bounds == null ? null : bounds.getCenter(), null);
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return status == null ? new MapStatusUpdate(null, null) : new MapStatusUpdate(status.target, status.zoom);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }
}
