// Plain stand-in for the Baidu map SDK (OverlayOptions), written for this project.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
