/*
 * Connects RegistActivity's annotated view fields to the views in a layout. The constructor looks
 * up each view by id under a root view, which defaults to the window's decor view, and stores it
 * in the matching field of the activity. unbind releases the activity and nulls those fields, and
 * it can run only once.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which marks the bindings as cleared.
   */
  private RegistActivity target;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // With no root given, lookups search the activity window's whole view tree, so this must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the stated type; the quoted field
    // name is used in the error message when it fails.
    target.tvAreac = Utils.findRequiredViewAsType(source, R.id.tv_areac, "field 'tvAreac'", TextView.class);
    target.flPhone = Utils.findRequiredViewAsType(source, R.id.fl_phone, "field 'flPhone'", FrameLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    target.ivPwd2 = Utils.findRequiredViewAsType(source, R.id.iv_pwd2, "field 'ivPwd2'", ImageView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.tvGetyzm = Utils.findRequiredViewAsType(source, R.id.tv_getyzm, "field 'tvGetyzm'", TextView.class);
    target.tvRegist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.cbState = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cbState'", CheckBox.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second call finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; any later use of these
    // fields would hit null.
    target.tvAreac = null;
    target.flPhone = null;
    target.etPhone = null;
    target.ivPhone = null;
    target.etPwd = null;
    target.ivPwd = null;
    target.etPwd2 = null;
    target.ivPwd2 = null;
    target.etYzm = null;
    target.tvGetyzm = null;
    target.tvRegist = null;
    target.llRoot = null;
    target.progressBar = null;
    target.cbState = null;
    target.tvXieyi = null;
  }
}
