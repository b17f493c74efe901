/*
 * Connects WorkxmContentActivity's back button, submit and title text, header layout, edit box and
 * progress bar to its fields by looking each id up under one root view. All lookups happen once in
 * the constructor, and unbind nulls the same six fields. Each view is required: a missing id or a
 * view of another class makes binding fail, and the quoted field name identifies which one.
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

public class WorkxmContentActivity_ViewBinding implements Unbinder {
  private WorkxmContentActivity target;

  @UiThread
  public WorkxmContentActivity_ViewBinding(WorkxmContentActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkxmContentActivity_ViewBinding(WorkxmContentActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkxmContentActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail here instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvSubok = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.etContent = null;
    target.progressBar = null;
  }
}
