// Plain stand-in for the Baidu map SDK (UiSettings), written for this project. Nothing draws, so the
// gesture settings change nothing.
package com.baidu.mapapi.map;

public class UiSettings {
    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) { }
    public void setZoomGesturesEnabled(boolean enabled) { }
    public void setScrollGesturesEnabled(boolean enabled) { }
    public void setRotateGesturesEnabled(boolean enabled) { }
    public void setOverlookingGesturesEnabled(boolean enabled) { }
}
