/*
 * Looks up views by resource id in a root view and stores each one in a field of the given
 * CVCreate4Activity, then sets those fields back to null on unbind. The constructor does every
 * lookup at once. After that, unbind may run only once, because a second call throws. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches
 * whatever root is passed in.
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

public class CVCreate4Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where it becomes null. The null is what the guard in unbind
   * checks to detect a repeated call.
   */
  private CVCreate4Activity target;

  @UiThread
  public CVCreate4Activity_ViewBinding(CVCreate4Activity target) {
    // The decor view is the root of the whole window, so ids from the activity's content layout
    // are found beneath it, but only once that layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CVCreate4Activity_ViewBinding(CVCreate4Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class,
    // and the quoted field name goes into that error. A failure partway leaves the fields assigned
    // above it in place.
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
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first while the activity's fields are still
    // reachable for nulling below.
    CVCreate4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected. The activity must not read any of
    // these fields after unbind.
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
  }
}
