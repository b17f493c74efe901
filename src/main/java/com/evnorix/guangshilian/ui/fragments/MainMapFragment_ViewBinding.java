/*
 * Links a MainMapFragment to the views of an inflated layout and later lets go of them. The
 * constructor looks up each view by id in the given source view, checks its type and stores it in
 * the matching field of the target. unbind clears the same fields and drops the target. The
 * constructor must run on the UI thread once the layout exists, and unbind can succeed only once
 * per binding.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evnorix.guangshilian.R;

public class MainMapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind sets it back to null, which is
   * how a second unbind call is detected.
   */
  private MainMapFragment target;

  /**
   * Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent from source
   * or the view is not of the given class, and the quoted field name goes into that error message.
   * A layout missing any of these 29 ids fails here, at binding time, instead of leaving a null
   * field to fail later.
   */
  @UiThread
  public MainMapFragment_ViewBinding(MainMapFragment target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDaka = Utils.findRequiredViewAsType(source, R.id.tv_daka, "field 'tvDaka'", TextView.class);
    target.llMaptou = Utils.findRequiredViewAsType(source, R.id.ll_maptou, "field 'llMaptou'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    target.rlDis = Utils.findRequiredViewAsType(source, R.id.rl_dis, "field 'rlDis'", RelativeLayout.class);
    target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    target.ivHangye = Utils.findRequiredViewAsType(source, R.id.iv_hangye, "field 'ivHangye'", ImageView.class);
    target.rlHy = Utils.findRequiredViewAsType(source, R.id.rl_hy, "field 'rlHy'", RelativeLayout.class);
    target.tvHbao = Utils.findRequiredViewAsType(source, R.id.tv_hbao, "field 'tvHbao'", TextView.class);
    target.llPoproot = Utils.findRequiredViewAsType(source, R.id.ll_poproot, "field 'llPoproot'", LinearLayout.class);
    // viewLine, viewBg and viewTop1 are bound as plain View with no type check, so any view class
    // under these ids is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // bmapView must be a Baidu MapView; a different widget under this id fails the type check and
    // stops the binding.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.rlToast = Utils.findRequiredViewAsType(source, R.id.rl_toast, "field 'rlToast'", RelativeLayout.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.tvTitname = Utils.findRequiredViewAsType(source, R.id.tv_titname, "field 'tvTitname'", TextView.class);
    target.gvLab = Utils.findRequiredViewAsType(source, R.id.gv_lab, "field 'gvLab'", GridView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.llPopGrid = Utils.findRequiredViewAsType(source, R.id.ll_pop_grid, "field 'llPopGrid'", LinearLayout.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.rlPopGrid = Utils.findRequiredViewAsType(source, R.id.rl_pop_grid, "field 'rlPopGrid'", RelativeLayout.class);
    target.viewTop1 = Utils.findRequiredView(source, R.id.view_top1, "field 'viewTop1'");
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
  }

  /**
   * Every field set in the constructor is nulled here, so the fragment keeps no references to
   * views that are gone. Any override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainMapFragment target = this.target;
    // The first call leaves this.target null, so any later call ends here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call is refused even if resetting the
    // fields has only partly run.
    this.target = null;

    target.tvCity = null;
    target.tvDaka = null;
    target.llMaptou = null;
    target.tvArea = null;
    target.ivArea = null;
    target.rlArea = null;
    target.tvDis = null;
    target.ivDis = null;
    target.rlDis = null;
    target.tvHangye = null;
    target.ivHangye = null;
    target.rlHy = null;
    target.tvHbao = null;
    target.llPoproot = null;
    target.viewLine = null;
    target.bmapView = null;
    target.ivNotice = null;
    target.rlToast = null;
    target.viewBg = null;
    target.tvTitname = null;
    target.gvLab = null;
    target.tvReset = null;
    target.tvOk = null;
    target.llPopGrid = null;
    target.progressBar1 = null;
    target.tvTishi = null;
    target.rlPopGrid = null;
    target.viewTop1 = null;
    target.progressBar2 = null;
  }
}
