/*
 * Shows a paged list of job entries for one company, whose uid comes from a serialized GsInfo
 * argument, and loads the first page only once the view exists and the fragment is visible to the
 * user. Every request goes through GsjobNetModel: uid and page are set on it before each getdata
 * call. Its single OnDone callback merges results into the shared jobs list, advances curpage, and
 * finishes the SmartRefreshLayout's refresh or load-more using the state last recorded by the
 * layout listener. Pull-to-refresh restarts from page 1 and load-more asks for curpage. An empty
 * or failed first page swaps in a status panel, and its retry button re-requests the current page.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.JobgsAdapter;
import com.evnorix.guangshilian.entry.GsInfo;
import com.evnorix.guangshilian.entry.JobBean;
import com.evnorix.guangshilian.entry.JobList;
import com.evnorix.guangshilian.entry.JobRoot;
import com.evnorix.guangshilian.model.GsjobNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseFragment;
import com.evnorix.guangshilian.ui.activity.JobDirActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.view.SpaceItemDecorationTop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class GsjobFragment extends BaseFragment {

    /**
     * Set only after views are bound and the model, list and refresh layout are set up; until then
     * isCanLoadData returns early, because the visibility hint can arrive before onCreateView.
     */
    protected boolean isInit = false;

    /**
     * Records that a load was triggered while visible; it is read only to decide whether stopLoad
     * runs when the fragment is hidden.
     */
    protected boolean isLoad = false;

    /**
     * Guards lazyLoad so firstLoad runs at most once per fragment instance; nothing resets it, so
     * a recreated view does not trigger it again.
     */
    private boolean isfirst = false;

    private GsInfo gongsi;

    /**
     * The adapter is built on this same list instance, so it is changed in place with clear and
     * addAll, followed by notifyDataSetChanged, and never replaced.
     */
    private List<JobBean> jobs = new ArrayList<>();
    private JobgsAdapter jobAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * Last state reported by the refresh layout; end() reads it to choose between finishing a
     * refresh and finishing a load-more, and it stays null until the first state change.
     */
    private RefreshState refreshState;

    /**
     * Next page to request: starts at 1, goes back to 1 on refresh or on a first-page failure, and
     * rises by one after each successful non-empty page.
     */
    private int curpage=1;

    private String uid="";

    private String distance;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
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

    private GsjobNetModel gsjobNetModel;

    /**
     * True from a pull-to-refresh until its callback, so the callback clears the old entries even
     * when curpage is above 1.
     */
    private boolean isrefrush=false;

    private boolean iswork =false;

    /**
     * The GsInfo is stored under "bean", the key onAttach reads it back from.
     */
    public static Fragment getInstance(GsInfo gsInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", gsInfo);
        GsjobFragment fragment = new GsjobFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reading the arguments here makes uid available before onCreateView can start the first
        // request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            gongsi=(GsInfo)bundle.getSerializable("bean");
            uid=gongsi.getUid();
            distance = gongsi.getDistance();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_gsjob, container, false);
        ButterKnife.bind(this, view);
        // The model must exist before initNetModel attaches the callback to it and before any
        // request is made.
        gsjobNetModel = new GsjobNetModel(getContext());
        initRecyclerView();
        initNetModel();
        initSmartrefresh();
        // Load-more stays off until a successful page switches it back on in onSuccess.
        smartrefresh.setEnableLoadMore(false);
        // isInit must be true before isCanLoadData runs, or its early return would skip the first
        // load for a fragment that is already visible.
        isInit = true;
        isCanLoadData();
        return view;
    }

    /**
     * Called from both onCreateView and setUserVisibleHint, so a load happens only once both are
     * true. For example, a hint of true that arrives before the view returns early, and
     * onCreateView then performs the load.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }

    }

    /**
     * 视图初始化完成且对用户可见时，只加载一次数据
     */
    protected void lazyLoad() {
        if (!isfirst) {
            isfirst = true;
            firstLoad();
        }
    }


    /**
     * 视图不可见时调用，默认不做处理
     */
    protected void stopLoad() {

    }
    private void initNetModel() {
        gsjobNetModel.setOnDone(new OnDone<JobRoot>() {
            @Override
            public void onSuccess(JobRoot data, boolean success) {
                progressBar.setVisibility(View.GONE);
                // Only code "1" counts as success; any other code goes to the no-data branch
                // below.
                if ("1".equals(data.getCode())) {
                    // Example: a refresh while curpage is 3 sets curpage to 1 and empties the
                    // list, then appends page 1, and curpage ends at 2.
                    if (isrefrush||curpage==1){
                        curpage=1;
                        jobs.clear();
                        smartrefresh.setEnableLoadMore(true);
                    }
                    JobList jobList=data.getData();
                    List<JobBean> temp=jobList.getData();
                    // The empty panel appears only for an empty first page; an empty later page
                    // falls through and adds nothing.
                    if (curpage==1&&(temp==null||temp.size()<=0)){
                        setNodata();
                        end(refreshState, 22);
                        smartrefresh.setEnableLoadMore(false);
                        jobAdapter.notifyDataSetChanged();
                    }else {
                        // The total is compared with the number of loaded entries: with a total of
                        // 25 and pages of 10, the third page brings the list to 25 and ends
                        // paging.
                        Integer allpage=jobList.getTotal();
                        // A later page that returns null adds nothing.
                        if (temp!=null) jobs.addAll(temp);
                        jobAdapter.notifyDataSetChanged();
                        if (jobs.size()>=allpage){
                            end(refreshState, 22);
                            smartrefresh.finishLoadMoreWithNoMoreData();
                        }else {
                            end(refreshState, 21);
                        }
                        llBit.setVisibility(View.GONE);
                        // The page advances only after a non-empty success, so load-more asks for
                        // the page after the last one received.
                        curpage++;
                    }
                }else {
                    // A failing code on a later page keeps the loaded list and only marks that
                    // there is no more data.
                    end(refreshState, 22);
                    if (curpage==1||isrefrush){
                        curpage=1;
                        setNodata();
                        jobs.clear();
                        jobAdapter.notifyDataSetChanged();
                        smartrefresh.setEnableLoadMore(false);
                    }
                }
                // Both flags are cleared on every path, whether the code was a success or not.
                isrefrush=false;
                iswork=false;
            }

            @Override
            public void onError(int errorCode, String msg) {
                progressBar.setVisibility(View.GONE);
                // Errors show a full panel only when nothing is listed; otherwise a toast keeps
                // the existing entries visible.
                if (jobs.size() <= 0) {
                    // Codes other than -2 show the "data fail" panel. -2 (no network) shows the
                    // network-error panel.
                    if (-2 != errorCode) {
                        setErrNet(2);
                    } else {
                        setErrNet(1);
                    }
                } else {
                    toast(msg);
                }
                // Code 1 finishes whichever refresh or load-more is running as failed.
                end(refreshState, 1);
                isrefrush=false;
                iswork=false;
            }
        });
    }

    /**
     * Type 2 shows the data-fail text and leaves ivBit with whatever image it already had; any
     * other type sets the network-error text, hint and image.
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
        // The click listener is replaced on each call. Without a network, a tap does nothing and
        // the panel stays visible.
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isNetworkAvailable(getActivity())) {
                    return;
                } else {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // Retry sets the current page and uid on the model before requesting.
                    gsjobNetModel.setUid(uid);
                    gsjobNetModel.setPage(curpage);
                    gsjobNetModel.getdata();
                }
            }
        });
    }

    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        // The action is hidden, so the no-data panel offers no retry.
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    //初始化列表
    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new SpaceItemDecorationTop(getResources().getDimensionPixelSize(R.dimen.jianju)));
        jobAdapter = new JobgsAdapter(R.layout.item_job, jobs);
        jobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes jobs directly because the adapter shows this same list.
                JobBean jobBean = jobs.get(position);
                Intent intent = new Intent(getActivity(), JobDirActivity.class);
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
                // Kept so that end() can tell, once the response arrives, whether a refresh or a
                // load-more is waiting to finish.
                refreshState = newState;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Without a network the refresh ends at once as failed and sends no request.
                if (!NetUtils.isNetworkAvailable(getActivity())) {
                    toast(getActivity().getResources().getString(R.string.network_err));
                    smartrefresh.finishRefresh(false);
                    return;
                }
                iswork = true;
                llBit.setVisibility(View.GONE);
                isrefrush = true;
                progressBar.setVisibility(View.VISIBLE);
                gsjobNetModel.cancle();
                // Resets the footer so load-more works again after an earlier page reached the
                // end.
                smartrefresh.setNoMoreData(false);
                gsjobNetModel.setPage(1);
                gsjobNetModel.setUid(uid);
                gsjobNetModel.getdata();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // curpage was already advanced by onSuccess, so this asks for the next unseen
                // page.
                gsjobNetModel.setPage(curpage);
                gsjobNetModel.setUid(uid);
                gsjobNetModel.getdata();
            }
        });
    }

    // code: 1 失败，21 还有更多数据，22 没有更多数据
    private void end(RefreshState refreshState, int code) {
        // With a null state, or any state other than Refreshing or Loading, nothing is finished;
        // this includes the initial load from firstLoad, which starts no layout refresh.
        if (null != refreshState) {
            if (refreshState == RefreshState.Refreshing) {
                if (1 == code) {
                    smartrefresh.finishRefresh(false);
                } else if (21 == code || 22 == code) {
                    smartrefresh.finishRefresh();
                }
            } else if (refreshState == RefreshState.Loading) {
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
     * Without a network it shows the network-error panel (type 1), whose retry later requests
     * curpage, still 1 at this point.
     */
    private void firstLoad() {
        if (!NetUtils.isNetworkAvailable(getActivity())) {
            setErrNet(1);
            return;
        }
        iswork = true;
        llBit.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        gsjobNetModel.setUid(uid);
        gsjobNetModel.setPage(curpage);
        gsjobNetModel.getdata();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility change re-runs the load check; hiding the fragment only reaches
        // stopLoad if a load already happened.
        isCanLoadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
