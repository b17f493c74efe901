/*
 * Binds the thirty-five view fields of JobFragment by looking up each id in the inflated view, and
 * sets every one back to null in unbind. The constructor assigns the fields straight onto the
 * target, so they must be visible from this package and have types that accept the casts used. Any
 * missing id or wrong view type stops binding with an exception that names the field. Unbind is
 * allowed only once: the stored target is cleared before the fields, and a later call fails.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JobFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; its null value is what marks the bindings as
   * cleared.
   */
  private JobFragment target;

  @UiThread
  public JobFragment_ViewBinding(JobFragment target, View source) {
    this.target = target;

    // Lookup begins with the header container and the three row groups that follow it, each made
    // of a TextView, an ImageView and a RelativeLayout.
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    target.ivHangye = Utils.findRequiredViewAsType(source, R.id.iv_hangye, "field 'ivHangye'", ImageView.class);
    target.rlHy = Utils.findRequiredViewAsType(source, R.id.rl_hy, "field 'rlHy'", RelativeLayout.class);
    target.flView1 = Utils.findRequiredViewAsType(source, R.id.fl_view1, "field 'flView1'", FrameLayout.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSale'", ImageView.class);
    target.rlSale = Utils.findRequiredViewAsType(source, R.id.rl_sale, "field 'rlSale'", RelativeLayout.class);
    target.flView2 = Utils.findRequiredViewAsType(source, R.id.fl_view2, "field 'flView2'", FrameLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    target.rlDistance = Utils.findRequiredViewAsType(source, R.id.rl_distance, "field 'rlDistance'", RelativeLayout.class);
    // The same rv_list and smartrefresh ids are used here as in GsjobFragment's layout, each bound
    // to its own fragment's fields.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    // viewBg and viewLine use findRequiredView without a type, so they are stored as plain View
    // and accept any widget.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.tvTitname = Utils.findRequiredViewAsType(source, R.id.tv_titname, "field 'tvTitname'", TextView.class);
    // gvLab is cast to GridView, so the layout must hold a GridView at that id, not a
    // RecyclerView.
    target.gvLab = Utils.findRequiredViewAsType(source, R.id.gv_lab, "field 'gvLab'", GridView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.llPopGrid = Utils.findRequiredViewAsType(source, R.id.ll_pop_grid, "field 'llPopGrid'", LinearLayout.class);
    target.tvDisj = Utils.findRequiredViewAsType(source, R.id.tv_disj, "field 'tvDisj'", TextView.class);
    target.tvDisy = Utils.findRequiredViewAsType(source, R.id.tv_disy, "field 'tvDisy'", TextView.class);
    target.llPopDis = Utils.findRequiredViewAsType(source, R.id.ll_pop_dis, "field 'llPopDis'", LinearLayout.class);
    // These six ids match the status panel bound in GsjobFragment, so both layouts share the same
    // panel structure.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
    target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
    target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
    target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
    target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // progressBar1 is a separate ProgressBar with its own id, apart from the progress_bar above.
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.rlPopGrid = Utils.findRequiredViewAsType(source, R.id.rl_pop_grid, "field 'rlPopGrid'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable first, so the fields can still be cleared after
    // this.target is set to null.
    JobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected while the fragment instance lives on; any
    // use of them after this point sees null.
    target.flHead = null;
    target.tvHangye = null;
    target.ivHangye = null;
    target.rlHy = null;
    target.flView1 = null;
    target.tvSale = null;
    target.ivSale = null;
    target.rlSale = null;
    target.flView2 = null;
    target.tvDistance = null;
    target.ivDis = null;
    target.rlDistance = null;
    target.rvList = null;
    target.smartrefresh = null;
    target.viewBg = null;
    target.tvTitname = null;
    target.gvLab = null;
    target.tvReset = null;
    target.tvOk = null;
    target.llPopGrid = null;
    target.tvDisj = null;
    target.tvDisy = null;
    target.llPopDis = null;
    target.progressBar = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
    target.viewLine = null;
    target.progressBar1 = null;
    target.tvTishi = null;
    target.rlPopGrid = null;
    target.rlRoot = null;
    target.tvSearch = null;
  }
}
