/*
 * Binds the six views that PingjiaActivity declares with @BindView to their ids, and releases them
 * again. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument one looks each id up under source and throws if a view is missing or of another
 * class. unbind() nulls all six fields and throws on a second call.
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

public class PingjiaActivity_ViewBinding implements Unbinder {
  private PingjiaActivity target;

  @UiThread
  public PingjiaActivity_ViewBinding(PingjiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingjiaActivity_ViewBinding(PingjiaActivity target, View source) {
    // target is kept so unbind() can reach the same activity later; it is the only state this
    // object holds.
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
    PingjiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind() is caught by the null check above.
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.etContent = null;
    target.progressBar = null;
    target.tvSubok = null;
  }
}
