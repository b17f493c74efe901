/*
 * Looks up every view that KaoqinActivity marks with @BindView inside a root view and assigns it
 * to the matching activity field, then nulls all those fields again in unbind.
 * ButterKnife.bind(this) in KaoqinActivity.onCreate reaches the one-argument constructor, which
 * uses the window's decor view as the root. For that reason setContentView must already have run,
 * or the required lookups fail. The ids and field types here must stay in step with the @BindView
 * declarations and the activity_kaoqin layout.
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

public class KaoqinActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. A null value marks the bindings as already cleared.
   */
  private KaoqinActivity target;

  @UiThread
  public KaoqinActivity_ViewBinding(KaoqinActivity target) {
    // Delegates with the decor view, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaoqinActivity_ViewBinding(KaoqinActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent under source or the view has another
    // class. The quoted field name identifies the field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvKqdir = Utils.findRequiredViewAsType(source, R.id.tv_kqdir, "field 'tvKqdir'", TextView.class);
    target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
    target.tvKqshm = Utils.findRequiredViewAsType(source, R.id.tv_kqshm, "field 'tvKqshm'", TextView.class);
    target.tvdayAll = Utils.findRequiredViewAsType(source, R.id.tvday_all, "field 'tvdayAll'", TextView.class);
    target.tvdayComm = Utils.findRequiredViewAsType(source, R.id.tvday_comm, "field 'tvdayComm'", TextView.class);
    target.tvdayChidao = Utils.findRequiredViewAsType(source, R.id.tvday_chidao, "field 'tvdayChidao'", TextView.class);
    target.llDay1 = Utils.findRequiredViewAsType(source, R.id.ll_day1, "field 'llDay1'", LinearLayout.class);
    // view1 and view12 are declared as plain View, so only their presence is checked, not their
    // class.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view12 = Utils.findRequiredView(source, R.id.view12, "field 'view12'");
    target.tvdayZaotui = Utils.findRequiredViewAsType(source, R.id.tvday_zaotui, "field 'tvdayZaotui'", TextView.class);
    target.tvdayQingjia = Utils.findRequiredViewAsType(source, R.id.tvday_qingjia, "field 'tvdayQingjia'", TextView.class);
    target.tvdayJueqin = Utils.findRequiredViewAsType(source, R.id.tvday_jueqin, "field 'tvdayJueqin'", TextView.class);
    target.llDay2 = Utils.findRequiredViewAsType(source, R.id.ll_day2, "field 'llDay2'", LinearLayout.class);
    target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
    target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
    target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
    target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
    target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvYearmon = Utils.findRequiredViewAsType(source, R.id.tv_yearmon, "field 'tvYearmon'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.rlComm = Utils.findRequiredViewAsType(source, R.id.rl_comm, "field 'rlComm'", RelativeLayout.class);
    target.rlChidao = Utils.findRequiredViewAsType(source, R.id.rl_chidao, "field 'rlChidao'", RelativeLayout.class);
    target.rlZaotui = Utils.findRequiredViewAsType(source, R.id.rl_zaotui, "field 'rlZaotui'", RelativeLayout.class);
    target.rlQingjia = Utils.findRequiredViewAsType(source, R.id.rl_qingjia, "field 'rlQingjia'", RelativeLayout.class);
    target.rlJueqin = Utils.findRequiredViewAsType(source, R.id.rl_jueqin, "field 'rlJueqin'", RelativeLayout.class);
  }

  /**
   * Valid only once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    KaoqinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above instead of
    // running again.
    this.target = null;

    // Every bound field is nulled, so the activity no longer holds references to these views after
    // unbinding.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvKqdir = null;
    target.rlMonth = null;
    target.tvKqshm = null;
    target.tvdayAll = null;
    target.tvdayComm = null;
    target.tvdayChidao = null;
    target.llDay1 = null;
    target.view1 = null;
    target.view12 = null;
    target.tvdayZaotui = null;
    target.tvdayQingjia = null;
    target.tvdayJueqin = null;
    target.llDay2 = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
    target.progressBar = null;
    target.tvYearmon = null;
    target.rlAll = null;
    target.rlComm = null;
    target.rlChidao = null;
    target.rlZaotui = null;
    target.rlQingjia = null;
    target.rlJueqin = null;
  }
}
