/*
 * Fills the thirteen view fields of PwdEditActivity from its layout and clears them again. The
 * one-argument constructor searches under the window's decor view; the other searches under any
 * given root. Each id must be present and of the named class, or the lookup throws with the quoted
 * field name. unbind() works once: it drops target first, then nulls every field, and a second
 * call throws.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class PwdEditActivity_ViewBinding implements Unbinder {
  private PwdEditActivity target;

  @UiThread
  public PwdEditActivity_ViewBinding(PwdEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdEditActivity_ViewBinding(PwdEditActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.etOldpwd = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'etOldpwd'", EditText.class);
    target.llPwd1 = Utils.findRequiredViewAsType(source, R.id.ll_pwd1, "field 'llPwd1'", LinearLayout.class);
    // view1 and view2 are looked up without a type, so a view of any View class matches them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    target.llPwd2 = Utils.findRequiredViewAsType(source, R.id.ll_pwd2, "field 'llPwd2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.etNewpwd2 = Utils.findRequiredViewAsType(source, R.id.et_newpwd2, "field 'etNewpwd2'", EditText.class);
    target.llPwd3 = Utils.findRequiredViewAsType(source, R.id.ll_pwd3, "field 'llPwd3'", LinearLayout.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields lets the check above detect any repeated
    // call.
    this.target = null;

    // After this, the activity's view fields read null, so later code that touches them fails with
    // a NullPointerException instead of reaching a detached view.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.etOldpwd = null;
    target.llPwd1 = null;
    target.view1 = null;
    target.etNewpwd = null;
    target.llPwd2 = null;
    target.view2 = null;
    target.etNewpwd2 = null;
    target.llPwd3 = null;
    target.tvSub = null;
    target.progressBar = null;
  }
}
