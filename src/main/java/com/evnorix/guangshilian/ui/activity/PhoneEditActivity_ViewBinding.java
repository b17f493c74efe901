/*
 * Wires the twelve views of the PhoneEditActivity layout into that activity's fields, and clears
 * them again. Construction looks up each id under a root view and stores the typed result in the
 * matching field. With the one-argument form, that root is the window's decor view. unbind() nulls
 * every field and works only once: a second call finds target already null and throws.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class PhoneEditActivity_ViewBinding implements Unbinder {
  private PhoneEditActivity target;

  @UiThread
  public PhoneEditActivity_ViewBinding(PhoneEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneEditActivity_ViewBinding(PhoneEditActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.flPhone = Utils.findRequiredViewAsType(source, R.id.fl_phone, "field 'flPhone'", FrameLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPwd1 = Utils.findRequiredViewAsType(source, R.id.ll_pwd1, "field 'llPwd1'", LinearLayout.class);
    // view1 is fetched without a type, so a view of any View class satisfies it.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.tvGetyzm = Utils.findRequiredViewAsType(source, R.id.tv_getyzm, "field 'tvGetyzm'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvAreac = Utils.findRequiredViewAsType(source, R.id.tv_areac, "field 'tvAreac'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind() hits the null check above instead
    // of repeating the work.
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.flPhone = null;
    target.etPhone = null;
    target.llPwd1 = null;
    target.view1 = null;
    target.etYzm = null;
    target.tvGetyzm = null;
    target.tvSub = null;
    target.progressBar = null;
    target.tvAreac = null;
  }
}
