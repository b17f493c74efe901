// Plain stand-in for the Baidu map SDK (SDKInitializer), written for this project. Nothing is loaded.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
