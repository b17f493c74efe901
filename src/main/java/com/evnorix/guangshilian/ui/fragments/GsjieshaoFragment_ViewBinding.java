/*
 * Binds each GsjieshaoFragment view field by looking up its id in the given root view, and clears
 * all of them again on unbind. Both steps must run on the UI thread, and unbind may run only once.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;
import com.youth.banner.Banner;

public class GsjieshaoFragment_ViewBinding implements Unbinder {
  private GsjieshaoFragment target;

  @UiThread
  public GsjieshaoFragment_ViewBinding(GsjieshaoFragment target, View source) {
    this.target = target;

    target.tvShownum = Utils.findRequiredViewAsType(source, R.id.tv_shownum, "field 'tvShownum'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    target.llShowinfo = Utils.findRequiredViewAsType(source, R.id.ll_showinfo, "field 'llShowinfo'", LinearLayout.class);
    target.tvDianji = Utils.findRequiredViewAsType(source, R.id.tv_dianji, "field 'tvDianji'", TextView.class);
    target.rlGsAddr = Utils.findRequiredViewAsType(source, R.id.rl_gs_addr, "field 'rlGsAddr'", RelativeLayout.class);
    target.llDirroot = Utils.findRequiredViewAsType(source, R.id.ll_dirroot, "field 'llDirroot'", LinearLayout.class);
    target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
    target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
    target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
    target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
    target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvQiyinfo = Utils.findRequiredViewAsType(source, R.id.tv_qiyinfo, "field 'tvQiyinfo'", TextView.class);
    target.llWebroot = Utils.findRequiredViewAsType(source, R.id.ll_webroot, "field 'llWebroot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GsjieshaoFragment target = this.target;
    // A second unbind fails here, because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to views of a layout that is being torn
    // down.
    target.tvShownum = null;
    target.banner = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.ivMap = null;
    target.llShowinfo = null;
    target.tvDianji = null;
    target.rlGsAddr = null;
    target.llDirroot = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
    target.progressBar = null;
    target.tvQiyinfo = null;
    target.llWebroot = null;
  }
}
