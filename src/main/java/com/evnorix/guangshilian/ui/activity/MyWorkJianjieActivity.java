/*
 * Shows the introduction record for the MyJob passed in the "bean" extra, fetched over the
 * network, and switches between a progress bar, a content panel and an empty or error panel.
 * onCreate registers the WorkjianjieNetModel callback, wires the clicks and calls firstLoad, which
 * sets the job id on the model and requests the data. The OnDone callback then fills the views or
 * shows the empty state. The last fetched Workjianj is kept and handed to MyWorkJianjActivity when
 * the edit button is tapped. An InfoUpEvent carrying 8 forces a reload, at once while the screen
 * is resumed, or through the isup flag at the next onResume.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.MyJob;
import com.evnorix.guangshilian.entry.WorkJianjRoot;
import com.evnorix.guangshilian.entry.Workjianj;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.WorkjianjieNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWorkJianjieActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_gsname)
    TextView tvGsname;
    @BindView(R.id.tv_gssale)
    TextView tvGssale;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.tv_rztime)
    TextView tvRztime;
    @BindView(R.id.tv_jbsale)
    TextView tvJbsale;
    @BindView(R.id.tv_wtime)
    TextView tvWtime;
    @BindView(R.id.tv_waddress)
    TextView tvWaddress;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_kong)
    ImageView ivKong;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_noticedir)
    TextView tvNoticedir;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_content)
    TextView tvContent;



    /**
     * Job passed in by the caller. Its id keys every request and both edit intents, so it must be
     * non-null, or the first getId call throws.
     */
    private MyJob myJob;
    private WorkjianjieNetModel workjianjieNetModel;
    private boolean isFirst = true;
    /**
     * True between onResume and onPause; it decides whether an update event reloads now or is
     * deferred.
     */
    private boolean isResume = false;
    /**
     * Set when an update event arrives while paused. onResume clears it and reloads once, so
     * several events received while paused cause a single reload.
     */
    private boolean isup = false;
    /**
     * Data from the latest response. It is replaced on every success callback, even when the code
     * is not "1", and stays null until the first response.
     */
    private Workjianj workjianj = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workjianjie);
        // Views must be bound before any of the setText and setVisibility calls below.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.work_tabjianjie));
        tvSubok.setText(getResources().getString(R.string.work_edit));
        // The edit button stays hidden until a response that carries data arrives.
        tvSubok.setVisibility(View.GONE);
        myJob = (MyJob) getIntent().getSerializableExtra("bean");
        llRoot.setVisibility(View.GONE);
        workjianjieNetModel = new WorkjianjieNetModel(getApplicationContext());
        // The callback is installed before firstLoad so the response to the first request always
        // has a handler.
        initNetModel();
        initOnclick();
        firstLoad();
        isResume = false;
        isup = false;
    }

    /**
     * The argument picks the message: 2 shows the data failure text on its own, and any other
     * value shows the network title with the check hint. The retry button does nothing while no
     * network is available, leaving this panel as it is.
     */
    private void setErrNet(int what) {
        rlNodata.setVisibility(View.VISIBLE);
        ivKong.setVisibility(View.VISIBLE);
        tvOption.setVisibility(View.VISIBLE);
        if (2 == what) {
            tvNotice.setText(getString(R.string.data_fail));
            tvNoticedir.setVisibility(View.GONE);
        } else {
            tvNotice.setText(getString(R.string.net_error_title));
            tvNoticedir.setText(getString(R.string.net_error_check));
            tvNoticedir.setVisibility(View.VISIBLE);
        }
        ivKong.setImageResource(R.drawable.net_err);
        tvOption.setText(getString(R.string.net_load));
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    rlNodata.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    workjianjieNetModel.setCid(myJob.getId());
                    workjianjieNetModel.getdata();
                }
            }
        });
    }

    /**
     * Empty state for a response without data. The hint line is INVISIBLE rather than GONE, so it
     * keeps its space. The button opens MyWorkJianjActivity with only the job id, unlike the edit
     * button, which also passes the current record. The progress bar is left to the caller.
     */
    private void setNodata() {
        rlNodata.setVisibility(View.VISIBLE);
        ivKong.setImageResource(R.drawable.kong);
        tvNotice.setText(getString(R.string.myjob_no));
        tvNoticedir.setVisibility(View.INVISIBLE);
        tvOption.setText(getResources().getString(R.string.myjob_creat));
        tvOption.setBackgroundResource(R.drawable.bg_oragle);
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyWorkJianjieActivity.this, MyWorkJianjActivity.class);
                intent.putExtra("id",myJob.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Starts a request only when the network is up; otherwise it shows the network error panel
     * without sending anything. The progress bar stays visible until one of the OnDone callbacks
     * hides it.
     */
    private void firstLoad(){
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            rlNodata.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            workjianjieNetModel.setCid(myJob.getId());
            workjianjieNetModel.getdata();
        } else {
            setErrNet(1);
        }
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyWorkJianjieActivity.this, MyWorkJianjActivity.class);
                intent.putExtra("bean", workjianj);
                intent.putExtra("id",myJob.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Runs the reload deferred by an update event received while paused. The flag is cleared
        // first so the reload happens once.
        if (isup) {
            isup = false;
            // Hides the old content and the edit button so stale data is neither shown nor edited
            // during the reload.
            tvSubok.setVisibility(View.GONE);
            llRoot.setVisibility(View.GONE);
            firstLoad();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    private void initNetModel() {
        workjianjieNetModel.setOnDone(new OnDone<WorkJianjRoot>() {
            @Override
            public void onSuccess(WorkJianjRoot object, boolean isloadMore) {
                rlNodata.setVisibility(View.GONE);
                // Only code "1" with non-null data counts as content. For example, code "0", or a
                // response without a data object, goes to the empty state.
                String code = object.getCode();
                workjianj = object.getData();
                if ("1".equals(code) && workjianj != null) {
                    setdata();
                    llRoot.setVisibility(View.VISIBLE);
                    tvSubok.setVisibility(View.VISIBLE);
                } else {
                    llRoot.setVisibility(View.GONE);
                    tvSubok.setVisibility(View.GONE);
                    setNodata();
                }
                // Hidden on both branches, ending the loading state started by firstLoad or the
                // retry button.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(int status, String msg) {
                // Status -2 gets the network message; every other status gets the data failure
                // message through setErrNet(2).
                if (-2 == status) {
                    setErrNet(1);// net
                } else {
                    setErrNet(2);// server
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent event) {
        // A null value is ignored, and only 8 is acted on; any other value falls through the
        // switch.
        Integer what = event.getInteger();
        if (null != what) {
            switch (what) {
                case 8:// job intro changed: reload now, or on next resume
                    if (isResume) {
                        tvSubok.setVisibility(View.GONE);
                        llRoot.setVisibility(View.GONE);
                        firstLoad();
                    } else {
                        isup = true;
                    }
                    break;
            }
        }
    }

    /**
     * Most values are joined with "", so a null field shows as the text null rather than an empty
     * view. Pay is wrapped between two string resources: a pay of 3000 gives the work_yuexin text,
     * then 3000, then the hb_money text.
     */
    private void setdata() {
        if (null != workjianj) {
            tvGsname.setText("" + workjianj.getCompany_name());
            tvGssale.setText(getString(R.string.work_yuexin) + workjianj.getPay() + getString(R.string.hb_money));
            tvZhiwei.setText("" + workjianj.getProfessional());
            tvRztime.setText("" + workjianj.getEntry_time());
            tvJbsale.setText(workjianj.getHour_pay() + getString(R.string.workedit_unity));
            tvWtime.setText(workjianj.getWork_time() + getString(R.string.unit_dayhour));
            tvWaddress.setText("" + workjianj.getWork_address());
            tvContent.setText("" + workjianj.getContent());
        }
    }
}
