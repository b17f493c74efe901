/*
 * Wires GsAddressMapActivity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup by id throws if the
 * view is missing or of the wrong type. unbind nulls every field and the stored target.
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

import com.baidu.mapapi.map.MapView;
import com.evnorix.guangshilian.R;

public class GsAddressMapActivity_ViewBinding implements Unbinder {
  private GsAddressMapActivity target;

  @UiThread
  public GsAddressMapActivity_ViewBinding(GsAddressMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GsAddressMapActivity_ViewBinding(GsAddressMapActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the lookup fails.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGomap = Utils.findRequiredViewAsType(source, R.id.tv_gomap, "field 'tvGomap'", TextView.class);
    target.flmapgo = Utils.findRequiredViewAsType(source, R.id.flmapgo, "field 'flmapgo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GsAddressMapActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvAddress = null;
    target.tvGomap = null;
    target.flmapgo = null;
  }
}
