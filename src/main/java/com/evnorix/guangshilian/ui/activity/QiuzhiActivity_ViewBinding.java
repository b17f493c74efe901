/*
 * Holds ButterKnife's view bindings for QiuzhiActivity: on construction it looks up each bound
 * view id in the given root view and stores the view in the matching activity field, and unbind
 * clears those fields again. The one-argument constructor uses the window's decor view as that
 * root, so it must be called after setContentView. Each lookup passes the field name so that a
 * missing view or one of the wrong type can be reported by name. unbind may only run once per
 * binding.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QiuzhiActivity_ViewBinding implements Unbinder {
  private QiuzhiActivity target;

  @UiThread
  public QiuzhiActivity_ViewBinding(QiuzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiuzhiActivity_ViewBinding(QiuzhiActivity target, View source) {
    this.target = target;

    // Each lookup searches the source view for the id and casts the result to the field's type.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.ivKong = Utils.findRequiredViewAsType(source, R.id.iv_kong, "field 'ivKong'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvNoticedir = Utils.findRequiredViewAsType(source, R.id.tv_noticedir, "field 'tvNoticedir'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiuzhiActivity target = this.target;
    // A second call to unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the views are not
    // reachable through these fields after unbinding.
    target.ibBack = null;
    target.tvSubok = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.rvList = null;
    target.smartrefresh = null;
    target.ivKong = null;
    target.tvNotice = null;
    target.tvNoticedir = null;
    target.tvOption = null;
    target.rlNodata = null;
    target.progressBar = null;
  }
}
