/*
 * Fills QiuzhiContentActivity's six view fields from a root view and clears them on unbind. Each
 * lookup is required, so a layout that lacks one of these ids, or has a view of another class
 * under it, makes construction throw. unbind may run only once: it resets the stored target and
 * throws if it is called again.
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

public class QiuzhiContentActivity_ViewBinding implements Unbinder {
  private QiuzhiContentActivity target;

  @UiThread
  public QiuzhiContentActivity_ViewBinding(QiuzhiContentActivity target) {
    // Searches from the window's decor view, so the activity's setContentView must already have
    // run, as it does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiuzhiContentActivity_ViewBinding(QiuzhiContentActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    // This is the save button that the activity's initOnclick attaches its submit listener to.
    target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiuzhiContentActivity target = this.target;
    // The stored target is cleared just below, so any repeat call lands here.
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
