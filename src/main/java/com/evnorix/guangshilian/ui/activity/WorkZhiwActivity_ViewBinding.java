/*
 * Links WorkZhiwActivity's view fields to its layout and releases them. The constructor resolves
 * each id under a root view and writes the found view into the activity field. unbind resets all
 * fields to null and is allowed only once.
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

public class WorkZhiwActivity_ViewBinding implements Unbinder {
  private WorkZhiwActivity target;

  @UiThread
  public WorkZhiwActivity_ViewBinding(WorkZhiwActivity target) {
    // Uses the window's decor view as the root, which contains the views only once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkZhiwActivity_ViewBinding(WorkZhiwActivity target, View source) {
    this.target = target;

    // Fails with an exception that names the field when the id cannot be found or the view's class
    // does not match.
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
    WorkZhiwActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws rather than
    // silently doing nothing.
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
