/*
 * Binds twenty-three views from MeFragment's layout into its fields and clears them again. The
 * constructor looks up each id under source and assigns the result directly to the target's
 * package-visible field. Every view except view1 is cast to its declared type. A missing id or a
 * wrong type throws at once, with the quoted field name in the message, so a layout mismatch
 * surfaces during binding. unbind reads and clears the stored target before nulling the fields, so
 * a second call throws IllegalStateException instead of repeating the work.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.view.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; its null value is the only record that the
   * bindings were cleared.
   */
  private MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.ivQianbao = Utils.findRequiredViewAsType(source, R.id.iv_qianbao, "field 'ivQianbao'", ImageView.class);
    target.rlQb = Utils.findRequiredViewAsType(source, R.id.rl_qb, "field 'rlQb'", RelativeLayout.class);
    target.ivJianli = Utils.findRequiredViewAsType(source, R.id.iv_jianli, "field 'ivJianli'", ImageView.class);
    target.rlJl = Utils.findRequiredViewAsType(source, R.id.rl_jl, "field 'rlJl'", RelativeLayout.class);
    target.ivToudi = Utils.findRequiredViewAsType(source, R.id.iv_toudi, "field 'ivToudi'", ImageView.class);
    target.rlTd = Utils.findRequiredViewAsType(source, R.id.rl_td, "field 'rlTd'", RelativeLayout.class);
    target.ivWork = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'ivWork'", ImageView.class);
    target.rlWk = Utils.findRequiredViewAsType(source, R.id.rl_wk, "field 'rlWk'", RelativeLayout.class);
    target.ivQiuzhi = Utils.findRequiredViewAsType(source, R.id.iv_qiuzhi, "field 'ivQiuzhi'", ImageView.class);
    target.rlQz = Utils.findRequiredViewAsType(source, R.id.rl_qz, "field 'rlQz'", RelativeLayout.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    target.rlFav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rlFav'", RelativeLayout.class);
    // Cast to the app's CircleImageView, so the layout must declare that class, or a subclass of
    // it, for this id.
    target.ivUserlogo = Utils.findRequiredViewAsType(source, R.id.iv_userlogo, "field 'ivUserlogo'", CircleImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rlZuji = Utils.findRequiredViewAsType(source, R.id.rl_zuji, "field 'rlZuji'", RelativeLayout.class);
    // Looked up without a cast, so any View with this id satisfies it.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.rlWenti = Utils.findRequiredViewAsType(source, R.id.rl_wenti, "field 'rlWenti'", RelativeLayout.class);
    target.rlLanguage = Utils.findRequiredViewAsType(source, R.id.rl_language, "field 'rlLanguage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Rejects a repeated unbind, since the fields would already be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as unbound at once, while the local copy is
    // still used for the nulling below.
    this.target = null;

    // Nulling every field drops these references to the views while the fragment object stays
    // alive; any MeFragment code that reads these fields after unbind will see null.
    target.ivSet = null;
    target.tvName = null;
    target.rlName = null;
    target.ivQianbao = null;
    target.rlQb = null;
    target.ivJianli = null;
    target.rlJl = null;
    target.ivToudi = null;
    target.rlTd = null;
    target.ivWork = null;
    target.rlWk = null;
    target.ivQiuzhi = null;
    target.rlQz = null;
    target.ivFav = null;
    target.rlFav = null;
    target.ivUserlogo = null;
    target.rlHead = null;
    target.rlZuji = null;
    target.view1 = null;
    target.rlPhone = null;
    target.rlPwd = null;
    target.rlWenti = null;
    target.rlLanguage = null;
  }
}
