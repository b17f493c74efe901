/*
 * Binds the activity's view fields to views found by id in a source view, and clears them again in
 * unbind. Each lookup uses findRequiredViewAsType, which fails, naming the quoted field, when a
 * view is missing or has the wrong type. The fields are set only between construction and unbind,
 * and after unbind they are all null.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.evnorix.guangshilian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JobToudiActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private JobToudiActivity target;

    @UiThread
    public JobToudiActivity_ViewBinding(JobToudiActivity target) {
        // Uses the window's decor view as the source, so setContentView must already have run for
        // the ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobToudiActivity_ViewBinding(JobToudiActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
        target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
        target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
        target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
        target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobToudiActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any later code that touches them gets
        // null.
        target.ibBack = null;
        target.tvTitle = null;
        target.rlTou = null;
        target.xTablayout = null;
        target.rvList = null;
        target.smartrefresh = null;
        target.progressBar = null;
        target.ivBit = null;
        target.tvBitTitle = null;
        target.tvBitDir = null;
        target.tvBitAction = null;
        target.llBit = null;
        target.flContent = null;
    }
}
