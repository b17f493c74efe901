/*
 * Connects RenlianActivity's annotated view fields to the views of its layout by id and releases
 * them again. The one-argument constructor searches from the activity window's decor view. Each
 * lookup requires a view of the given type to exist and uses the quoted field name in its error.
 * unbind drops the target first, so a second call fails, and then nulls every bound field.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class RenlianActivity_ViewBinding implements Unbinder {
  private RenlianActivity target;

  @UiThread
  public RenlianActivity_ViewBinding(RenlianActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenlianActivity_ViewBinding(RenlianActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change shows up here when binding.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.ivRenlian = Utils.findRequiredViewAsType(source, R.id.iv_renlian, "field 'ivRenlian'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.ll_shang = Utils.findRequiredViewAsType(source, R.id.ll_shang, "field 'll_shang'", LinearLayout.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.iv_image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    target.iv_image4 = Utils.findRequiredViewAsType(source, R.id.iv_image4, "field 'iv_image4'", ImageView.class);
    target.iv_image5 = Utils.findRequiredViewAsType(source, R.id.iv_image5, "field 'iv_image5'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenlianActivity target = this.target;
    // A null target means unbind already ran; repeating it throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou =null;
    target.ivRenlian = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvSub = null;
    target.ll_shang = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;
    target.iv_image4 = null;
    target.iv_image5 = null;
    target.progressBar = null;
  }
}
