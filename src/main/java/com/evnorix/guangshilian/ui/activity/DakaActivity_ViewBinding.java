/*
 * Connects DakaActivity's @BindView fields to views in its layout and releases them later,
 * following ButterKnife's Unbinder contract. Construction fills all twenty fields in one pass, and
 * unbind() nulls them. The activity's click handlers, network callbacks and event subscribers rely
 * on these fields only between those two points.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class DakaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Clearing it is how a second unbind() is detected.
   */
  private DakaActivity target;

  @UiThread
  public DakaActivity_ViewBinding(DakaActivity target) {
    // Searches from the window's decor view, so setContentView must have run first. DakaActivity
    // calls ButterKnife.bind(this) right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DakaActivity_ViewBinding(DakaActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has the wrong
    // class. A layout change therefore breaks binding immediately, not later in a click handler.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvKqdir = Utils.findRequiredViewAsType(source, R.id.tv_kqdir, "field 'tvKqdir'", TextView.class);
    target.tvGsname = Utils.findRequiredViewAsType(source, R.id.tv_gsname, "field 'tvGsname'", TextView.class);
    target.rlGs = Utils.findRequiredViewAsType(source, R.id.rl_gs, "field 'rlGs'", RelativeLayout.class);
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
    target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
    target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
    target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
    target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
    target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
    target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvHbgz = Utils.findRequiredViewAsType(source, R.id.tv_hbgz, "field 'tvHbgz'", TextView.class);
    // viewBg is declared as a plain View, so this lookup checks only that the view exists and
    // performs no type check.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.lvLab = Utils.findRequiredViewAsType(source, R.id.lv_lab, "field 'lvLab'", ListView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.rlPopLv = Utils.findRequiredViewAsType(source, R.id.rl_pop_lv, "field 'rlPopLv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DakaActivity target = this.target;
    // The target is read and cleared before the fields are nulled, so calling unbind() twice
    // always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, DakaActivity code that still runs, such as a late network
    // callback, would dereference null. Its guarded progressBar checks tolerate that case.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvKqdir = null;
    target.tvGsname = null;
    target.rlGs = null;
    target.ivEwm = null;
    target.tvHb = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
    target.progressBar = null;
    target.tvHbgz = null;
    target.viewBg = null;
    target.lvLab = null;
    target.progressBar1 = null;
    target.tvTishi = null;
    target.rlPopLv = null;
  }
}
