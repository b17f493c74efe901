/*
 * Binds XmNameActivity's six annotated view fields from a source view and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the layout must be set before
 * binding. Each required lookup throws if its id is absent or the view has another type. unbind
 * empties the target first, so it succeeds only once.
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

public class XmNameActivity_ViewBinding implements Unbinder {
  private XmNameActivity target;

  @UiThread
  public XmNameActivity_ViewBinding(XmNameActivity target) {
    // The decor view contains the whole content view, so all six ids resolve from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XmNameActivity_ViewBinding(XmNameActivity target, View source) {
    this.target = target;

    // Fails at construction with the named field in the message when ib_back is missing or is not
    // an ImageButton.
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
    XmNameActivity target = this.target;
    // A repeated unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to the view tree.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.etContent = null;
    target.progressBar = null;
    target.tvSubok = null;
  }
}
