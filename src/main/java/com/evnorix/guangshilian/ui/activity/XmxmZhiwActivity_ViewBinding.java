/*
 * Connects the six view fields of XmxmZhiwActivity to the views in its layout, and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given. findRequiredViewAsType throws if an id is missing or a view has
 * the wrong type. unbind nulls the stored target first, so a second call throws
 * IllegalStateException instead of running again.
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

public class XmxmZhiwActivity_ViewBinding implements Unbinder {
  private XmxmZhiwActivity target;

  @UiThread
  public XmxmZhiwActivity_ViewBinding(XmxmZhiwActivity target) {
    // The decor view is the window root, so the layout must already be set when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XmxmZhiwActivity_ViewBinding(XmxmZhiwActivity target, View source) {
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
    XmxmZhiwActivity target = this.target;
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
