/*
 * Connects GongsiDirActivity's @BindView fields to its layout views in the ButterKnife manner. The
 * constructor looks up each view by id under a root view, casts it to the field's type and stores
 * it in the activity. unbind later clears those fields and this object's reference to the
 * activity. It can run only once per binding instance.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.view.NoScrollViewPager;

public class GongsiDirActivity_ViewBinding implements Unbinder {
  private GongsiDirActivity target;

  @UiThread
  public GongsiDirActivity_ViewBinding(GongsiDirActivity target) {
    // The one-argument form searches the whole window through its decor view, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongsiDirActivity_ViewBinding(GongsiDirActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted field name is used in that error message.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.ivGslogo = Utils.findRequiredViewAsType(source, R.id.iv_gslogo, "field 'ivGslogo'", ImageView.class);
    target.tvGsname = Utils.findRequiredViewAsType(source, R.id.tv_gsname, "field 'tvGsname'", TextView.class);
    target.tvGongsidir = Utils.findRequiredViewAsType(source, R.id.tv_gongsidir, "field 'tvGongsidir'", TextView.class);
    target.tvGsdistance = Utils.findRequiredViewAsType(source, R.id.tv_gsdistance, "field 'tvGsdistance'", TextView.class);
    target.rlGsdir = Utils.findRequiredViewAsType(source, R.id.rl_gsdir, "field 'rlGsdir'", RelativeLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    target.ablTou = Utils.findRequiredViewAsType(source, R.id.abl_tou, "field 'ablTou'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
    target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
    target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
    target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
    target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongsiDirActivity target = this.target;
    // A second unbind call finds target already null and throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so this binding no longer holds the activity
    // once unbind has run.
    this.target = null;

    // Nulling each view field drops the activity's references to the views, so any later use of
    // these fields sees null.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.ivGslogo = null;
    target.tvGsname = null;
    target.tvGongsidir = null;
    target.tvGsdistance = null;
    target.rlGsdir = null;
    target.xTablayout = null;
    target.llTable = null;
    target.ablTou = null;
    target.viewpager = null;
    target.progressBar = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
  }
}
