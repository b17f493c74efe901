/*
 * Shows the delivery status and job details screen for one job. onCreate binds the views, hides
 * the content root, and sends one request through JobTdiDirNetModel while a progress bar covers
 * the wait. The model reports back through the OnDone registered in initNetModel. A response whose
 * code is "1" reveals the content and fills it via setTdState and setJobDir, any other code shows
 * the empty-data panel, and errors show a retry panel. The llBit panel, progressBar and llDirroot
 * are shared state that every path toggles, and the retry button repeats the same getdata request
 * only when the network check passes.
 */
package com.evnorix.guangshilian.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.JobBean;
import com.evnorix.guangshilian.entry.JobDirRoot;
import com.evnorix.guangshilian.model.JobTdiDirNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.view.MyGridView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * The bound fields are filled by ButterKnife.bind in onCreate and are unset until then, so no
 * method below may run before binding.
 */
public class JobJianjieActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_zhaopin)
    TextView tvZhaopin;
    @BindView(R.id.tv_zpnum)
    TextView tvZpnum;
    @BindView(R.id.tv_xinzi)
    TextView tvXinzi;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_zpzw)
    LinearLayout llZpzw;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.rl_gs)
    RelativeLayout rlGs;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.rl_dh)
    RelativeLayout rlDh;
    @BindView(R.id.tv_qydz)
    TextView tvQydz;
    @BindView(R.id.tv_addressdir)
    TextView tvAddressdir;
    @BindView(R.id.rl_addressd)
    RelativeLayout rlAddressd;
    @BindView(R.id.tv_dianji)
    TextView tvDianji;
    @BindView(R.id.rl_job_addr)
    RelativeLayout rlJobAddr;
    @BindView(R.id.tv_gzyq)
    TextView tvGzyq;
    @BindView(R.id.tv_xztou)
    TextView tvXztou;
    @BindView(R.id.tv_gzxz)
    TextView tvGzxz;
    @BindView(R.id.rl_yq1)
    RelativeLayout rlYq1;
    @BindView(R.id.tv_xztou2)
    TextView tvXztou2;
    @BindView(R.id.tv_xlyq)
    TextView tvXlyq;
    @BindView(R.id.rl_yq2)
    RelativeLayout rlYq2;
    @BindView(R.id.tv_xztou3)
    TextView tvXztou3;
    @BindView(R.id.tv_gzjy)
    TextView tvGzjy;
    @BindView(R.id.rl_yq3)
    RelativeLayout rlYq3;
    @BindView(R.id.tv_fldy)
    TextView tvFldy;
    @BindView(R.id.mgv_joblable)
    MyGridView mgvJoblable;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.rl_job_yq)
    RelativeLayout rlJobYq;
    @BindView(R.id.ll_dirroot)
    LinearLayout llDirroot;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl_job_state)
    RelativeLayout rlJobState;
    @BindView(R.id.rl_jobtd)
    RelativeLayout rlJobtd;
    @BindView(R.id.rl_s1)
    RelativeLayout rlS1;
    @BindView(R.id.rl_s2)
    RelativeLayout rlS2;
    @BindView(R.id.rl_s3)
    RelativeLayout rlS3;
    @BindView(R.id.tv_jobdir)
    TextView tvJobdir;
    @BindView(R.id.tv_jobdirstate)
    TextView tvJobdirstate;
    @BindView(R.id.tv_jobdir1)
    TextView tvJobdir1;
    @BindView(R.id.tv_jobdirstate1)
    TextView tvJobdirstate1;
    @BindView(R.id.tv_jobdir3)
    TextView tvJobdir3;
    @BindView(R.id.tv_jobdirstate3)
    TextView tvJobdirstate3;
    @BindView(R.id.tv_jobstate)
    TextView tvJobstate;
    @BindView(R.id.tv_jxtd)
    TextView tvJxtd;
    @BindView(R.id.iv_bit)
    ImageView ivBit;
    @BindView(R.id.ll_bit)
    LinearLayout llBit;
    @BindView(R.id.tv_bit_title)
    TextView tvBitTitle;
    @BindView(R.id.tv_bit_dir)
    TextView tvBitDir;
    @BindView(R.id.tv_bit_action)
    TextView tvBitAction;

    /**
     * Created in onCreate and used for the first load, for retries and for cancleAll in onDestroy.
     */
    private JobTdiDirNetModel jobTdiDirNetModel;

    /**
     * Read from the intent extra "bean"; it is null when the starting intent carries no such
     * extra.
     */
    private JobBean jobBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because ButterKnife looks up the bound ids in the
        // content view.
        setContentView(R.layout.activity_jobtoudi_dir);
        ButterKnife.bind(this);
        initOnclick();
        tvTitle.setText(getString(R.string.job_metoudi));
        jobBean = (JobBean) getIntent().getSerializableExtra("bean");

        jobTdiDirNetModel=new JobTdiDirNetModel(getApplicationContext());
        // INVISIBLE rather than GONE keeps the content's space laid out while it is hidden; it
        // becomes visible only after a successful response with code "1".
        llDirroot.setVisibility(View.INVISIBLE);
        // The callback is registered before firstLoad, so it is in place before the first request
        // starts.
        initNetModel();
        firstLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the model to cancleAll on teardown, since the callbacks registered in initNetModel
        // write to this activity's views.
        jobTdiDirNetModel.cancleAll();
    }

    /**
     * Wires the back button to finish this activity.
     */
    private void initOnclick() {
    ibBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    });
    }

    private void initNetModel() {
    jobTdiDirNetModel.setOnDone(new OnDone<JobDirRoot>() {
        @Override
        public void onSuccess(JobDirRoot o, boolean hasNextPage) {
            // Compared as "1".equals(code) rather than code.equals, so a null code counts like any
            // other non-"1" code and leads to setNodata.
            String code=o.getCode();
            // Hidden before branching, so the progress bar disappears on both the content outcome
            // and the empty-data outcome.
            progressBar.setVisibility(View.GONE);
            if("1".equals(code)){
                llDirroot.setVisibility(View.VISIBLE);

                setTdState();
                setJobDir();
            }else{
                setNodata();
            }
        }

        @Override
        public void onError(int errorNo, String strMsg) {
            // -2: no network
            if(-2==errorNo){
                // For example, errorNo -2 takes type 1, the no-network panel with its check hint
                // and image; any other value takes type 2, the data-failure panel.
                setErrNet(1);
            }else{
                setErrNet(2);
            }
            progressBar.setVisibility(View.GONE);
        }
    });
    }

    /**
     * type 1 means no network and any other value means a failed load. Both show llBit with a
     * retry action, and the same click handler serves every later attempt.
     */
    private void setErrNet(int type){
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);

        // The type-2 branch sets neither the image nor the text of tvBitDir, so ivBit keeps
        // whatever drawable it already had, for example net_err left by an earlier type-1 call.
        if(2==type){
            tvBitTitle.setText(getString(R.string.data_fail));
            tvBitDir.setVisibility(View.GONE);
        }else {
            tvBitTitle.setText(getString(R.string.net_error_title));
            tvBitDir.setText(getString(R.string.net_error_check));
            ivBit.setImageResource(R.drawable.net_err);
            tvBitDir.setVisibility(View.VISIBLE);
        }

        tvBitAction.setText(getString(R.string.net_load));
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the network is still unavailable, the click does nothing and the panel stays.
                // Otherwise it hides the panel, shows the progress bar and repeats the request,
                // whose result again arrives through the OnDone set in initNetModel.
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    jobTdiDirNetModel.getdata();
                }
            }
        });
    }

    /**
     * Used when the request succeeds but the code is not "1"; it hides the retry action, so this
     * state offers no way to reload.
     */
    private void setNodata(){
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    private void firstLoad() {
        // Uses the same check as the retry button, so a missing network at start shows the type-1
        // panel at once without sending any request.
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            jobTdiDirNetModel.getdata();
        }else{
            setErrNet(1);
        }
    }

    //投递状态
    private void setTdState() {
        //面试
        tvJobstate.setText(getResources().getString(R.string.job_mianshi));
        // Each block below writes the same views in turn, so only the last block's values remain
        // when the method returns: job_tdno as the text, tvJxtd and rlS3 shown, and rlS1 and rlS2
        // hidden.
        tvJxtd.setVisibility(View.GONE);
        rlS1.setVisibility(View.VISIBLE);
        rlS2.setVisibility(View.VISIBLE);
        rlS3.setVisibility(View.GONE);
        tvJobdir.setText(getString(R.string.job_mstime));
        tvJobdirstate.setText("");
        tvJobdir1.setText(getString(R.string.job_msaddress));
        tvJobdirstate1.setText("");
        //入职
        tvJobstate.setText(getResources().getString(R.string.job_ruzhi));
        tvJxtd.setVisibility(View.GONE);
        rlS1.setVisibility(View.VISIBLE);
        rlS2.setVisibility(View.VISIBLE);
        rlS3.setVisibility(View.GONE);
        tvJobdir.setText(getString(R.string.job_rztime));
        tvJobdirstate.setText("");
        tvJobdir1.setText(getString(R.string.job_rzaddress));
        tvJobdirstate1.setText("");
        //投递
        tvJobstate.setText(getResources().getString(R.string.job_tdno));
        tvJxtd.setVisibility(View.VISIBLE);
        rlS1.setVisibility(View.GONE);
        rlS2.setVisibility(View.GONE);
        rlS3.setVisibility(View.VISIBLE);
        tvJxtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tvJobdirstate3.setText("");
    }

    /**
     * Runs only after a response with code "1". It writes the detail texts, hides tvDianji, and
     * shows the phone and address rows.
     */
    private void setJobDir() {
        tvZhaopin.setText("");
        tvZpnum.setText("");
        tvXinzi.setText("");
        tvContent.setText("");
        tvTime.setText("");
        tvAddress.setText("");
        tvDistance.setText("");
        tvDianji.setVisibility(View.GONE);
        rlDh.setVisibility(View.VISIBLE);
        rlAddressd.setVisibility(View.VISIBLE);
        //联系电话
        tvTel.setText("");
        //地址
        tvAddressdir.setText("");

        tvGzxz.setText("");
        tvXlyq.setText("");
        tvGzjy.setText("");
        // The grid gets a CommonAdapter built on item_fulidy rows, and convert sets the tv_fulable
        // text of the row for each position the adapter supplies.
        mgvJoblable.setAdapter(new CommonAdapter<String>(this, R.layout.item_fulidy, new ArrayList<String>()) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                TextView textView = holder.getView(R.id.tv_fulable);
                textView.setText("");
            }
        });

        // The WebView takes this activity as its context and is given an HTML document, decoded as
        // utf-8, with null as both the base URL and the history URL.
        WebView wb = new WebView(this);
        wb.loadDataWithBaseURL(null, "", "text/html", "utf-8",
                null);
    }
}
