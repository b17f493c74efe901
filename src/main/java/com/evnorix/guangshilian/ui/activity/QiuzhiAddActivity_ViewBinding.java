/*
 * Connects the views of a QiuzhiAddActivity layout to that activity's fields and clears them
 * again. The one-argument constructor searches under the activity window's decor view; the
 * two-argument one searches under any root it is given. Every lookup is required, so a missing id
 * or a view of the wrong class stops construction with an exception that names the field. unbind
 * nulls every field and the stored target, so it can run only once per binding. Most fields come
 * in numbered sets of a label text, a value text, an arrow image and a RelativeLayout.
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

public class QiuzhiAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is reset to null by unbind, and a repeat call detects
   * that null.
   */
  private QiuzhiAddActivity target;

  @UiThread
  public QiuzhiAddActivity_ViewBinding(QiuzhiAddActivity target) {
    // Views are found only if the activity's layout is already installed, so build this after
    // setContentView. Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiuzhiAddActivity_ViewBinding(QiuzhiAddActivity target, View source) {
    // Stored before the lookups so that unbind later clears the same activity it filled.
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class. The quoted text is used
    // only in the failure message, which helps locate which field's id is absent from the layout.
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_tou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tv_t1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
    target.tv_qiuzhiname = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhiname, "field 'tvQiuzhiname'", TextView.class);
    target.iv_go1 = Utils.findRequiredViewAsType(source, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
    target.rl_qzmc = Utils.findRequiredViewAsType(source, R.id.rl_qzmc, "field 'rlQzmc'", RelativeLayout.class);
    target.tv_t2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
    target.tv_qiuzhitel = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhitel, "field 'tvQiuzhitel'", TextView.class);
    target.iv_go2 = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
    target.rl_qztel = Utils.findRequiredViewAsType(source, R.id.rl_qztel, "field 'rlQztel'", RelativeLayout.class);
    target.tv_t3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
    target.tv_qiuzhitype = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhitype, "field 'tvQiuzhitype'", TextView.class);
    target.iv_go3 = Utils.findRequiredViewAsType(source, R.id.iv_go3, "field 'ivGo3'", ImageView.class);
    target.rl_qztype = Utils.findRequiredViewAsType(source, R.id.rl_qztype, "field 'rlQztype'", RelativeLayout.class);
    target.tv_t4 = Utils.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
    target.tv_qiuzhisale = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhisale, "field 'tvQiuzhisale'", TextView.class);
    target.iv_go4 = Utils.findRequiredViewAsType(source, R.id.iv_go4, "field 'ivGo4'", ImageView.class);
    target.rl_qzxinzi = Utils.findRequiredViewAsType(source, R.id.rl_qzxinzi, "field 'rlQzxinzi'", RelativeLayout.class);
    target.tv_t5 = Utils.findRequiredViewAsType(source, R.id.tv_t5, "field 'tvT5'", TextView.class);
    target.tv_qiuzhistate = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhistate, "field 'tvQiuzhistate'", TextView.class);
    target.iv_go5 = Utils.findRequiredViewAsType(source, R.id.iv_go5, "field 'ivGo5'", ImageView.class);
    target.rl_qzstate = Utils.findRequiredViewAsType(source, R.id.rl_qzstate, "field 'rlQzstate'", RelativeLayout.class);
    target.tv_t6 = Utils.findRequiredViewAsType(source, R.id.tv_t6, "field 'tvT6'", TextView.class);
    target.tv_qiuzhiaddress = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhiaddress, "field 'tvQiuzhiaddress'", TextView.class);
    target.iv_go6 = Utils.findRequiredViewAsType(source, R.id.iv_go6, "field 'ivGo6'", ImageView.class);
    target.rl_qzaddress = Utils.findRequiredViewAsType(source, R.id.rl_qzaddress, "field 'rlQzaddress'", RelativeLayout.class);
    target.tv_t7 = Utils.findRequiredViewAsType(source, R.id.tv_t7, "field 'tvT7'", TextView.class);
    target.tv_qiuzhicontent = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhicontent, "field 'tvQiuzhicontent'", TextView.class);
    target.iv_go7 = Utils.findRequiredViewAsType(source, R.id.iv_go7, "field 'ivGo7'", ImageView.class);
    target.rl_qzdir = Utils.findRequiredViewAsType(source, R.id.rl_qzdir, "field 'rlQzdir'", RelativeLayout.class);
    // The progress bar and the ok text stand outside the numbered sets, but they are required just
    // the same.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local first, because this.target is cleared before the fields
    // are reset.
    QiuzhiAddActivity target = this.target;
    // The line below sets the stored target to null, so a second unbind always ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to the bound views once the
    // binding is released.
    target.ib_back = null;
    target.tv_title = null;
    target.rl_tou = null;
    target.tv_t1 = null;
    target.tv_qiuzhiname = null;
    target.iv_go1 = null;
    target.rl_qzmc = null;
    target.tv_t2 = null;
    target.tv_qiuzhitel = null;
    target.iv_go2 = null;
    target.rl_qztel = null;
    target.tv_t3 = null;
    target.tv_qiuzhitype = null;
    target.iv_go3 = null;
    target.rl_qztype = null;
    target.tv_t4 = null;
    target.tv_qiuzhisale = null;
    target.iv_go4 = null;
    target.rl_qzxinzi = null;
    target.tv_t5 = null;
    target.tv_qiuzhistate = null;
    target.iv_go5 = null;
    target.rl_qzstate = null;
    target.tv_t6 = null;
    target.tv_qiuzhiaddress = null;
    target.iv_go6 = null;
    target.rl_qzaddress = null;
    target.tv_t7 = null;
    target.tv_qiuzhicontent = null;
    target.iv_go7 = null;
    target.rl_qzdir = null;
    target.progress_bar = null;
    target.tv_ok = null;
  }
}
