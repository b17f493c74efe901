/*
 * Connects a JobToudiDir1Activity to the views of its inflated layout and later lets them go. The
 * two-argument constructor looks up each view by its R.id under a root View and writes it straight
 * into the matching activity field; the one-argument constructor passes the activity window's
 * decor view as that root. unbind() undoes the work by setting each of those fields back to null
 * and dropping its hold on the activity. The activity's view fields are usable from the
 * constructor's return until that unbind() call, and both steps are marked to run on the UI
 * thread.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.view.MyGridView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding can keep it and call unbind()
 * exactly once when the views should be released.
 */
public class JobToudiDir1Activity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it stays non-null from construction until the first
     * unbind(), and unbind() treats a null here as proof that it already ran.
     */
    private JobToudiDir1Activity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs; otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public JobToudiDir1Activity_ViewBinding(JobToudiDir1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are written by direct access, so each bound field of the activity must be visible
     * within this package, that is, not private.
     */
    @UiThread
    public JobToudiDir1Activity_ViewBinding(JobToudiDir1Activity target, View source) {
        // Stored before the lookups; if one of them throws, this binding is never returned, but
        // fields assigned on earlier lines keep their views while later ones are left as they
        // were.
        this.target = target;

        // findRequiredViewAsType searches source for the id and casts the match to the given
        // class; it throws IllegalStateException, naming the field through the quoted description,
        // when the id is absent or the view is of another type. Each line below follows this
        // pattern, so every id must exist in the layout with a compatible widget class.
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
        // MyGridView is the app's own widget class, so the layout must declare this id with that
        // class or a subclass for the cast to pass.
        target.mgvJoblable = Utils.findRequiredViewAsType(source, R.id.mgv_joblable, "field 'mgvJoblable'", MyGridView.class);
        // findRequiredView does the same required lookup without a cast; its result is a plain
        // View, so here only the id's presence is checked, not the widget type.
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.rlJobYq = Utils.findRequiredViewAsType(source, R.id.rl_job_yq, "field 'rlJobYq'", RelativeLayout.class);
        target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
        target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
        target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
        target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
        target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.llDirroot = Utils.findRequiredViewAsType(source, R.id.ll_dirroot, "field 'llDirroot'", LinearLayout.class);
        target.ivAddressmap = Utils.findRequiredViewAsType(source, R.id.iv_addressmap, "field 'ivAddressmap'", ImageView.class);
        target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        // Adding a bound view means adding a lookup here and the matching null assignment in
        // unbind(); leaving out the second keeps that view referenced by the activity after
        // unbinding.
        target.tvDingwei = Utils.findRequiredViewAsType(source, R.id.tv_dingwei, "field 'tvDingwei'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobToudiDir1Activity target = this.target;
        // A second call fails fast with IllegalStateException instead of silently doing nothing,
        // which surfaces double-unbind bugs in the caller.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind() sees null and throws; the local copy
        // keeps the activity available for the assignments below.
        this.target = null;

        // Nulling each field drops the activity's references to its views, so the activity no
        // longer keeps that view tree reachable; activity code that reads these fields after this
        // point gets null.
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
        target.llDirroot = null;
        target.ivAddressmap = null;
        target.llWebview = null;
        target.svRoot = null;
        target.llRight = null;
        // This list mirrors the constructor's assignments one for one, ending with the same field
        // that was bound last.
        target.tvDingwei = null;
    }
}
