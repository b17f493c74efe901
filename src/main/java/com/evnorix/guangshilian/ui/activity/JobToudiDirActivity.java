/*
 * Shows the details of one job the user has applied for, including the application status, the
 * pay, the company, the distance from the user and the description, and lets the user apply again,
 * call the company or open its map. onCreate reads a JobBean and an optional Notice from the
 * Intent, builds the network models, attaches their callbacks and starts the detail request. The
 * JobDirNetModel callback stores the result in jobDir and fills the screen through setTdState and
 * setJobDir. The later click handlers, and the chain that checks the CV and then sends it, all
 * read that shared jobDir. The shared llBit panel stands in for the content when there is no
 * network, the load fails or the result is empty.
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
import com.evnorix.guangshilian.entry.Notice;
import com.evnorix.guangshilian.entry.NoticeDir;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVsendModel;
import com.evnorix.guangshilian.model.JobDirNetModel;
import com.evnorix.guangshilian.model.NoticeDirNetModel;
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

public class JobToudiDirActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jobstate)
    TextView tvJobstate;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_zpnum)
    TextView tvZpnum;
    @BindView(R.id.tv_zhaopin)
    TextView tvZhaopin;
    @BindView(R.id.tv_xinzi)
    TextView tvXinzi;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_jobdir)
    TextView tvJobdir;
    @BindView(R.id.tv_jobdirstate)
    TextView tvJobdirstate;
    @BindView(R.id.rl_s1)
    RelativeLayout rlS1;
    @BindView(R.id.tv_jobdir1)
    TextView tvJobdir1;
    @BindView(R.id.tv_jobdirstate1)
    TextView tvJobdirstate1;
    @BindView(R.id.rl_s2)
    RelativeLayout rlS2;
    @BindView(R.id.tv_jobdir3)
    TextView tvJobdir3;
    @BindView(R.id.tv_jobdirstate3)
    TextView tvJobdirstate3;
    @BindView(R.id.rl_s3)
    RelativeLayout rlS3;
    @BindView(R.id.tv_jxtd)
    TextView tvJxtd;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rl_addressd)
    RelativeLayout rlAddressd;
    @BindView(R.id.tv_addressdir)
    TextView tvAddressdir;
    @BindView(R.id.iv_addressmap)
    ImageView ivAddressmap;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_dianji)
    TextView tvDianji;
    @BindView(R.id.rl_dh)
    RelativeLayout rlDh;
    @BindView(R.id.ll_dirroot)
    LinearLayout llDirroot;
    @BindView(R.id.ll_zpzw)
    LinearLayout llZpzw;
    /**
     * Job passed in under the "bean" extra; its pid and distance set up the detail request, and it
     * may be null.
     */
    private JobBean jobBean;
    private JobDirNetModel jobTdiDirNetModel;
    @BindView(R.id.tv_gzxz)
    TextView tvGzxz;
    @BindView(R.id.tv_gzyq)
    TextView tvGzyq;
    @BindView(R.id.tv_xlyq)
    TextView tvXlyq;
    @BindView(R.id.tv_gzjy)
    TextView tvGzjy;
    @BindView(R.id.tv_fldy)
    TextView tvFldy;
    @BindView(R.id.mgv_joblable)
    MyGridView mgvJoblable;
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;
    @BindView(R.id.rl_jobtd)
    RelativeLayout rlJobtd;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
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
    /**
     * Notice passed in under the "msgbean" extra; when present, its id drives a separate
     * NoticeDirNetModel request, and its status decides whether follow-up events are posted.
     */
    private Notice msg;
    /**
     * Detail result from the last successful JobDirNetModel call; it stays null until the first
     * success, and the apply, map and company handlers all read it.
     */
    private JobDir jobDir;
    private VChaveModel vChaveModel;
    private CVsendModel cVsendModel;
    private NoticeDirNetModel noticeDirNetModel;
    @BindView(R.id.rl_job_state)
    RelativeLayout rlJobState;
    @BindView(R.id.rl_job_addr)
    RelativeLayout rlJobAddr;
    @BindView(R.id.rl_job_yq)
    RelativeLayout rlJobYq;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_xztou)
    TextView tvXztou;
    @BindView(R.id.tv_xztou2)
    TextView tvXztou2;
    @BindView(R.id.tv_xztou3)
    TextView tvXztou3;
    @BindView(R.id.tv_qydz)
    TextView tvQydz;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    /**
     * Location captured once from App in onCreate; setJobDir measures the distance against this
     * snapshot, so a fix obtained later is not used here.
     */
    private BDLocation bdLocation;
    private boolean isgetloc = false;
    private App app;
    /**
     * Notice id as a string, built as "" + msg.getId(); it stays empty when no Notice was passed.
     */
    private String id = "";
    private PermissionUtils permissionUtils;
    @BindView(R.id.rl_gs)
    RelativeLayout rlGs;
    @BindView(R.id.tv_dingwei)
    TextView tvDingwei;
    @BindView(R.id.rl_yq1)
    RelativeLayout rlYq1;
    @BindView(R.id.rl_yq2)
    RelativeLayout rlYq2;
    @BindView(R.id.rl_yq3)
    RelativeLayout rlYq3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobtoudi_dir);

        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.job_metoudi));
        Intent intent = getIntent();
        // A missing extra leaves jobBean null, and the detail model is then built without an id or
        // distance.
        jobBean = (JobBean) intent.getSerializableExtra("bean");


        jobTdiDirNetModel = new JobDirNetModel(getApplicationContext());
        if (null != jobBean){
            jobTdiDirNetModel.setId(jobBean.getPid());
            jobTdiDirNetModel.setDistance(jobBean.getDistance());
        }

        msg = (Notice) intent.getSerializableExtra("msgbean");



        // The notice request starts here before its callback is attached on the next lines, so its
        // result relies on initNetModelNotice running before any response is delivered.
        if (null != msg) {
            id = "" + msg.getId();
            noticeDirNetModel = new NoticeDirNetModel(getApplicationContext());
            noticeDirNetModel.setId(id);
            noticeDirNetModel.getdata();
            initNetModelNotice();
        }


        vChaveModel = new VChaveModel(getApplicationContext());
        cVsendModel = new CVsendModel(getApplicationContext());

        // The content stays invisible, but still takes its layout space, until a detail response
        // with code "1" makes it visible.
        llDirroot.setVisibility(View.INVISIBLE);

        initPermission();

        app = App.get();
        bdLocation = app.getBdLocation();

        // Without a stored location, the permission check and location request run first.
        if (null == bdLocation) {
            getmeLocal();
        }

        // The callbacks for the detail, CV-check and CV-send models are attached here; the loads
        // started after this line report through them.
        initNetModel();

        firstLoad();

        initOnclick();


    }

    /**
     * Both callbacks handle the location permission: success posts the same location event as
     * getmeLocal's granted branch, and failure shows tvDingwei so the user can try again.
     */
    private void initPermission() {
        permissionUtils = new PermissionUtils(this);
        permissionUtils.setOnSuccess(new PermissionUtils.OnSucess() {
            @Override
            public void sucess() {
                isgetloc = true;
                // Posts an InfoUpEvent carrying 3 on the default EventBus; any reaction to it
                // happens in subscribers outside this class.
                EventBus.getDefault().post(new InfoUpEvent<>(new Integer(3)));
            }
        });

        permissionUtils.setOnFail(new PermissionUtils.OnFail() {
            @Override
            public void fail() {
                tvDingwei.setVisibility(View.VISIBLE);
                // Tapping the hint hides it and runs getmeLocal again, which checks the permission
                // again and asks for it once more if it is still missing.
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

    /**
     * Goes straight to the location event when ACCESS_FINE_LOCATION is already granted; otherwise
     * it asks for the permission, and the OnSucess or OnFail callback set in initPermission
     * continues the flow.
     */
    private void getmeLocal() {

        if (permissionUtils.isHasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {

            progressBar.setVisibility(View.VISIBLE);
            isgetloc = true;
            EventBus.getDefault().post(new InfoUpEvent<>(new Integer(3)));
        } else {

            permissionUtils.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Cancels the outstanding work of the models so that their callbacks do not touch the
     * views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        jobTdiDirNetModel.cancleAll();

        vChaveModel.cancleAll();

        cVsendModel.cancleAll();

        if (null != noticeDirNetModel) {
            noticeDirNetModel.cancleAll();
        }
    }

    /**
     * First step of applying again: the progress bar stays up while vChaveModel checks the CV, and
     * its callback decides whether the CV is sent or a dialog is shown.
     */
    private void start2toudi() {
        progressBar.setVisibility(View.VISIBLE);
        vChaveModel.getdata();
    }

    private void initNetModel() {

        jobTdiDirNetModel.setOnDone(new OnDone<JobDirRoot>() {
            @Override
            public void onSuccess(JobDirRoot bean, boolean isRefresh) {
                // A body only counts as success when code is "1" and data is non-null; anything
                // else, including code "1" with null data, shows the empty state.
                String code = bean.getCode();
                progressBar.setVisibility(View.GONE);

                if ("1".equals(code) && null != bean.getData()) {

                    llDirroot.setVisibility(View.VISIBLE);

                    jobDir = bean.getData();
                    // setTdState runs before setJobDir, and both read the jobDir just stored, so
                    // that assignment has to come first.
                    setTdState();
                    setJobDir();
                    // Scrolls back to the top so that a reload does not leave the view part-way
                    // down the page.
                    svRoot.smoothScrollTo(0, 0);
                } else {
                    setNodata();
                }
            }

            @Override
            public void onError(int eCode, String msg) {
                // An eCode of -2 gets the network-error variant of the panel, and every other code
                // gets the generic load-failure text.
                if (-2 == eCode) {
                    setErrNet(1);
                } else {
                    setErrNet(2);
                }
                progressBar.setVisibility(View.GONE);
            }
        });

        // Handles the CV check. Type "3" continues straight into sending the CV for this job.
        // Types "1" and "2" show dialog with the matching text. Any other type just ends the
        // spinner. The button is re-enabled on every path except "3", where the send callback
        // re-enables it instead.
        vChaveModel.setOnDone(new OnDone<CVhaveRoot>() {
            @Override
            public void onSuccess(CVhaveRoot bean, boolean isRefresh) {
                String code = bean.getCode();
                CVhave data = bean.getData();
                if ("1".equals(code) && null != data) {
                    String type = data.getType();
                    if ("3".equals(type)) {
                        // The send uses the job id as pid and the company uid as cid, both taken
                        // from the loaded jobDir.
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
                    // The server message is shown with "" + prepended, so a null message is
                    // displayed as the text "null" rather than throwing.
                    toast("" + bean.getMsg());
                }

            }

            @Override
            public void onError(int eCode, String msg) {
                toast(msg);
                progressBar.setVisibility(View.GONE);
                tvJxtd.setEnabled(true);
            }
        });

        // The server message is always toasted, whatever the code; only code "1" then opens
        // JobToudiActivity with type 0.
        cVsendModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean, boolean isRefresh) {
                String code = bean.getCode();
                toast("" + bean.getMsg());

                progressBar.setVisibility(View.GONE);
                tvJxtd.setEnabled(true);
                if ("1".equals(code)) {
                    Intent intent = new Intent(JobToudiDirActivity.this, JobToudiActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(int eCode, String msg) {
                toast(msg);
                tvJxtd.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles the notice-detail response. On code "1" it hides the status panel and, for a notice
     * whose status is not "1", posts events 12 and then 2. Any other code shows the empty state
     * plus the server message.
     */
    private void initNetModelNotice() {
        noticeDirNetModel.setOnDone(new OnDone<NoticeDir>() {
            @Override
            public void onSuccess(NoticeDir bean, boolean isRefresh) {
                progressBar.setVisibility(View.GONE);
                if ("1".equals(bean.getCode())) {

                    llBit.setVisibility(View.GONE);

                    if (!"1".equals(msg.getStatus())) {
                        EventBus.getDefault().post(new InfoUpEvent<>(new Integer(12)));
                        EventBus.getDefault().post(new InfoUpEvent<>(new Integer(2)));
                    }
                } else {
                    setNodata();
                    toast("" + bean.getMsg());
                }
            }

            @Override
            public void onError(int eCode, String msg) {
                // The -2 split mirrors the detail callback; the retry button that setErrNet
                // installs reloads the job details, not the notice.
                if (-2 == eCode) {
                    setErrNet(1);
                } else {
                    setErrNet(2);
                }
            }
        });
    }


    /**
     * Fills the shared llBit panel: type 1 shows the network-error image, title and hint, and any
     * other value shows the load-failure title with the hint hidden. The retry action is always
     * visible.
     */
    private void setErrNet(int type) {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        if (2 == type) {
            tvBitTitle.setText(getString(R.string.data_fail));
            // This branch leaves ivBit showing whatever image was set on it last.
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
                // Retry does nothing while the network is still unavailable, and the panel stays
                // on screen; otherwise it hides the panel and requests the details again.
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    jobTdiDirNetModel.getdata();
                }
            }
        });
    }

    /**
     * Empty-state variant of the panel, with no retry action, so the user can only leave the
     * screen.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    /**
     * Runs the detail request only when the network check passes; otherwise it shows the
     * network-error panel without sending anything.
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
     * Sets up the status section from info.getStatus(). "2" and "3" show rows 1 and 2 with the
     * invite time and interview address, each pair with its own labels. "4" shows row 3 with the
     * info content and the tvJxtd button. Any other value shows only a single status text in row
     * 3. A null info leaves the section untouched.
     */
    private void setTdState() {
        Mianshi info = jobDir.getInfo();
        if (null == info) return;
        String status = info.getStatus();
        if ("2".equals(status)) {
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

        } else if ("3".equals(status)) {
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
        }
        else if ("4".equals(status)) {
            tvJobstate.setText(getResources().getString(R.string.job_tdno));
            tvJxtd.setVisibility(View.VISIBLE);
            rlS1.setVisibility(View.GONE);
            rlS2.setVisibility(View.GONE);
            rlS3.setVisibility(View.VISIBLE);
            tvJobdir3.setVisibility(View.VISIBLE);
            // The listener is attached only in the "4" branch, so tvJxtd never responds in the
            // other states, where it is also hidden.
            tvJxtd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A position_status of "expire" stops the flow with a toast before the button
                    // is disabled, so it stays clickable.
                    if ("expire".equals(jobDir.getPosition_status())) {
                        toast(getString(R.string.cv_shixiao));
                        return;
                    }
                    // Disabling the button before the request stops repeated taps from starting
                    // parallel check-and-send chains; the vChaveModel and cVsendModel callbacks
                    // turn it back on.
                    tvJxtd.setEnabled(false);
                    start2toudi();
                }
            });
            tvJobdirstate3.setText(info.getContent());
        } else {
            tvJobstate.setText(getResources().getString(R.string.td_dyq));
            tvJxtd.setVisibility(View.GONE);
            rlS1.setVisibility(View.GONE);
            rlS2.setVisibility(View.GONE);
            tvJobdir3.setVisibility(View.GONE);
            rlS3.setVisibility(View.VISIBLE);
            tvJobdirstate3.setText(getResources().getString(R.string.td_dyq));
        }
    }

    /**
     * Copies the loaded job into the header, contact, requirement, benefit and description views,
     * and works out the distance from the job's coordinates to the stored location.
     */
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
        jobDir.getDistance();
        String logo = jobDir.getLogo();

        String link_tel = jobDir.getLink_tel();
        String address = jobDir.getAddress();

        if (null==pname) pname="";

        // The zhaopnum resource is used as a format pattern with person as its argument.
        String zhaopnum = String.format(getResources().getString(R.string.zhaopnum), person);

        tvZhaopin.setText(pname);
        tvZpnum.setText(zhaopnum);
        tvXinzi.setText(payname);
        // String concatenation turns any null part into the text "null", for example "Beijing |
        // null | Bachelor".
        tvContent.setText(workplace + " | " + wid + " | " + ename);
        tvTime.setText(recruitment_time);
        tvAddress.setText(company_name);
        String p_lat = jobDir.getP_lat();
        String p_lng = jobDir.getP_lng();


        try {
            // The real distance is only computed when both coordinate strings are non-blank and a
            // location exists; otherwise the text falls back to 0.00m.
            if (null != p_lat && !"".equals(p_lat.trim()) && null != p_lng && !"".equals(p_lng.trim()) && null != bdLocation) {
                double lat_local = bdLocation.getLatitude();
                double lng_local = bdLocation.getLongitude();


                // DistanceUtil returns metres; Double.valueOf throws on text that is not a number,
                // which the catch below turns into the same 0.00m fallback.
                double distance1 = DistanceUtil.getDistance(new LatLng(Double.valueOf(p_lat),
                        Double.valueOf(p_lng)), new LatLng(lat_local, lng_local));


                // Up to 1000 m is shown in metres and anything beyond in kilometres, each to two
                // decimals: 850.5 gives "850.50m" and 2345.678 gives 2.345678, shown as "2.35km".
                if (distance1 <= 1000) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    tvDistance.setText(df.format(distance1) + "m");
                } else {
                    DecimalFormat df = new DecimalFormat("0.00");
                    tvDistance.setText(df.format(distance1 / 1000) + "km");
                }
            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                tvDistance.setText(df.format(0.0) + "m");
            }
        } catch (Exception e) {
            DecimalFormat df = new DecimalFormat("0.00");
            tvDistance.setText(df.format(0.0) + "m");

        }

        GlideUtil.loadGs(this, logo, ivLogo);

        jobDir.getType();

        rlDh.setVisibility(View.VISIBLE);
        rlAddressd.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.VISIBLE);
        tvDianji.setVisibility(View.GONE);
        // The number row is shown only for a non-blank link_tel; tvTel's click handler then dials
        // whatever text the row holds.
        if (null != link_tel && !"".equals(link_tel.trim())) {
            tvTel.setVisibility(View.VISIBLE);
            tvTel.setText(link_tel);
        } else {
            tvTel.setVisibility(View.GONE);
        }

        tvAddressdir.setText(address);


        // Prefixing "" turns a null work nature into the text "null" instead of leaving the field
        // blank.
        String work_nature = "" + jobDir.getWork_nature();

        tvGzxz.setText(work_nature);
        tvXlyq.setText(ename);
        tvGzjy.setText(wid);

        List<String> weal = jobDir.getWeal();
        // The benefit grid gets an adapter only when the list is non-empty; otherwise it keeps
        // whatever adapter it had before.
        if (null != weal && weal.size() > 0) {
            mgvJoblable.setAdapter(new CommonAdapter<String>(this, R.layout.item_fulidy,
                    weal) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    TextView tvFulable = holder.getView(R.id.tv_fulable);
                    tvFulable.setText(item);
                }
            });
        }


        String describe = jobDir.getDescribe();


        // The description is HTML, so a new WebView renders it with a null base URL and replaces
        // any earlier one in llWebview; a blank description only clears it.
        llWebview.removeAllViews();
        if (null != describe && !"".equals(describe.trim())) {
            WebView webView = new WebView(this);
            webView.loadDataWithBaseURL(null, describe, "text/html", "utf-8", null);

            llWebview.addView(webView);
        }

    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The number is read back from the view text, which setJobDir filled from link_tel, and a
        // blank value opens no dialog.
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String telnum = tvTel.getText().toString();

                if (null != telnum && !"".equals(telnum.trim())) {
                    dilaogtel(1, telnum);
                }
            }
        });

        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each extra is built with "" + value, so a null coordinate or address arrives at
                // the map screen as the text "null".
                Intent intent = new Intent(JobToudiDirActivity.this, GsAddressMapActivity.class);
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
                // The company screen needs the loaded job's uid, so a tap before the first
                // successful load is ignored.
                if (null == jobDir) return;
                GsInfo gsInfo = new GsInfo();
                gsInfo.setUid(jobDir.getUid());
                gsInfo.setDistance(jobDir.getDistance());
                Intent intent = new Intent(JobToudiDirActivity.this, GongsiDirActivity.class);
                intent.putExtra("bean", gsInfo);

                startActivity(intent);
            }
        });
    }

    /**
     * Confirmation dialog before dialing. Both known type values set the same title, which
     * replaces the generic one. Confirming uses ACTION_DIAL, which opens the dialer with the
     * number filled in rather than placing the call.
     */
    private void dilaogtel(int type, final String telnum) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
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


        tvContent.setText(telnum);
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
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telnum));
                startActivity(intent);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Dialog shown when the CV check blocks sending: type "1" and "2" only change the button and
     * body text, and both confirm buttons open CVActivity; any other type leaves the layout's
     * default text.
     */
    private void dialog(String type) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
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
                Intent intent = new Intent(JobToudiDirActivity.this, CVActivity.class);
                startActivity(intent);
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }
}
