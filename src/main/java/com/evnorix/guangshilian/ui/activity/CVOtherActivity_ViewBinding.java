/*
 * Binds the header, the text editor, the progress bar and the submit button of a CVOtherActivity
 * into its fields by id, and unbind clears them. The one-argument constructor searches the
 * window's decor view, so setContentView must have run first. Every lookup is required and throws
 * when an id is absent or its view has another class, naming the field from the description
 * string.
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

public class CVOtherActivity_ViewBinding implements Unbinder {
  private CVOtherActivity target;

  @UiThread
  public CVOtherActivity_ViewBinding(CVOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CVOtherActivity_ViewBinding(CVOtherActivity target, View source) {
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
    CVOtherActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its click handlers must not run any more.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.etContent = null;
    target.progressBar = null;
    target.tvSubok = null;
  }
}
