/*
 * Shows the user's job applications in a tabbed, paged list. The selected tab index goes to
 * JobToudiNetModel as the type, and results come back through the OnDone callback set in
 * initNetModel. Loading needs a location first: if App holds no BDLocation, getmeLocal asks for
 * permission and posts an InfoUpEvent, and OnEventMainThread starts the first load when a code 4
 * event arrives. The fields curpage, isrefrush, refreshState and isgetloc are shared by the tab
 * listener, the refresh listener and the callbacks, and together they decide whether a response
 * replaces jobs or extends it. Tab labels are rewritten from counts returned with each success.
 */
package com.evnorix.guangshilian.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.Job1Adapter;
import com.evnorix.guangshilian.entry.JobBean;
import com.evnorix.guangshilian.entry.JobList;
import com.evnorix.guangshilian.entry.JobRtList;
import com.evnorix.guangshilian.entry.JobTdRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.JobToudiNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.permission.PermissionUtils;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.view.SpaceItemDecorationTop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobToudiActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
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
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * jobs is handed to Job1Adapter and is only changed in place through clear and addAll, never
     * reassigned, with notifyDataSetChanged after each change; item clicks index straight into it
     * by adapter position.
     */
    private List<JobBean> jobs = new ArrayList<>();
    private Job1Adapter jobAdapter;

    /**
     * Last state reported by SmartRefreshLayout; end() reads it to decide whether to finish a
     * refresh or a load-more, and None makes end() do nothing.
     */
    private RefreshState refreshState;
    /**
     * 1-based page to request next; it is incremented only after a page is appended, so once page
     * 1 has loaded it holds 2 and onLoadMore asks for page 2.
     */
    private int curpage = 1;

    private JobToudiNetModel jobToudiNetModel;
    private App app;

    /**
     * Selected tab index, sent to the model as a string; read from the "type" extra and 0 when the
     * extra is absent.
     */
    private int type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobtoudi);
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.me_toudi));

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
        }
        jobToudiNetModel = new JobToudiNetModel(getApplicationContext());
        app = App.get();

        String[] strings = getResources().getStringArray(R.array.jobtoudi);
        xTablayout.setxTabDisplayNum(strings.length);
        for (int i = 0; i < strings.length; i++) {
            xTablayout.addTab(xTablayout.newTab().setText(strings[i]));
        }
        // The starting tab is selected before the listener is attached, so this does not run the
        // reset-and-load path; the first load is started at the end of onCreate instead.
        if (type >= 0) {
            xTablayout.getTabAt(type).select();
        }

        jobToudiNetModel.setPage(curpage);
        jobToudiNetModel.setType(type + "");

        // Switching tabs cancels the pending request, empties the list, stops any refresh or
        // load-more animation and resets paging to page 1 before loading the new type. While
        // isgetloc is true a location request is still pending, so it returns early and the later
        // code 4 event loads with the newly chosen type.
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int p = tab.getPosition();
                type = p;
                jobToudiNetModel.cancle();
                jobs.clear();
                if(jobAdapter!=null) {
                    jobAdapter.notifyDataSetChanged();
                    jobAdapter.setType(type);
                }
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                smartrefresh.setNoMoreData(false);
                smartrefresh.setEnableLoadMore(false);
                // None turns any late end() call from the cancelled request into a no-op.
                refreshState = RefreshState.None;
                curpage = 1;
                llBit.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if(isgetloc){
                    return;
                }
                if (bdLocation == null) {
                    getmeLocal();
                }else{
                    firstLoad();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        initPermission();
        initRecyclerView();
        initNetModel();
        initSmartrefresh();
        smartrefresh.setEnableLoadMore(false);
        initOnclick();

        // Without a cached location nothing is requested until getmeLocal leads to a code 4 event.
        bdLocation = app.getBdLocation();
        if (bdLocation == null) {
            getmeLocal();
        } else {
            firstLoad();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jobToudiNetModel.cancleAll();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SpaceItemDecorationTop(getResources().getDimensionPixelSize(R.dimen.jianju)));
        jobAdapter = new Job1Adapter(R.layout.item_job_toudi, jobs, this);
        jobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked bean is passed as the "bean" extra to the detail screen.
                JobBean jobBean = jobs.get(position);
                Intent intent = new Intent(getApplicationContext(), JobToudiDirActivity.class);
                intent.putExtra("bean", jobBean);
                startActivity(intent);
            }
        });
        rvList.setAdapter(jobAdapter);
    }

    private void initSmartrefresh() {
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Tracked so that end(), called from onSuccess and onError, knows whether a
                // pull-to-refresh or a load-more is in progress.
                refreshState = newState;
            }

            // A refresh fails at once when offline or while a location request is pending, and
            // fails and asks for a location when none is cached. Otherwise it cancels the current
            // request and asks for page 1 with isrefrush set, so onSuccess clears jobs before
            // adding the new page.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!NetUtils.isNetworkAvailable(getApplicationContext())) {
                    toast(getResources().getString(R.string.network_err));
                    smartrefresh.finishRefresh(false);
                } else {
                    if(isgetloc){
                        smartrefresh.finishRefresh(false);
                        return;
                    }
                    if (bdLocation == null) {
                        smartrefresh.finishRefresh(false);
                        getmeLocal();
                    }else {
                        llBit.setVisibility(View.GONE);
                        isrefrush = true;
                        progressBar.setVisibility(View.VISIBLE);
                        jobToudiNetModel.cancle();
                        // Clears a previous no-more-data finish so load-more works again after the
                        // refresh.
                        smartrefresh.setNoMoreData(false);
                        jobToudiNetModel.setPage(1);
                        jobToudiNetModel.setType(type + "");
                        jobToudiNetModel.getdata();
                    }
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // curpage already points to the page after the last appended one; there is no
                // network check here, so an offline failure arrives through onError.
                jobToudiNetModel.setPage(curpage);
                jobToudiNetModel.getdata();
            }
        });
    }

    /**
     * True while a pull-to-refresh request is in flight; onSuccess then treats the response as
     * page 1 whatever curpage holds. Cleared after every success or error.
     */
    private boolean isrefrush = false;

    private void initNetModel() {
        jobToudiNetModel.setOnDone(new OnDone<JobTdRoot>() {
            @Override
            public void onSuccess(JobTdRoot jobTdRoot, boolean check) {
                progressBar.setVisibility(View.GONE);
                String code = jobTdRoot.getCode();
                if ("1".equals(code)) {
                    if (isrefrush || curpage == 1) {
                        curpage = 1;
                        jobs.clear();
                        smartrefresh.setEnableLoadMore(true);
                    }
                    JobRtList data = jobTdRoot.getData();
                    if (curpage == 1 && (data==null || data.getList() == null || data.getList().getData() == null || data.getList().getData().size() <= 0)) {
                        setNodata();
                        end(refreshState, 22);
                        smartrefresh.setEnableLoadMore(false);
                        jobAdapter.notifyDataSetChanged();
                    } else if (data == null || data.getList() == null || data.getList().getData() == null) {
                        end(refreshState, 22);
                    } else {
                        JobList jobList = data.getList();
                        Integer total = jobList.getTotal();
                        jobs.addAll(jobList.getData());
                        jobAdapter.notifyDataSetChanged();
                        if (jobs.size()>=total) {
                            end(refreshState, 22);
                            smartrefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            end(refreshState, 21);
                        }
                        llBit.setVisibility(View.GONE);
                        curpage++;
                    }
                } else {
                    end(refreshState, 22);
                    if (curpage == 1 || isrefrush) {
                        curpage = 1;
                        setNodata();
                        jobs.clear();
                        jobAdapter.notifyDataSetChanged();
                        smartrefresh.setEnableLoadMore(false);
                    }
                }
                isrefrush = false;
                // Tab counts are updated after every success, whatever the code.
                getCount(jobTdRoot);
            }

            @Override
            public void onError(int T, String errM) {
                progressBar.setVisibility(View.GONE);
                if(jobs.size()<=0) {
                    if (-2 == T) {
                        setErrNet(1);
                    } else {
                        setErrNet(2);
                    }
                }else{
                    toast(errM);
                }
                end(refreshState, 1);
                isrefrush = false;
            }
        });
    }

    /**
     * 根据返回的数量更新标签文字
     * @param jobTdRoot
     */
    private void getCount(JobTdRoot jobTdRoot){
        // Counts arrive as strings and null is read as "0". Both are parsed before any label is
        // set, so a non-numeric value throws inside the try and leaves both labels unchanged. For
        // example, count_ing "3" with count_refuse null puts "3" into jobtoudi_one1 on tab 0 and
        // the plain jobtoudi_two on tab 1.
        JobRtList data = jobTdRoot.getData();
        if(data!=null){
            String count_ing = data.getCount_ing();
            String count_refuse = data.getCount_refuse();
            try{
                if(count_refuse==null){
                    count_refuse ="0";
                }
                if(count_ing==null){
                    count_ing ="0";
                }
                Integer i1 = Integer.valueOf(count_ing);
                Integer i2 = Integer.valueOf(count_refuse);
                if(i1>0){
                    String one = getString(R.string.jobtoudi_one1,i1+"");
                    xTablayout.getTabAt(0).setText(one);
                }else{
                    String one = getString(R.string.jobtoudi_one);
                    xTablayout.getTabAt(0).setText(one);
                }
                if(i2>0){
                    String two = getString(R.string.jobtoudi_two1,i2+"");
                    xTablayout.getTabAt(1).setText(two);
                }else{
                    String two = getString(R.string.jobtoudi_two);
                    xTablayout.getTabAt(1).setText(two);
                }
            }catch (Exception e){

            }
        }else{
            // Without data both tabs fall back to their plain labels.
            String one = getString(R.string.jobtoudi_one);
            xTablayout.getTabAt(0).setText(one);
            String two = getString(R.string.jobtoudi_two);
            xTablayout.getTabAt(1).setText(two);
        }

    }

    /**
     * msg 1 means failed, 21 means done with more pages, 22 means done with no more pages. During
     * Refreshing, 21 and 22 both finish normally; only Loading tells them apart by marking no more
     * data. Any other state, including null and None, does nothing.
     */
    private void end(RefreshState type, int msg) {
        if (type != null) {
            if (type == RefreshState.Refreshing) {
                if (1 == msg) {
                    smartrefresh.finishRefresh(false);
                } else if (21 == msg || 22 == msg) {
                    smartrefresh.finishRefresh();
                }
            } else if (type == RefreshState.Loading) {
                if (1 == msg) {
                    smartrefresh.finishLoadMore(false);
                } else if (21 == msg) {
                    smartrefresh.finishLoadMore();
                } else if (22 == msg) {
                    smartrefresh.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * type 2 is the data-failure view: title only, with the detail text hidden and ivBit keeping
     * whatever image it already shows. Other values show the network-error image and hint. The
     * retry button reloads curpage for the current tab and does nothing while the network is still
     * unavailable.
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
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    jobToudiNetModel.setType(JobToudiActivity.this.type + "");
                    jobToudiNetModel.setPage(curpage);
                    jobToudiNetModel.getdata();
                }
            }
        });
    }

    /**
     * The empty view hides the action button, so it offers no retry.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    /**
     * When offline it shows the network-error view instead of requesting; curpage is 1 here unless
     * a failed load-more left it higher.
     */
    private void firstLoad() {
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            jobToudiNetModel.setType(type + "");
            jobToudiNetModel.setPage(curpage);
            jobToudiNetModel.getdata();
        } else {
            setErrNet(1);
        }
    }


    /* ---------------------------- 权限 ---------------------------------- */
    private PermissionUtils permissionUtils;
    /**
     * Local copy of App's location; while it is null, loads wait on getmeLocal.
     */
    private BDLocation bdLocation;
    /**
     * True from posting the location event until OnEventMainThread gets a reply; tab changes and
     * refreshes skip loading while it is set.
     */
    private boolean isgetloc = false;

    private void initPermission() {
        permissionUtils = new PermissionUtils(JobToudiActivity.this);
        // A granted permission takes the same steps as the granted branch of getmeLocal.
        permissionUtils.setOnSuccess(new PermissionUtils.OnSucess() {
            @Override
            public void sucess() {

                progressBar.setVisibility(View.VISIBLE);
                isgetloc = true;
                EventBus.getDefault().post(new InfoUpEvent(new Integer(3)));
            }
        });
        // Denial does nothing, so the list stays unloaded until a refresh or tab change calls
        // getmeLocal again.
        permissionUtils.setOnFail(new PermissionUtils.OnFail() {
            @Override
            public void fail() {

            }
        });
    }

    private void getmeLocal() {
        if (permissionUtils.isHasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            progressBar.setVisibility(View.VISIBLE);
            isgetloc = true;
            EventBus.getDefault().post(new InfoUpEvent(new Integer(3)));
        } else {
            permissionUtils.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private boolean isFirstLoc = true;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent e) {
        Integer code = e.getInteger();
        if (code != null) {
            if (code == 4) {
                bdLocation = app.getBdLocation();
                if(isgetloc){
                    progressBar.setVisibility(View.VISIBLE);
                    firstLoad();
                }
                isgetloc = false;
            } else if (code == 5) {
                if(isgetloc) {
                    progressBar.setVisibility(View.GONE);
                    toast(getString(R.string.local_dwerr));
                }
                isgetloc = false;
            }
        }else{
            if(isgetloc) {
                progressBar.setVisibility(View.VISIBLE);
            }
            isgetloc = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets processExtraData read the new extras through getIntent.
        setIntent(intent);
        processExtraData();
    }

    /**
     * The same type as the current tab triggers autoRefresh, which goes through onRefresh. A
     * different type of 0 or 1 selects that tab, and the tab listener resets and loads it. Any
     * other value is ignored, and a missing extra counts as 0.
     */
    private void processExtraData(){
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        if (this.type == type) {
            if (smartrefresh != null) {
                smartrefresh.autoRefresh();
            }
        }else if (type >= 0&&type<=1) {
            this.type =type;
            try{
                xTablayout.getTabAt(this.type).select();
            }catch (Exception e){

            }
        }
    }

}
