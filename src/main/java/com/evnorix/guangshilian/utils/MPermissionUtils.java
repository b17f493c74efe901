/*
 * Asks for runtime permissions through AndPermission and reports the outcome to a two-method
 * listener, so callers react in callbacks rather than handling the activity's permission result
 * themselves.
 */
package com.evnorix.guangshilian.utils;

import android.app.Activity;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 运行时权限：结果直接回调，无需 Activity 重写 onRequestPermissionsResult
 */
public class MPermissionUtils {

    /**
     * requestCode 仅作标识，授权结果经 listener 返回
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                final OnPermissionListener listener) {
        // Builds one request for the whole permissions array; start() at the end of the chain
        // sends it.
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The permission list handed to each action is dropped, and a null
                        // listener makes the outcome silent.
                        if (listener != null) listener.onPermissionGranted();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (listener != null) listener.onPermissionDenied();
                    }
                })
                .start();
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
