/*
 * Connects the views of the activity's layout to the activity's fields, and later clears them,
 * using Butter Knife's Unbinder contract. The constructor finds each view by resource id under one
 * root view and assigns it to the matching field with the expected type. unbind drops the stored
 * activity and sets every bound field to null. Binding must happen before the fields are read, and
 * unbind may run only once per binding.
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

public class CVCreate41Activity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private CVCreate41Activity target;

    /**
     * Uses the window's decor view as the root, so the whole activity layout is searched. The
     * activity's content view must already be set, or every required lookup fails.
     */
    @UiThread
    public CVCreate41Activity_ViewBinding(CVCreate41Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every id under source, so source must contain the full layout. The target is stored
     * before any lookup, so unbind can reach it later.
     */
    @UiThread
    public CVCreate41Activity_ViewBinding(CVCreate41Activity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing under source or the view is not the
        // given class. The quoted field text names the field in that error.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
        target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
        target.tvXmname = Utils.findRequiredViewAsType(source, R.id.tv_xmname, "field 'tvXmname'", TextView.class);
        target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
        target.rlXmmc = Utils.findRequiredViewAsType(source, R.id.rl_xmmc, "field 'rlXmmc'", RelativeLayout.class);
        target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
        target.tvXmjob = Utils.findRequiredViewAsType(source, R.id.tv_xmjob, "field 'tvXmjob'", TextView.class);
        target.ivGo2 = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
        target.rlXmzw = Utils.findRequiredViewAsType(source, R.id.rl_xmzw, "field 'rlXmzw'", RelativeLayout.class);
        target.tvT3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
        target.tvXmstime = Utils.findRequiredViewAsType(source, R.id.tv_xmstime, "field 'tvXmstime'", TextView.class);
        target.ivGo3 = Utils.findRequiredViewAsType(source, R.id.iv_go3, "field 'ivGo3'", ImageView.class);
        target.rlXmstime = Utils.findRequiredViewAsType(source, R.id.rl_xmstime, "field 'rlXmstime'", RelativeLayout.class);
        target.tvT4 = Utils.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
        target.tvXmetime = Utils.findRequiredViewAsType(source, R.id.tv_xmetime, "field 'tvXmetime'", TextView.class);
        target.ivGo4 = Utils.findRequiredViewAsType(source, R.id.iv_go4, "field 'ivGo4'", ImageView.class);
        target.rlEtime = Utils.findRequiredViewAsType(source, R.id.rl_etime, "field 'rlEtime'", RelativeLayout.class);
        target.tvT5 = Utils.findRequiredViewAsType(source, R.id.tv_t5, "field 'tvT5'", TextView.class);
        target.tvXmcontent = Utils.findRequiredViewAsType(source, R.id.tv_xmcontent, "field 'tvXmcontent'", TextView.class);
        target.ivGo5 = Utils.findRequiredViewAsType(source, R.id.iv_go5, "field 'ivGo5'", ImageView.class);
        target.rlXmwhat = Utils.findRequiredViewAsType(source, R.id.rl_xmwhat, "field 'rlXmwhat'", RelativeLayout.class);
        // The progress bar and the two text actions below are bound the same way, so removing any
        // of these ids from the layout makes binding fail at construction.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CVCreate41Activity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference first, so the check above catches any later call.
        this.target = null;

        // After this, the activity's view fields read as null, so code running after unbind must
        // not use them.
        target.ibBack = null;
        target.tvTitle = null;
        target.rlTou = null;
        target.tvT1 = null;
        target.tvXmname = null;
        target.ivGo1 = null;
        target.rlXmmc = null;
        target.tvT2 = null;
        target.tvXmjob = null;
        target.ivGo2 = null;
        target.rlXmzw = null;
        target.tvT3 = null;
        target.tvXmstime = null;
        target.ivGo3 = null;
        target.rlXmstime = null;
        target.tvT4 = null;
        target.tvXmetime = null;
        target.ivGo4 = null;
        target.rlEtime = null;
        target.tvT5 = null;
        target.tvXmcontent = null;
        target.ivGo5 = null;
        target.rlXmwhat = null;
        target.progressBar = null;
        target.tvNext = null;
        target.tvSubok = null;
    }
}
