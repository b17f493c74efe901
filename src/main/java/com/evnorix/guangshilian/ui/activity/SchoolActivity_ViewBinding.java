/*
 * Fills SchoolActivity's six @BindView fields with their views and clears them again. The
 * one-argument constructor searches from the window's decor view, so it needs setContentView to
 * have run first. Each lookup goes through Utils.findRequiredViewAsType, which fails, naming the
 * field, if an id is absent or has another type. unbind nulls the fields and the stored target,
 * and a second call throws.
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

public class SchoolActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; null after unbind, which is how a repeated unbind is detected.
     */
    private SchoolActivity target;

    @UiThread
    public SchoolActivity_ViewBinding(SchoolActivity target) {
        // Uses the full window as the root, so ids anywhere in the activity layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolActivity_ViewBinding(SchoolActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolActivity target = this.target;
        // Refuses a second unbind instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call sees null and throws.
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.rlTou = null;
        target.etContent = null;
        target.progressBar = null;
        target.tvSubok = null;
    }
}
