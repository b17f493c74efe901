/*
 * Connects NameActivity's annotated view fields to the views in its layout, and clears them again.
 * The one-argument constructor searches from the window's decor view, and the two-argument one
 * looks up each id under the given root. Each view is cast to its field's type, and the lookup
 * fails when an id is missing. unbind nulls every field once and rejects a second call.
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

public class NameActivity_ViewBinding implements Unbinder {
  private NameActivity target;

  @UiThread
  public NameActivity_ViewBinding(NameActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameActivity_ViewBinding(NameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and its
    // message names the field.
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
    NameActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above catch repeated calls.
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.etContent = null;
    target.progressBar = null;
    target.tvSubok = null;
  }
}
