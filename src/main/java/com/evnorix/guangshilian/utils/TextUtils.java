/*
 * Treats only null and zero-length strings as empty; "  " counts as not empty.
 */
package com.evnorix.guangshilian.utils;

public class TextUtils {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
