/*
 * Shows the detail page of one job posting. onCreate reads a JobBean, and optionally a Notice,
 * from the intent, starts the detail request through JobDirNetModel, and setJobDir fills the views
 * once that request succeeds. Each user action (apply, favourite, reveal contact, open map, call,
 * share) starts a network model. The model's OnDone callback, registered once in initNetModel,
 * updates the views and re-enables the button that was disabled when the request began. Actions
 * that need a login open LoginActivity and store the pending action in loginstate, which onRestart
 * replays once and then clears. Almost every handler reads the shared jobDir, which stays null
 * until the detail request succeeds.
 */
package com.evnorix.guangshilian.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.CVhave;
import com.evnorix.guangshilian.entry.CVhaveRoot;
import com.evnorix.guangshilian.entry.GsInfo;
import com.evnorix.guangshilian.entry.JobBean;
import com.evnorix.guangshilian.entry.JobDir;
import com.evnorix.guangshilian.entry.JobDirRoot;
import com.evnorix.guangshilian.entry.Notice;
import com.evnorix.guangshilian.entry.NoticeDir;
import com.evnorix.guangshilian.entry.Record;
import com.evnorix.guangshilian.entry.RecordRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVsendModel;
import com.evnorix.guangshilian.model.JobDirNetModel;
import com.evnorix.guangshilian.model.LiulanNetModel;
import com.evnorix.guangshilian.model.NoticeDirNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.ShoucNetModel;
import com.evnorix.guangshilian.model.VChaveModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.GlideUtil;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.evnorix.guangshilian.utils.ShareUtils;
import com.evnorix.guangshilian.utils.TextUtils;
import com.evnorix.guangshilian.utils.ThreadManager;
import com.evnorix.guangshilian.view.MyGridView;
import com.evnorix.guangshilian.view.MyListView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作详情
 */
