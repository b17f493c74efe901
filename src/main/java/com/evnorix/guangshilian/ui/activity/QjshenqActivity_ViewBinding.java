/*
 * Binds the view fields of QjshenqActivity to views found by id under a root view, and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so the activity must
 * have called setContentView first; QjshenqActivity.onCreate binds right after it. The fields
 * filled here include tvQjtime, tvQjyx, progressBar and tvQjshenq, which the submit flow reads and
 * toggles, so they must be bound before any click handler runs. A missing id or a view of the
 * wrong class throws, with the field name in the message. unbind drops the target first, then
 * nulls every field, and rejects a second call.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class QjshenqActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind checks it to refuse a second call.
     */
    private QjshenqActivity target;

    @UiThread
    public QjshenqActivity_ViewBinding(QjshenqActivity target) {
        // Searches the activity's whole window for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QjshenqActivity_ViewBinding(QjshenqActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
        target.rlQjtime = Utils.findRequiredViewAsType(source, R.id.rl_qjtime, "field 'rlQjtime'", RelativeLayout.class);
        target.rlLiyou = Utils.findRequiredViewAsType(source, R.id.rl_liyou, "field 'rlLiyou'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvQjshenq = Utils.findRequiredViewAsType(source, R.id.tv_qjshenq, "field 'tvQjshenq'", TextView.class);
        target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
        target.tvQjtime = Utils.findRequiredViewAsType(source, R.id.tv_qjtime, "field 'tvQjtime'", TextView.class);
        target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
        target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
        target.tvQjyx = Utils.findRequiredViewAsType(source, R.id.tv_qjyx, "field 'tvQjyx'", TextView.class);
        target.ivGo2 = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QjshenqActivity target = this.target;
        // Fails on a repeated unbind instead of acting on an activity that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.rlTou = null;
        target.rlQjtime = null;
        target.rlLiyou = null;
        target.progressBar = null;
        target.tvQjshenq = null;
        target.tvT1 = null;
        target.tvQjtime = null;
        target.ivGo1 = null;
        target.tvT2 = null;
        target.tvQjyx = null;
        target.ivGo2 = null;
    }
}
