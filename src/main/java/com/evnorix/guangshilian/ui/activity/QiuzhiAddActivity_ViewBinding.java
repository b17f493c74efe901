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
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
    target.tvQiuzhiname = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhiname, "field 'tvQiuzhiname'", TextView.class);
    target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
    target.rlQzmc = Utils.findRequiredViewAsType(source, R.id.rl_qzmc, "field 'rlQzmc'", RelativeLayout.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
    target.tvQiuzhitel = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhitel, "field 'tvQiuzhitel'", TextView.class);
    target.ivGo2 = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
    target.rlQztel = Utils.findRequiredViewAsType(source, R.id.rl_qztel, "field 'rlQztel'", RelativeLayout.class);
    target.tvT3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
    target.tvQiuzhitype = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhitype, "field 'tvQiuzhitype'", TextView.class);
    target.ivGo3 = Utils.findRequiredViewAsType(source, R.id.iv_go3, "field 'ivGo3'", ImageView.class);
    target.rlQztype = Utils.findRequiredViewAsType(source, R.id.rl_qztype, "field 'rlQztype'", RelativeLayout.class);
    target.tvT4 = Utils.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
    target.tvQiuzhisale = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhisale, "field 'tvQiuzhisale'", TextView.class);
    target.ivGo4 = Utils.findRequiredViewAsType(source, R.id.iv_go4, "field 'ivGo4'", ImageView.class);
    target.rlQzxinzi = Utils.findRequiredViewAsType(source, R.id.rl_qzxinzi, "field 'rlQzxinzi'", RelativeLayout.class);
    target.tvT5 = Utils.findRequiredViewAsType(source, R.id.tv_t5, "field 'tvT5'", TextView.class);
    target.tvQiuzhistate = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhistate, "field 'tvQiuzhistate'", TextView.class);
    target.ivGo5 = Utils.findRequiredViewAsType(source, R.id.iv_go5, "field 'ivGo5'", ImageView.class);
    target.rlQzstate = Utils.findRequiredViewAsType(source, R.id.rl_qzstate, "field 'rlQzstate'", RelativeLayout.class);
    target.tvT6 = Utils.findRequiredViewAsType(source, R.id.tv_t6, "field 'tvT6'", TextView.class);
    target.tvQiuzhiaddress = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhiaddress, "field 'tvQiuzhiaddress'", TextView.class);
    target.ivGo6 = Utils.findRequiredViewAsType(source, R.id.iv_go6, "field 'ivGo6'", ImageView.class);
    target.rlQzaddress = Utils.findRequiredViewAsType(source, R.id.rl_qzaddress, "field 'rlQzaddress'", RelativeLayout.class);
    target.tvT7 = Utils.findRequiredViewAsType(source, R.id.tv_t7, "field 'tvT7'", TextView.class);
    target.tvQiuzhicontent = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhicontent, "field 'tvQiuzhicontent'", TextView.class);
    target.ivGo7 = Utils.findRequiredViewAsType(source, R.id.iv_go7, "field 'ivGo7'", ImageView.class);
    target.rlQzdir = Utils.findRequiredViewAsType(source, R.id.rl_qzdir, "field 'rlQzdir'", RelativeLayout.class);
    // The progress bar and the ok text stand outside the numbered sets, but they are required just
    // the same.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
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
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvT1 = null;
    target.tvQiuzhiname = null;
    target.ivGo1 = null;
    target.rlQzmc = null;
    target.tvT2 = null;
    target.tvQiuzhitel = null;
    target.ivGo2 = null;
    target.rlQztel = null;
    target.tvT3 = null;
    target.tvQiuzhitype = null;
    target.ivGo3 = null;
    target.rlQztype = null;
    target.tvT4 = null;
    target.tvQiuzhisale = null;
    target.ivGo4 = null;
    target.rlQzxinzi = null;
    target.tvT5 = null;
    target.tvQiuzhistate = null;
    target.ivGo5 = null;
    target.rlQzstate = null;
    target.tvT6 = null;
    target.tvQiuzhiaddress = null;
    target.ivGo6 = null;
    target.rlQzaddress = null;
    target.tvT7 = null;
    target.tvQiuzhicontent = null;
    target.ivGo7 = null;
    target.rlQzdir = null;
    target.progressBar = null;
    target.tvOk = null;
  }
}
