// Plain stand-in for the Baidu map SDK (SDKInitializer), written for this project. Nothing is loaded.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setCoordType(CoordType type) {
        if (type != null) coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
