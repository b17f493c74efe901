/*
 * Wires the reason-entry screen's views to its fields and clears them again;
 * ButterKnife.bind(this) in that activity relies on this. Each lookup requires a view with that id
 * and type. If one is missing, the error names the field from the given string. unbind nulls the
 * same fields the constructor set.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class QjContentActivity_ViewBinding implements Unbinder {
    private QjContentActivity target;

    @UiThread
    public QjContentActivity_ViewBinding(QjContentActivity target) {
        // Searches the window's decor view, so the activity must already have called
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QjContentActivity_ViewBinding(QjContentActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QjContentActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are nulled through the local copy, so the binding
        // keeps no activity reference afterwards.
        this.target = null;

        target.ibBack = null;
        target.tvSubok = null;
        target.tvTitle = null;
        target.rlTou = null;
        target.etContent = null;
        target.progressBar = null;
    }
}
