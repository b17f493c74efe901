/*
 * Binds a header, seven row containers, four groups of a label, a value and an arrow image, a
 * progress bar and a next button into the fields of a CVCreate5Activity. unbind clears them again.
 * The constructor looks up each view by id under a root view and stores it straight on the
 * activity's fields. unbind reverses that exactly once, so the Unbinder returned at bind time must
 * be called at most once, after which every field is null.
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

public class CVCreate5Activity_ViewBinding implements Unbinder {
  private CVCreate5Activity target;

  /**
   * Uses the window's decor view as the search root, so it can only find these views after the
   * activity has called setContentView. Called earlier, it fails at the first required lookup.
   */
  @UiThread
  public CVCreate5Activity_ViewBinding(CVCreate5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent under source or its view has another class, Utils
   * throws and uses the description string to name the field. A layout change that drops or
   * retypes one of these ids therefore breaks binding at once instead of leaving a null field.
   */
  @UiThread
  public CVCreate5Activity_ViewBinding(CVCreate5Activity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.rlQwzw = Utils.findRequiredViewAsType(source, R.id.rl_qwzw, "field 'rlQwzw'", RelativeLayout.class);
    target.rlQwzdyx = Utils.findRequiredViewAsType(source, R.id.rl_qwzdyx, "field 'rlQwzdyx'", RelativeLayout.class);
    target.rlQwzgyx = Utils.findRequiredViewAsType(source, R.id.rl_qwzgyx, "field 'rlQwzgyx'", RelativeLayout.class);
    target.rlQwhy = Utils.findRequiredViewAsType(source, R.id.rl_qwhy, "field 'rlQwhy'", RelativeLayout.class);
    target.rlQwcity = Utils.findRequiredViewAsType(source, R.id.rl_qwcity, "field 'rlQwcity'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
    target.tvQwjob = Utils.findRequiredViewAsType(source, R.id.tv_qwjob, "field 'tvQwjob'", TextView.class);
    target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
    target.tvQwsale = Utils.findRequiredViewAsType(source, R.id.tv_qwsale, "field 'tvQwsale'", TextView.class);
    target.ivGo2 = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
    target.rlQwsale = Utils.findRequiredViewAsType(source, R.id.rl_qwsale, "field 'rlQwsale'", RelativeLayout.class);
    target.tvT3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
    target.tvQwhy = Utils.findRequiredViewAsType(source, R.id.tv_qwhy, "field 'tvQwhy'", TextView.class);
    target.ivGo3 = Utils.findRequiredViewAsType(source, R.id.iv_go3, "field 'ivGo3'", ImageView.class);
    target.tvT4 = Utils.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
    target.tvQwcity = Utils.findRequiredViewAsType(source, R.id.tv_qwcity, "field 'tvQwcity'", TextView.class);
    target.ivGo4 = Utils.findRequiredViewAsType(source, R.id.iv_go4, "field 'ivGo4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing the views. A second unbind call
    // then hits the null check and throws instead of running again.
    CVCreate5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the view tree. Activity code
    // that reads these fields after unbind gets a NullPointerException.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.rlQwzw = null;
    target.rlQwzdyx = null;
    target.rlQwzgyx = null;
    target.rlQwhy = null;
    target.rlQwcity = null;
    target.progressBar = null;
    target.tvNext = null;
    target.tvT1 = null;
    target.tvQwjob = null;
    target.ivGo1 = null;
    target.tvT2 = null;
    target.tvQwsale = null;
    target.ivGo2 = null;
    target.rlQwsale = null;
    target.tvT3 = null;
    target.tvQwhy = null;
    target.ivGo3 = null;
    target.tvT4 = null;
    target.tvQwcity = null;
    target.ivGo4 = null;
  }
}
