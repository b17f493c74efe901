/*
 * Loads the user's resume through CVNetModel and shows it as a fixed eight-item list in a
 * RecyclerView inside a pull-to-refresh layout. A shared panel covers network errors, failed loads
 * and empty data. onCreate registers the OnDone callback and builds the adapter before firstLoad
 * sends the request, because onSuccess writes into the adapter and the shared objects list. Each
 * success clears objects and rebuilds it from the returned CVBean. Pull-to-refresh asks the model
 * to cancle and then requests again, while every path toggles the progress bar and the panel.
 */
package com.evnorix.guangshilian.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.CVYulanAdapter;
import com.evnorix.guangshilian.entry.CVBean;
import com.evnorix.guangshilian.entry.CVInfo;
import com.evnorix.guangshilian.entry.CVRoot;
import com.evnorix.guangshilian.entry.EducationRoot;
import com.evnorix.guangshilian.entry.Fujia;
import com.evnorix.guangshilian.entry.PositionRoot;
import com.evnorix.guangshilian.entry.ProjectRoot;
import com.evnorix.guangshilian.entry.School;
import com.evnorix.guangshilian.entry.Skill;
import com.evnorix.guangshilian.entry.WorkRoot;
import com.evnorix.guangshilian.model.CVNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历预览
 */
