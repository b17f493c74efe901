/*
 * Looks up every view the JobDirActivity screen holds a field for, stores each one into that
 * activity, and clears those same fields again on unbind. Construction is the only binding step.
 * The one-argument constructor searches the whole window, while the two-argument one searches any
 * root it is given, and every lookup fails fast when a required id is missing. The binding keeps
 * its own reference to the activity as shared state, and unbind consumes it. The two calls are
 * therefore meant to happen once each: bind first, then unbind once the views are no longer
 * needed.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.view.MyGridView;
import com.evnorix.guangshilian.view.MyListView;

/**
 * Implements ButterKnife's Unbinder, so whatever holds this object can release every view
 * reference through a single unbind call.
 */
public class JobDirActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as the marker that
   * the bindings were already released.
   */
  private JobDirActivity target;

  @UiThread
  public JobDirActivity_ViewBinding(JobDirActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view; before that, the ids below are not in the hierarchy and the first required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view found under source is written straight into the target's package-visible fields, so
   * the target must keep these field names and types for this class to compile.
   */
  @UiThread
  public JobDirActivity_ViewBinding(JobDirActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks the id up under source and casts the result to the
    // given class. A missing id, or a view that is not that class or a subclass of it, stops
    // binding with an IllegalStateException whose message includes the quoted field description,
    // so the layout and the field types must stay in step.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvZhaopin = Utils.findRequiredViewAsType(source, R.id.tv_zhaopin, "field 'tvZhaopin'", TextView.class);
    target.tvZpnum = Utils.findRequiredViewAsType(source, R.id.tv_zpnum, "field 'tvZpnum'", TextView.class);
    target.tvXinzi = Utils.findRequiredViewAsType(source, R.id.tv_xinzi, "field 'tvXinzi'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llZpzw = Utils.findRequiredViewAsType(source, R.id.ll_zpzw, "field 'llZpzw'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.rlGs = Utils.findRequiredViewAsType(source, R.id.rl_gs, "field 'rlGs'", RelativeLayout.class);
    target.tvLxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tvLxdh'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.rlDh = Utils.findRequiredViewAsType(source, R.id.rl_dh, "field 'rlDh'", RelativeLayout.class);
    target.tvQydz = Utils.findRequiredViewAsType(source, R.id.tv_qydz, "field 'tvQydz'", TextView.class);
    target.tvAddressdir = Utils.findRequiredViewAsType(source, R.id.tv_addressdir, "field 'tvAddressdir'", TextView.class);
    target.rlAddressd = Utils.findRequiredViewAsType(source, R.id.rl_addressd, "field 'rlAddressd'", RelativeLayout.class);
    target.tvDianji = Utils.findRequiredViewAsType(source, R.id.tv_dianji, "field 'tvDianji'", TextView.class);
    target.rlJobAddr = Utils.findRequiredViewAsType(source, R.id.rl_job_addr, "field 'rlJobAddr'", RelativeLayout.class);
    target.tvGzyq = Utils.findRequiredViewAsType(source, R.id.tv_gzyq, "field 'tvGzyq'", TextView.class);
    target.tvXztou = Utils.findRequiredViewAsType(source, R.id.tv_xztou, "field 'tvXztou'", TextView.class);
    target.tvGzxz = Utils.findRequiredViewAsType(source, R.id.tv_gzxz, "field 'tvGzxz'", TextView.class);
    target.rlYq1 = Utils.findRequiredViewAsType(source, R.id.rl_yq1, "field 'rlYq1'", RelativeLayout.class);
    // view1, view2, view3, view4 and viewjob use findRequiredView, which only checks that the view
    // is present and returns a plain View, so any view class in the layout is accepted for these
    // ids.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvXztou2 = Utils.findRequiredViewAsType(source, R.id.tv_xztou2, "field 'tvXztou2'", TextView.class);
    target.tvXlyq = Utils.findRequiredViewAsType(source, R.id.tv_xlyq, "field 'tvXlyq'", TextView.class);
    target.rlYq2 = Utils.findRequiredViewAsType(source, R.id.rl_yq2, "field 'rlYq2'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvXztou3 = Utils.findRequiredViewAsType(source, R.id.tv_xztou3, "field 'tvXztou3'", TextView.class);
    target.tvGzjy = Utils.findRequiredViewAsType(source, R.id.tv_gzjy, "field 'tvGzjy'", TextView.class);
    target.rlYq3 = Utils.findRequiredViewAsType(source, R.id.rl_yq3, "field 'rlYq3'", RelativeLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvFldy = Utils.findRequiredViewAsType(source, R.id.tv_fldy, "field 'tvFldy'", TextView.class);
    // mgvJoblable and mgvJoblist are cast to the app's own MyGridView and MyListView, so the
    // layout must declare those classes or subclasses of them; a stock GridView or ListView fails
    // the cast.
    target.mgvJoblable = Utils.findRequiredViewAsType(source, R.id.mgv_joblable, "field 'mgvJoblable'", MyGridView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tvZwdir = Utils.findRequiredViewAsType(source, R.id.tv_zwdir, "field 'tvZwdir'", TextView.class);
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
    target.rlJobYq = Utils.findRequiredViewAsType(source, R.id.rl_job_yq, "field 'rlJobYq'", RelativeLayout.class);
    target.tvJobdirFx = Utils.findRequiredViewAsType(source, R.id.tv_jobdir_fx, "field 'tvJobdirFx'", TextView.class);
    target.tvJobdirTd = Utils.findRequiredViewAsType(source, R.id.tv_jobdir_td, "field 'tvJobdirTd'", TextView.class);
    target.tvJobdirSc = Utils.findRequiredViewAsType(source, R.id.tv_jobdir_sc, "field 'tvJobdirSc'", TextView.class);
    target.tvJobmorego = Utils.findRequiredViewAsType(source, R.id.tv_jobmorego, "field 'tvJobmorego'", TextView.class);
    target.tvJoball = Utils.findRequiredViewAsType(source, R.id.tv_joball, "field 'tvJoball'", TextView.class);
    target.rlMorejob = Utils.findRequiredViewAsType(source, R.id.rl_morejob, "field 'rlMorejob'", RelativeLayout.class);
    target.viewjob = Utils.findRequiredView(source, R.id.viewjob, "field 'viewjob'");
    target.mgvJoblist = Utils.findRequiredViewAsType(source, R.id.mgv_joblist, "field 'mgvJoblist'", MyListView.class);
    target.rlJobMore = Utils.findRequiredViewAsType(source, R.id.rl_job_more, "field 'rlJobMore'", RelativeLayout.class);
    target.llDirroot = Utils.findRequiredViewAsType(source, R.id.ll_dirroot, "field 'llDirroot'", LinearLayout.class);
    target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
    target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
    target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
    target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
    target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivAddressmap = Utils.findRequiredViewAsType(source, R.id.iv_addressmap, "field 'ivAddressmap'", ImageView.class);
    // The order of lookups does not affect the result, but this list and the one in unbind must
    // name the same fields; a field that is bound but never cleared stays referenced by the
    // activity after unbind.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDirActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this object no longer holds the activity once
    // unbind returns.
    this.target = null;

    // Setting each field to null lets the view hierarchy be collected even while the activity
    // object lives on; any later use of these fields by the activity gets null and throws
    // NullPointerException.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvZhaopin = null;
    target.tvZpnum = null;
    target.tvXinzi = null;
    target.tvContent = null;
    target.tvTime = null;
    target.llZpzw = null;
    target.ivLogo = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.rlGs = null;
    target.tvLxdh = null;
    target.tvTel = null;
    target.rlDh = null;
    target.tvQydz = null;
    target.tvAddressdir = null;
    target.rlAddressd = null;
    target.tvDianji = null;
    target.rlJobAddr = null;
    target.tvGzyq = null;
    target.tvXztou = null;
    target.tvGzxz = null;
    target.rlYq1 = null;
    target.view1 = null;
    target.tvXztou2 = null;
    target.tvXlyq = null;
    target.rlYq2 = null;
    target.view2 = null;
    target.tvXztou3 = null;
    target.tvGzjy = null;
    target.rlYq3 = null;
    target.view3 = null;
    target.tvFldy = null;
    target.mgvJoblable = null;
    target.view4 = null;
    target.tvZwdir = null;
    target.llWebview = null;
    target.rlJobYq = null;
    target.tvJobdirFx = null;
    target.tvJobdirTd = null;
    target.tvJobdirSc = null;
    target.tvJobmorego = null;
    target.tvJoball = null;
    target.rlMorejob = null;
    target.viewjob = null;
    target.mgvJoblist = null;
    target.rlJobMore = null;
    target.llDirroot = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
    target.progressBar = null;
    target.ivAddressmap = null;
    target.llRight = null;
  }
}
