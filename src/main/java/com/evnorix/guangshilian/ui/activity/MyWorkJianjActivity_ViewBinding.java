/*
 * Looks up each view that MyWorkJianjActivity reads by its resource id under a source view, stores
 * it in the matching activity field, and clears those fields again on unbind. The one-argument
 * constructor passes the activity's window decor view to the two-argument one, so every lookup
 * searches the whole window. The stored target is the only state. It is set once in the
 * constructor and nulled in unbind, so unbind can run only once and a second call throws. Every
 * lookup is required, so the layout in use must contain each listed id with a view of a compatible
 * type.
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

public class MyWorkJianjActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is null after unbind, and unbind uses that to detect a
   * repeated call.
   */
  private MyWorkJianjActivity target;

  /**
   * Binds against the full window, so it must run after the activity's content view has been set;
   * otherwise the required lookups cannot find their ids and throw.
   */
  @UiThread
  public MyWorkJianjActivity_ViewBinding(MyWorkJianjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same field assignments can be made from any view that contains
   * the layout; each lookup searches only within source.
   */
  @UiThread
  public MyWorkJianjActivity_ViewBinding(MyWorkJianjActivity target, View source) {
    this.target = target;

    // Each call throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error. The constructor stops at the first such
    // failure, leaving every later field unassigned.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
    target.tvWorkname = Utils.findRequiredViewAsType(source, R.id.tv_workname, "field 'tvWorkname'", TextView.class);
    target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
    target.rlGzGs = Utils.findRequiredViewAsType(source, R.id.rl_gz_gs, "field 'rlGzGs'", RelativeLayout.class);
    // Each assignment is independent, so lookup order has no effect on the result. The numbered
    // ids appear out of sequence here: t9 follows t1, and t8 and t7 come before t5.
    target.tvT9 = Utils.findRequiredViewAsType(source, R.id.tv_t9, "field 'tvT9'", TextView.class);
    target.tvYuexin = Utils.findRequiredViewAsType(source, R.id.tv_yuexin, "field 'tvYuexin'", TextView.class);
    target.ivGo9 = Utils.findRequiredViewAsType(source, R.id.iv_go9, "field 'ivGo9'", ImageView.class);
    target.rlYuexin = Utils.findRequiredViewAsType(source, R.id.rl_yuexin, "field 'rlYuexin'", RelativeLayout.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
    target.tvWorkjob = Utils.findRequiredViewAsType(source, R.id.tv_workjob, "field 'tvWorkjob'", TextView.class);
    target.ivGo2 = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
    target.rlGzzw = Utils.findRequiredViewAsType(source, R.id.rl_gzzw, "field 'rlGzzw'", RelativeLayout.class);
    target.tvT3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
    target.tvWorkstime = Utils.findRequiredViewAsType(source, R.id.tv_workstime, "field 'tvWorkstime'", TextView.class);
    target.ivGo3 = Utils.findRequiredViewAsType(source, R.id.iv_go3, "field 'ivGo3'", ImageView.class);
    target.rlGzrztime = Utils.findRequiredViewAsType(source, R.id.rl_gzrztime, "field 'rlGzrztime'", RelativeLayout.class);
    target.tvT4 = Utils.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
    target.tvWorkejbsale = Utils.findRequiredViewAsType(source, R.id.tv_workejbsale, "field 'tvWorkejbsale'", TextView.class);
    target.ivGo4 = Utils.findRequiredViewAsType(source, R.id.iv_go4, "field 'ivGo4'", ImageView.class);
    target.rlWkjbsale = Utils.findRequiredViewAsType(source, R.id.rl_wkjbsale, "field 'rlWkjbsale'", RelativeLayout.class);
    target.tvT8 = Utils.findRequiredViewAsType(source, R.id.tv_t8, "field 'tvT8'", TextView.class);
    target.tvWorketime = Utils.findRequiredViewAsType(source, R.id.tv_worketime, "field 'tvWorketime'", TextView.class);
    target.ivGo8 = Utils.findRequiredViewAsType(source, R.id.iv_go8, "field 'ivGo8'", ImageView.class);
    target.rlWktime = Utils.findRequiredViewAsType(source, R.id.rl_wktime, "field 'rlWktime'", RelativeLayout.class);
    target.tvT7 = Utils.findRequiredViewAsType(source, R.id.tv_t7, "field 'tvT7'", TextView.class);
    target.tvWorkaddress = Utils.findRequiredViewAsType(source, R.id.tv_workaddress, "field 'tvWorkaddress'", TextView.class);
    target.ivGo7 = Utils.findRequiredViewAsType(source, R.id.iv_go7, "field 'ivGo7'", ImageView.class);
    target.rlWkaddress = Utils.findRequiredViewAsType(source, R.id.rl_wkaddress, "field 'rlWkaddress'", RelativeLayout.class);
    target.tvT5 = Utils.findRequiredViewAsType(source, R.id.tv_t5, "field 'tvT5'", TextView.class);
    target.tvWorkcontent = Utils.findRequiredViewAsType(source, R.id.tv_workcontent, "field 'tvWorkcontent'", TextView.class);
    target.ivGo5 = Utils.findRequiredViewAsType(source, R.id.iv_go5, "field 'ivGo5'", ImageView.class);
    target.rlGzwhat = Utils.findRequiredViewAsType(source, R.id.rl_gzwhat, "field 'rlGzwhat'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before nulling the field, so the binding counts as cleared
    // before any of the activity fields below are reset.
    MyWorkJianjActivity target = this.target;
    // A null target means unbind already ran, so calling it twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference held by the activity so the view tree is no longer reachable
    // through these fields. After this, any activity code that reads them sees null.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvT1 = null;
    target.tvWorkname = null;
    target.ivGo1 = null;
    target.rlGzGs = null;
    target.tvT9 = null;
    target.tvYuexin = null;
    target.ivGo9 = null;
    target.rlYuexin = null;
    target.tvT2 = null;
    target.tvWorkjob = null;
    target.ivGo2 = null;
    target.rlGzzw = null;
    target.tvT3 = null;
    target.tvWorkstime = null;
    target.ivGo3 = null;
    target.rlGzrztime = null;
    target.tvT4 = null;
    target.tvWorkejbsale = null;
    target.ivGo4 = null;
    target.rlWkjbsale = null;
    target.tvT8 = null;
    target.tvWorketime = null;
    target.ivGo8 = null;
    target.rlWktime = null;
    target.tvT7 = null;
    target.tvWorkaddress = null;
    target.ivGo7 = null;
    target.rlWkaddress = null;
    target.tvT5 = null;
    target.tvWorkcontent = null;
    target.ivGo5 = null;
    target.rlGzwhat = null;
    target.progressBar = null;
    target.tvNext = null;
  }
}
