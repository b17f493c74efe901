/*
 * Binds XinziActivity's header, wage text fields, content area, progress bar and error-panel views
 * to its fields by id, and clears them again on unbind. The two-argument constructor does the
 * lookups against the given root view. The one-argument form uses the activity's window decor
 * view, so setContentView must already have run, as XinziActivity does before ButterKnife.bind.
 * Every view is required: a missing id or a view of another class makes binding fail, and the
 * quoted field name identifies which one.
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

public class XinziActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; non-null from construction until the first unbind.
   */
  private XinziActivity target;

  @UiThread
  public XinziActivity_ViewBinding(XinziActivity target) {
    // Delegates with the decor view as root so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinziActivity_ViewBinding(XinziActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and checks its class, so the fields are safe to use
    // untyped-cast-free in the activity.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvAllsale = Utils.findRequiredViewAsType(source, R.id.tv_allsale, "field 'tvAllsale'", TextView.class);
    target.tvRixin = Utils.findRequiredViewAsType(source, R.id.tv_rixin, "field 'tvRixin'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvShixin = Utils.findRequiredViewAsType(source, R.id.tv_shixin, "field 'tvShixin'", TextView.class);
    target.tvJbday = Utils.findRequiredViewAsType(source, R.id.tv_jbday, "field 'tvJbday'", TextView.class);
    target.tvJieshixin = Utils.findRequiredViewAsType(source, R.id.tv_jieshixin, "field 'tvJieshixin'", TextView.class);
    target.tvJieday = Utils.findRequiredViewAsType(source, R.id.tv_jieday, "field 'tvJieday'", TextView.class);
    target.tvJiejiang = Utils.findRequiredViewAsType(source, R.id.tv_jiejiang, "field 'tvJiejiang'", TextView.class);
    target.tvJiebu = Utils.findRequiredViewAsType(source, R.id.tv_jiebu, "field 'tvJiebu'", TextView.class);
    target.tvJiekou = Utils.findRequiredViewAsType(source, R.id.tv_jiekou, "field 'tvJiekou'", TextView.class);
    target.tvJieqita = Utils.findRequiredViewAsType(source, R.id.tv_jieqita, "field 'tvJieqita'", TextView.class);
    // llRoot and llBit are bound here even though the activity hides them until a load finishes;
    // binding does not depend on visibility.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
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
    XinziActivity target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same fields bound in the constructor are nulled, so the activity holds no view
    // references after unbind.
    target.ibBack = null;
    target.tvSubok = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvAllsale = null;
    target.tvRixin = null;
    target.tvDay = null;
    target.tvShixin = null;
    target.tvJbday = null;
    target.tvJieshixin = null;
    target.tvJieday = null;
    target.tvJiejiang = null;
    target.tvJiebu = null;
    target.tvJiekou = null;
    target.tvJieqita = null;
    target.llRoot = null;
    target.progressBar = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
  }
}
