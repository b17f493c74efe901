/*
 * Connects QianbaoActivity's annotated view fields to the views in its layout and clears them
 * again later. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches a given root. unbind() nulls every field and may run only once per
 * binding.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QianbaoActivity_ViewBinding implements Unbinder {
  private QianbaoActivity target;

  @UiThread
  public QianbaoActivity_ViewBinding(QianbaoActivity target) {
    // Searches the whole window, so the activity's content view must already be set;
    // QianbaoActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianbaoActivity_ViewBinding(QianbaoActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name when the id is missing or the view has a different
    // type, so the layout must contain every id listed here.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvQbdir = Utils.findRequiredViewAsType(source, R.id.tv_qbdir, "field 'tvQbdir'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
    target.llMon = Utils.findRequiredViewAsType(source, R.id.ll_mon, "field 'llMon'", LinearLayout.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    target.rlQbhead = Utils.findRequiredViewAsType(source, R.id.rl_qbhead, "field 'rlQbhead'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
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
    QianbaoActivity target = this.target;
    // target was cleared by the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so the activity must not touch them
    // once unbound.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvQbdir = null;
    target.tvRmb = null;
    target.tvMon = null;
    target.llMon = null;
    target.tvTixian = null;
    target.rlQbhead = null;
    target.rvList = null;
    target.smartrefresh = null;
    target.progressBar = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
  }
}
