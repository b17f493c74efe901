/*
 * Wires ten views from a layout into fields of a MapSheetDialogFragment and later clears them. The
 * constructor looks up each id under the given root view and assigns the result straight onto the
 * target. unbind drops the stored target first and then nulls every field, so a second unbind call
 * throws instead of running again.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class MapSheetDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null afterwards marks the binding as
   * cleared.
   */
  private MapSheetDialogFragment target;

  @UiThread
  public MapSheetDialogFragment_ViewBinding(MapSheetDialogFragment target, View source) {
    this.target = target;

    // Each lookup must find the id under source and cast it to the given class, or it throws with
    // the quoted field name in the message, so a layout without any of these ids fails here rather
    // than later.
    target.tvGztou = Utils.findRequiredViewAsType(source, R.id.tv_gztou, "field 'tvGztou'", TextView.class);
    // No cast is applied here, so any View type with this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
    target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
    target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
    target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
    target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
    target.llSheetbott = Utils.findRequiredViewAsType(source, R.id.ll_sheetbott, "field 'llSheetbott'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above rejects any later call.
    this.target = null;

    target.tvGztou = null;
    target.viewLine = null;
    target.rvList = null;
    target.progressBar = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
    target.llSheetbott = null;
  }
}
