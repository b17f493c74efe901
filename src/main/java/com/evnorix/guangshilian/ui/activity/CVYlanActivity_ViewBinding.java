/*
 * Looks up the twelve views of a CVYlanActivity screen by resource id and stores each in the
 * matching activity field, then nulls those fields again on unbind. Either constructor does all
 * lookups at once, so the fields are ready as soon as it returns. unbind may run at most once, and
 * after it the activity holds no view references set here.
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

public class CVYlanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private CVYlanActivity target;

  @UiThread
  public CVYlanActivity_ViewBinding(CVYlanActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity
    // layout; setContentView must have run first or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CVYlanActivity_ViewBinding(CVYlanActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail at once,
    // and the quoted field name appears in that error.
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
    CVYlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
