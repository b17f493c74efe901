/*
 * ProgressDialog whose setMax and setProgress can be called from any thread. On the main thread
 * they apply at once; elsewhere they are posted to a main-looper Handler, so they run later in the
 * order they were posted.
 */
package com.evnorix.guangshilian.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 下载进度对话框；setMax/setProgress 可在下载线程调用，转到主线程执行
 */
public class CommonProgressDialog extends ProgressDialog {

    /**
     * Bound to the main looper whatever thread constructs the dialog.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CommonProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void setMax(final int max) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setMax(max);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // CommonProgressDialog.super reaches ProgressDialog's method from inside the
                    // Runnable; a plain super there would refer to the Runnable's own superclass.
                    CommonProgressDialog.super.setMax(max);
                }
            });
        }
    }

    @Override
    public void setProgress(final int value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setProgress(value);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    CommonProgressDialog.super.setProgress(value);
                }
            });
        }
    }
}
