/*
 * Binds XmZhiwActivity's six annotated view fields from a source view and clears them on unbind.
 * With only the activity given, the window's decor view is searched, so the content view must be
 * set beforehand. A missing id or a view of the wrong type throws during construction. unbind
 * clears the stored target first, so calling it twice throws.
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

public class XmZhiwActivity_ViewBinding implements Unbinder {
  private XmZhiwActivity target;

  @UiThread
  public XmZhiwActivity_ViewBinding(XmZhiwActivity target) {
    // Searches the whole window under the decor view, so each bound id must appear exactly in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XmZhiwActivity_ViewBinding(XmZhiwActivity target, View source) {
    this.target = target;

    // The quoted name identifies the field in the exception raised by a failed lookup.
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
    XmZhiwActivity target = this.target;
    // Throws on a second unbind, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every bound field is null, and the activity no longer references its views.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.etContent = null;
    target.progressBar = null;
    target.tvSubok = null;
  }
}
