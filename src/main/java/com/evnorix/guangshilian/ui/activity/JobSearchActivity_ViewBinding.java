/*
 * Assigns the four annotated view fields of JobSearchActivity from its layout and clears them
 * again. The one-argument constructor searches the window's decor view. Each required lookup
 * throws if the id is absent or the view has another class. unbind() may run only once: it nulls
 * the stored activity, then each field.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class JobSearchActivity_ViewBinding implements Unbinder {
  private JobSearchActivity target;

  @UiThread
  public JobSearchActivity_ViewBinding(JobSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSearchActivity_ViewBinding(JobSearchActivity target, View source) {
    // Stored so unbind() can clear the same activity's fields. A null value later marks the
    // bindings as cleared.
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSearchActivity target = this.target;
    // A second unbind() finds target null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the four assignments in the constructor. Keep both lists in step when fields change.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.flContent = null;
  }
}
