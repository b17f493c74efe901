/*
 * Shows the user's collected jobs as a paged, pull-to-refresh list split into tabs, and lets the
 * user select and delete entries in bulk. Loading always waits for a location. onCreate and tab
 * changes call firstLoad when a BDLocation is already held; otherwise they call getmeLocal, which
 * posts InfoUpEvent(3), and loading resumes when OnEventMainThread receives InfoUpEvent(4) or (5).
 * CollectionNetModel results reach the OnDone callbacks, which fill the shared jobs list, advance
 * curpage and close the SmartRefreshLayout gesture through end. The iswork flag serialises work:
 * while a list load or a deletion runs, taps, checkbox changes, refreshes and the delete button
 * are ignored.
 */
package com.evnorix.guangshilian.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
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
import com.evnorix.guangshilian.adapter.Job2Adapter;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.JobBean;
import com.evnorix.guangshilian.entry.JobList;
import com.evnorix.guangshilian.entry.JobRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CollectionNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.ShoucDelNetModel;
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

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity {
    @BindView (R.id.ib_back)
    ImageButton ibBack;
    @BindView (R.id.tv_subok)
    TextView tvSubok;


    @BindView ( R.id.progress_bar )
    ProgressBar progressBar;

    @BindView (R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView (R.id.rv_list)
    RecyclerView rvList;
    @BindView (R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView (R.id.fl_content)
    FrameLayout flContent;

    @BindView ( R.id.xTablayout )
    XTabLayout xTablayout;
    @BindView ( R.id.ll_table ) LinearLayout llTable;
    @BindView ( R.id.tv_title ) TextView tvTitle;

    @BindView (R.id.ll_bit)
    LinearLayout llBit;
    @BindView (R.id.iv_bit)
    ImageView ivBit;
    @BindView (R.id.tv_bit_title)
    TextView tvBitTitle;
    @BindView (R.id.tv_bit_dir)
    TextView tvBitDir;
    @BindView (R.id.tv_bit_action)
    TextView tvBitAction;


    /**
     * Backing list shared with jobAdapter; it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same instance.
     */
    private List<JobBean> jobs = new ArrayList<>();
    private Job2Adapter jobAdapter;
    private App app;
    private BDLocation bdLocation;

    /**
     * Number of the next page to request; onSuccess resets it to 1 on refresh and increments it
     * after each accepted page, so after page 1 loads it holds 2.
     */
    private int curpage = 1;
    /**
     * True only while a pull-to-refresh request is in flight, which makes onSuccess discard the
     * old rows even when curpage is above 1.
     */
    private boolean isrefrush = false;
    /**
     * Last state reported by the refresh layout; end uses it to decide whether a refresh or a
     * load-more gesture must be closed.
     */
    private RefreshState refreshState;
    private CollectionNetModel collectionNetModel;
    private ShoucDelNetModel shoucNetModel;

    /**
     * One-based collection category sent to the server as text; tab position 0 maps to type 1.
     */
    private int type = 1;
    /**
     * True while the list shows checkboxes; the header button then confirms deletion instead of
     * entering selection mode.
     */
    private boolean delOption = false;
    /**
     * Busy flag set while a list load or deletion request runs and cleared in the OnDone
     * callbacks.
     */
    private boolean iswork = false;

    //选中项
    private List<JobBean> checkJobs = new ArrayList<> ();

    /**
     * The tabs are built and the incoming tab selected before the tab listener is attached, so
     * that selection starts no load; the initial load runs near the end, either immediately with
     * the cached location or after locating.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_collection );
        ButterKnife.bind(this);

        llTable.setVisibility( View.GONE );
        tvTitle.setText( getString( R.string.me_sc ) );
        tvSubok.setText( getString( R.string.shanchu ) );
        delOption= false;
        tvSubok.setVisibility( View.INVISIBLE );



        Intent intent = getIntent();
        if (intent!= null ){
            type = intent.getIntExtra( "type",1 );
        }

        collectionNetModel = new CollectionNetModel( getApplicationContext() );
        shoucNetModel = new ShoucDelNetModel( getApplicationContext() );
        app = App.get();
        delOption = false;

        String[] shoucang = getResources().getStringArray( R.array.shoucang );
        xTablayout.setxTabDisplayNum( shoucang.length );
        for (int i = 0; i < shoucang.length; i++) {
            xTablayout.addTab(xTablayout.newTab().setText(shoucang[i]));
        }

        // The extra is one-based: a type of 2 selects the tab at index 1, while 0 or less leaves
        // the default tab selected.
        int typ = type - 1;
        if (typ>=0 ){
            xTablayout.getTabAt( typ ).select();
        }
        collectionNetModel.setPage( curpage );
        collectionNetModel.setType( type+"");

        initPermission();
        xTablayout.setOnTabSelectedListener( new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                type = position+1;

                //清理上次的请求和选中状态///////////////////////////////////////////////////////////////

                collectionNetModel.cancle();
                delOption = false;
                checkJobs.clear();
                jobAdapter.setIsshow( delOption );
                //退出删除状态////////////////////////////////////////////////////////////////////////////
                tvSubok.setText( getString( R.string.shanchu ) );
                tvSubok.setVisibility( View.INVISIBLE );
                tvSubok.setVisibility( View.GONE );
                //jobs数据 Adapter刷新  处理//////////////////////////////////////////////////////////////
                jobs.clear();
                if(jobAdapter!=null){
                    jobAdapter.notifyDataSetChanged();
                }
                //重置刷新和上拉加载/////////////////////////////////////////////////////////////////////
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                smartrefresh.setEnableLoadMore( false );
                refreshState = RefreshState.None;
                //页数归一/////////////////////////////////////////////////////////////////////////////
                curpage = 1;
                //隐藏缺省页和进度条/////////////////////////////////////////////////////////////////////////
                llBit.setVisibility( View.GONE );
                progressBar.setVisibility( View.GONE );

                //正在获取定位确保只加载一次////////////////////////////////////////////////////////////////
                if (isgetloc){
                    // When a location request is already pending, the reset is enough: the
                    // InfoUpEvent(4) handler will call firstLoad, which then uses the type just
                    // chosen, so the list loads only once.
                    return;
                }

                //加载网络////////////////////////////////////////////////////////////////////////////////////
                if (bdLocation==null) {
                    getmeLocal();
                }else  {
                    firstLoad();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        } );

        initRecyclerView();
        initNetModel();
        initSmartrefresh();
        smartrefresh.setEnableLoadMore( false );
        initOnclick();


        // The application-wide location may already be known; only when it is missing does the
        // screen go through permission and a new location request before loading.
        bdLocation = app.getBdLocation();

        if (bdLocation==null){
            getmeLocal();
        }else{
            firstLoad();
        }

        // Registered after initOnclick, so this listener replaces the empty one set there for the
        // same view.
        tvSubok.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork){
                    return;
                }
                // Second tap in selection mode: with nothing checked it just leaves selection
                // mode, otherwise deletion goes through the confirmation dialog.
                if (delOption){
                    if (checkJobs.size()<=0){
                        if (delOption){
                            delOption = false;
                            tvSubok.setText( getString( R.string.shanchu ) );
                        }
                        jobAdapter.setIsshow( delOption );
                        jobAdapter.notifyDataSetChanged();
                        return;
                    }

                    dialog();

                }else{
                    // First tap shows the checkboxes and relabels the button as the confirm
                    // action.
                    delOption = true;
                    tvSubok.setText( getString( R.string.queding ) );
                    jobAdapter.setIsshow( delOption );
                    jobAdapter.notifyDataSetChanged();
                }
            }
        } );

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        collectionNetModel.cancleAll();
    }

    private void initOnclick() {
        ibBack.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        } );

        tvSubok.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        } );
    }

    /**
     * 初始化数据列表
     */
    private void initRecyclerView() {
        // Binds jobAdapter to the shared jobs list; row taps open the job detail only when the
        // screen is idle and not in selection mode, and checkbox taps maintain checkJobs.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SpaceItemDecorationTop(getResources().getDimensionPixelSize(R.dimen.jianju)));
        jobAdapter = new Job2Adapter(R.layout.item_job2, jobs);
        jobAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (iswork){
                    return;
                }
                if (delOption){

                    return;
                }
                JobBean jobBean = jobs.get( position );

                // The detail screen receives the whole JobBean plus a fixed type of 1, whatever
                // tab is current.
                Intent intent = new Intent( getApplicationContext(), JobDirActivity.class );
                intent.putExtra( "bean",jobBean );
                intent.putExtra( "type",1 );
                startActivity( intent );
            }
        } );
        jobAdapter.setOnItemChildClickListener( new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.cb_job){
                    if (iswork){
                        return;
                    }

                    CheckBox checkBox = (CheckBox) view;
                    // isChecked already reflects the tap, so a checked box adds the bean to
                    // checkJobs and an unchecked one removes it.
                    boolean checked = checkBox.isChecked();

                    JobBean bean = jobs.get( position );
                    if (checked){
                        checkJobs.add( bean );
                    }else{
                        checkJobs.remove( bean );
                    }

                    // The flag is also kept on the bean itself, which clearcheck later resets when
                    // the selection is dropped.
                    bean.setCheck( checked );
                    jobAdapter.notifyDataSetChanged();
                }
            }
        } );
        rvList.setAdapter(jobAdapter);
    }


    /**
     * 初始化刷新上啦加载
     */
    private void initSmartrefresh() {
        // Pull-to-refresh always restarts from page 1 of the current type after leaving selection
        // mode. It is refused while offline, while locating or while busy, and with no location
        // yet it starts locating instead.
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Remembered so that end can close whichever gesture triggered the request.
                refreshState = newState;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!NetUtils.isNetworkAvailable(getApplicationContext())) {
                    toast(getResources().getString(R.string.network_err));
                    smartrefresh.finishRefresh(false);
                    return;
                }
                if (isgetloc){
                    smartrefresh.finishRefresh(false);
                    return;
                }

                if (bdLocation==null){
                    smartrefresh.finishRefresh( false );
                    getmeLocal();
                    return;
                }

                if (iswork){
                    smartrefresh.finishRefresh( false );
                    return;
                }
                llBit.setVisibility( View.GONE );
                isrefrush = true;
                iswork = true;
                progressBar.setVisibility( View.VISIBLE );

                deloption();
                collectionNetModel.cancle();
                // Clears an earlier no-more-data mark so load-more works again after the refresh.
                smartrefresh.setNoMoreData(false);
                collectionNetModel.setPage(1);
                collectionNetModel.setType( type+"" );
                collectionNetModel.getdata();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (iswork){
                    smartrefresh.finishLoadMore( false );
                    return;
                }
                iswork = true;
                deloption();

                // Requests curpage, which onSuccess has already advanced past the last page
                // received; the type stays as set by the previous request.
                collectionNetModel.setPage(curpage);
                collectionNetModel.getdata();
            }

        });
    }



    /**
     * 网络model
     */
    private void initNetModel() {
        // List responses: code "1" means success, and any other code is handled like an empty
        // result. In every case isrefrush and iswork are cleared at the end so the next gesture is
        // accepted.
        collectionNetModel.setOnDone(new OnDone<JobRoot>() {
            @Override
            public void onSuccess(JobRoot data, boolean isLocal) {
                progressBar.setVisibility( View.GONE );
                if ("1".equals(data.getCode())) {
                    // A refresh or a first page replaces the list rather than appending to it, and
                    // re-enables load-more that an earlier empty result may have switched off.
                    if (isrefrush || curpage == 1) {
                        curpage = 1;
                        jobs.clear();
                        smartrefresh.setEnableLoadMore(true);
                    }
                    JobList job = data.getData();
                    List<JobBean> jobBeans = job.getData();
                        // An empty first page shows the no-data view and hides the delete button,
                        // since there is nothing to select.
                        if (curpage == 1 && (jobBeans == null || jobBeans.size() <= 0)) {
                            setNodata();
                            end(refreshState, 22 );
                            smartrefresh.setEnableLoadMore(false);
                            jobAdapter.notifyDataSetChanged();

                            tvSubok.setVisibility( View.INVISIBLE );
                        } else {
                            Integer total = job.getTotal();
                            if (jobBeans != null) {
                                jobs.addAll(jobBeans);
                            }

                            jobAdapter.notifyDataSetChanged();
                            // total is the server's count for the category. For example, with 10
                            // rows per page and a total of 25, jobs holds 10, 20, then 25, and
                            // only the third response reaches total and marks no more data.
                            if (jobs.size() >= total) {
                                end( refreshState ,22);
                                smartrefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                end(refreshState ,21);
                            }
                            llBit.setVisibility(View.GONE);
                            // Advanced after every successful response that is not an empty first
                            // page, so the next load-more asks for the following page.
                            curpage++;

                            tvSubok.setVisibility( View.VISIBLE );
                        }

                } else {
                    end(refreshState,22);
                    // A non-"1" code on the first page or during a refresh clears the list and
                    // shows the no-data view; on a later page the rows already shown are kept.
                    if (curpage == 1 || isrefrush) {
                        curpage = 1;
                        setNodata();
                        jobs.clear();
                        jobAdapter.notifyDataSetChanged();
                        smartrefresh.setEnableLoadMore(false);

                        tvSubok.setVisibility( View.INVISIBLE );
                    }
                }

                isrefrush = false;
                iswork = false;
            }

            @Override
            public void onError(int code, String msg) {
                progressBar.setVisibility( View.GONE );
                // With nothing on screen, an error view replaces the list: kind 1 for code -2 and
                // kind 2 otherwise. With rows already shown, only a toast appears and the rows
                // stay.
                if (jobs.size() <= 0) {
                    if (-2 == code) {
                        setErrNet(1);
                    } else {
                        setErrNet(2);
                    }
                    tvSubok.setVisibility( View.INVISIBLE );
                } else {
                    toast(msg);
                }
                // Code 1 makes end close the pending gesture as failed.
                end(refreshState,1);
                isrefrush = false;
                iswork = false;
            }
        });
        // Deletion responses: on code "1" the checked rows are dropped locally and a refresh
        // reloads the list from the server.
        shoucNetModel.setOnDone( new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data, boolean isLocal) {
                String code = data.getCode();

                progressBar.setVisibility( View.GONE );
                toast(data.getMsg()+"");
                // Cleared before autoRefresh below, because onRefresh refuses to start while
                // iswork is true.
                iswork = false;
                if ("1".equals( code )){
                    try {
                        jobs.removeAll( checkJobs );
                        jobAdapter.notifyDataSetChanged();
                    }catch (Exception e){

                    }
                    // The refresh also runs deloption, which leaves selection mode and empties
                    // checkJobs.
                    smartrefresh.autoRefresh();
                }else{
                    iswork = false;
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                progressBar.setVisibility( View.GONE );
                iswork = false;
            }
        } );
    }

    /**
     * 上拉加载后没有更多的情况（包括其他）
     */
    private void end(RefreshState state ,int code) {
        // Closes the gesture in progress, choosing the call from code: 1 means failure, 21 success
        // with more pages and 22 success with no more pages. A refresh ends the same way for 21
        // and 22, while a load-more additionally marks no more data on 22. A null or other state,
        // such as after a load started by firstLoad without a gesture, does nothing.
        if (state != null) {
            if (state == RefreshState.Refreshing) {
                //刷新完成
                if (1 == code) {
                    smartrefresh.finishRefresh(false);
                } else if (21 == code || 22 == code) {
                    smartrefresh.finishRefresh();
                }
            } else if (state == RefreshState.Loading) {
                //加载完成
                if (1 == code) {
                    smartrefresh.finishLoadMore(false);
                } else if (21 == code) {
                    smartrefresh.finishLoadMore();
                } else if (22 == code) {
                    smartrefresh.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * 缺省页-网络请求错误
     */
    private void setErrNet( int kind) {
        // Shows the error view: kind 2 is a data failure with no detail line, and any other kind
        // is a network error with a hint line and its own image.
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        
        if(2 == kind){
            tvBitTitle.setText( getString( R.string.data_fail) );
            tvBitDir.setVisibility( View.GONE );
        }else{
            tvBitTitle.setText( getString( R.string.net_error_title) );
            tvBitDir.setText(getString(R.string.net_error_check));
            ivBit.setImageResource(R.drawable.net_err);
            tvBitDir.setVisibility( View.VISIBLE );
        }

        tvBitAction.setText(getString(R.string.net_load));
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads curpage of the current type, and does nothing while the network is
                // still unavailable.
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility( View.VISIBLE );
                    collectionNetModel.setPage(curpage);
                    collectionNetModel.setType( type+"" );
                    collectionNetModel.getdata();
                }
            }
        });
    }

    /**
     * 缺省页-没有数据
     */
    private void setNodata() {
        // Empty-state view with no retry button; callers hide the delete button separately.
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    /**
     * 已经获取到定位加载数据
     */
    private void firstLoad() {
        // Starts loading curpage of the current type and marks the screen busy; offline it shows
        // the network error view instead and leaves iswork unchanged.
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            iswork = true;
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility( View.VISIBLE );
            collectionNetModel.setPage(curpage);
            collectionNetModel.setType( type+"" );
            collectionNetModel.getdata();
        } else {
            setErrNet(1);
        }
    }




    /**
     * 取消删除
     */
    private void deloption() {
        // Leaves selection mode, restoring the delete label, and unchecks every selected bean; it
        // runs before every refresh and load-more and when the dialog is cancelled.
        if (delOption){
            delOption = false;
            tvSubok.setText( getString( R.string.shanchu ) );
        }
        jobAdapter.setIsshow( delOption );
        clearcheck();
        jobAdapter.notifyDataSetChanged();
    }
    /**
     * 清理选中
     */
    private void clearcheck() {
        // Resets the check flag on each selected bean, which stays in jobs, before forgetting the
        // selection.
        if (checkJobs.size()>0){
            for (JobBean bean:checkJobs){
                bean.setCheck( false );
            }
        }
        checkJobs.clear();
    }
    /**
     * 删除二次确认
     */
    private void dialog() {
        // Confirmation dialog for deleting checkJobs: cancelling leaves selection mode, and
        // confirming sends the ids to the delete model unless a request is already running.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(baseContext, R.layout.dialog_alert, null);
        //初始化控件
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) view.findViewById(R.id.tv_set);

        String qingjia_ydel = getString( R.string.qingjia_ydel );
        String s = checkJobs.size() + "";
        String collection_num = getString( R.string.collection_num );
        String qingjia_ydels = getString( R.string.qingjia_ydels );
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(qingjia_ydel + s+collection_num+"\n"+qingjia_ydels);
        // Colours only the count: with a prefix of length n and 3 items selected, s is "3" and the
        // span covers n to n+1.
        stringBuilder.setSpan( new ForegroundColorSpan( Color.parseColor( "#FF6600" )),qingjia_ydel.length(),qingjia_ydel.length()+s.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText( stringBuilder );

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deloption();
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork){
                    toast(getString( R.string.wait ));
                    return;
                }
                dialog.dismiss();
                iswork = true;

                progressBar.setVisibility( View.VISIBLE );
                
                String ids = getids();
                shoucNetModel.setIds( ids );
                shoucNetModel.getdata();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 获取ids
     */
    private String getids() {
        // Joins the ids of the selected beans, each followed by a comma, so ids 3 and 7 give
        // "3,7,"; an empty selection gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (JobBean bean:checkJobs){
            stringBuffer.append( bean.getId() );
            stringBuffer.append( "," );
        }

        return stringBuffer.toString();
    }

    /**
     * 获取位置
     */
    private void getmeLocal() {
        // With the location permission granted, it shows progress, sets isgetloc and posts
        // InfoUpEvent(3). Otherwise it asks for the permission, and the success callback set up in
        // initPermission does the same posting.
        if (permissionUtils.isHasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            progressBar.setVisibility( View.VISIBLE );
            isgetloc = true;
            EventBus.getDefault().post(new InfoUpEvent(3));
        } else {
            permissionUtils.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    //定位
    private PermissionUtils permissionUtils;
    /**
     * True from the moment a location is requested until InfoUpEvent(4) or (5) arrives; it blocks
     * refreshes and tab-triggered loads so that only the location handler starts the load.
     */
    private boolean isgetloc = false;
    /**
     * 请求定位权限
     */
    private void initPermission() {
        // Granting the permission posts the same location request as getmeLocal; a refusal runs an
        // empty callback.
        permissionUtils = new PermissionUtils(this);
        permissionUtils.setOnSuccess(new PermissionUtils.OnSucess() {

            @Override
            public void sucess() {
                progressBar.setVisibility( View.VISIBLE );
                isgetloc = true;
                EventBus.getDefault().post(new InfoUpEvent(3));
            }
        });
        permissionUtils.setOnFail(new PermissionUtils.OnFail() {
            @Override
            public void fail() {
            }
        });
    }


    private boolean isFirstLoc = true;

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent event) {
        // Event 13 forces a refresh. Event 4 reads the new location from App and, if isgetloc
        // shows this screen was waiting, loads the list. Event 5 reports a location failure under
        // the same condition. Both 4 and 5 clear isgetloc.
        Integer integer = event.getInteger();
        if (integer != null) {
            if (integer==13){
                smartrefresh.autoRefresh();
            }
            if (integer==4){
                bdLocation = app.getBdLocation();
                if (isgetloc){
                    progressBar.setVisibility( View.VISIBLE );
                    firstLoad();
                }
                isgetloc = false;
            }else if (integer==5){
                if (isgetloc){
                    progressBar.setVisibility( View.GONE );
                    toast(getString(R.string.local_dwerr));
                }
                isgetloc = false;
            }
        }
    }
}