public class JobDirActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_bit)
    LinearLayout llBit;
    @BindView(R.id.iv_bit)
    ImageView ivBit;
    @BindView(R.id.tv_bit_title)
    TextView tvBitTitle;
    @BindView(R.id.tv_bit_dir)
    TextView tvBitDir;
    @BindView(R.id.tv_bit_action)
    TextView tvBitAction;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_dirroot)
    LinearLayout llDirroot;
    @BindView(R.id.tv_zhaopin)
    TextView tvZhaopin;
    @BindView(R.id.tv_zpnum)
    TextView tvZpnum;
    @BindView(R.id.tv_xinzi)
    TextView tvXinzi;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_addressdir)
    TextView tvAddressdir;
    @BindView(R.id.iv_addressmap)
    ImageView ivAddressmap;
    @BindView(R.id.tv_gzxz)
    TextView tvGzxz;
    @BindView(R.id.tv_xlyq)
    TextView tvXlyq;
    @BindView(R.id.tv_gzjy)
    TextView tvGzjy;
    @BindView(R.id.mgv_joblable)
    MyGridView mgvJoblable;
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;
    @BindView(R.id.mgv_joblist)
    MyListView mgvJoblist;
    @BindView(R.id.tv_joball)
    TextView tvJoball;
    @BindView(R.id.tv_jobmorego)
    TextView tvJobmorego;
    @BindView(R.id.tv_jobdir_sc)
    TextView tvJobdirSc;
    @BindView(R.id.tv_jobdir_fx)
    TextView tvJobdirFx;
    @BindView(R.id.tv_jobdir_td)
    TextView tvJobdirTd;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_morejob)
    RelativeLayout rlMorejob;
    @BindView(R.id.rl_gs)
    RelativeLayout rlGs;
    @BindView(R.id.rl_yq3)
    RelativeLayout rlYq3;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_dianji)
    TextView tvDianji;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_dh)
    RelativeLayout rlDh;
    @BindView(R.id.rl_addressd)
    RelativeLayout rlAddressd;
    @BindView(R.id.rl_yq1)
    RelativeLayout rlYq1;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.rl_yq2)
    RelativeLayout rlYq2;
    @BindView(R.id.tv_gzyq)
    TextView tvGzyq;
    @BindView(R.id.ll_zpzw)
    LinearLayout llZpzw;
    @BindView(R.id.tv_fldy)
    TextView tvFldy;
    @BindView(R.id.viewjob)
    View viewjob;
    @BindView(R.id.rl_job_more)
    RelativeLayout rlJobMore;
    @BindView(R.id.tv_qydz)
    TextView tvQydz;
    @BindView(R.id.rl_job_addr)
    RelativeLayout rlJobAddr;
    @BindView(R.id.rl_job_yq)
    RelativeLayout rlJobYq;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.tv_xztou)
    TextView tvXztou;
    @BindView(R.id.tv_xztou2)
    TextView tvXztou2;
    @BindView(R.id.tv_xztou3)
    TextView tvXztou3;
    @BindView(R.id.tv_zwdir)
    TextView tvZwdir;

    /**
     * Created in onCreate only if still null. It is used only inside the main-thread runnables of
     * the share helpers, and those skip the call when it is null.
     */
    private Tencent mTencent;
    /**
     * Loads the posting. Its id and distance come from the incoming JobBean, and both firstLoad
     * and the retry button in setErrNet call it again.
     */
    private JobDirNetModel jobDirNetModel;
    /**
     * Records a view of the company's contact details. Any response with code "1" or "0" switches
     * the page from the tap-to-reveal state to showing phone, address and map.
     */
    private LiulanNetModel liulanNetModel;
    /**
     * Sends a favourite request. The status in the returned Record decides which label the
     * favourite button shows afterwards.
     */
    private ShoucNetModel shoucNetModel;
    /**
     * Checks the user's résumé before applying. Only a result whose type is "3" goes on to
     * cVsendModel; every other result ends the apply flow.
     */
    private VChaveModel vChaveModel;
    /**
     * Sends the application. Its pid and cid are set from jobDir inside the vChaveModel callback,
     * just before each call.
     */
    private CVsendModel cVsendModel;
    /**
     * Created only when the intent carries a "msgbean"; otherwise it stays null for the life of
     * the page.
     */
    private NoticeDirNetModel noticeDirNetModel;

    /**
     * Read once from App in onCreate and never refreshed. When it is null, the header distance
     * falls back to 0.00m and the distance is hidden in each row of the other-positions list.
     */
    private BDLocation bdLocation;
    private App app;
    /**
     * Null when the intent has no "bean" extra. In that case jobDirNetModel gets no id or
     * distance, but firstLoad still sends the request.
     */
    private JobBean jobBean;        //  跟 其它岗位关联
    private Notice msg;
    /**
     * Null until the detail request returns code "1" with data. The apply, map and reveal handlers
     * use it without a null check; only the company row returns early.
     */
    private JobDir jobDir;
    /**
     * Reset to 0 at the end of every viewing-record response, success or error, so a later plain
     * reveal never opens the map.
     */
    private int liulanoption = 0;   //0 点击进来不 判断   1 点击只有立即 地图
    /**
     * Set only when a logged-out tap opens LoginActivity. onRestart clears it after a single
     * replay, even when the login did not succeed.
     */
    private int loginstate = 0;     //1  点击 2 头递   3 收藏   4 立即联系
    /**
     * When 1, the favourite label starts as favourited whatever collect_status says, and leaving
     * the page can post event 13.
     */
    private int fromtype = 0;       //0 其它  1 视为已收藏
    private boolean iswork = false;
    /**
     * Kept in a field so each share option's listener can dismiss it. showdialog builds a new
     * instance on every tap.
     */
    private Dialog alertDialog;
    /**
     * Set after any favourite response with code "1", whether it added or removed the favourite.
     * Together with fromtype 1, it makes both exit paths post event 13.
     */
    private boolean scupflag = false;

    /**
     * These start empty and are filled only in setJobDir. Sharing before the detail has loaded
     * therefore sends an empty title and URL.
     */
    String shareTitle = "", shareContent = "", shareUrl = "";
    /**
     * Fixed image used as the thumbnail for both the QQ and QQ zone shares.
     */
    String shareLogo = "http://www.jobshare.example/static/user_pc/img/share_logo.png";
    /**
     * The notice id converted to a string. It stays empty unless a Notice was passed in.
     */
    private String id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both steps must run before any bound view is used. ButterKnife fills every @BindView
        // field from this layout.
        setContentView(R.layout.activity_job_dir);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.job_jobdir));
        Intent intent = getIntent();
        // Missing when the page is opened from a notice. Rows in the other-positions list always
        // pass their own JobBean here.
        jobBean = (JobBean) intent.getSerializableExtra("bean");
        msg = (Notice) intent.getSerializableExtra("msgbean");
        // In the notice path, getdata runs before initNetModelNotice attaches the OnDone. The
        // result is handled only if the model delivers it after this method returns.
        if (null != msg) {
            id = msg.getId() + "";
            noticeDirNetModel = new NoticeDirNetModel(getApplicationContext());
            noticeDirNetModel.setId(id);
            noticeDirNetModel.getdata();
            initNetModelNotice();
        }
        // Value 1 makes the page treat the job as already favourited. Any other value, or a
        // missing extra, leaves fromtype at 0.
        fromtype = intent.getIntExtra("type", 0);
        if (null == mTencent) mTencent = Tencent.createInstance("YOUR_TENCENT_APP_ID", this);
        app = App.get();
        bdLocation = app.getBdLocation();
        // Every model gets the application context rather than the activity. All five are
        // cancelled in onDestroy.
        jobDirNetModel = new JobDirNetModel(getApplicationContext());
        liulanNetModel = new LiulanNetModel(getApplicationContext());
        shoucNetModel = new ShoucNetModel(getApplicationContext());
        vChaveModel = new VChaveModel(getApplicationContext());
        cVsendModel = new CVsendModel(getApplicationContext());
        if (null != jobBean) {
            jobDirNetModel.setId(jobBean.getId());
            jobDirNetModel.setDistance(jobBean.getP_distance());
        }
        // Kept INVISIBLE, not GONE, until the detail callback makes it visible. A failed load
        // therefore never shows the detail content.
        llDirroot.setVisibility(View.INVISIBLE);
        // The callbacks must be registered before firstLoad starts the first request, or its
        // result would have no listener.
        initNetModel();
        firstLoad();
        // This listener replaces any earlier one on the back button. It performs the same check as
        // onBackPressed, so leaving by the toolbar or the system back key notifies the same way.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scupflag && fromtype == 1) {
                    //收藏删除了这条数据 通知刷新
                    EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(13)));
                }
                finish();
            }
        });
        // Wires the action handlers right away. Most of them assume jobDir is already set; their
        // views sit in llDirroot, which stays invisible until the detail callback sets jobDir.
        jobmore();
    }

    // 消息详情
    private void initNetModelNotice() {
        // Handles the notice-detail result. It only hides the placeholder and leaves llDirroot to
        // the job-detail callback.
        noticeDirNetModel.setOnDone(new OnDone<NoticeDir>() {
            @Override
            public void onSuccess(NoticeDir noticeDir, boolean isEnd) {
                progressBar.setVisibility(View.GONE);
                String code = noticeDir.getCode();
                if ("1".equals(code)) {
                    llBit.setVisibility(View.GONE);

                    String status = msg.getStatus();
                    // A notice with status "1" posts nothing. Any other status posts events 12 and
                    // 2 so that other screens refresh.
                    if ("1".equals(status)) {

                    } else {
                        EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(12)));  //首页刷新通知 刷新用的
                        EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(2)));
                    }
                } else {
                    // Any code other than "1" shows the empty placeholder and then toasts the
                    // server message.
                    setNodata();
                    toast("" + noticeDir.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Code -2 counts as a network failure and gets the offline layout; every other
                // code gets the data-fail layout. This path leaves the progress bar unchanged.
                if (-2 == code) {
                    setErrNet(1);
                } else {
                    setErrNet(2);
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        // Runs whenever the page returns to the foreground, including after LoginActivity. A
        // stored action is replayed only if the login check now passes. Example: a logged-out tap
        // on apply sets loginstate to 2. After the user logs in and comes back, this disables the
        // apply button and calls start2toudi.
        super.onRestart();
        if (loginstate == 1) {
            //点击
            boolean login = PreferencesLoginUtils.isLogin(getApplicationContext());
            if (login) {
                liuanjil();
            }
        } else if (loginstate == 2) {
            //投递
            boolean login = PreferencesLoginUtils.isLogin(getApplicationContext());
            if (login) {
                // Disabled before the request, the same as in the click path. The vChaveModel or
                // cVsendModel callback re-enables it.
                tvJobdirTd.setEnabled(false);
                start2toudi();
            }
        } else if (loginstate == 3) {
            boolean login = PreferencesLoginUtils.isLogin(getApplicationContext());
            if (login) {
                shouc();
            }
        } else if (loginstate == 4) {
            boolean login = PreferencesLoginUtils.isLogin(getApplicationContext());
            if (login) {
                // Same branch as the map row's handler. Type "1" means the contact is not revealed
                // yet, so the view is recorded first and liulanNetModel's callback opens the map
                // because liulanoption is 1. Any other type opens the map at once.
                String type = jobDir.getType();
                if ("1".equals(type)) {
                    //点击过
                    liulanoption = 1;
                    liuanjil();
                } else {
                    //地图
                    Intent intent = new Intent(JobDirActivity.this, GsAddressMapActivity.class);
                    intent.putExtra("lat", jobDir.getP_lat() + "");
                    intent.putExtra("lng", jobDir.getP_lng() + "");
                    intent.putExtra("address", jobDir.getAddress() + "");
                    intent.putExtra("city", jobDir.getWorkplace() + "");
                    startActivity(intent);
                }
            } else {
                // Login failed or was abandoned, so the pending open-map flag is dropped.
                liulanoption = 0;
            }
        }
        // Cleared on every restart, so coming back later from another screen cannot replay the
        // same action again.
        loginstate = 0;
    }

    @Override
    protected void onDestroy() {
        // Stops the pending requests of the models created in onCreate before the activity
        // goes away.
        super.onDestroy();
        if (null != noticeDirNetModel) noticeDirNetModel.cancleAll();
        liulanNetModel.cancleAll();
        shoucNetModel.cancleAll();
        jobDirNetModel.cancleAll();
        vChaveModel.cancleAll();
        cVsendModel.cancleAll();
    }

    //点击
    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initNetModel() {
        // Registers the result handlers of all five models in one place. This has to happen before
        // any getdata call in this class.
        jobDirNetModel.setOnDone(new OnDone<JobDirRoot>() {
            @Override
            public void onSuccess(JobDirRoot jobDirRoot, boolean isEnd) {
                String code = jobDirRoot.getCode();
                progressBar.setVisibility(View.GONE);
                // Success needs both code "1" and non-null data. Anything else shows the no-data
                // placeholder, and llDirroot stays invisible.
                if ("1".equals(code) && jobDirRoot.getData() != null) {
                    llDirroot.setVisibility(View.VISIBLE);
                    jobDir = jobDirRoot.getData();
                    llBit.setVisibility(View.GONE);
                    // Must follow the assignment above, because setJobDir reads only the jobDir
                    // field.
                    setJobDir();
                } else {
                    setNodata();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (-2 == code) {
                    // Code -2 shows the offline layout with its retry button; every other code
                    // shows the data-fail layout. In both cases the progress bar is hidden
                    // afterwards.
                    setErrNet(1);
                } else {
                    setErrNet(2);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
        liulanNetModel.setOnDone(new OnDone<RecordRoot>() {
            @Override
            public void onSuccess(RecordRoot recordRoot, boolean isEnd) {
                String code = recordRoot.getCode();
                progressBar.setVisibility(View.GONE);
                // Codes "1" and "0" are handled the same way. Both reveal phone, address and map,
                // hide the tap-to-reveal button, and set jobDir's type to "2" so later map taps go
                // straight to the map.
                if ("1".equals(code)) {
                    rlDh.setVisibility(View.VISIBLE);
                    rlAddressd.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.VISIBLE);
                    tvDianji.setVisibility(View.GONE);
                    jobDir.setType("2");
                    // liulanoption 1 means the reveal came from the map row or its login replay,
                    // so the map opens right after the contact is revealed.
                    if (liulanoption == 1) {
                        //点击过
                        Intent intent = new Intent(JobDirActivity.this, GsAddressMapActivity.class);
                        intent.putExtra("lat", jobDir.getP_lat());
                        intent.putExtra("lng", jobDir.getP_lng());
                        intent.putExtra("address", jobDir.getAddress());
                        intent.putExtra("city", jobDir.getWorkplace());
                        startActivity(intent);
                    }
                } else if ("0".equals(code)) {
                    rlDh.setVisibility(View.VISIBLE);
                    rlAddressd.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.VISIBLE);
                    tvDianji.setVisibility(View.GONE);
                    jobDir.setType("2");
                    if (liulanoption == 1) {
                        //点击过
                        Intent intent = new Intent(JobDirActivity.this, GsAddressMapActivity.class);
                        intent.putExtra("lat", jobDir.getP_lat());
                        intent.putExtra("lng", jobDir.getP_lng());
                        intent.putExtra("address", jobDir.getAddress());
                        intent.putExtra("city", jobDir.getWorkplace());
                        startActivity(intent);
                    }
                } else {
                    // Any other code only toasts. The contact section stays hidden, and the tap
                    // button is re-enabled below so the user can try again.
                    toast("" + recordRoot.getMsg());
                }
                // Reset on every success path so the next plain reveal does not also open the map.
                liulanoption = 0;
                tvDianji.setEnabled(true);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                tvDianji.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                liulanoption = 0;
            }
        });
        shoucNetModel.setOnDone(new OnDone<RecordRoot>() {
            @Override
            public void onSuccess(RecordRoot recordRoot, boolean isEnd) {
                String code = recordRoot.getCode();
                progressBar.setVisibility(View.GONE);
                // scupflag is set for any code "1" response, even when data is null and only a
                // toast appears.
                if ("1".equals(code)) {
                    Record data = recordRoot.getData();
                    scupflag = true;
                    if (data != null) {
                        String status = data.getStatus();
                        // Status "0" means the job is not favourited now, so the label invites
                        // favouriting. Any other status shows the favourited label.
                        if ("0".equals(status)) {
                            tvJobdirSc.setText(getString(R.string.jobdir_shouc));
                        } else {
                            tvJobdirSc.setText(getString(R.string.shouc_yi));
                        }
                    } else {
                        toast("" + recordRoot.getMsg());
                    }
                } else {
                    toast("" + recordRoot.getMsg());
                }
                // Re-enabled after every response, because shouc disabled it to block double taps
                // while the request was in flight.
                tvJobdirSc.setEnabled(true);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                tvJobdirSc.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
        vChaveModel.setOnDone(new OnDone<CVhaveRoot>() {
            @Override
            public void onSuccess(CVhaveRoot cVhaveRoot, boolean isEnd) {
                String code = cVhaveRoot.getCode();
                CVhave data = cVhaveRoot.getData();
                // Code "1" with data lets the apply flow continue. A failure ends it with a toast
                // and re-enables the apply button.
                if ("1".equals(code) && data != null) {
                    String type = data.getType();
                    // Type "3" sends the application straight away. The progress bar and the
                    // disabled apply button stay as they are until cVsendModel responds.
                    if ("3".equals(type)) {
                        // 不存在 投递
                        cVsendModel.setPid(jobDir.getId());
                        cVsendModel.setCid(jobDir.getUid());
                        cVsendModel.getdata();
                    } else if ("1".equals(type)) {
                        // 完善简历  地址
                        progressBar.setVisibility(View.GONE);
                        tvJobdirTd.setEnabled(true);
                        // Types "1" and "2" end the flow with a dialog whose action opens
                        // CVActivity. Any other type just resets the controls.
                        dialog("1");
                    } else if ("2".equals(type)) {
                        // 完善 简历信息
                        progressBar.setVisibility(View.GONE);
                        tvJobdirTd.setEnabled(true);
                        dialog("2");
                    } else {
                        progressBar.setVisibility(View.GONE);
                        tvJobdirTd.setEnabled(true);
                    }
                } else {
                    tvJobdirTd.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    toast("" + cVhaveRoot.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                progressBar.setVisibility(View.GONE);
                tvJobdirTd.setEnabled(true);
            }
        });
        cVsendModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, boolean isEnd) {
                String code = baseBean.getCode();
                // The server message is toasted whether or not the send succeeded.
                toast(baseBean.getMsg() + "");
                if ("1".equals(code)) {
                    // 成功
                    jobDir.setDeliver_status("1");
                    tvJobdirTd.setText(getString(R.string.doudi_yes));
                }
                progressBar.setVisibility(View.GONE);
                tvJobdirTd.setEnabled(true);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                tvJobdirTd.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Type 1 shows the network-error icon, title and hint. Type 2 shows the data-fail title
     * without a hint and keeps whatever icon ivBit already has. Both show a retry button.
     */
    private void setErrNet(int type) {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        if (2 == type) {
            tvBitTitle.setText(getString(R.string.data_fail));
            tvBitDir.setVisibility(View.GONE);
        } else {
            tvBitTitle.setText(getString(R.string.net_error_title));
            tvBitDir.setText(getString(R.string.net_error_check));
            ivBit.setImageResource(R.drawable.net_err);
            tvBitDir.setVisibility(View.VISIBLE);
        }
        tvBitAction.setText(getString(R.string.net_load));
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads only the job detail, never the notice. While the device is still
                // offline the tap does nothing, and the placeholder stays up.
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    // 重新加载
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    jobDirNetModel.getdata();
                }
            }
        });
    }

    /**
     * Shows the empty icon and title and hides both the hint and the retry button. This state
     * offers no way to reload.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    //首次数据加载
    private void firstLoad() {
        // Checks connectivity before sending anything. When offline, the request is skipped and
        // the network-error layout shows at once.
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            //联网  获取数据
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            jobDirNetModel.getdata();
        } else {
            setErrNet(1);
        }
    }

    /**
     * Fills the header, contact, requirements, welfare grid, rich description and other-positions
     * list from jobDir, and sets the share title and URL. It runs on each successful detail
     * response, and every run appends another WebView.
     */
    private void setJobDir() {
        //设置数据
        ivAddressmap.setVisibility(View.VISIBLE);
        String pname = jobDir.getPname();   //职位
        String person = jobDir.getPerson();//招聘人数
        String payname = jobDir.getPayname(); //薪资
        String workplace = jobDir.getWorkplace();//工作地点
        String wid = jobDir.getWid();//工作经验
        String ename = jobDir.getEname();//学历要求
        String recruitment_time = jobDir.getRecruitment_time();//招聘时间
        String company_name = jobDir.getCompany_name();//公司名称
        String link_tel = jobDir.getLink_tel();//电话号码
        // An empty link_tel falls back to user_tel. If both are empty or blank, tvTel is hidden
        // further down.
        if (TextUtils.isEmpty(link_tel)) {
            link_tel = jobDir.getUser_tel();
        }
        String address = jobDir.getAddress(); //详细地址
        jobDir.getPosition_status(); //岗位状态
        String deliver_status = jobDir.getDeliver_status();//投递状态
        String collect_status = jobDir.getCollect_status();//收藏状态
        // A null job name becomes "", so neither the title nor the share text turns into "null".
        if (null == pname) pname = "";
        String zpnumText = String.format(getResources().getString(R.string.zhaopnum), person);
        tvZhaopin.setText(pname);
        tvZpnum.setText(zpnumText);
        tvXinzi.setText(payname);
        tvContent.setText(workplace + " | " + wid + " | " + ename);
        tvTime.setText(recruitment_time);
        tvAddress.setText(company_name);

        // The title and the content are both the job name. The share helpers pass shareTitle for
        // the summary as well.
        shareTitle = pname;
        shareContent = pname;

        String p_lat = jobDir.getP_lat();
        String p_lng = jobDir.getP_lng();
        try {
            // A distance is computed only when both coordinates are non-blank and a location
            // exists; otherwise the text is "0.00m". A coordinate that Double.valueOf cannot parse
            // throws, and the catch below writes the same "0.00m".
            if (null != p_lat && (!"".equals(p_lat.trim())) && null != p_lng && (!"".equals(p_lng.trim())) && null != bdLocation) {
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                double lat = Double.valueOf(p_lat);
                double lng = Double.valueOf(p_lng);
                double distance = DistanceUtil.getDistance(new LatLng(lat, lng), new LatLng(latitude, longitude));
                // Values up to 1000 are shown in metres and larger ones in kilometres, both with
                // two decimals. For example, 850.456 gives "850.46m", 1000 gives "1000.00m", and
                // 2345.6 becomes 2.3456, which gives "2.35km".
                if (distance <= 1000) {
                    //  0.00m
                    DecimalFormat df = new DecimalFormat("0.00");
                    tvDistance.setText(df.format(distance) + "m");
                } else {
                    DecimalFormat df = new DecimalFormat("0.00");
                    tvDistance.setText(df.format(distance / 1000) + "km");
                }
            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                tvDistance.setText(df.format(0.00) + "m");
            }
        } catch (Exception e) {
            DecimalFormat df = new DecimalFormat("0.00");
            tvDistance.setText(df.format(0.00) + "m");
        }

        // The share link ends with the job id, so each posting shares its own page.
        shareUrl = "http://www.jobshare.example/admin/user_pc_position/share_position_detail/pid/" + jobDir.getId();
        String logo = jobDir.getLogo();
        GlideUtil.loadGs(this, logo, ivLogo);

        String type = jobDir.getType();  //  1 未点击直接联系公司   2 点击过
        // Type "1" shows only the tap-to-reveal button and hides phone, address and map until
        // liulanNetModel returns code "1" or "0".
        if ("1".equals(type)) {
            tvDianji.setVisibility(View.VISIBLE);
            rlDh.setVisibility(View.GONE);
            rlAddressd.setVisibility(View.GONE);
            llRight.setVisibility(View.GONE);
        } else {
            rlDh.setVisibility(View.VISIBLE);
            rlAddressd.setVisibility(View.VISIBLE);
            llRight.setVisibility(View.VISIBLE);
            tvDianji.setVisibility(View.GONE);
        }

        // A number that is only whitespace counts as empty, and the phone row is hidden.
        if (link_tel == null || "".equals(link_tel.trim())) {
            tvTel.setVisibility(View.GONE);
        } else {
            tvTel.setVisibility(View.VISIBLE);
            tvTel.setText(link_tel);
        }
        tvAddressdir.setText(address);

        String work_nature = jobDir.getWork_nature();
        String gzxzText = "" + work_nature;
        tvGzxz.setText(gzxzText);
        tvXlyq.setText(ename);
        tvGzjy.setText(wid);
        //收藏
        if (1 == fromtype || "1".equals(collect_status)) {
            tvJobdirSc.setText(getString(R.string.shouc_yi));
        } else {
            tvJobdirSc.setText(getString(R.string.jobdir_shouc));
        }
        // The label changes only when the job was already applied to. Otherwise the button keeps
        // its layout text.
        if ("1".equals(deliver_status)) {
            tvJobdirTd.setText(getString(R.string.doudi_yes));
        }
        List<String> weal = jobDir.getWeal(); //福利待遇
        // An adapter is set only when the welfare list has entries. With no entries the grid gets
        // no adapter and shows nothing.
        if (null != weal && weal.size() > 0) {
            mgvJoblable.setAdapter(new CommonAdapter<String>(this, R.layout.item_fulidy, weal) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    TextView tvFulable = (TextView) holder.getView(R.id.tv_fulable);
                    tvFulable.setText(item);
                }
            });
        }
        String describe = jobDir.getDescribe();
        // The description is HTML. A fresh WebView loads it with a null base URL and is appended
        // to llWebview.
        if (null != describe && !"".equals(describe.trim())) {
            //富文本显示
            WebView webView = new WebView(this);
            webView.loadDataWithBaseURL(null, describe, "text/html", "utf-8", null);
            llWebview.addView(webView);
        }

        List<JobBean> other_position = jobDir.getOther_position();
        // Each row repeats the header layout and works out its own distance from bdLocation. The
        // section is hidden when the list is null or empty.
        if (null != other_position && other_position.size() > 0) {
            rlJobMore.setVisibility(View.VISIBLE);
            mgvJoblist.setAdapter(new CommonAdapter<JobBean>(this, R.layout.item_job, other_position) {
                @Override
                protected void convert(ViewHolder holder, final JobBean item, int position) {
                    TextView tv_zhaopin = (TextView) holder.getView(R.id.tv_zhaopin);
                    TextView tv_xinzi = (TextView) holder.getView(R.id.tv_xinzi);
                    TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                    TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                    TextView tv_address = (TextView) holder.getView(R.id.tv_address);
                    TextView tv_distance = (TextView) holder.getView(R.id.tv_distance);
                    ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
                    TextView tv_zpnum = (TextView) holder.getView(R.id.tv_zpnum);
                    ConstraintLayout cl_root = (ConstraintLayout) holder.getView(R.id.cl_root);
                    String pname = item.getPname(); //职位
                    String person = item.getPerson();//招聘人数
                    String payname = item.getPayname(); //薪资
                    String workplace = item.getWorkplace(); //工作地点
                    String wid = item.getWid(); //工作经验
                    String ename = item.getEname(); //学历
                    String recruitment_time = item.getRecruitment_time(); //招聘时间
                    String company_name = item.getCompany_name(); // 公司名称
                    item.getDistance();// 和我的距离
                    String logo = item.getLogo();  //logo
                    String p_lat = item.getP_lat();
                    String p_lng = item.getP_lng();
                    if (null == pname) pname = "";
                    String zpnumText = String.format(mContext.getResources().getString(R.string.zhaopnum), person);
                    tv_zhaopin.setText(pname);
                    tv_xinzi.setText(payname);
                    tv_zpnum.setText(zpnumText);
                    tv_content.setText(workplace + " | " + wid + " | " + ename);
                    tv_time.setText(recruitment_time);
                    tv_address.setText(company_name);

                    try {
                        if (null != p_lat && (!"".equals(p_lat.trim())) && null != p_lng && (!"".equals(p_lng.trim())) && null != bdLocation) {
                            double latitude = bdLocation.getLatitude();
                            double longitude = bdLocation.getLongitude();
                            double lat = Double.valueOf(p_lat);
                            double lng = Double.valueOf(p_lng);
                            double distance1 = DistanceUtil.getDistance(new LatLng(lat, lng), new LatLng(latitude, longitude));
                            if (distance1 <= 1000) {
                                //  0.00m
                                DecimalFormat df = new DecimalFormat("0.00");
                                tv_distance.setText(df.format(distance1) + "m");
                            } else {
                                DecimalFormat df = new DecimalFormat("0.00");
                                tv_distance.setText(df.format(distance1 / 1000) + "km");
                            }
                            // The raw metre value is saved in p_distance. When the row is tapped,
                            // this value reaches jobDirNetModel.setDistance in the new page's
                            // onCreate.
                            item.setP_distance(distance1 + "");
                            tv_distance.setVisibility(View.VISIBLE);
                        } else {
                            // Without usable coordinates or a location the distance text is
                            // hidden, and the distance field, not p_distance, is set to "0.00".
                            tv_distance.setVisibility(View.GONE);
                            item.setDistance("0.00");
                        }
                    } catch (Exception e) {
                        tv_distance.setVisibility(View.GONE);
                        item.setDistance("0.00");
                    }

                    GlideUtil.loadGs(mContext, logo, iv_logo);
                    // Tapping a row opens another instance of this activity for that JobBean. Each
                    // tap adds one more page to the back stack.
                    cl_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(JobDirActivity.this, JobDirActivity.class);
                            intent.putExtra("bean", item);
                            startActivity(intent);
                        }
                    });
                }
            });
        } else {
            rlJobMore.setVisibility(View.GONE);
        }
    }

    private void jobmore() {
        //公司
        rlGs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company row ignores taps until the detail has loaded, because it needs
                // jobDir's uid and distance.
                if (null == jobDir) return;
                GsInfo gsInfo = new GsInfo();
                gsInfo.setUid(jobDir.getUid());
                gsInfo.setDistance(jobDir.getDistance());
                Intent intent = new Intent(JobDirActivity.this, GongsiDirActivity.class);
                intent.putExtra("bean", gsInfo);
                startActivity(intent);
            }
        });

        //查看全部岗位
        tvJoball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole jobDir as the "bean" extra. Before the detail loads, this value
                // is null.
                Intent intent = new Intent(JobDirActivity.this, JobmoreActivity.class);
                intent.putExtra("bean", jobDir);
                startActivity(intent);
            }
        });
        //分享
        tvJobdirFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdialog();
            }
        });
        //投递
        tvJobdirTd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String position_status = jobDir.getPosition_status();
                String deliver_status = jobDir.getDeliver_status();
                // Checks run in a fixed order: an expired posting toasts first, then an earlier
                // application toasts, and only then is the login checked.
                if ("expire".equals(position_status)) {
                    toast(getString(R.string.cv_shixiao));
                } else {
                    if ("1".equals(deliver_status)) {
                        toast(getString(R.string.doudi_yes));
                    } else {
                        boolean login = PreferencesLoginUtils.isLogin(getApplicationContext());
                        if (login) {
                            // Disabled to block a second submission. The callback that ends the
                            // chain, in vChaveModel or cVsendModel, re-enables it.
                            tvJobdirTd.setEnabled(false);
                            start2toudi();
                        } else {
                            Intent intent = new Intent(JobDirActivity.this, LoginActivity.class);
                            startActivity(intent);
                            loginstate = 2;
                        }
                    }
                }
            }
        });
        //收藏
        tvJobdirSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean login = PreferencesLoginUtils.isLogin(getApplicationContext());
                if (login) {
                    shouc();
                } else {
                    Intent intent = new Intent(JobDirActivity.this, LoginActivity.class);
                    startActivity(intent);
                    loginstate = 3;
                }
            }
        });
        //拨打电话
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from the view, so it is whichever of link_tel or user_tel
                // setJobDir displayed. A blank value opens no dialog.
                String tel = tvTel.getText().toString();
                if (null != tel && !"".equals(tel.trim())) {
                    //拨打电话
                    dilaogtel(1, tel);
                }
            }
        });
        //地图
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the map requires a login. When logged out, loginstate 4 lets onRestart
                // finish the action after login.
                boolean login = PreferencesLoginUtils.isLogin(getApplicationContext());
                if (login) {
                    String type = jobDir.getType();
                    if ("1".equals(type)) {
                        //点击过
                        liulanoption = 1;
                        liuanjil();
                    } else {
                        //地图
                        Intent intent = new Intent(JobDirActivity.this, GsAddressMapActivity.class);
                        intent.putExtra("lat", jobDir.getP_lat());
                        intent.putExtra("lng", jobDir.getP_lng());
                        intent.putExtra("address", jobDir.getAddress());
                        intent.putExtra("city", jobDir.getWorkplace());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(JobDirActivity.this, LoginActivity.class);
                    startActivity(intent);
                    loginstate = 4;
                }
            }
        });
        //点击一下
        tvDianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // liulanoption is set to 0, so a successful response only reveals the contact and
                // does not open the map.
                boolean login = PreferencesLoginUtils.isLogin(getApplicationContext());
                if (login) {
                    liulanoption = 0;
                    liuanjil();
                } else {
                    Intent intent = new Intent(JobDirActivity.this, LoginActivity.class);
                    startActivity(intent);
                    loginstate = 1;
                }
            }
        });
    }

    // 浏览记录
    private void liuanjil() {
        // The source is the company's uid, not the job id. The tap button stays disabled until
        // liulanNetModel responds.
        tvDianji.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        liulanNetModel.setUid(PreferencesLoginUtils.getUid(getApplicationContext()));
        liulanNetModel.setSource_id(jobDir.getUid());
        liulanNetModel.getdata();
    }

    /**
     * Here the source is the job id. The response status decides the label, so the same call
     * serves for both adding and removing the favourite.
     */
    private void shouc() {
        tvJobdirSc.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        shoucNetModel.setUid(PreferencesLoginUtils.getUid(getApplicationContext()));
        shoucNetModel.setSource_id(jobDir.getId());
        shoucNetModel.getdata();
    }

    private void showdialog() {
        // Builds a new bottom dialog on every share tap. Each option dismisses it before starting
        // its share.
        alertDialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(baseContext, R.layout.dialog_shopdir_share, null);
        LinearLayout ll_shareqq = view.findViewById(R.id.ll_shareqq);
        LinearLayout ll_wxfriends = view.findViewById(R.id.ll_wxfriends);
        LinearLayout ll_wxqun = view.findViewById(R.id.ll_wxqun);
        LinearLayout ll_qqzone = view.findViewById(R.id.ll_qqzone);
        ImageButton ib_back = view.findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ll_shareqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                qqdata(shareTitle, shareUrl, shareTitle);
            }
        });
        ll_wxfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The two WeChat options call wxShareUrl with identical arguments except the final
                // int, which is 0 here and 1 for the group option.
                ShareUtils.wxShareUrl(getApplicationContext(), shareUrl, shareTitle, shareTitle, 0);
            }
        });
        ll_wxqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                ShareUtils.wxShareUrl(getApplicationContext(), shareUrl, shareTitle, shareTitle, 1);
            }
        });
        ll_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                qqzonedata(shareTitle, shareUrl, shareTitle);
            }
        });
        alertDialog.setContentView(view);
        alertDialog.show();
        // Gravity and size are applied to the window after show(). The dialog spans the full width
        // and wraps its height at the bottom.
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Type "1" sets the résumé-address text and type "2" the completion text. Any other type keeps
     * the layout's own text. Confirm always opens CVActivity.
     */
    private void dialog(String type) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(baseContext, R.layout.dialog_alert, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_set = view.findViewById(R.id.tv_set);
        if ("1".equals(type)) {
            tv_set.setText(getString(R.string.jobdir_set));
            tv_content.setText(getString(R.string.jobdir_creatdir1) + "\n" + getString(R.string.jobdir_creatdir2));
        } else if ("2".equals(type)) {
            tv_set.setText(getString(R.string.jobdir_wanshan));
            tv_content.setText(getString(R.string.jobdir_wanshan1) + "\n" + getString(R.string.jobdir_wanshan2));
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(JobDirActivity.this, CVActivity.class);
                startActivity(intent);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * The title is first set to the generic prompt and then replaced with the same call-company
     * string for type 1 or 2. The only caller here passes 1.
     */
    private void dilaogtel(int type, final String teltext) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(baseContext, R.layout.dialog_alert2, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_set = view.findViewById(R.id.tv_set);
        tv_title.setText(getString(R.string.tishi));
        if (1 == type) {
            tv_title.setText(getString(R.string.tel_gs));
        } else if (2 == type) {
            tv_title.setText(getString(R.string.tel_gs));
        }
        tv_cancle.setText(getResources().getString(R.string.tel_cancle));
        tv_set.setText(getResources().getString(R.string.tel_hj));
        tv_content.setText(teltext);
        // The number is enlarged to 22 so it stands out as the dialog's main content.
        tv_content.setTextSize(22);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to start the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teltext));
                startActivity(intent);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Mirrors the toolbar back handler, so the system back key also posts event 13 after a
        // favourite change on a page opened from favourites.
        if (scupflag && fromtype == 1) {
            //收藏删除了这条数据 通知刷新
            EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(13)));
        }
        super.onBackPressed();
    }

    /**
     * Only starts the résumé check. The application itself is sent from the vChaveModel callback
     * when the check returns type "3".
     */
    private void start2toudi() {
        progressBar.setVisibility(View.VISIBLE);
        vChaveModel.getdata();
    }

    //分享 qq
    private void qqdata(String title, String url, String summary) {
        // The keys and values are passed unchanged to shareToQQ. The image is the fixed shareLogo,
        // not the company logo.
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", url);
        params.putString("summary", summary);
        params.putString("appName", getString(R.string.app_name));
        params.putInt("req_type", 1);
        params.putInt("cflag", 0);
        params.putString("imageUrl", shareLogo);
        doShareToQQ(params);
    }

    /**
     * onComplete toasts the raw response object and onError toasts the error message. A cancelled
     * share shows nothing.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            //分享成功
            toast("" + o.toString());
        }

        @Override
        public void onError(UiError uiError) {
            toast("" + uiError.errorMessage);
        }

        @Override
        public void onCancel() {

        }
    };

    private void doShareToQQ(final Bundle params) {
        // 在主线程分享到 QQ
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQQ(JobDirActivity.this, params, qqShareListener);
                }
            }
        });
    }

    private void qqzonedata(String title, String url, String summary) {
        // Unlike the QQ share, the image is passed as a one-item list under the same "imageUrl"
        // key, and no cflag is set.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        params.putString("appName", getString(R.string.app_name));
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(shareLogo);
        params.putStringArrayList("imageUrl", imageUrls);
        doShareToQzone(params);
    }

    private void doShareToQzone(final Bundle params) {
        // 在主线程分享到 QQ空间
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    // QQ分享QzoneShare的回调
                    mTencent.shareToQzone(JobDirActivity.this, params, qZoneShareListener);
                }
            }
        });
    }

    /**
     * Same behaviour as qqShareListener. It is also the listener passed by doPublishToQzone.
     */
    IUiListener qZoneShareListener = new IUiListener() {
        @Override
        public void onError(UiError uiError) {
            toast("" + uiError.errorMessage);
        }

        @Override
        public void onComplete(Object o) {
            toast("" + o.toString());
        }

        @Override
        public void onCancel() {

        }
    };

    private void doPublishToQzone(final Bundle params) {
        // QQ 发表说说  在主线程做
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.publishToQzone(JobDirActivity.this, params, qZoneShareListener);
                }
            }
        });
    }
}
