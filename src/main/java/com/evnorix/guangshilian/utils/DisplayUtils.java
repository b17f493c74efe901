/*
 * Converts dp to pixels with the system density and reads the screen's pixel size from a context.
 */
package com.evnorix.guangshilian.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 尺寸与屏幕大小
 */
public class DisplayUtils {

    /**
     * dp 转 px，使用系统密度，无需 Context
     */
    public static int dip2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5, cast to 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 屏幕宽度 px
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度 px
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
