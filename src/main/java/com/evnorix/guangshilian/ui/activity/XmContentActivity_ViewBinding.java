/*
 * Binds XmContentActivity's six annotated view fields from a source view hierarchy and clears them
 * on unbind. The one-argument constructor takes the window's decor view as source, so
 * setContentView must already have run. Each lookup throws when the id is missing or the view has
 * another type. Because unbind clears the stored target first, a second call throws.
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

public class XmContentActivity_ViewBinding implements Unbinder {
  private XmContentActivity target;

  @UiThread
  public XmContentActivity_ViewBinding(XmContentActivity target) {
    // Forwards to the two-argument constructor, with the window root as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XmContentActivity_ViewBinding(XmContentActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the exception thrown when this lookup fails.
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
    XmContentActivity target = this.target;
    // Guards against a double unbind; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its views, and reads of these
    // fields return null.
    target.ibBack = null;
    target.tvSubok = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.etContent = null;
    target.progressBar = null;
  }
}
