/*
 * Reports whether location is available by asking LocationManager if the GPS or network provider
 * is enabled.
 */
package com.evnorix.guangshilian.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Description:系统工具类
 */

public class SystemUtils {

    /**
     * 判断定位服务（GPS或网络定位）是否打开
     */
        public static final boolean isOPen(final Context context) {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            // GPS定位
            boolean gps = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            // 网络定位（WLAN或移动网络）
            boolean network = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    
            // Either provider is enough: GPS off with network on still returns true, and only both
            // off gives false.
            if (gps || network) {
                return true;
            }
    
            return false;
        }

}
