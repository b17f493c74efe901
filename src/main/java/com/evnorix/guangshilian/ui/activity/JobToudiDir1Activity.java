/*
 * Shows the details of a job the user has already applied for, along with that application's
 * progress, and lets the user apply again when the status allows it. onCreate reads the JobBean
 * and wires three network models to their callbacks. It then loads the detail at once if a cached
 * BDLocation exists; otherwise it asks for location first and waits for an InfoUpEvent of 4 or 5
 * in OnEventMainThread before calling firstLoad. A successful detail response fills jobDir, which
 * setTdState, setJobDir and the click handlers all read. Re-applying runs as a chain: tvJxtd
 * click, then start2toudi, then the vChaveModel check, then cVsendModel, and on success
 * JobToudiActivity opens.
 */
package com.evnorix.guangshilian.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.evnorix.guangshilian.entry.Mianshi;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVsendModel;
import com.evnorix.guangshilian.model.JobDirNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.VChaveModel;
import com.evnorix.guangshilian.permission.PermissionUtils;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.GlideUtil;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.view.MyGridView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投递职位详情
 */
public class JobToudiDir1Activity extends BaseActivity {


    @BindView(R.id.tv_zhaopin)
    TextView tvZhaopin;
    @BindView(R.id.tv_xinzi)
    TextView tvXinzi;
    @BindView(R.id.tv_zpnum)
    TextView tvZpnum;
    @BindView(R.id.tv_jxtd)
    TextView tvJxtd;
    @BindView(R.id.rl_jobtd)
    RelativeLayout rlJobtd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rl_addressd)
    RelativeLayout rlAddressd;
    @BindView(R.id.tv_qydz)
    TextView tvQydz;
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
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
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
    @BindView(R.id.rl_job_yq)
    RelativeLayout rlJobYq;
    @BindView(R.id.tv_jobdir)
    TextView tvJobdir;
    @BindView(R.id.tv_jobdir1)
    TextView tvJobdir1;
    @BindView(R.id.tv_jobdirstate)
    TextView tvJobdirstate;
    @BindView(R.id.tv_jobdirstate1)
    TextView tvJobdirstate1;
    @BindView(R.id.tv_jobstate)
    TextView tvJobstate;
    @BindView(R.id.rl_job_state)
    RelativeLayout rlJobState;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.tv_addressdir)
    TextView tvAddressdir;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.iv_addressmap)
    ImageView ivAddressmap;
    @BindView(R.id.rl_dh)
    RelativeLayout rlDh;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_jobdir3)
    TextView tvJobdir3;
    @BindView(R.id.tv_jobdirstate3)
    TextView tvJobdirstate3;
    @BindView(R.id.rl_s1)
    RelativeLayout rlS1;
    @BindView(R.id.rl_s2)
    RelativeLayout rlS2;
    @BindView(R.id.rl_s3)
    RelativeLayout rlS3;
    @BindView(R.id.ll_zpzw)
    LinearLayout llZpzw;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_dianji)
    TextView tvDianji;
    @BindView(R.id.rl_gs)
    RelativeLayout rlGs;
    @BindView(R.id.tv_gzyq)
    TextView tvGzyq;
    @BindView(R.id.tv_fldy)
    TextView tvFldy;
    @BindView(R.id.tv_dingwei)
    TextView tvDingwei;
    @BindView(R.id.ll_dirroot)
    LinearLayout llDirroot;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl_job_addr)
    RelativeLayout rlJobAddr;
    @BindView(R.id.rl_yq1)
    RelativeLayout rlYq1;
    @BindView(R.id.rl_yq2)
    RelativeLayout rlYq2;
    @BindView(R.id.rl_yq3)
    RelativeLayout rlYq3;
    @BindView(R.id.tv_xztou)
    TextView tvXztou;
    @BindView(R.id.tv_xztou2)
    TextView tvXztou2;
    @BindView(R.id.tv_xztou3)
    TextView tvXztou3;

    /**
     * Set only when this screen itself starts a location request. OnEventMainThread acts on
     * location events only while it is true, then clears it, so later or unrelated location events
     * do not reload the page.
     */
    private boolean isgetloc = false;
    /**
     * Comes from the "bean" extra; only its pid is used, as the id for the detail request.
     */
    private JobBean jobBean;
    private JobDirNetModel jobTdiDirNetModel;//职位详情接口
    private VChaveModel vChaveModel;//验证原始简历是否可用
    private App app;
    private CVsendModel cVsendModel;//投递简历接口
    /**
     * Source of the user's position for the distance shown in setJobDir; while it is null, no
     * distance is shown.
     */
    private BDLocation bdLocation;
    /**
     * Stays null until a detail response with code "1" and non-null data arrives. setTdState,
     * setJobDir, the re-apply flow and the map and company click handlers all read it from here.
     */
    private JobDir jobDir;
    private PermissionUtils permissionUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // it.
        setContentView(R.layout.activity_jobtoudi_dir);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.job_metoudi));
        Intent intent = getIntent();
        // May be null if the extra is missing. In that case no id is given to the detail model,
        // but the request still runs later.
        jobBean = (JobBean) intent.getSerializableExtra("bean");
        // Must run before getmeLocal, which calls permissionUtils and would hit a null field
        // without it.
        initPermission();
        app = App.get();
        jobTdiDirNetModel = new JobDirNetModel(getApplicationContext());
        if (jobBean != null) {
            jobTdiDirNetModel.setId(jobBean.getPid());
            // A fixed distance of "0" goes with the request; the distance actually shown is
            // computed locally in setJobDir.
            jobTdiDirNetModel.setDistance("0");
        }
        vChaveModel = new VChaveModel(getApplicationContext());
        cVsendModel = new CVsendModel(getApplicationContext());
        // The content stays INVISIBLE until the detail callback succeeds, so empty fields never
        // show.
        llDirroot.setVisibility(View.INVISIBLE);
        // The listeners are attached before any request can start, so no response arrives without
        // a handler.
        initNetModel();
        initOnclick();
        bdLocation = app.getBdLocation();

        // With no cached location, loading is deferred: firstLoad then runs only from
        // OnEventMainThread after a location result, or never if permission is denied.
        if (bdLocation == null) {
            getmeLocal();
        } else {
            firstLoad();
        }
    }

    private void getmeLocal() {
        // With permission already granted, posting InfoUpEvent with 3 asks for a location. The
        // screen then waits for an InfoUpEvent carrying 4 or 5.
        if (permissionUtils.isHasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            progressBar.setVisibility(View.VISIBLE);
            isgetloc = true;
            EventBus.getDefault().post(new InfoUpEvent<>(new Integer(3)));
        } else {
            // The outcome is handled by the success and fail callbacks set in initPermission.
            permissionUtils.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void initPermission() {
        permissionUtils = new PermissionUtils(this);
        // On grant, this does the same as the already-granted branch of getmeLocal: show progress,
        // set isgetloc, post event 3.
        permissionUtils.setOnSuccess(new PermissionUtils.OnSucess() {
            @Override
            public void sucess() {
                progressBar.setVisibility(View.VISIBLE);
                isgetloc = true;
                EventBus.getDefault().post(new InfoUpEvent<>(new Integer(3)));
            }
        });
        // On denial, tvDingwei becomes a retry control; tapping it hides itself and calls
        // getmeLocal again, which checks or requests permission anew.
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
        super.onDestroy();
        // Cancels requests still in flight, so their callbacks do not update views of a destroyed
        // activity.
        jobTdiDirNetModel.cancleAll();
        vChaveModel.cancleAll();
        cVsendModel.cancleAll();
    }

    /**
     * 点击投递简历
     */
    private void start2toudi() {
        // Only the check request starts here. The actual send happens in the vChaveModel callback,
        // and only when the returned type is "3".
        progressBar.setVisibility(View.VISIBLE);
        vChaveModel.getdata();
    }


    private void initNetModel() {//为所有model设置数据监听
        jobTdiDirNetModel.setOnDone(new OnDone<JobDirRoot>() {
            @Override
            public void onSuccess(JobDirRoot jobDirRoot, boolean UpdateView) {
                // The detail callback. Success needs code "1" and non-null data; any other
                // response shows the empty-data page rather than an error.
                String code = jobDirRoot.getCode();
                progressBar.setVisibility(View.GONE);
                if ("1".equals(code) && (jobDirRoot.getData() != null)) {
                    llDirroot.setVisibility(View.VISIBLE);
                    jobDir = jobDirRoot.getData();

                    // Both setTdState and setJobDir read jobDir, so it must be assigned on the
                    // line above before either runs.
                    setTdState();//设置投递进度
                    setJobDir();
                    // Returns to the top, since filling the content can leave the scroll view at
                    // an earlier offset.
                    svRoot.smoothScrollTo(0, 0);
                } else {
                    setNodata();
                }
            }

            @Override
            public void onError(int type, String erroMsg) {//显示错误页面
                // Error type -2 shows the network-error page (setErrNet(1)); every other type
                // shows the data-failure page (setErrNet(2)).
                if (-2 == type) setErrNet(1);
                else setErrNet(2);
                progressBar.setVisibility(View.GONE);
            }
        });
        vChaveModel.setOnDone(new OnDone<CVhaveRoot>() {
            @Override
            public void onSuccess(CVhaveRoot cVhaverRoot, boolean UpdateView) {
                String code = cVhaverRoot.getCode();
                CVhave cVhave = cVhaverRoot.getData();
                // Only code "1" with non-null data is checked further; otherwise the server
                // message is shown. Because of the "" + prefix, a null message appears as the text
                // "null".
                if ("1".equals(code) && (cVhave != null)) {
                    String type = cVhave.getType();
                    // For type "3" the progress bar stays visible and tvJxtd stays disabled. Both
                    // are restored only in the cVsendModel callback. The send uses jobDir's id as
                    // pid and its uid as cid.
                    if ("3".equals(type)) {//简历可用，去发送原始简历
                        cVsendModel.setPid(jobDir.getId());
                        cVsendModel.setCid(jobDir.getUid());
                        cVsendModel.getdata();
                    } else if ("1".equals(type)) {
                        progressBar.setVisibility(View.GONE);
                        tvJxtd.setEnabled(true);
                        dialog("1");
                    } else if ("2".equals(type)) {
                        progressBar.setVisibility(View.GONE);
                        tvJxtd.setEnabled(true);
                        dialog("2");
                    } else {
                        progressBar.setVisibility(View.GONE);
                        tvJxtd.setEnabled(true);
                    }
                } else {
                    tvJxtd.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    toast("" + cVhaverRoot.getMsg());
                }
            }

            @Override
            public void onError(int type, String erroMsg) {
                toast(erroMsg);
                progressBar.setVisibility(View.GONE);
                tvJxtd.setEnabled(true);
            }
        });
        cVsendModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data, boolean UpdateView) {
                // The server message is shown whatever the code. Only code "1" moves on to
                // JobToudiActivity, with type 0; tvJxtd is re-enabled either way.
                String code = data.getCode();
                toast("" + data.getMsg());
                progressBar.setVisibility(View.GONE);
                tvJxtd.setEnabled(true);
                if ("1".equals(code)) {
                    Intent intent = new Intent(JobToudiDir1Activity.this, JobToudiActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(int type, String erroMsg) {
                toast(erroMsg);
                tvJxtd.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Type 1 builds the network-error page with its own image and hint; type 2 shows only a
     * failure title and leaves ivBit's image as it was.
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
        // Retry reloads only when the network is available; otherwise the tap does nothing and the
        // error page stays.
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    jobTdiDirNetModel.getdata();
                }
            }
        });


    }

    /**
     * The empty-data page hides the action view, so it offers no retry.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }


    /**
     * Shared by onCreate, the location event and retry. It checks connectivity first and shows the
     * network-error page instead of sending a request that would fail.
     */
    private void firstLoad() {
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            jobTdiDirNetModel.getdata();

        } else {
            setErrNet(1);
        }
    }

    /**
     * Reads the application status from jobDir's info. If info is null it returns without changing
     * anything, so the status views keep their layout defaults.
     */
    private void setTdState() {
        Mianshi info = jobDir.getInfo();
        if (info == null) return;
        String tdstate = info.getStatus();
        // Statuses "2" and "3" fill the same two rows (rlS1, rlS2) with invite time and interview
        // address and differ only in label text; tvJxtd is hidden for both.
        if ("2".equals(tdstate)) {//通知面试
            String mstime = info.getInvite_time();
            tvJobstate.setText(getResources().getString(R.string.job_mianshi));
            tvJxtd.setVisibility(View.GONE);
            rlS1.setVisibility(View.VISIBLE);
            rlS2.setVisibility(View.VISIBLE);
            rlS3.setVisibility(View.GONE);
            tvJobdir.setText(getString(R.string.job_mstime));
            tvJobdirstate.setText(mstime);
            tvJobdir1.setText(getString(R.string.job_msaddress));
            tvJobdirstate1.setText(info.getInterview_addr());
        } else if ("3".equals(tdstate)) {//入职（成功）
            String mstime = info.getInvite_time();
            tvJobstate.setText(getResources().getString(R.string.job_ruzhi));
            tvJxtd.setVisibility(View.GONE);
            rlS1.setVisibility(View.VISIBLE);
            rlS2.setVisibility(View.VISIBLE);
            rlS3.setVisibility(View.GONE);
            tvJobdir.setText(getString(R.string.job_rztime));
            tvJobdirstate.setText(mstime);
            tvJobdir1.setText(getString(R.string.job_rzaddress));
            tvJobdirstate1.setText(info.getInterview_addr());
        } else if ("4".equals(tdstate)) {//可重新投递
            tvJobstate.setText(getResources().getString(R.string.job_tdno));
            tvJxtd.setVisibility(View.VISIBLE);
            rlS1.setVisibility(View.GONE);
            rlS2.setVisibility(View.GONE);
            tvJobdir3.setVisibility(View.VISIBLE);
            rlS3.setVisibility(View.VISIBLE);
            tvJxtd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An expired position ("expire") only gets a toast. Otherwise tvJxtd is
                    // disabled before the request, so repeated taps cannot start a second check;
                    // every path through the callbacks enables it again.
                    if ("expire".equals(jobDir.getPosition_status())) {
                        toast(getString(R.string.cv_shixiao));
                    } else {
                        tvJxtd.setEnabled(false);
                        start2toudi();
                    }

                }
            });
            tvJobdirstate3.setText(info.getContent());
        } else {//其他状态
            tvJobstate.setText(getResources().getString(R.string.td_dyq));
            tvJxtd.setVisibility(View.GONE);
            rlS1.setVisibility(View.GONE);
            rlS2.setVisibility(View.GONE);
            tvJobdir3.setVisibility(View.GONE);
            rlS3.setVisibility(View.VISIBLE);
            tvJobdirstate3.setText(getResources().getString(R.string.td_dyq));
        }
    }

    private void setJobDir() {
        ivAddressmap.setVisibility(View.VISIBLE);
        String pname = jobDir.getPname();
        String person = jobDir.getPerson();
        String payname = jobDir.getPayname();
        String workplace = jobDir.getWorkplace();
        String wid = jobDir.getWid();
        String ename = jobDir.getEname();
        String recruitment_time = jobDir.getRecruitment_time();
        String company_name = jobDir.getCompany_name();
        String distance = jobDir.getDistance();
        String logo = jobDir.getLogo();
        String link_tel = jobDir.getLink_tel();
        String address = jobDir.getAddress();
        String p_lat = jobDir.getP_lat();//纬度
        String p_lng = jobDir.getP_lng();//经度
        // Only pname gets an empty-string default. person, workplace, wid and ename are used as
        // given, so a null shows up as "null" in the concatenated body text.
        if (pname == null) pname = "";
        String num = String.format(getResources().getString(R.string.zhaopnum), person);
        tvZhaopin.setText(pname);
        tvZpnum.setText(num);
        tvXinzi.setText(payname);
        String body = workplace + " | " + wid + " | " + ename;
        tvContent.setText(body);
        tvTime.setText(recruitment_time);
        tvAddress.setText(company_name);
        try {
            // The distance is computed only when both coordinates are non-blank and a location is
            // known. Example: DistanceUtil returns 1234.6 metres, divided by 1000 gives 1.2346,
            // and "0.00" formats it to "1.23", shown as "1.23km".
            if (p_lat != null && !"".equals(p_lat.trim()) && p_lng != null && !"".equals(p_lng.trim())
                    && bdLocation != null) {
                double bd_lat = bdLocation.getLatitude();
                double bd_lon = bdLocation.getLongitude();
                double distance1 = DistanceUtil.getDistance(new LatLng(Double.valueOf(p_lat), Double.valueOf(p_lng)), new LatLng(bd_lat, bd_lon));
                distance1 = (double) distance1 / 1000;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String spd = decimalFormat.format(distance1);
                tvDistance.setText(spd + "km");
                tvDistance.setVisibility(View.VISIBLE);
                // Stores the formatted number without the "km" suffix; rlGs later passes this
                // value on to the company screen.
                jobDir.setDistance("" + spd);
            } else {
                tvDistance.setVisibility(View.GONE);
                jobDir.setDistance("0.00");
            }
        } catch (Exception e) {
            tvDistance.setVisibility(View.GONE);
            jobDir.setDistance("0.00");
        }


        GlideUtil.loadGs(JobToudiDir1Activity.this, logo, ivLogo);//刷新公司图片
        String nature = jobDir.getType();
        rlDh.setVisibility(View.VISIBLE);
        rlAddressd.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.VISIBLE);
        tvDianji.setVisibility(View.GONE);

        // A blank or null phone number hides tvTel. The tvTel click handler reads its text, so a
        // hidden tvTel also leaves no number to dial.
        if (link_tel == null || "".equals(link_tel.trim())) {
            tvTel.setVisibility(View.GONE);
        } else {
            tvTel.setVisibility(View.VISIBLE);
            tvTel.setText(link_tel);
        }
        tvAddressdir.setText(address);
        // The "" + prefix makes sure setText gets a String; a null work_nature shows as "null".
        String gzxz = "" + jobDir.getWork_nature();

        tvGzxz.setText(gzxz);
        tvXlyq.setText(ename);
        tvGzjy.setText(wid);
        List<String> weal = jobDir.getWeal();
        // The grid gets an adapter only when the list has items; an empty or null list leaves it
        // as it was.
        if (weal != null && weal.size() > 0) {
            mgvJoblable.setAdapter(new CommonAdapter<String>(JobToudiDir1Activity.this, R.layout.item_fulidy, weal) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    holder.<TextView>getView(R.id.tv_fulable).setText(item);
                }
            });
        }
        String describe = jobDir.getDescribe();

        // 富文本
        if (describe != null && !"".equals(describe.trim())) {
            // HTML descriptions go into a new WebView added to llWebview; a null base URL means
            // relative links in the HTML have nothing to resolve against.
            WebView web = new WebView(this);
            web.loadDataWithBaseURL(null, describe, "text/html", "utf-8", null);
            llWebview.addView(web);
        }
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from the view's current text, so the dialog dials exactly what
                // setJobDir displayed.
                String tel = tvTel.getText().toString();
                if (tel != null && !"".equals(tel.trim())) {
                    dilaogtel(1, tel);
                }
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入地图详情
                Intent intent = new Intent(JobToudiDir1Activity.this, GsAddressMapActivity.class);
                // The "" + prefix turns null coordinates or address into the literal "null" in the
                // extras handed to the map screen.
                intent.putExtra("lat", "" + jobDir.getP_lat());
                intent.putExtra("lng", "" + jobDir.getP_lng());
                intent.putExtra("address", "" + jobDir.getAddress());
                intent.putExtra("city", "" + jobDir.getWorkplace());
                startActivity(intent);
            }
        });
        rlGs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入公司详情
                if (jobDir == null) return;
                GsInfo gsInfo = new GsInfo();
                gsInfo.setUid(jobDir.getUid());
                gsInfo.setDistance(jobDir.getDistance());
                Intent intent = new Intent(JobToudiDir1Activity.this, GongsiDirActivity.class);
                intent.putExtra("bean", gsInfo);
                startActivity(intent);
            }
        });
    }

    /**
     * Types 1 and 2 both set the tel_gs title; any other type keeps the tishi title. Confirming
     * opens the dialer with the number filled in through ACTION_DIAL, which lets the user place
     * the call.
     */
    private void dilaogtel(int type, final String teltext) {
        final Dialog dialog = new Dialog(JobToudiDir1Activity.this, R.style.CustomDialog);
        View view = View.inflate(baseContext, R.layout.dialog_alert2, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) view.findViewById(R.id.tv_set);
        tvTitle.setText(getString(R.string.tishi));
        if (1 == type) {
            tvTitle.setText(getString(R.string.tel_gs));
        } else if (2 == type) {
            tvTitle.setText(getString(R.string.tel_gs));
        }
        tvCancle.setText(getResources().getString(R.string.tel_cancle));
        tvSet.setText(getResources().getString(R.string.tel_hj));
        tvContent.setText(teltext);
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
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teltext));
                startActivity(intent);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Type "1" asks the user to create a CV and type "2" to complete it; other types keep the
     * layout's default texts. Both confirm paths open CVActivity.
     */
    private void dialog(final String type) {//判断完善  创建简历
        //初始化dialog
        final Dialog dialog = new Dialog(JobToudiDir1Activity.this, R.style.CustomDialog);
        View view = View.inflate(baseContext, R.layout.dialog_alert, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) view.findViewById(R.id.tv_set);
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
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(JobToudiDir1Activity.this, CVActivity.class);
                startActivity(intent);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Receives location results on the main thread: 4 means success, 5 means failure, and a null
     * payload only clears the flag. isgetloc is cleared on every path, so only the first result
     * after this screen's own request is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent infoUpEvent) {
        Integer integer = (Integer) infoUpEvent.getInteger();
        if (integer != null) {
            if (integer == 4) {//定位成功
                // The location is refreshed even when this screen did not ask, so a later
                // firstLoad or retry still uses the newest position for the distance.
                bdLocation = app.getBdLocation();
                if (isgetloc) {
                    progressBar.setVisibility(View.VISIBLE);
                    firstLoad();
                }
                isgetloc = false;
            } else if (integer == 5) {//定位失败
                // On failure, with this screen waiting, a toast appears and tvDingwei offers a
                // retry through getmeLocal; the detail is not loaded on this path.
                if (isgetloc) {
                    progressBar.setVisibility(View.GONE);
                    toast(getString(R.string.local_dwerr));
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
            if (isgetloc) {
                progressBar.setVisibility(View.VISIBLE);
            }
            isgetloc = false;
        }

    }
}
