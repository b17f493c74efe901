/*
 * Reports whether external storage is mounted, the check made before touching external
 * directories.
 */
package com.evnorix.guangshilian.utils;

import android.os.Environment;

public class FileUtil {

    /**
     * 外部存储已挂载
     */
    public static boolean sdCardIsAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
