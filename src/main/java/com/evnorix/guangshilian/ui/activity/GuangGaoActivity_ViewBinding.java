/*
 * Binds GuangGaoActivity's progress bar, ad image, labels and skip layout by id. It fails
 * immediately if any view is absent or of another type. The single-argument constructor uses the
 * activity's decor view as the search root. unbind nulls the fields and the target reference, and
 * a second call throws IllegalStateException.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class GuangGaoActivity_ViewBinding implements Unbinder {
  private GuangGaoActivity target;

  @UiThread
  public GuangGaoActivity_ViewBinding(GuangGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuangGaoActivity_ViewBinding(GuangGaoActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivTp = Utils.findRequiredViewAsType(source, R.id.iv_tp, "field 'ivTp'", ImageView.class);
    target.tvTopt = Utils.findRequiredViewAsType(source, R.id.tv_topt, "field 'tvTopt'", TextView.class);
    target.tvDjs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tvDjs'", TextView.class);
    target.llTg = Utils.findRequiredViewAsType(source, R.id.ll_tg, "field 'llTg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuangGaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so after this call the binding no longer holds the
    // activity.
    this.target = null;

    target.progressBar = null;
    target.ivTp = null;
    target.tvTopt = null;
    target.tvDjs = null;
    target.llTg = null;
  }
}
