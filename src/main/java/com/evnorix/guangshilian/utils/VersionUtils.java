/*
 * Reads this app's own versionCode and versionName from PackageManager, with fallbacks when the
 * lookup fails.
 */
package com.evnorix.guangshilian.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class VersionUtils {

    /**
     * 本地 versionCode，取不到为 0
     */
    public static int getLocalVersion(Context context) {
        PackageInfo info = getInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 本地 versionName，取不到为 ""
     */
    public static String getLocalVersionName(Context context) {
        PackageInfo info = getInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getInfo(Context context) {
        // Any exception, such as the package not being found, becomes null, which the callers turn
        // into 0 or "".
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