public class CVYlanActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    private CVNetModel cvNetModel;
    /**
     * Chooses, in onError, between showing the error panel and only showing a toast; onSuccess
     * sets it to false.
     */
    private boolean isFirst = true;
    /**
     * The same list instance is passed to the adapter at setup and after every rebuild; it is
     * cleared and refilled, never replaced.
     */
    private List<Object> objects = new ArrayList<>();
    private CVBean cvBean;
    private CVYulanAdapter cvAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvyulan);

        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.yulanjianli));
        tvSubok.setText(getResources().getString(R.string.cv_yulan));
        tvSubok.setVisibility(View.GONE);

        cvNetModel = new CVNetModel(getApplicationContext());
        initNetModel();
        initRecyclerView();
        initSmartrefresh();
        // Only pull-to-refresh is enabled; this screen has no paging.
        smartrefresh.setEnableLoadMore(false);
        initOnclick();
        // firstLoad runs last, so the callback, the adapter and the refresh listener all exist
        // before a response can arrive.
        firstLoad();
    }

    /**
     * Type 2 means the server answered with a failure and shows only the data-fail line. Any other
     * value, such as 1 from firstLoad or from code -2, shows the network-error title with the
     * check hint.
     */
    private void setErrNet(int type) {
        rlNodata.setVisibility(View.VISIBLE);
        ivKong.setVisibility(View.VISIBLE);
        tvOption.setVisibility(View.VISIBLE);
        if (2 == type) {
            tvNotice.setText(getString(R.string.data_fail));
            tvNoticedir.setVisibility(View.GONE);
        } else {
            tvNotice.setText(getString(R.string.net_error_title));
            tvNoticedir.setText(getString(R.string.net_error_check));
            tvNoticedir.setVisibility(View.VISIBLE);

        }
        ivKong.setImageResource(R.drawable.net_err);
        tvOption.setText(getString(R.string.net_load));
        // Retry sends a new request only when the network is available; otherwise the click does
        // nothing and the panel stays.
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    rlNodata.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    cvNetModel.getdata();
                }
            }
        });
    }

    /**
     * Shows the empty-resume panel with its image and message; the option button gets text and a
     * background but stays invisible.
     */
    private void setNodata() {
        rlNodata.setVisibility(View.VISIBLE);
        ivKong.setImageResource(R.drawable.kong);
        tvNotice.setText(getString(R.string.cv_no));
        tvNoticedir.setVisibility(View.INVISIBLE);
        tvOption.setText(getResources().getString(R.string.cv_creat));
        tvOption.setBackgroundResource(R.drawable.bg_oragle);
        tvOption.setVisibility(View.INVISIBLE);
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Checks connectivity first, so an offline start shows the network panel at once instead of
     * sending a request.
     */
    private void firstLoad() {
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            rlNodata.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            cvNetModel.getdata();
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
    }

    private void initNetModel() {
        cvNetModel.setOnDone(new OnDone<CVRoot>() {
            @Override
            public void onSuccess(CVRoot cvNewRoot, boolean hasNext) {
                rlNodata.setVisibility(View.GONE);
                String code = cvNewRoot.getCode();
                // uselessBal is the same object as cvNewRoot.getData(), read here only for the
                // null check below.
                CVBean uselessBal = cvNewRoot.getData();
                // The refresh is reported as successful even when the code is not "1"; that case
                // goes to the empty panel below.
                smartrefresh.finishRefresh(true);
                isFirst = false;
                // The list always gets exactly eight items, in a fixed order. Index 0 is a CVInfo
                // built from the CVBean's profile fields, 1 to 4 are the education, work, project
                // and position wrappers, and 5 to 7 are school, skill and Fujia. After clear the
                // list is empty, so add(i, …) with i from 0 to 7 appends in sequence.
                if ("1".equals(code) && uselessBal != null) {
                    objects.clear();
                    cvBean = cvNewRoot.getData();
                    CVInfo cvInfo = new CVInfo();
                    cvInfo.setUid(cvBean.getUid());
                    cvInfo.setUser_logo(cvBean.getUser_logo());
                    cvInfo.setUser_name(cvBean.getUser_name());
                    cvInfo.setUser_sex(cvBean.getUser_sex());
                    cvInfo.setUser_tel(cvBean.getUser_tel());
                    cvInfo.setCard_number(cvBean.getCard_number());
                    cvInfo.setBirthday(cvBean.getBirthday());
                    cvInfo.setCity(cvBean.getCity());
                    cvInfo.setWork_status(cvBean.getWork_status());
                    cvInfo.setWork_time(cvBean.getWork_time());
                    cvInfo.setEvaluation(cvBean.getEvaluation());
                    objects.add(0, cvInfo);

                    // The education, work, project and position lists are wrapped as returned,
                    // null or empty included; nothing is checked here.
                    EducationRoot educationRoot = new EducationRoot();
                    educationRoot.setEducations(cvBean.getEducation());
                    objects.add(1, educationRoot);

                    WorkRoot workRoot = new WorkRoot();
                    workRoot.setWorkList(cvBean.getWork());
                    objects.add(2, workRoot);

                    ProjectRoot projectRoot = new ProjectRoot();
                    projectRoot.setProjectList(cvBean.getProject());
                    objects.add(3, projectRoot);
                    PositionRoot positionRoot = new PositionRoot();
                    positionRoot.setPositionList(cvBean.getPosition());
                    objects.add(4, positionRoot);

                    // Only the first school entry is shown. A null or empty list puts an empty
                    // School at index 5, so the later indexes keep their positions. Skill at 6 and
                    // Fujia at 7 follow the same rule.
                    School school = null;
                    List<School> schoolRoot = cvBean.getSchool();
                    if (schoolRoot != null && schoolRoot.size() > 0) {
                        school = schoolRoot.get(0);
                    }
                    if (school == null) {
                        objects.add(5, new School());
                    } else {
                        objects.add(5, school);
                    }
                    Skill skill = null;
                    List<Skill> skillRoot = cvBean.getSkill();
                    if (skillRoot != null && skillRoot.size() > 0) {
                        skill = skillRoot.get(0);
                    }
                    if (skill == null) {
                        objects.add(6, new Skill());
                    } else {
                        objects.add(6, skill);
                    }
                    Fujia fujia = null;
                    List<Fujia> fujiaRoot = cvBean.getInfo();
                    if (fujiaRoot != null && fujiaRoot.size() > 0) {
                        fujia = fujiaRoot.get(0);
                    }
                    if (fujia == null) {
                        objects.add(7,new Fujia());
                    } else {
                        objects.add(7, fujia);
                    }
                    cvAdapter.setNewData(objects);
                    cvAdapter.notifyDataSetChanged();
                } else {
                    // A code other than "1", or missing data, empties the list and switches to the
                    // empty panel, not the error panel.
                    objects.clear();
                    cvAdapter.setNewData(objects);
                    cvAdapter.notifyDataSetChanged();
                    setNodata();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                // The failure is reported to the refresh layout first so that its refresh ends.
                smartrefresh.finishRefresh(false);
                if (isFirst) {
                    // Code -2 gets the network panel (type 1); any other code gets the data-fail
                    // panel (type 2).
                    if (-2 == code) {
                        setErrNet(1);
                    } else {
                        setErrNet(2);
                    }
                } else {
                    // When isFirst is false, the list is left as it was and only the message is
                    // shown as a toast.
                    toast(msg);
                }

                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void initSmartrefresh() {
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // An offline refresh stops at once with a failed finish and a toast, and the
                // current list stays.
                if (!NetUtils.isNetworkAvailable(getApplicationContext())) {
                    toast(getResources().getString(R.string.network_err));
                    smartrefresh.finishRefresh(false);
                    return;
                }
                // Asks the model to cancle its earlier request before issuing the new one, then
                // shows the spinner and hides the panel while it runs.
                cvNetModel.cancle();
                progressBar.setVisibility(View.VISIBLE);
                rlNodata.setVisibility(View.GONE);
                cvNetModel.getdata();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter starts with the empty objects list, so the list is blank until the first
        // response.
        rvList.setLayoutManager(new LinearLayoutManager(CVYlanActivity.this));
        cvAdapter = new CVYulanAdapter(this);
        cvAdapter.setNewData(objects);
        rvList.setAdapter(cvAdapter);
    }
}
