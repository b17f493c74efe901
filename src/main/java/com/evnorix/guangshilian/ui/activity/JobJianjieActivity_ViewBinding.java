/*
 * Connects the activity's annotated view fields to the views in its layout, and later disconnects
 * them. The one-argument constructor takes the window's decor view as the search root and hands
 * off to the two-argument constructor. That constructor looks up each id under the root and stores
 * the view in the matching field of the activity. unbind() may run once after construction: it
 * drops the stored activity and sets every field back to null, so the activity no longer holds any
 * of these views.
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

/**
 * Keeps the activity between binding and unbinding so that unbind() knows which fields to clear.
 */
public class JobJianjieActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. It becomes null after unbind(), which is how a second
   * unbind() is detected.
   */
  private JobJianjieActivity target;

  /**
   * Searches the whole window, so it must run after the activity has set its content view. Before
   * that the required ids are not in the window, and the first lookup throws.
   */
  @UiThread
  public JobJianjieActivity_ViewBinding(JobJianjieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, so any view below it can be found. Each lookup is
   * required: a missing id or a view of the wrong class stops the constructor with an exception
   * naming the field. Fields assigned by earlier lines stay set, and later fields are never
   * assigned.
   */
  @UiThread
  public JobJianjieActivity_ViewBinding(JobJianjieActivity target, View source) {
    this.target = target;

    // For example, if the layout lacked ib_back, this first lookup would throw and none of the
    // other fields would be set.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.tvJobstate = Utils.findRequiredViewAsType(source, R.id.tv_jobstate, "field 'tvJobstate'", TextView.class);
    target.rlJobtd = Utils.findRequiredViewAsType(source, R.id.rl_jobtd, "field 'rlJobtd'", RelativeLayout.class);
    target.tvJobdir = Utils.findRequiredViewAsType(source, R.id.tv_jobdir, "field 'tvJobdir'", TextView.class);
    target.tvJobdirstate = Utils.findRequiredViewAsType(source, R.id.tv_jobdirstate, "field 'tvJobdirstate'", TextView.class);
    target.rlS1 = Utils.findRequiredViewAsType(source, R.id.rl_s1, "field 'rlS1'", RelativeLayout.class);
    target.tvJobdir1 = Utils.findRequiredViewAsType(source, R.id.tv_jobdir1, "field 'tvJobdir1'", TextView.class);
    target.tvJobdirstate1 = Utils.findRequiredViewAsType(source, R.id.tv_jobdirstate1, "field 'tvJobdirstate1'", TextView.class);
    target.rlS2 = Utils.findRequiredViewAsType(source, R.id.rl_s2, "field 'rlS2'", RelativeLayout.class);
    target.tvJobdir3 = Utils.findRequiredViewAsType(source, R.id.tv_jobdir3, "field 'tvJobdir3'", TextView.class);
    target.tvJobdirstate3 = Utils.findRequiredViewAsType(source, R.id.tv_jobdirstate3, "field 'tvJobdirstate3'", TextView.class);
    target.rlS3 = Utils.findRequiredViewAsType(source, R.id.rl_s3, "field 'rlS3'", RelativeLayout.class);
    target.rlJobState = Utils.findRequiredViewAsType(source, R.id.rl_job_state, "field 'rlJobState'", RelativeLayout.class);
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
    target.tvDianji = Utils.findRequiredViewAsType(source, R.id.tv_dianji, "field 'tvDianji'", TextView.class);
    target.rlJobAddr = Utils.findRequiredViewAsType(source, R.id.rl_job_addr, "field 'rlJobAddr'", RelativeLayout.class);
    target.rlAddressd = Utils.findRequiredViewAsType(source, R.id.rl_addressd, "field 'rlAddressd'", RelativeLayout.class);
    target.tvGzyq = Utils.findRequiredViewAsType(source, R.id.tv_gzyq, "field 'tvGzyq'", TextView.class);
    target.tvXztou = Utils.findRequiredViewAsType(source, R.id.tv_xztou, "field 'tvXztou'", TextView.class);
    target.tvGzxz = Utils.findRequiredViewAsType(source, R.id.tv_gzxz, "field 'tvGzxz'", TextView.class);
    target.rlYq1 = Utils.findRequiredViewAsType(source, R.id.rl_yq1, "field 'rlYq1'", RelativeLayout.class);
    target.tvXztou2 = Utils.findRequiredViewAsType(source, R.id.tv_xztou2, "field 'tvXztou2'", TextView.class);
    target.tvXlyq = Utils.findRequiredViewAsType(source, R.id.tv_xlyq, "field 'tvXlyq'", TextView.class);
    target.rlYq2 = Utils.findRequiredViewAsType(source, R.id.rl_yq2, "field 'rlYq2'", RelativeLayout.class);
    target.tvXztou3 = Utils.findRequiredViewAsType(source, R.id.tv_xztou3, "field 'tvXztou3'", TextView.class);
    target.tvGzjy = Utils.findRequiredViewAsType(source, R.id.tv_gzjy, "field 'tvGzjy'", TextView.class);
    target.rlYq3 = Utils.findRequiredViewAsType(source, R.id.rl_yq3, "field 'rlYq3'", RelativeLayout.class);
    target.tvFldy = Utils.findRequiredViewAsType(source, R.id.tv_fldy, "field 'tvFldy'", TextView.class);
    target.tvJxtd = Utils.findRequiredViewAsType(source, R.id.tv_jxtd, "field 'tvJxtd'", TextView.class);
    // The view with this id must be a MyGridView; a view of any other class fails the type check
    // and throws like a missing id.
    target.mgvJoblable = Utils.findRequiredViewAsType(source, R.id.mgv_joblable, "field 'mgvJoblable'", MyGridView.class);
    // view4 is the only lookup without a type check, so any View placed under this id is accepted.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.rlJobYq = Utils.findRequiredViewAsType(source, R.id.rl_job_yq, "field 'rlJobYq'", RelativeLayout.class);
    target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
    target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
    target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
    target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
    target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
    // The layout must hold a ProgressBar under this id, or binding fails here, after every field
    // above has already been assigned.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Last assignment; reaching here means every required view was found with the expected class.
    target.llDirroot = Utils.findRequiredViewAsType(source, R.id.ll_dirroot, "field 'llDirroot'", LinearLayout.class);
  }

  /**
   * Clears the bindings exactly once. A second call finds target null and throws
   * IllegalStateException instead of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is set to null
    // below.
    JobJianjieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call sees the bindings as already gone.
    this.target = null;

    // Resets every field the constructor assigned. A field added to one list must also be added to
    // the other, or the activity keeps holding that view after unbind.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.tvJobstate = null;
    target.rlJobtd = null;
    target.tvJobdir = null;
    target.tvJobdirstate = null;
    target.rlS1 = null;
    target.tvJobdir1 = null;
    target.tvJobdirstate1 = null;
    target.rlS2 = null;
    target.tvJobdir3 = null;
    target.tvJobdirstate3 = null;
    target.rlS3 = null;
    target.rlJobState = null;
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
    target.tvDianji = null;
    target.rlJobAddr = null;
    target.rlAddressd = null;
    target.tvGzyq = null;
    target.tvXztou = null;
    target.tvGzxz = null;
    target.rlYq1 = null;
    target.tvXztou2 = null;
    target.tvXlyq = null;
    target.rlYq2 = null;
    target.tvXztou3 = null;
    target.tvGzjy = null;
    target.rlYq3 = null;
    target.tvFldy = null;
    target.tvJxtd = null;
    target.mgvJoblable = null;
    target.view4 = null;
    target.rlJobYq = null;
    target.ivBit = null;
    target.tvBitTitle = null;
    target.tvBitDir = null;
    target.tvBitAction = null;
    target.llBit = null;
    target.progressBar = null;
    // With this last field cleared, the activity holds none of the views bound in the constructor.
    target.llDirroot = null;
  }
}
