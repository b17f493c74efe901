/*
 * Binds SettingActivity's view fields by id and clears them again. The one-argument constructor
 * looks views up in the activity's decor view, and the two-argument one does the lookups. Each
 * lookup fails with the quoted field name when a required view is missing or has the wrong type.
 * unbind nulls every field and may run only once.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind detects its null state.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.rlLianxi = Utils.findRequiredViewAsType(source, R.id.rl_lianxi, "field 'rlLianxi'", RelativeLayout.class);
    // view1 is a plain View, so its lookup does no type check, unlike the other fields.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.rlSuggest = Utils.findRequiredViewAsType(source, R.id.rl_suggest, "field 'rlSuggest'", RelativeLayout.class);
    target.switchKg = Utils.findRequiredViewAsType(source, R.id.switch_kg, "field 'switchKg'", Switch.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.tvHcsize = Utils.findRequiredViewAsType(source, R.id.tv_hcsize, "field 'tvHcsize'", TextView.class);
    target.ivSize = Utils.findRequiredViewAsType(source, R.id.iv_size, "field 'ivSize'", ImageView.class);
    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    target.ivBb = Utils.findRequiredViewAsType(source, R.id.iv_bb, "field 'ivBb'", ImageView.class);
    target.rlUp = Utils.findRequiredViewAsType(source, R.id.rl_up, "field 'rlUp'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.rlLianxi = null;
    target.view1 = null;
    target.rlAbout = null;
    target.rlSuggest = null;
    target.switchKg = null;
    target.rlNotice = null;
    target.tvHcsize = null;
    target.ivSize = null;
    target.rlClear = null;
    target.tvBanben = null;
    target.ivBb = null;
    target.rlUp = null;
    target.progressBar = null;
    target.tvExit = null;
    target.tvTel = null;
    target.ivGo = null;
  }
}
