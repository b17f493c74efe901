/*
 * Connects WorkContentActivity's @BindView fields to views in its layout and later releases them.
 * The constructor looks up each view by id under a root view and writes it into the activity's
 * package-visible field. unbind sets those fields back to null and may run only once.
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

public class WorkContentActivity_ViewBinding implements Unbinder {
  private WorkContentActivity target;

  @UiThread
  public WorkContentActivity_ViewBinding(WorkContentActivity target) {
    // Searches the window's decor view, which contains the layout only after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkContentActivity_ViewBinding(WorkContentActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, fails here with an exception whose message
    // quotes the field name passed as the third argument.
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
    WorkContentActivity target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call throws
    // instead of repeating.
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
