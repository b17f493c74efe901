/*
 * Binds the views of a CVCreate1Activity screen to that activity's fields and later releases them,
 * through the two methods of the Butterknife Unbinder contract. The constructor looks up each view
 * by its resource id in a source view, checks its type, and writes it into a field of the
 * activity. unbind() reverses this by setting every one of those fields to null. The calls must
 * run in order: construct once on the UI thread, use the fields, then call unbind() exactly once.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.view.CircleImageView;

/**
 * Holds one activity between construction and unbind(); one instance serves one binding cycle and
 * cannot be reused after it is cleared.
 */
public class CVCreate1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(); a null value means the bindings were already
   * cleared, which the guard in unbind() relies on.
   */
  private CVCreate1Activity target;

  /**
   * Binds against the activity's whole window, so the activity's content view must already be set,
   * or the lookups below find nothing and throw.
   */
  @UiThread
  public CVCreate1Activity_ViewBinding(CVCreate1Activity target) {
    // The decor view is the root of the window, so every id in the layout can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so callers can bind against a hierarchy other than the window, as long
   * as it holds every id listed below.
   */
  @UiThread
  public CVCreate1Activity_ViewBinding(CVCreate1Activity target, View source) {
    // Stored first so unbind() can find the activity later; if a lookup below throws, this binding
    // object never reaches the caller.
    this.target = target;

    // Butterknife's findRequiredViewAsType throws IllegalStateException when the id is absent,
    // naming the quoted field in the message, and also throws when the view is not of the given
    // class. Lookups run top to bottom, so a failure leaves the fields before it assigned and the
    // ones after it untouched.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    // The found view must be a CircleImageView; a plain ImageView under this id would fail the
    // type check.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
    target.rlToux = Utils.findRequiredViewAsType(source, R.id.rl_toux, "field 'rlToux'", RelativeLayout.class);
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivGo2 = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvT3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
    target.tvPhonetel = Utils.findRequiredViewAsType(source, R.id.tv_phonetel, "field 'tvPhonetel'", TextView.class);
    target.ivGo3 = Utils.findRequiredViewAsType(source, R.id.iv_go3, "field 'ivGo3'", ImageView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvT4 = Utils.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivGo4 = Utils.findRequiredViewAsType(source, R.id.iv_go4, "field 'ivGo4'", ImageView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.tvT5 = Utils.findRequiredViewAsType(source, R.id.tv_t5, "field 'tvT5'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivGo5 = Utils.findRequiredViewAsType(source, R.id.iv_go5, "field 'ivGo5'", ImageView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    target.tvT6 = Utils.findRequiredViewAsType(source, R.id.tv_t6, "field 'tvT6'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivGo6 = Utils.findRequiredViewAsType(source, R.id.iv_go6, "field 'ivGo6'", ImageView.class);
    target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    target.tvT7 = Utils.findRequiredViewAsType(source, R.id.tv_t7, "field 'tvT7'", TextView.class);
    // The field vtJobstate is bound as a TextView, so the layout view with id vt_jobstate must be
    // a TextView or one of its subclasses.
    target.vtJobstate = Utils.findRequiredViewAsType(source, R.id.vt_jobstate, "field 'vtJobstate'", TextView.class);
    target.ivGo7 = Utils.findRequiredViewAsType(source, R.id.iv_go7, "field 'ivGo7'", ImageView.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    target.tvT8 = Utils.findRequiredViewAsType(source, R.id.tv_t8, "field 'tvT8'", TextView.class);
    target.tvJobtime = Utils.findRequiredViewAsType(source, R.id.tv_jobtime, "field 'tvJobtime'", TextView.class);
    target.ivGo8 = Utils.findRequiredViewAsType(source, R.id.iv_go8, "field 'ivGo8'", ImageView.class);
    target.rlWorktime = Utils.findRequiredViewAsType(source, R.id.rl_worktime, "field 'rlWorktime'", RelativeLayout.class);
    target.tvT9 = Utils.findRequiredViewAsType(source, R.id.tv_t9, "field 'tvT9'", TextView.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
    target.ivGo9 = Utils.findRequiredViewAsType(source, R.id.iv_go9, "field 'ivGo9'", ImageView.class);
    target.rlPj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rlPj'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // A ProgressBar is bound here like any other view; nothing in this binding shows or hides it.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvT19 = Utils.findRequiredViewAsType(source, R.id.tv_t19, "field 'tvT19'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.ivGo19 = Utils.findRequiredViewAsType(source, R.id.iv_go19, "field 'ivGo19'", ImageView.class);
    target.rlXuli = Utils.findRequiredViewAsType(source, R.id.rl_xuli, "field 'rlXuli'", RelativeLayout.class);
    // The field tv_sure is used by the name it has on the activity; renaming it there requires the
    // same change here and in unbind().
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CVCreate1Activity target = this.target;
    // A second call fails here rather than silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order, so the activity
    // keeps no view references after unbinding; a field added to the constructor must also be
    // added to this list.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.ivTouxiang = null;
    target.rlToux = null;
    target.tvT1 = null;
    target.tvNickname = null;
    target.ivGo1 = null;
    target.rlName = null;
    target.tvT2 = null;
    target.tvSex = null;
    target.ivGo2 = null;
    target.rlSex = null;
    target.tvT3 = null;
    target.tvPhonetel = null;
    target.ivGo3 = null;
    target.rlPhone = null;
    target.tvT4 = null;
    target.tvCode = null;
    target.ivGo4 = null;
    target.rlCode = null;
    target.tvT5 = null;
    target.tvDate = null;
    target.ivGo5 = null;
    target.rlDate = null;
    target.tvT6 = null;
    target.tvCity = null;
    target.ivGo6 = null;
    target.rlCity = null;
    target.tvT7 = null;
    target.vtJobstate = null;
    target.ivGo7 = null;
    target.rlState = null;
    target.tvT8 = null;
    target.tvJobtime = null;
    target.ivGo8 = null;
    target.rlWorktime = null;
    target.tvT9 = null;
    target.tvPj = null;
    target.ivGo9 = null;
    target.rlPj = null;
    target.tvNext = null;
    target.progressBar = null;
    target.tvT19 = null;
    target.tvXl = null;
    target.ivGo19 = null;
    target.rlXuli = null;
    target.tv_sure = null;
  }
}
