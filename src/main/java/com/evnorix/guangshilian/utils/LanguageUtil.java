/*
 * Reads the interface language saved under "language" in the settings preferences, maps it to the
 * lang code "1" or "2", and applies the matching Chinese locale to a context's resources.
 */
package com.evnorix.guangshilian.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 保存的界面语言（"zh_CN" / "zh_TW"），与 LanguageUtils（繁简转换）不同
 */
public class LanguageUtil {

    /**
     * 保存的 "language" 值，未设置时为 null
     */
    public static String getLocalStr(Context context) {
        return PreferencesUtils.getString(context, "language");
    }

    /**
     * 保存的语言对应的 lang 参数："2" 繁体，其他为 "1" 简体
     */
    public static String getLantype(Context context) {
        // Only a saved "zh_TW", the string form of Locale.TRADITIONAL_CHINESE, yields "2"; null,
        // "zh_CN" or anything else yields "1".
        return Locale.TRADITIONAL_CHINESE.toString().equals(getLocalStr(context)) ? "2" : "1";
    }

    /**
     * 把保存的语言应用到 context 的资源上；未设置时为简体
     */
    public static void applyLanguage(Context context) {
        Locale locale = "2".equals(getLantype(context)) ? Locale.TRADITIONAL_CHINESE : Locale.SIMPLIFIED_CHINESE;
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        // Returns early when the locale already matches, so an unchanged configuration is not
        // pushed again.
        if (locale.equals(config.locale)) {
            return;
        }
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
