/*
 * Looks up fourteen views of a SysContentActivity by resource id and stores them in its fields.
 * These include a toolbar with buttons and a centred title, two progress bars, a WebView, and a
 * row of image and text views. Constructing the binding fills every field at once. unbind() later
 * nulls the same fields and may be called only once after that.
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

public class SysContentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets this to null, which is how a second
   * unbind() is detected.
   */
  private SysContentActivity target;

  /**
   * This form searches the activity's whole window, so it only finds the views once the content
   * view has been set.
   */
  @UiThread
  public SysContentActivity_ViewBinding(SysContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysContentActivity_ViewBinding(SysContentActivity target, View source) {
    this.target = target;

    // Each lookup finds the view under source by id and casts it to the given class. If the id is
    // absent or the type differs, the ButterKnife helper throws with the quoted field name, so
    // binding stops at the first missing view.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageButton.class);
    target.topClose = Utils.findRequiredViewAsType(source, R.id.top_close, "field 'topClose'", ImageButton.class);
    target.topCart = Utils.findRequiredViewAsType(source, R.id.top_cart, "field 'topCart'", ImageButton.class);
    target.actionEdit = Utils.findRequiredViewAsType(source, R.id.action_edit, "field 'actionEdit'", TextView.class);
    target.topTextCenter = Utils.findRequiredViewAsType(source, R.id.top_text_center, "field 'topTextCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.progressbarBarNew = Utils.findRequiredViewAsType(source, R.id.progressbar_bar_new, "field 'progressbarBarNew'", ProgressBar.class);
    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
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
    SysContentActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails at once instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to views of a layout
    // that is being torn down.
    target.topBack = null;
    target.topClose = null;
    target.topCart = null;
    target.actionEdit = null;
    target.topTextCenter = null;
    target.toolbar = null;
    target.progressbarBarNew = null;
    target.wvDetail = null;
    target.progressBar = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
  }
}
