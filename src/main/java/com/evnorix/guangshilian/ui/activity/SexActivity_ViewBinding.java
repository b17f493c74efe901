/*
 * Fills the `@BindView` fields of `SexActivity` by looking each id up under a root view, and
 * `unbind` sets them all back to null. The single-argument constructor uses the window's decor
 * view as the root, so the layout must already be set.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  @UiThread
  public SexActivity_ViewBinding(SexActivity target) {
    // Looks the views up from the whole window, which only works after `setContentView`.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexActivity_ViewBinding(SexActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWomen = Utils.findRequiredViewAsType(source, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexActivity target = this.target;
    // `unbind` works only once; a second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity first, so the activity is not held after unbinding and
    // later calls hit the check above.
    this.target = null;

    target.ibBack = null;
    target.tvSubok = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.rbMan = null;
    target.rbWomen = null;
    target.rgSex = null;
    target.rlSex = null;
    target.progressBar = null;
  }
}
