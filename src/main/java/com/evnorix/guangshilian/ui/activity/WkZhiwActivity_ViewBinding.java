/*
 * Assigns the six view fields of a WkZhiwActivity from its layout, and clears them again. The
 * constructor looks up each view by id under a root view and stores it in the activity's field.
 * unbind sets those fields and its own target to null. Binding must come first, and unbind may run
 * only once.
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

public class WkZhiwActivity_ViewBinding implements Unbinder {
  private WkZhiwActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public WkZhiwActivity_ViewBinding(WkZhiwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup throws, naming the field, if the id is absent under source or the view has a
   * different type.
   */
  @UiThread
  public WkZhiwActivity_ViewBinding(WkZhiwActivity target, View source) {
    this.target = target;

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
    WkZhiwActivity target = this.target;
    // A repeated call finds target null and throws instead of clearing twice.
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
