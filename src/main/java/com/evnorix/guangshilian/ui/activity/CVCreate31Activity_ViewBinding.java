/*
 * Connects the view fields of a CVCreate31Activity to the widgets in its layout, using
 * ButterKnife's Unbinder contract. The constructors look up each widget by resource id under a
 * root view and assign it straight into the activity's fields. unbind() reverses this by nulling
 * those same fields and dropping the stored activity. It must run at most once per binding, after
 * construction.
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

public class CVCreate31Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity while bindings are live; unbind() sets it to null and treats null as
   * the already-unbound state.
   */
  private CVCreate31Activity target;

  @UiThread
  public CVCreate31Activity_ViewBinding(CVCreate31Activity target) {
    // Uses the window's decor view as the root, so the search covers the whole window; the
    // activity's content view must already be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CVCreate31Activity_ViewBinding(CVCreate31Activity target, View source) {
    // Stored first so unbind() can later find which activity's fields to clear.
    this.target = target;

    // Each lookup is required: a missing id or a widget of another class throws, and the quoted
    // field name identifies the culprit in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    // The ids repeat a pattern for five rows, numbered 1 to 5: a label tvT, a value text, a go
    // arrow and the enclosing RelativeLayout row.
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
    // A progress bar and two action texts follow the five rows.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CVCreate31Activity target = this.target;
    // A second unbind() fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the activity once
    // unbinding starts.
    this.target = null;

    // Every field assigned in the constructor is set back to null, so after this the activity
    // holds no view references and any later access sees null.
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
    target.tvSubok = null;
  }
}
