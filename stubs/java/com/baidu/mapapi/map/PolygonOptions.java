// Plain stand-in for the Baidu map SDK (PolygonOptions), written for this project.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stroke and fill unused; yields a plain Overlay, not the SDK's Polygon.
 */
public class PolygonOptions extends OverlayOptions {
    private List<LatLng> points;
    private Stroke stroke;
    private int fillColor;

    public PolygonOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (points == null || points.size() < 3) throw new IllegalArgumentException("a polygon needs 3 points");
        return new Overlay();
    }
}
