/*
 * Connects NoticeDirActivity's eighteen annotated fields to views in its layout, covering the
 * toolbar buttons, the two progress bars, the WebView, the header texts and the error panel, and
 * clears them again. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id under the given root and casts it to the field's
 * declared type, and it fails when an id is missing or the type is wrong. unbind releases the
 * activity, nulls every field, and throws if bindings were already cleared. Because of this, the
 * activity's own null checks on wvDetail also cover a WebView cleared here, not only one destroyed
 * in onDestroy.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class NoticeDirActivity_ViewBinding implements Unbinder {
  private NoticeDirActivity target;

  @UiThread
  public NoticeDirActivity_ViewBinding(NoticeDirActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDirActivity_ViewBinding(NoticeDirActivity target, View source) {
    this.target = target;

    // Every id listed here must exist in the layout. A missing or mistyped view stops binding with
    // an exception that names the field.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageButton.class);
    target.topClose = Utils.findRequiredViewAsType(source, R.id.top_close, "field 'topClose'", ImageButton.class);
    target.topCart = Utils.findRequiredViewAsType(source, R.id.top_cart, "field 'topCart'", ImageButton.class);
    target.actionEdit = Utils.findRequiredViewAsType(source, R.id.action_edit, "field 'actionEdit'", TextView.class);
    target.topTextCenter = Utils.findRequiredViewAsType(source, R.id.top_text_center, "field 'topTextCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.progressbarBarNew = Utils.findRequiredViewAsType(source, R.id.progressbar_bar_new, "field 'progressbarBarNew'", ProgressBar.class);
    // initWebView later looks this view up again by the same id, so both assignments refer to the
    // same WebView.
    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNoticeName = Utils.findRequiredViewAsType(source, R.id.tv_notice_name, "field 'tvNoticeName'", TextView.class);
    target.ivDian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'ivDian'", ImageView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
    target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
    target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
    target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
    target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDirActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what lets the check above detect repeated
    // calls.
    this.target = null;

    target.topBack = null;
    target.topClose = null;
    target.topCart = null;
    target.actionEdit = null;
    target.topTextCenter = null;
    target.toolbar = null;
    target.progressbarBarNew = null;
    // Nulling wvDetail here only drops the reference. Stopping and destroying the WebView is done
    // by the activity's onDestroy.
    target.wvDetail = null;
    target.progressBar = null;
    target.tvNoticeName = null;
    target.ivDian = null;
    target.tvNoticeTime = null;
    target.llRoot = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
  }
}
