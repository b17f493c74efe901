/*
 * Binds XinziEditActivity's twenty-two view fields from a source view hierarchy and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that source and
 * hands off to the two-argument constructor, which does the lookups, so the activity's content
 * view must already be set when binding runs. Each lookup finds a view by its id and casts it to
 * the field's widget type, and any missing or mistyped view throws during construction. unbind
 * nulls the same set of fields and can succeed only once.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class XinziEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it back to null, which also marks
   * the binding as cleared.
   */
  private XinziEditActivity target;

  @UiThread
  public XinziEditActivity_ViewBinding(XinziEditActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinziEditActivity_ViewBinding(XinziEditActivity target, View source) {
    // The target is stored before the lookups run, so unbind can later reach the same activity
    // that these assignments fill.
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not the given
    // class; the quoted field name appears in that exception's message, which tells you which
    // field failed.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvAllsale = Utils.findRequiredViewAsType(source, R.id.tv_allsale, "field 'tvAllsale'", TextView.class);
    target.etRixin = Utils.findRequiredViewAsType(source, R.id.et_rixin, "field 'etRixin'", EditText.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.etShixin = Utils.findRequiredViewAsType(source, R.id.et_shixin, "field 'etShixin'", EditText.class);
    target.etJbday = Utils.findRequiredViewAsType(source, R.id.et_jbday, "field 'etJbday'", EditText.class);
    target.etJieshixin = Utils.findRequiredViewAsType(source, R.id.et_jieshixin, "field 'etJieshixin'", EditText.class);
    target.etJieday = Utils.findRequiredViewAsType(source, R.id.et_jieday, "field 'etJieday'", EditText.class);
    target.etJiejiang = Utils.findRequiredViewAsType(source, R.id.et_jiejiang, "field 'etJiejiang'", EditText.class);
    target.etJiebu = Utils.findRequiredViewAsType(source, R.id.et_jiebu, "field 'etJiebu'", EditText.class);
    target.etJiekou = Utils.findRequiredViewAsType(source, R.id.et_jiekou, "field 'etJiekou'", EditText.class);
    target.etJieqita = Utils.findRequiredViewAsType(source, R.id.et_jieqita, "field 'etJieqita'", EditText.class);
    // Layout containers are bound the same way as the input widgets, so a layout without ll_root
    // or ll_bit fails here just like one without an EditText.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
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
    XinziEditActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first means this binding no longer holds the activity, even
    // though the field loop below still runs through the local copy.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so code that reads these
    // fields after unbind gets null.
    target.ibBack = null;
    target.tvSubok = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvAllsale = null;
    target.etRixin = null;
    target.tvDay = null;
    target.etShixin = null;
    target.etJbday = null;
    target.etJieshixin = null;
    target.etJieday = null;
    target.etJiejiang = null;
    target.etJiebu = null;
    target.etJiekou = null;
    target.etJieqita = null;
    target.llRoot = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
    target.progressBar = null;
  }
}
