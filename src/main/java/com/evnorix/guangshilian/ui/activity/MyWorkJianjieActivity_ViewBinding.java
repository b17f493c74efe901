/*
 * Resolves the views that MyWorkJianjieActivity uses from a root view into its bound fields, and
 * nulls them all again in unbind. The one-argument constructor uses the activity's window decor
 * view as the root, so it must run after the content view is set. MyWorkJianjieActivity.onCreate
 * meets this by binding right after setContentView. The target is stored here and cleared by
 * unbind, so unbind can succeed only once.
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

public class MyWorkJianjieActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private MyWorkJianjieActivity target;

  /**
   * Searches the whole window, so every id below must be present in the activity's current content
   * view.
   */
  @UiThread
  public MyWorkJianjieActivity_ViewBinding(MyWorkJianjieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkJianjieActivity_ViewBinding(MyWorkJianjieActivity target, View source) {
    this.target = target;

    // Every id is required. A missing view, or one of another class, throws at once with the
    // quoted field name, and later fields stay unassigned. tvSubok and llRoot are on this list, so
    // the layout must contain them even while the activity keeps them hidden.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvGsname = Utils.findRequiredViewAsType(source, R.id.tv_gsname, "field 'tvGsname'", TextView.class);
    target.tvGssale = Utils.findRequiredViewAsType(source, R.id.tv_gssale, "field 'tvGssale'", TextView.class);
    target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    target.tvRztime = Utils.findRequiredViewAsType(source, R.id.tv_rztime, "field 'tvRztime'", TextView.class);
    target.tvJbsale = Utils.findRequiredViewAsType(source, R.id.tv_jbsale, "field 'tvJbsale'", TextView.class);
    target.tvWtime = Utils.findRequiredViewAsType(source, R.id.tv_wtime, "field 'tvWtime'", TextView.class);
    target.tvWaddress = Utils.findRequiredViewAsType(source, R.id.tv_waddress, "field 'tvWaddress'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivKong = Utils.findRequiredViewAsType(source, R.id.iv_kong, "field 'ivKong'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvNoticedir = Utils.findRequiredViewAsType(source, R.id.tv_noticedir, "field 'tvNoticedir'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkJianjieActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later use of them in the activity
    // sees null.
    target.ibBack = null;
    target.tvSubok = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvGsname = null;
    target.tvGssale = null;
    target.tvZhiwei = null;
    target.tvRztime = null;
    target.tvJbsale = null;
    target.tvWtime = null;
    target.tvWaddress = null;
    target.llRoot = null;
    target.ivKong = null;
    target.tvNotice = null;
    target.tvNoticedir = null;
    target.tvOption = null;
    target.rlNodata = null;
    target.progressBar = null;
    target.tvContent = null;
  }
}
