// Plain stand-in for the Baidu map SDK (MarkerOptions), written for this project.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Icon, zIndex and draggable are ignored; the SDK marker draws with them.
 */
public class MarkerOptions extends OverlayOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (position == null) throw new IllegalArgumentException("marker position is null");
        return new Marker(position);
    }
}
