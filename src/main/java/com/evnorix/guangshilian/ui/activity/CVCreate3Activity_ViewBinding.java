/*
 * Connects CVCreate3Activity's layout views to the activity's view fields using Butter Knife, and
 * later releases them. The constructor looks up each view by resource id under a root view and
 * assigns it to the matching field on the activity. unbind() sets those fields back to null and
 * marks the binding as cleared. The constructor must run after the activity's layout is set.
 * unbind() may be called at most once.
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

public class CVCreate3Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are bound. unbind() sets it to null, and that null is how a
   * second unbind() call is detected.
   */
  private CVCreate3Activity target;

  @UiThread
  public CVCreate3Activity_ViewBinding(CVCreate3Activity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole window. The content view must already be set, or the required lookups will
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CVCreate3Activity_ViewBinding(CVCreate3Activity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class. The quoted field name is only used to
    // build the error message when the id is missing or has the wrong type.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
    target.tvWorkname = Utils.findRequiredViewAsType(source, R.id.tv_workname, "field 'tvWorkname'", TextView.class);
    target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
    target.rlGzGs = Utils.findRequiredViewAsType(source, R.id.rl_gz_gs, "field 'rlGzGs'", RelativeLayout.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
    target.tvWorkjob = Utils.findRequiredViewAsType(source, R.id.tv_workjob, "field 'tvWorkjob'", TextView.class);
    target.ivGo2 = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
    target.rlGzzw = Utils.findRequiredViewAsType(source, R.id.rl_gzzw, "field 'rlGzzw'", RelativeLayout.class);
    target.tvT3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
    target.tvWorkstime = Utils.findRequiredViewAsType(source, R.id.tv_workstime, "field 'tvWorkstime'", TextView.class);
    target.ivGo3 = Utils.findRequiredViewAsType(source, R.id.iv_go3, "field 'ivGo3'", ImageView.class);
    target.rlGzrztime = Utils.findRequiredViewAsType(source, R.id.rl_gzrztime, "field 'rlGzrztime'", RelativeLayout.class);
    target.tvT4 = Utils.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
    target.tvWorketime = Utils.findRequiredViewAsType(source, R.id.tv_worketime, "field 'tvWorketime'", TextView.class);
    target.ivGo4 = Utils.findRequiredViewAsType(source, R.id.iv_go4, "field 'ivGo4'", ImageView.class);
    target.rlGzlztime = Utils.findRequiredViewAsType(source, R.id.rl_gzlztime, "field 'rlGzlztime'", RelativeLayout.class);
    target.tvT5 = Utils.findRequiredViewAsType(source, R.id.tv_t5, "field 'tvT5'", TextView.class);
    target.tvWorkcontent = Utils.findRequiredViewAsType(source, R.id.tv_workcontent, "field 'tvWorkcontent'", TextView.class);
    target.ivGo5 = Utils.findRequiredViewAsType(source, R.id.iv_go5, "field 'ivGo5'", ImageView.class);
    target.rlGzwhat = Utils.findRequiredViewAsType(source, R.id.rl_gzwhat, "field 'rlGzwhat'", RelativeLayout.class);
    // Progress bar and next button are bound like the rows above, with no click listeners attached
    // here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  /**
   * Callers can get here through the Unbinder interface. Any override must call super so the
   * fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CVCreate3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the null check above
    // instead of running again.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any use of these fields
    // after unbind() sees null.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvT1 = null;
    target.tvWorkname = null;
    target.ivGo1 = null;
    target.rlGzGs = null;
    target.tvT2 = null;
    target.tvWorkjob = null;
    target.ivGo2 = null;
    target.rlGzzw = null;
    target.tvT3 = null;
    target.tvWorkstime = null;
    target.ivGo3 = null;
    target.rlGzrztime = null;
    target.tvT4 = null;
    target.tvWorketime = null;
    target.ivGo4 = null;
    target.rlGzlztime = null;
    target.tvT5 = null;
    target.tvWorkcontent = null;
    target.ivGo5 = null;
    target.rlGzwhat = null;
    target.progressBar = null;
    target.tvNext = null;
  }
}
