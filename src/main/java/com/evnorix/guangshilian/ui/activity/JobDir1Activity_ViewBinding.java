/*
 * Binds a JobDir1Activity to the views of its layout, one field per view, and later releases them.
 * The two-argument constructor finds each view under the given root by resource ID and writes it
 * straight into a field of the activity. So those fields must be reachable from this class and
 * cannot be private. The one-argument constructor only chooses the activity's decor view as that
 * root. unbind() may run once: it clears the stored target first and then nulls every field the
 * constructor set, in the same order.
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

public class JobDir1Activity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); a null value marks the bindings as cleared and
     * makes any later unbind() throw.
     */
    private JobDir1Activity target;

    @UiThread
    public JobDir1Activity_ViewBinding(JobDir1Activity target) {
        // Uses the whole window as the search root, so setContentView must have run before this;
        // otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobDir1Activity_ViewBinding(JobDir1Activity target, View source) {
        // The target is stored before any lookup; if a lookup throws, the constructor fails,
        // leaving the earlier fields set and the later ones untouched.
        this.target = target;

        // Each required lookup throws IllegalStateException when the ID is not found under the
        // source view or the found view is not an instance of the class argument. The quoted text
        // names the field in that error message.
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
        // findRequiredView does no cast, so view1 through view4 and viewjob accept any View
        // subclass the layout uses at these IDs; only their presence is checked.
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
        // The instance check uses the project's MyGridView class, so the layout must declare
        // exactly that class or a subclass at this ID.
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
        // The type that is checked comes from the class argument, MyListView here, and not from
        // the field's name prefix. Changing the layout widget means changing this class argument
        // and the field type together.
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
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        // Adding a view field to the activity needs a lookup line here and a matching null
        // assignment in unbind(), or the field stays unset or is never released.
        target.tvDingwei = Utils.findRequiredViewAsType(source, R.id.tv_dingwei, "field 'tvDingwei'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobDir1Activity target = this.target;
        // Guards against double release: the first call leaves target null, so a repeated call
        // fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means even a partly finished release counts as
        // done.
        this.target = null;

        // Nulling each field drops the activity's references to its views so they are not kept
        // alive through it after unbinding.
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
        // This last null assignment matches the last lookup in the constructor; both methods list
        // the fields in the same order.
        target.tvDingwei = null;
    }
}
