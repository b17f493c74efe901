/*
 * Looks up each view that CVCreate2Activity needs, by resource id under a root view, and stores it
 * in the matching field of that activity. Later, unbind clears those fields and drops the
 * reference to the activity. The expected order is one constructor call followed by at most one
 * unbind call, because a second unbind throws.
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

public class CVCreate2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. A null value marks the binding as already cleared, and
   * unbind checks for it.
   */
  private CVCreate2Activity target;

  @UiThread
  public CVCreate2Activity_ViewBinding(CVCreate2Activity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CVCreate2Activity_ViewBinding(CVCreate2Activity target, View source) {
    // Kept so that unbind can later reach the same activity and clear its fields.
    this.target = target;

    // Each lookup is required. A missing id, or a view of a class other than the one given, throws
    // from the constructor with a message containing the quoted field description, so no binding
    // object is returned.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
    target.rlJyXuexiao = Utils.findRequiredViewAsType(source, R.id.rl_jy_xuexiao, "field 'rlJyXuexiao'", RelativeLayout.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    target.ivGo2 = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
    target.rlJyxueli = Utils.findRequiredViewAsType(source, R.id.rl_jyxueli, "field 'rlJyxueli'", RelativeLayout.class);
    target.tvT3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
    target.tvZhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tvZhuanye'", TextView.class);
    target.ivGo3 = Utils.findRequiredViewAsType(source, R.id.iv_go3, "field 'ivGo3'", ImageView.class);
    target.rlJxzhuanye = Utils.findRequiredViewAsType(source, R.id.rl_jxzhuanye, "field 'rlJxzhuanye'", RelativeLayout.class);
    target.tvT4 = Utils.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.ivGo4 = Utils.findRequiredViewAsType(source, R.id.iv_go4, "field 'ivGo4'", ImageView.class);
    target.rlJyrxtime = Utils.findRequiredViewAsType(source, R.id.rl_jyrxtime, "field 'rlJyrxtime'", RelativeLayout.class);
    target.tvT5 = Utils.findRequiredViewAsType(source, R.id.tv_t5, "field 'tvT5'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.ivGo5 = Utils.findRequiredViewAsType(source, R.id.iv_go5, "field 'ivGo5'", ImageView.class);
    target.rlJxbytime = Utils.findRequiredViewAsType(source, R.id.rl_jxbytime, "field 'rlJxbytime'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any view is cleared. A second
    // call then finds null and throws instead of silently repeating the work.
    CVCreate2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set, so the activity no longer holds its views after
    // unbind. Any later access to these fields reads null, so code that runs after unbind must
    // check for it.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvT1 = null;
    target.tvSchool = null;
    target.ivGo1 = null;
    target.rlJyXuexiao = null;
    target.tvT2 = null;
    target.tvXueli = null;
    target.ivGo2 = null;
    target.rlJyxueli = null;
    target.tvT3 = null;
    target.tvZhuanye = null;
    target.ivGo3 = null;
    target.rlJxzhuanye = null;
    target.tvT4 = null;
    target.tvStarttime = null;
    target.ivGo4 = null;
    target.rlJyrxtime = null;
    target.tvT5 = null;
    target.tvEndtime = null;
    target.ivGo5 = null;
    target.rlJxbytime = null;
    target.progressBar = null;
    target.tvNext = null;
  }
}
