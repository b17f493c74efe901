/*
 * Wires views from an inflated layout into NoticeFragment's fields and clears them again. The
 * constructor looks up each view id under source, casts it to the field's type and assigns it.
 * unbind then nulls the same fields and drops the fragment, so it belongs after construction and
 * may run only once.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private NoticeFragment target;

  /**
   * Every field is filled before the constructor returns, so the fragment can use them once this
   * is built from its root view.
   */
  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted field name only goes into that error message.
    target.tvNoticename = Utils.findRequiredViewAsType(source, R.id.tv_noticename, "field 'tvNoticename'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tv_add_select = Utils.findRequiredViewAsType(source, R.id.tv_add_select, "field 'tv_add_select'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
    target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
    target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
    target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
    target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
    target.rl_message1 = Utils.findRequiredViewAsType(source, R.id.rl_message1, "field 'rl_message1'", RelativeLayout.class);
    target.rl_message2 = Utils.findRequiredViewAsType(source, R.id.rl_message2, "field 'rl_message2'", RelativeLayout.class);
    target.tv_message1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tv_message1'", TextView.class);
    target.tv_message2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tv_message2'", TextView.class);
  }

  /**
   * A second call throws instead of silently doing nothing, so one binding cannot be unbound
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the null check above catches any later call.
    this.target = null;

    // Nulling each view field stops the fragment from keeping the old view hierarchy reachable
    // after unbinding.
    target.tvNoticename = null;
    target.tvOption = null;
    target.tv_add_select = null;
    target.rlTou = null;
    target.rvList = null;
    target.smartrefresh = null;
    target.progressBar = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
    target.rl_message1 = null;
    target.rl_message2 = null;
    target.tv_message1 = null;
    target.tv_message2 = null;
  }
}
