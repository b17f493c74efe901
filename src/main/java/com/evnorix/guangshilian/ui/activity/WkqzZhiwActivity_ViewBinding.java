/*
 * Binds the six view fields of a WkqzZhiwActivity to views in its layout, and releases them later.
 * The constructor finds each view by id under a root view and sets the matching activity field.
 * unbind sets those fields and the stored target to null. It must follow binding and works only
 * once.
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

public class WkqzZhiwActivity_ViewBinding implements Unbinder {
  private WkqzZhiwActivity target;

  /**
   * Takes the window's decor view as the root, so the layout must already be in place.
   */
  @UiThread
  public WkqzZhiwActivity_ViewBinding(WkqzZhiwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing under source or the view has another type, the lookup throws with the
   * field name in the message.
   */
  @UiThread
  public WkqzZhiwActivity_ViewBinding(WkqzZhiwActivity target, View source) {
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
    WkqzZhiwActivity target = this.target;
    // Guards against a second unbind, which throws because the target is already null.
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
