/*
 * Binds the view fields of QwZhiwActivity to views found by id under a root view, and clears them
 * on unbind. By default the root is the window's decor view, so the layout must already be set
 * when binding. etContent and tvSubok, which the activity reads and clicks, are among the fields
 * filled here. Each lookup throws if the id is missing or the view has the wrong class. unbind
 * nulls the target reference first, then every field, and throws on a second call.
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

public class QwZhiwActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a repeated unbind can be detected.
     */
    private QwZhiwActivity target;

    @UiThread
    public QwZhiwActivity_ViewBinding(QwZhiwActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QwZhiwActivity_ViewBinding(QwZhiwActivity target, View source) {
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
        QwZhiwActivity target = this.target;
        // A second unbind throws here rather than nulling fields on a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.rlTou = null;
        target.etContent = null;
        target.progressBar = null;
        target.tvSubok = null;
    }
}
