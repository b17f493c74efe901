/*
 * Hands out one shared Handler bound to the main looper.
 */
package com.evnorix.guangshilian.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {

    private static Handler mainHandler;

    /**
     * 主线程 Handler
     */
    public static synchronized Handler getMainHandler() {
        // Created lazily on the first call; synchronized stops two concurrent first calls from
        // creating two handlers.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
