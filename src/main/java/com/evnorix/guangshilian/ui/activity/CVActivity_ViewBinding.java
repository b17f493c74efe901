/*
 * Fills CVActivity's @BindView fields by looking up each id under a root view, and clears them
 * again on unbind. ButterKnife.bind(this) in onCreate reaches the one-argument constructor, so it
 * must run after setContentView, when the ids exist in the window. Each id here must match the
 * annotation on the activity's field.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CVActivity_ViewBinding implements Unbinder {
  private CVActivity target;

  @UiThread
  public CVActivity_ViewBinding(CVActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CVActivity_ViewBinding(CVActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is of another type; the quoted
    // field name goes into that message.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.ivKong = Utils.findRequiredViewAsType(source, R.id.iv_kong, "field 'ivKong'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvNoticedir = Utils.findRequiredViewAsType(source, R.id.tv_noticedir, "field 'tvNoticedir'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvCvreflush = Utils.findRequiredViewAsType(source, R.id.tv_cvreflush, "field 'tvCvreflush'", TextView.class);
    // viewCvline is a plain View, so only its presence is checked, not its type.
    target.viewCvline = Utils.findRequiredView(source, R.id.view_cvline, "field 'viewCvline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CVActivity target = this.target;
    // A second unbind throws; target is nulled first so the binding drops its reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these views.
    target.ibBack = null;
    target.tvSubok = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.rvList = null;
    target.smartrefresh = null;
    target.ivKong = null;
    target.tvNotice = null;
    target.tvNoticedir = null;
    target.tvOption = null;
    target.rlNodata = null;
    target.progressBar = null;
    target.tvCvreflush = null;
    target.viewCvline = null;
  }
}
