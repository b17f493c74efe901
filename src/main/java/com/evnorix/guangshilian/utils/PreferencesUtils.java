/*
 * Stores and reads strings in the private "settings" preferences file, writing synchronously.
 */
package com.evnorix.guangshilian.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置（语言、推送开关、搜索历史），独立文件，退出登录不清除
 */
public class PreferencesUtils {

    /**
     * Every call reads this field at call time, so changing it points all later reads and writes
     * at another file.
     */
    public static String PREFERENCE_NAME = "settings";

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit() writes before it returns and reports whether the write succeeded.
        return editor.commit();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
