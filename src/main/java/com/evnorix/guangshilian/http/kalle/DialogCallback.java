/*
 * Adds a loading dialog around a SimpleCallback request. A null dialog field marks a non-Activity
 * context, and both onStart and onEnd check that field before touching any window.
 */
package com.evnorix.guangshilian.http.kalle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.evnorix.guangshilian.R;

/**
 * 带加载框的回调: context 是 Activity 时, onStart 到 onEnd 之间显示不可取消的加载框。
 */
public abstract class DialogCallback<S> extends SimpleCallback<S> {

    private ProgressDialog dialog;

    public DialogCallback(Context context) {
        super(context);
        if (context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.http_loading));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onStart() {
        // The Activity cast relies on dialog being set only when the context was an Activity.
        // isFinishing avoids showing a window on a closing screen, and isShowing prevents a second
        // show on a repeated onStart.
        if (dialog != null && !((Activity) getContext()).isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onEnd() {
        // Dismisses only a dialog still on screen, so an onEnd whose onStart skipped showing does
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
