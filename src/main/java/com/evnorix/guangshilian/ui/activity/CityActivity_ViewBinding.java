/*
 * Wires the eleven views that CityActivity declares with @BindView to its fields, looking each one
 * up by id under a root view, and nulls those fields again when unbound. CityActivity calls
 * ButterKnife.bind(this) right after setContentView, which reaches the one-argument constructor
 * here.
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

import me.yokeyword.indexablerv.IndexableLayout;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Searches from the decor view, so the layout set in onCreate must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here, before onCreate goes on to use tvTitle or
    // tvCheckcity.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvCheckcity = Utils.findRequiredViewAsType(source, R.id.tv_checkcity, "field 'tvCheckcity'", TextView.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
    target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
    target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
    target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
    target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // Guards against a second unbind: target is cleared first, so a repeat call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvCheckcity = null;
    target.indexableLayout = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
    target.progressBar = null;
  }
}
