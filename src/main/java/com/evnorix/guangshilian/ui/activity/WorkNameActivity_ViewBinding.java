/*
 * Assigns WorkNameActivity's bound view fields from its layout and clears them again. The
 * constructor finds each view by id under a root view and stores it directly in the activity's
 * field. unbind nulls every field and throws if called a second time.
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

public class WorkNameActivity_ViewBinding implements Unbinder {
  private WorkNameActivity target;

  @UiThread
  public WorkNameActivity_ViewBinding(WorkNameActivity target) {
    // The decor view holds the activity's layout only after setContentView, so binding has to come
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkNameActivity_ViewBinding(WorkNameActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not of the requested class; the quoted field
    // name appears in the error message.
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
    WorkNameActivity target = this.target;
    // The stored target marks whether the bindings are live. Clearing it before the fields makes a
    // repeated unbind fail fast.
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
