/*
 * Shows the full detail of one job posting. It reads the JobBean passed in the intent, makes sure
 * a device location exists, and loads the JobDir through JobDirNetModel to fill the page:
 * distance, contact, benefits, the HTML description and other positions. If no location exists it
 * asks for permission and posts a location request event first. Five network models report through
 * OnDone callbacks set in initNetModel. Each callback hides the shared progress bar and re-enables
 * the control that started its request. Actions that need a login record a pending action in
 * loginstate before opening LoginActivity, and onRestart replays that action once. Applying is two
 * calls in sequence: a résumé check, then the submission.
 */
package com.evnorix.guangshilian.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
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
import com.evnorix.guangshilian.entry.Record;
import com.evnorix.guangshilian.entry.RecordRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVsendModel;
import com.evnorix.guangshilian.model.JobDirNetModel;
import com.evnorix.guangshilian.model.LiulanNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.ShoucNetModel;
import com.evnorix.guangshilian.model.VChaveModel;
import com.evnorix.guangshilian.permission.PermissionUtils;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.GlideUtil;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.evnorix.guangshilian.view.MyGridView;
import com.evnorix.guangshilian.view.MyListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * toast(...) and baseContext are used below but not declared in this class, so they come from the
 * superclass chain.
 */
public class JobDir1Activity extends BaseActivity {
    private boolean iswork;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_zhaopin)
    TextView tvZhaopin;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_zpnum)
    TextView tvZpnum;
    @BindView(R.id.tv_xinzi)
    TextView tvXinzi;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_bit)
    ImageView ivBit;
    @BindView(R.id.tv_bit_title)
    TextView tvBitTitle;
    @BindView(R.id.tv_bit_dir)
    TextView tvBitDir;
    @BindView(R.id.tv_bit_action)
    TextView tvBitAction;
    @BindView(R.id.ll_bit)
    LinearLayout llBit;
    @BindView(R.id.ll_dirroot)
    LinearLayout llDirroot;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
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
    @BindView(R.id.tv_joball)
    TextView tvJoball;
    @BindView(R.id.mgv_joblable)
    MyGridView mgvJoblable;
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;
    @BindView(R.id.mgv_joblist)
    MyListView mgvJoblist;
    @BindView(R.id.tv_jobdir_sc)
    TextView tvJobdirSc;
    @BindView(R.id.tv_jobdir_fx)
    TextView tvJobdirFx;
    @BindView(R.id.tv_jobdir_td)
    TextView tvJobdirTd;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_jobmorego)
    TextView tvJobmorego;
    @BindView(R.id.viewjob)
    View viewjob;
    @BindView(R.id.rl_job_more)
    RelativeLayout rlJobMore;
    @BindView(R.id.ll_zpzw)
    LinearLayout llZpzw;
    @BindView(R.id.rl_morejob)
    RelativeLayout rlMorejob;
    @BindView(R.id.tv_qydz)
    TextView tvQydz;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_gzyq)
    TextView tvGzyq;
    @BindView(R.id.rl_yq1)
    RelativeLayout rlYq1;
    @BindView(R.id.rl_yq2)
    RelativeLayout rlYq2;
    @BindView(R.id.rl_yq3)
    RelativeLayout rlYq3;
    @BindView(R.id.rl_job_addr)
    RelativeLayout rlJobAddr;
    @BindView(R.id.tv_xztou)
    TextView tvXztou;
    @BindView(R.id.tv_xztou2)
    TextView tvXztou2;
    @BindView(R.id.tv_xztou3)
    TextView tvXztou3;
    @BindView(R.id.rl_job_yq)
    RelativeLayout rlJobYq;
    @BindView(R.id.view2)
    View view2;
    /**
     * Holds the share dialog built by showdialog; each call creates and assigns a new one.
     */
    private Dialog alertDialog;
    /**
     * Its id comes from the intent's JobBean in onCreate; firstLoad and the error page's retry
     * both call getdata on it.
     */
    private JobDirNetModel jobDirNetModel;
    /**
     * Stays null until a detail response with code "1" and data arrives. Click handlers other than
     * rlGs's read it directly, so they rely on the detail having loaded.
     */
    private JobDir jobDir;
    /**
     * Comes from the intent extra "bean" and may be null, in which case no id is set on
     * jobDirNetModel.
     */
    private JobBean jobBean;
    private App app;
    /**
     * The app's cached location, refreshed on event 4. While it is null, setJobDir and the
     * other-positions list hide the distance.
     */
    private BDLocation bdLocation;
    private LiulanNetModel liulanNetModel;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_dianji)
    TextView tvDianji;
    @BindView(R.id.rl_addressd)
    RelativeLayout rlAddressd;
    @BindView(R.id.rl_dh)
    RelativeLayout rlDh;
    @BindView(R.id.tv_zwdir)
    TextView tvZwdir;
    @BindView(R.id.tv_fldy)
    TextView tvFldy;
    @BindView(R.id.rl_gs)
    RelativeLayout rlGs;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.tv_dingwei)
    TextView tvDingwei;
    private ShoucNetModel shoucNetModel;
    private CVsendModel cVsendModel;
    private VChaveModel vChaveModel;
    /**
     * 1 means a successful view-record response should go on to open GsAddressMapActivity; 0 only
     * reveals the contact. Every liulanNetModel response resets it to 0.
     */
    private int liulanoption = 0;
    /**
     * Set right after LoginActivity is started and consumed by onRestart, which always resets it
     * to 0 whether or not the login succeeded.
     */
    private int loginstate = 0; //0,没有登录；1，浏览点击；2.投递 3.收藏 4.位置
    /**
     * Read from the intent extra "type". Value 1 also makes setJobDir show the collected label
     * regardless of collect_status.
     */
    private int fromtype = 0;// 1 收藏页面点击过来的，那么取消收藏的时候需要刷新页面
    /**
     * Becomes true after any collect response with code "1". Together with fromtype 1, it makes
     * leaving the screen post event 13.
     */
    private boolean scupflag = false;

    /**
     * Runs the setup in a fixed order. initPermission must come before getmeLocal, which uses
     * permissionUtils. initNetModel must come before any getdata call so that responses have a
     * handler.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_dir);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.job_jobdir));
        Intent intent = getIntent();
        jobBean = (JobBean) intent.getSerializableExtra("bean");
        fromtype = intent.getIntExtra("type", 0);
        // Creates permissionUtils and its success/fail callbacks, which getmeLocal relies on.
        initPermission();
        app = App.get();
        // All models get the application context rather than the activity, so they do not hold
        // this screen.
        jobDirNetModel = new JobDirNetModel(getApplicationContext());
        liulanNetModel = new LiulanNetModel(getApplicationContext());
        shoucNetModel = new ShoucNetModel(getApplicationContext());
        vChaveModel = new VChaveModel(getApplicationContext());
        cVsendModel = new CVsendModel(getApplicationContext());
        // Without a bean no id is set, and the detail request goes out without one.
        if (jobBean != null) {
            jobDirNetModel.setId(jobBean.getId());
            jobDirNetModel.setDistance("0");
        }
        // The content root stays invisible until a detail response succeeds; error and empty
        // states use llBit instead.
        llDirroot.setVisibility(View.INVISIBLE);
        initNetModel();
        // Mirrors onBackPressed so the toolbar button and the system back key both trigger the
        // refresh of the collection page.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scupflag && fromtype == 1) {//点击取消收藏了，需要刷新收藏页面
                    EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(13)));
                }
                finish();
            }
        });
        // Button handlers are wired now, before jobDir exists; only rlGs's handler guards against
        // that.
        jobmore();
        // With a cached location the detail loads at once. Otherwise loading waits for event 4
        // from the location request, or for a retry through tvDingwei if permission is refused or
        // locating fails.
        bdLocation = app.getBdLocation();
        if (bdLocation == null) {
            getmeLocal();
        } else {
            firstLoad();
        }
    }


    /**
     * Runs when the user returns, typically from LoginActivity. It replays the action recorded in
     * loginstate, but only if the user is now logged in.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (loginstate == 1) {
            if (PreferencesLoginUtils.isLogin(getApplicationContext())) {
                liuanjil();
            }
        } else if (loginstate == 2) {
            if (PreferencesLoginUtils.isLogin(getApplicationContext())) {
                // Disables the apply button exactly as its click handler does, so a double tap
                // cannot send two résumé checks.
                tvJobdirTd.setEnabled(false);
                start2toudi();
            }
        } else if (loginstate == 3) {
            if (PreferencesLoginUtils.isLogin(getApplicationContext())) {
                shouc();
            }
        } else if (loginstate == 4) {
            if (PreferencesLoginUtils.isLogin(getApplicationContext())) {
                // Type "1" means the contact details are still hidden until a view is recorded.
                // That record is made first, and its callback then opens the map because
                // liulanoption is 1.
                if ("1".equals(jobDir.getType())) {
                    liulanoption = 1;
                    liuanjil();//就是那个点击操作
                } else {
                    //跳转地图显示位置
                    Intent intent2 = new Intent(this, GsAddressMapActivity.class);
                    // Prefixing with "" turns each value into a String, so a null field arrives as
                    // the text "null". The llRight handler passes the raw values instead.
                    intent2.putExtra("lat", "" + jobDir.getP_lat());
                    intent2.putExtra("lng", "" + jobDir.getP_lng());
                    intent2.putExtra("address", "" + jobDir.getAddress());
                    intent2.putExtra("city", "" + jobDir.getWorkplace());
                    startActivity(intent2);
                }
            } else {
                // The user came back without logging in, so the map intent is dropped.
                liulanoption = 0;
            }
        }
        // Cleared every time so that a later restart, for example from the map or dialer, does not
        // repeat the action.
        loginstate = 0;
    }

    /**
     * 当前位置
     */
    private void getmeLocal() {
        if (permissionUtils.isHasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            progressBar.setVisibility(View.VISIBLE);
            // Marks that this screen asked for a location, so that only the answer to its own
            // request triggers firstLoad in OnEventMainThread.
            isgetloc = true;
            EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(3)));//有权限，那么就开始定位
        } else {
            permissionUtils.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }

    }

    /**
     * True from the moment a location request is posted until the first location event is handled.
     */
    private boolean isgetloc = false;
    private PermissionUtils permissionUtils;

    /**
     * 权限
     */
    private void initPermission() {
        permissionUtils = new PermissionUtils(this);
        permissionUtils.setOnSuccess(new PermissionUtils.OnSucess() {
            @Override
            public void sucess() {
                progressBar.setVisibility(View.VISIBLE);
                isgetloc = true;
                EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(3)));//同意权限，那么就开始定位
            }
        });
        permissionUtils.setOnFail(new PermissionUtils.OnFail() {
            @Override
            public void fail() {
                tvDingwei.setVisibility(View.VISIBLE);
                tvDingwei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvDingwei.setVisibility(View.GONE);
                        getmeLocal();
                    }
                });
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Every model built in onCreate is cancelled here; a model added there needs the same
        // call.
        super.onDestroy();
        liulanNetModel.cancleAll();
        shoucNetModel.cancleAll();
        jobDirNetModel.cancleAll();
        vChaveModel.cancleAll();
        cVsendModel.cancleAll();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Registers one OnDone per model. Every branch of every callback hides the progress bar or
     * re-enables its button, except the "3" branch of the résumé check, which hands off to
     * cVsendModel.
     */
    private void initNetModel() {
        jobDirNetModel.setOnDone(new OnDone<JobDirRoot>() {
            @Override
            public void onSuccess(JobDirRoot jobDirRoot, boolean unNetData) {
                // Only code "1" with a non-null body counts as success. Any other code, including
                // "1" with null data, shows the empty-data placeholder.
                String code = jobDirRoot.getCode();
                progressBar.setVisibility(View.GONE);
                if ("1".equals(code) && jobDirRoot.getData() != null) {
                    llDirroot.setVisibility(View.VISIBLE);
                    jobDir = jobDirRoot.getData();
                    llBit.setVisibility(View.GONE);
                    setJobDir();
                } else {
                    setNodata();
                }
            }

            @Override
            public void onError(int status_code, String msg) {
                // Status -2 selects the network-error variant (type 1) of the placeholder; any
                // other status selects the generic failure variant (type 2).
                if (-2 == status_code) {
                    setErrNet(1);
                } else {
                    setErrNet(2);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
        liulanNetModel.setOnDone(new OnDone<RecordRoot>() {
            @Override
            public void onSuccess(RecordRoot recordRoot, boolean unNetData) {
                String code = recordRoot.getCode();
                progressBar.setVisibility(View.GONE);
                // Codes "1" and "0" are handled identically: the phone, address and map entry
                // become visible. The type becomes "2" so that later map taps skip the record
                // request.
                if ("1".equals(code)) {
                    rlDh.setVisibility(View.VISIBLE);
                    rlAddressd.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.VISIBLE);
                    tvDianji.setVisibility(View.GONE);
                    jobDir.setType("2");
                    if (liulanoption == 1) {
                        Intent intent1 = new Intent(JobDir1Activity.this, GsAddressMapActivity.class);
                        intent1.putExtra("lat", jobDir.getP_lat());
                        intent1.putExtra("lng", jobDir.getP_lng());
                        intent1.putExtra("address", jobDir.getAddress());
                        intent1.putExtra("city", jobDir.getWorkplace());
                        startActivity(intent1);
                    }
                } else if ("0".equals(code)) {
                    rlDh.setVisibility(View.VISIBLE);
                    rlAddressd.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.VISIBLE);
                    tvDianji.setVisibility(View.GONE);
                    jobDir.setType("2");
                    if (liulanoption == 1) {
                        Intent intent1 = new Intent(JobDir1Activity.this, GsAddressMapActivity.class);
                        intent1.putExtra("lat", jobDir.getP_lat());
                        intent1.putExtra("lng", jobDir.getP_lng());
                        intent1.putExtra("address", jobDir.getAddress());
                        intent1.putExtra("city", jobDir.getWorkplace());
                        startActivity(intent1);
                    }
                } else {
                    // Any other code only shows the server message. The + "" makes a null message
                    // appear as "null" instead of failing.
                    toast(recordRoot.getMsg() + "");
                }
                // Reset after every response so that a later plain tvDianji tap does not open the
                // map.
                liulanoption = 0;
                tvDianji.setEnabled(true);
            }

            @Override
            public void onError(int status_code, String msg) {
                toast(msg);
                tvDianji.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                liulanoption = 0;
            }
        });
        shoucNetModel.setOnDone(new OnDone<RecordRoot>() {
            @Override
            public void onSuccess(RecordRoot recordRoot, boolean unNetData) {
                String code = recordRoot.getCode();
                progressBar.setVisibility(View.GONE);
                // A code "1" response carries the new status. "0" means the job is now not
                // collected, and anything else means collected, so each tap toggles the label to
                // whatever the server returns.
                if ("1".equals(code)) {
                    Record data = recordRoot.getData();
                    // Set even when data is null, so leaving the screen still asks the collection
                    // page to refresh.
                    scupflag = true;
                    if (data != null) {
                        if ("0".equals(data.getStatus())) {//未收藏
                            tvJobdirSc.setText(getString(R.string.shouc_wei));

                        } else {
                            tvJobdirSc.setText(getString(R.string.shouc_yi));
                        }

                    } else {
                        toast(recordRoot.getMsg() + "");
                    }
                } else {
                    toast(recordRoot.getMsg() + "");
                }
                // Re-enabled only here or in onError; shouc disables it to block repeat taps while
                // a request is pending.
                tvJobdirSc.setEnabled(true);
            }

            @Override
            public void onError(int status_code, String msg) {
                toast(msg);
                tvJobdirSc.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
        vChaveModel.setOnDone(new OnDone<CVhaveRoot>() {
            @Override
            public void onSuccess(CVhaveRoot cVhaveRoot, boolean unNetData) {
                String code = cVhaveRoot.getCode();
                CVhave data = cVhaveRoot.getData();
                if ("1".equals(code) && data != null) {
                    String type = data.getType();//1没有简历 2简历没保存 3可以投递
                    // Only type "3" proceeds. The position id and company uid go to cVsendModel,
                    // and the progress bar and disabled apply button stay as they are until that
                    // model reports.
                    if ("3".equals(type)) {
                        cVsendModel.setPid(jobDir.getId());
                        cVsendModel.setCid(jobDir.getUid());
                        cVsendModel.getdata();
                    } else if ("1".equals(type)) {
                        progressBar.setVisibility(View.GONE);
                        tvJobdirTd.setEnabled(true);
                        dialog("1");
                    } else if ("2".equals(type)) {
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
                    toast(cVhaveRoot.getMsg() + "");
                }
            }

            @Override
            public void onError(int status_code, String msg) {
                toast(msg);
                progressBar.setVisibility(View.GONE);
                tvJobdirTd.setEnabled(true);
            }
        });
        cVsendModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, boolean unNetData) {
                baseBean.getCode();
                // The server message is shown for every response code; deliver_status on jobDir is
                // not changed here.
                toast(baseBean.getMsg() + "");
                progressBar.setVisibility(View.GONE);
                tvJobdirTd.setEnabled(true);
            }

            @Override
            public void onError(int status_code, String msg) {
                toast(msg);
                tvJobdirTd.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 网络错误页面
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
            public void onClick(View view) {
                // The retry only fires when a network is available; otherwise the tap does nothing
                // and the error page stays.
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    jobDirNetModel.getdata();
                }
            }
        });
    }

    /**
     * The empty-data page has no action button, so the user cannot retry from it.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    /**
     * 首次加载页面
     */
    private void firstLoad() {
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            jobDirNetModel.getdata();
        } else {
            setErrNet(1);
        }
    }

    /**
     * Fills every section from jobDir and uses bdLocation for the distance. It is called from the
     * detail success callback only.
     */
    private void setJobDir() {
        ivAddressmap.setVisibility(View.VISIBLE);
        //职位信息
        String position_name = jobDir.getPname();
        String zhaopnum = jobDir.getPerson();
        String xinzi = jobDir.getPayname();
        String city = jobDir.getWorkplace();
        String jingyan = jobDir.getWid();
        String xueli = jobDir.getEname();
        String shijian = jobDir.getRecruitment_time();
        String dibiao = jobDir.getCompany_name();
        String latitude = jobDir.getP_lat();
        String longitude = jobDir.getP_lng();
        jobBean.getP_distance();
        String logourl = jobDir.getLogo();
        String tel = jobDir.getLink_tel();
        String address = jobDir.getCompany_address();
        jobDir.getPosition_status();
        String deliver_status = jobDir.getDeliver_status();
        String collect_status = jobDir.getCollect_status();
        if (position_name == null) {
            position_name = "";
        }
        // The person count is inserted into the zhaopnum format string; a null count is formatted
        // as "null".
        String pnumtext = String.format(getResources().getString(R.string.zhaopnum), zhaopnum);
        tvZhaopin.setText(position_name);
        tvZpnum.setText(pnumtext);
        tvXinzi.setText(xinzi);
        // String concatenation shows any missing part as "null", for example "null | null | null".
        tvContent.setText(city + " | " + jingyan + " | " + xueli);
        tvTime.setText(shijian);
        tvAddress.setText(dibiao);
        // Double.valueOf throws on coordinates that are not numbers, and the catch then hides the
        // distance the same way the missing-data branch does.
        try {
            if (latitude != null && !"".equals(latitude.trim()) && longitude != null && !"".equals(longitude.trim()) && bdLocation != null) {
                double mlatitude = bdLocation.getLatitude();
                double mlongitude = bdLocation.getLongitude();
                // DistanceUtil gives metres, so dividing by 1000 gives kilometres. For example,
                // 2345.678 m becomes 2.345678 km, which is shown as "2.35km" and stored as "2.35".
                double distance = DistanceUtil.getDistance(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)), new LatLng(mlatitude, mlongitude));
                double distanceKm = distance / 1000D;
                DecimalFormat df = new DecimalFormat("0.00");
                tvDistance.setText(df.format(distanceKm) + "km");
                tvDistance.setVisibility(View.VISIBLE);
                // The stored distance is what rlGs later passes to GongsiDirActivity.
                jobDir.setDistance("" + df.format(distanceKm));
            } else {
                tvDistance.setVisibility(View.GONE);
                // "0.00" is stored whenever a distance cannot be computed, so the company screen
                // always receives a number string.
                jobDir.setDistance("0.00");
            }
        } catch (Exception e) {
            tvDistance.setVisibility(View.GONE);
            jobDir.setDistance("0.00");
        }

        GlideUtil.loadGs(this, logourl, ivLogo);
        // Type "1" hides the phone row, address row and map entry behind tvDianji until a view
        // record succeeds; any other type shows them at once.
        if ("1".equals(jobDir.getType())) {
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
        // A blank or missing number hides the phone label, which also leaves its dial handler
        // unreachable.
        if (tel != null && !"".equals(tel.trim())) {
            tvTel.setVisibility(View.VISIBLE);
            tvTel.setText(tel);
        } else {
            tvTel.setVisibility(View.GONE);
        }
        tvAddressdir.setText(address);
        // The + "" converts whatever getWork_nature returns into a String, with null becoming
        // "null".
        String workNature = jobDir.getWork_nature() + "";
        tvGzxz.setText(workNature);
        tvXlyq.setText(xueli);
        tvGzjy.setText(jingyan);
        // Opening the screen from the collection list (fromtype 1) always starts with the
        // collected label. Logged-out users see a neutral collect label instead of a status.
        if (1 == fromtype || "1".equals(collect_status)) {
            tvJobdirSc.setText(getString(R.string.shouc_yi));
        } else {
            if (PreferencesLoginUtils.isLogin(getApplicationContext())) {
                tvJobdirSc.setText(getString(R.string.shouc_wei));
            } else {
                tvJobdirSc.setText(getString(R.string.jobdir_shouc));
            }
        }
        // When the résumé has not been delivered, the label keeps the text from the layout.
        if ("1".equals(deliver_status)) {
            tvJobdirTd.setText(getString(R.string.doudi_yes));
        }
        //福利待遇
        List<String> weal = jobDir.getWeal();
        // The adapter is set only for a non-empty list; otherwise the grid keeps no adapter.
        if (weal != null && weal.size() > 0) {
            mgvJoblable.setAdapter(new CommonAdapter<String>(this, R.layout.item_fulidy, weal) {
                @Override
                protected void convert(ViewHolder viewHolder, String item, int position) {
                    TextView tvFulable = viewHolder.getView(R.id.tv_fulable);
                    tvFulable.setText(item);
                }
            });
        }
        //岗位描述
        String describe = jobDir.getDescribe();
        // The HTML is rendered in a WebView created here and appended to llWebview, so each call
        // adds one more view.
        if (describe != null && !"".equals(describe.trim())) {
            WebView webView = new WebView(this);
            webView.loadDataWithBaseURL(null, describe, "text/html", "utf-8", null);
            llWebview.addView(webView);
        }
        //更多岗位
        List<JobBean> other_position = jobDir.getOther_position();
        // The section is shown only when there are other positions; otherwise the whole block is
        // hidden.
        if (other_position != null && other_position.size() > 0) {
            rlJobMore.setVisibility(View.VISIBLE);
            mgvJoblist.setAdapter(new CommonAdapter<JobBean>(this, R.layout.item_job, other_position) {
                @Override
                protected void convert(ViewHolder viewHolder, final JobBean item, int position) {
                    TextView tvZhaopin = viewHolder.getView(R.id.tv_zhaopin);
                    TextView tvXinzi = viewHolder.getView(R.id.tv_xinzi);
                    TextView tvContent = viewHolder.getView(R.id.tv_content);
                    TextView tvTime = viewHolder.getView(R.id.tv_time);
                    TextView tvAddress = viewHolder.getView(R.id.tv_address);
                    TextView tvDistance = viewHolder.getView(R.id.tv_distance);
                    ImageView ivLogo = viewHolder.getView(R.id.iv_logo);
                    TextView tvZpnum = viewHolder.getView(R.id.tv_zpnum);
                    ConstraintLayout clRoot = viewHolder.getView(R.id.cl_root);
                    //职位信息
                    String position_name = item.getPname();
                    String zhaopnum = item.getPerson();
                    String xinzi = item.getPayname();
                    String city = item.getWorkplace();
                    String jingyan = item.getWid();
                    String xueli = item.getEname();
                    String shijian = item.getRecruitment_time();
                    String dibiao = item.getCompany_name();
                    item.getDistance();
                    String logourl = item.getLogo();
                    //数据
                    String latitude = item.getP_lat();
                    String longitude = item.getP_lng();
                    if (position_name == null) {
                        position_name = "";
                    }
                    String pnumtext = String.format(mContext.getResources().getString(R.string.zhaopnum), zhaopnum);
                    tvZhaopin.setText(position_name);
                    tvZpnum.setText(pnumtext);
                    tvXinzi.setText(xinzi);
                    tvContent.setText(city + " | " + jingyan + " | " + xueli);
                    tvTime.setText(shijian);
                    tvAddress.setText(dibiao);
                    try {
                        // Same calculation as the main distance, but short distances stay in
                        // metres. For example, 850.5 m shows "850.50m", while 1500 m shows
                        // "1.50km".
                        if (latitude != null && !"".equals(latitude.trim()) && longitude != null && !"".equals(longitude.trim()) && bdLocation != null) {
                            double mlatitude = bdLocation.getLatitude();
                            double mlongitude = bdLocation.getLongitude();
                            double distance = DistanceUtil.getDistance(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)), new LatLng(mlatitude, mlongitude));
                            if (distance <= 1000) {
                                DecimalFormat df = new DecimalFormat("0.00");
                                tvDistance.setText(df.format(distance) + "m");
                                item.setP_distance("" + df.format(distance));
                            } else {
                                double distanceKm = distance / 1000D;
                                DecimalFormat df = new DecimalFormat("0.00");
                                tvDistance.setText(df.format(distanceKm) + "km");
                                item.setDistance("" + df.format(distanceKm));
                            }
                            tvDistance.setVisibility(View.VISIBLE);
                        } else {
                            tvDistance.setVisibility(View.GONE);
                            item.setDistance("0.00");
                        }
                    } catch (Exception e) {
                        tvDistance.setVisibility(View.GONE);
                        item.setDistance("0.00");
                    }
                    GlideUtil.loadGs(mContext, logourl, ivLogo);
                    // A tap opens a new instance of this activity for that item, stacked on top of
                    // the current one; no "type" extra is passed, so fromtype there is 0.
                    clRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(JobDir1Activity.this, JobDir1Activity.class);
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

    /**
     * Wires the buttons whose actions need jobDir or a login. Those needing a login set loginstate
     * before LoginActivity so that onRestart can finish them.
     */
    private void jobmore() {
        rlGs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that arrives before the detail has loaded is ignored.
                if (jobDir == null) {
                    return;
                }
                GsInfo gsInfo = new GsInfo();
                gsInfo.setUid(jobDir.getUid());
                // Passes the kilometre string computed in setJobDir, or "0.00".
                gsInfo.setDistance(jobDir.getDistance());
                Intent intent = new Intent(JobDir1Activity.this, GongsiDirActivity.class);
                intent.putExtra("bean", gsInfo);
                startActivity(intent);
            }
        });
        tvJoball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobDir1Activity.this, JobmoreActivity.class);
                intent.putExtra("bean", jobDir);
                startActivity(intent);
            }
        });
        tvJobdirFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdialog();
            }
        });
        tvJobdirTd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //投递
                String position_status = jobDir.getPosition_status();
                String deliver_status = jobDir.getDeliver_status();
                if ("expire".equals(position_status)) {
                    toast(getString(R.string.cv_shixiao));
                } else if ("1".equals(deliver_status)) {
                    toast(getString(R.string.doudi_yes));
                } else {
                    if (PreferencesLoginUtils.isLogin(getApplicationContext())) {
                        // Disabled before the request starts; every résumé-check and submission
                        // callback re-enables it.
                        tvJobdirTd.setEnabled(false);
                        //调接口
                        start2toudi();
                    } else {
                        startActivity(new Intent(JobDir1Activity.this, LoginActivity.class));
                        loginstate = 2;
                    }
                }
            }
        });
        tvJobdirSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferencesLoginUtils.isLogin(getApplicationContext())) {
                    shouc();
                } else {
                    startActivity(new Intent(JobDir1Activity.this, LoginActivity.class));
                    loginstate = 3;
                }
            }
        });
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read back from the label, so the dialled number is exactly what
                // the page shows.
                String tel = tvTel.getText().toString();
                if (tel != null && !"".equals(tel.trim())) {
                    dilaogtel(1, tel);
                }
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转地图显示位置
                if (PreferencesLoginUtils.isLogin(getApplicationContext())) {
                    // A type "1" job first records a view with liulanoption 1, and its callback
                    // then opens the map. Other types open the map directly.
                    if ("1".equals(jobDir.getType())) {
                        liulanoption = 1;
                        liuanjil();//就是那个点击操作
                    } else {
                        Intent intent1 = new Intent(JobDir1Activity.this, GsAddressMapActivity.class);
                        intent1.putExtra("lat", jobDir.getP_lat());
                        intent1.putExtra("lng", jobDir.getP_lng());
                        intent1.putExtra("address", jobDir.getAddress());
                        intent1.putExtra("city", jobDir.getWorkplace());
                        startActivity(intent1);
                    }
                } else {
                    startActivity(new Intent(JobDir1Activity.this, LoginActivity.class));
                    loginstate = 4;
                }
            }
        });
        tvDianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferencesLoginUtils.isLogin(getApplicationContext())) {
                    // liulanoption 0 means the record only reveals the contact details, without
                    // opening the map.
                    liulanoption = 0;
                    liuanjil();
                } else {
                    startActivity(new Intent(JobDir1Activity.this, LoginActivity.class));
                    loginstate = 1;
                }
            }
        });
    }

    /**
     * Records that the logged-in user viewed the company, using the company uid as the source id.
     * tvDianji stays disabled until liulanNetModel's callback re-enables it.
     */
    private void liuanjil() {
        tvDianji.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        liulanNetModel.setUid(PreferencesLoginUtils.getUid(getApplicationContext()));
        liulanNetModel.setSource_id(jobDir.getUid());
        liulanNetModel.getdata();

    }

    /**
     * 收藏
     */
    private void shouc() {
        tvJobdirSc.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        shoucNetModel.setUid(PreferencesLoginUtils.getUid(getApplicationContext()));
        shoucNetModel.setSource_id(jobDir.getId());
        shoucNetModel.getdata();
    }

    /**
     * 分享
     */
    private void showdialog() {
        alertDialog = new Dialog(this, R.style.CustomDialog);
        View inflate = View.inflate(baseContext, R.layout.dialog_shopdir_share, null);
        LinearLayout ll_shareqq = inflate.findViewById(R.id.ll_shareqq);
        LinearLayout ll_wxfriends = inflate.findViewById(R.id.ll_wxfriends);
        LinearLayout ll_wxqun = inflate.findViewById(R.id.ll_wxqun);
        LinearLayout ll_qqzone = inflate.findViewById(R.id.ll_qqzone);
        ImageButton ibBack = inflate.findViewById(R.id.ib_back);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        ll_shareqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ll_wxfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ll_wxqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ll_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertDialog.setContentView(inflate);
        alertDialog.show();
        // Gravity and size are applied to the window after show(), making the sheet sit at the
        // bottom at full screen width.
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
    }

    //1 没有简历，提示创建；2 简历未完善，提示完善
    private void dialog(String type) {
        // The buttons share one layout, and type only changes the texts; any other type leaves the
        // layout's defaults.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View inflate = View.inflate(baseContext, R.layout.dialog_alert, null);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        TextView tvSet = inflate.findViewById(R.id.tv_set);
        if ("1".equals(type)) {
            tvSet.setText(getString(R.string.jobdir_set));
            tvContent.setText(getString(R.string.jobdir_creatdir1) + "\n" + getString(R.string.jobdir_creatdir2));
        } else if ("2".equals(type)) {
            tvSet.setText(getString(R.string.jobdir_wanshan));
            tvContent.setText(getString(R.string.jobdir_wanshan1) + "\n" + getString(R.string.jobdir_wanshan2));
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Both types lead to CVActivity. No pending action is recorded, so the application is not
        // retried on return.
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(JobDir1Activity.this, CVActivity.class);
                startActivity(intent);
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * The title defaults to the tishi string and is replaced by tel_gs for type 1 or 2; the only
     * caller here passes 1.
     */
    private void dilaogtel(final int type, final String teltext) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View inflate = View.inflate(baseContext, R.layout.dialog_alert2, null);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        TextView tvSet = inflate.findViewById(R.id.tv_set);
        tvTitle.setText(getString(R.string.tishi));
        if (1 == type) {
            tvTitle.setText(getString(R.string.tel_gs));
        } else if (2 == type) {
            tvTitle.setText(getString(R.string.tel_gs));
        }
        tvCancle.setText(getResources().getString(R.string.tel_cancle));
        tvSet.setText(getResources().getString(R.string.tel_hj));
        tvContent.setText(teltext);
        // A larger text size makes the number the main content of the dialog.
        tvContent.setTextSize(22);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_DIAL opens the dialler with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teltext));
                startActivity(intent);
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        if (scupflag && fromtype == 1) {//点击取消收藏了，需要刷新收藏页面
            EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(13)));
        }
        super.onBackPressed();
    }

    /**
     * 投递简历：先判断简历状态，能投递时再投递
     */
    private void start2toudi() {
        progressBar.setVisibility(View.VISIBLE);
        // Only the résumé check starts here; the submission follows from vChaveModel's callback
        // when the type is "3", with the progress bar kept visible across both calls.
        vChaveModel.getdata();
    }

    /**
     * Receives InfoUpEvent on the main thread. Only events answering this screen's own location
     * request (isgetloc true) start loading or show the retry, and the flag is cleared after any
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent infoUpdateEvent) {
        Integer integer = infoUpdateEvent.getInteger();
        if (integer != null)//经纬度
        {
            if (integer.intValue() == 4)//定位成功
            {
                // The cached location is refreshed even when this screen did not ask for it, but
                // the detail is loaded only when it did.
                bdLocation = app.getBdLocation();
                if (isgetloc) {
                    progressBar.setVisibility(View.VISIBLE);
                    firstLoad();//开始数据请求
                }
                isgetloc = false;
            } else if (integer.intValue() == 5)//定位失败
            {
                if (isgetloc) {
                    progressBar.setVisibility(View.GONE);
                    toast(getString(R.string.local_dwerr));
                    // After a failure the detail is not loaded; tvDingwei offers a retry that runs
                    // getmeLocal again.
                    tvDingwei.setVisibility(View.VISIBLE);
                    tvDingwei.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvDingwei.setVisibility(View.GONE);
                            getmeLocal();
                        }
                    });
                }
                isgetloc = false;
            }
        } else {
            // An event without an integer clears the pending flag without loading, so the page
            // stays empty until another location request succeeds.
            if (isgetloc) {
                progressBar.setVisibility(View.VISIBLE);
            }
            isgetloc = false;
        }


    }
}
