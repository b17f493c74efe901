// Plain stand-in for the Baidu map SDK (BaiduMap), written for this project. An in-memory map
// model: overlays, map status (zoom clamped to min/max) and the marker click listener. Nothing draws,
// so a test taps a marker with performMarkerClick(Marker) and reads the markers with getMarkers().
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK, animateMapStatus applies the update at once, as setMapStatus does, and the
 * map-click, status-change and marker-drag listeners are dropped and never called; only the
 * marker-click listener is kept. The my-location and POI calls do nothing here, while the SDK
 * shows the location dot and toggles POI labels.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus(null, 12f);
    private float maxZoom = 21f, minZoom = 4f;
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        mapStatus = new MapStatus(mapStatus.target, clamp(mapStatus.zoom));
    }

    public void setMyLocationEnabled(boolean enabled) { }
    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { }
    public void setMyLocationData(MyLocationData data) { }
    public void showMapPoi(boolean show) { }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus next = update.apply(mapStatus);
        mapStatus = new MapStatus(next.target, clamp(next.zoom));
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() { return mapStatus; }

    private float clamp(float zoom) {
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) { }
    public void setOnMapClickListener(OnMapClickListener l) { }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void setOnMarkerDragListener(OnMarkerDragListener l) { }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        if (options != null) for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
    }

    /** The markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : overlays) if (o instanceof Marker) markers.add((Marker) o);
        return markers;
    }

    /** A user's tap on a marker: handed to the OnMarkerClickListener. False if nothing handled it. */
    public boolean performMarkerClick(Marker marker) {
        if (marker == null || !overlays.contains(marker) || markerClickListener == null) return false;
        return markerClickListener.onMarkerClick(marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }
}
