/*
 * Shows a paged list of MyJob records, fetched through MyJobNetModel, in a RecyclerView inside a
 * SmartRefreshLayout that supports pull-to-refresh and load-more. Requests start from firstLoad,
 * onRefresh, onLoadMore or the retry button, and every reply returns to the single OnDone callback
 * set in initNetModel. That callback appends to or replaces myJobs and then settles the layout
 * through end. curpage, isrefrush and refreshState are the shared state that tells it whether a
 * reply starts a fresh list or extends the current one. Row taps toggle an expanded flag, and
 * child views open detail screens; one of those screens returns a face photo for the tapped job.
 */
package com.evnorix.guangshilian.ui.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.MyJobAdapter;
import com.evnorix.guangshilian.entry.MyJob;
import com.evnorix.guangshilian.entry.MyJobList;
import com.evnorix.guangshilian.entry.MyJobRoot;
import com.evnorix.guangshilian.model.MyJobNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.view.SpaceItemDecorationTop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class MyJobActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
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
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Single network model for every page request; its callback is registered once in initNetModel
     * and all its requests are cancelled in onDestroy.
     */
    private MyJobNetModel jobToudiNetModel;
    /**
     * Backing list handed to the adapter by reference, so it is mutated in place and each change
     * is followed by notifyDataSetChanged rather than by replacing the list.
     */
    private List<MyJob> myJobs=new ArrayList<>();
    private MyJobAdapter jobAdapter;
    /**
     * Next page to request, counted from 1; raised by one after each successful non-empty page and
     * reset to 1 on refresh or on an empty or rejected first page.
     */
    private int curpage = 1;
    /**
     * Set while a pull-to-refresh request is in flight so that its reply clears the list instead
     * of appending; cleared at the end of both success and error handling.
     */
    private boolean isrefrush = false;
    /**
     * Last state reported by the refresh layout, read by end to choose between finishing a refresh
     * and finishing a load-more; null until the first state change.
     */
    private RefreshState refreshState;
    /**
     * Job whose row opened the face-photo screen, kept so that onActivityResult can write the
     * returned image onto it.
     */
    private MyJob tempjob;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myjob);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.me_work));
        jobToudiNetModel=new MyJobNetModel(getApplicationContext());
        initRecyclerView();
        // The callback must be registered before firstLoad sends the first request, or that reply
        // would have no handler.
        initNetModel();
        initSmartrefresh();
        // Load-more stays off until a first page has arrived; onSuccess switches it on.
        smartrefresh.setEnableLoadMore(false);
        firstLoad();
        initOnclick();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests so that no reply reaches the callback and touches views
        // after the activity is gone.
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
        rvList.addItemDecoration(new SpaceItemDecorationTop(this.getResources().getDimensionPixelSize(R.dimen.jianju)));
        jobAdapter = new MyJobAdapter(R.layout.item_myjob,myJobs);
        jobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A whole-row tap toggles the row's expanded flag and redraws every row; the
                // iv_updown child does the same.
                MyJob bean = myJobs.get(position);
                bean.setIsshow(!bean.isIsshow());
                jobAdapter.notifyDataSetChanged();
            }
        });
        jobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each child view id opens its own screen and passes the tapped job as the extra
                // "bean".
                final int id = view.getId();
                final MyJob bean = myJobs.get(position);
                switch (id) {
                    case R.id.rl_gzxinzi:
                        startActivity(new Intent(MyJobActivity.this, XinziActivity.class).putExtra("bean",bean));
                        break;
                    case R.id.rl_gzkq:
                        startActivity(new Intent(MyJobActivity.this, KaoqinActivity.class).putExtra("bean",bean));
                        break;
                    case R.id.rl_gzqj:
                        startActivity(new Intent(MyJobActivity.this, QingjlistActivity.class).putExtra("bean",bean));
                        break;
                    case R.id.rl_gzjj:
                        startActivity(new Intent(MyJobActivity.this, MyWorkJianjieActivity.class).putExtra("bean",bean));
                        break;
                    case R.id.rl_gzzhaop:
                        // Remembered because the result arrives later, in onActivityResult, under
                        // request code 200.
                        tempjob = myJobs.get(position);
                        startActivityForResult(new Intent(MyJobActivity.this,RenlianActivity.class).putExtra("bean",bean),200);
                        break;
                    case R.id.rl_gzrizhi:
                        startActivity(new Intent(MyJobActivity.this,GzrizhiActivity.class).putExtra("bean",bean));
                        break;
                    case R.id.iv_updown:
                        bean.setIsshow(!bean.isIsshow());
                        jobAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        rvList.setAdapter(jobAdapter);

    }

    private void initSmartrefresh() {
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Records the state so that end knows which kind of finish call matches the
                // request being answered.
                refreshState = newState;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a network the refresh is ended as failed at once and no request is sent.
                if (!NetUtils.isNetworkAvailable(getApplicationContext())) {
                    toast(getResources().getString(R.string.network_err));
                    smartrefresh.finishRefresh(false);
                    return;
                }

                progressBar.setVisibility(View.VISIBLE);
                isrefrush = true;
                // Drops any request still running, such as a load-more, so that an older page
                // cannot arrive after the refreshed one.
                jobToudiNetModel.cancle();
                // Clears an earlier no-more-data mark; otherwise load-more would stay blocked
                // after the list is refreshed.
                smartrefresh.setNoMoreData(false);
                jobToudiNetModel.setPage(1);
                jobToudiNetModel.getdata();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // curpage already points at the next page not yet fetched, because onSuccess
                // raises it after each page.
                jobToudiNetModel.setPage(curpage);
                jobToudiNetModel.getdata();
            }
        });
    }
    private void initNetModel() {
        jobToudiNetModel.setOnDone(new OnDone<MyJobRoot>() {
            @Override
            public void onSuccess(MyJobRoot roots, boolean isFinish) {
                progressBar.setVisibility(View.GONE);
                // Only code "1" counts as a good reply; any other code is handled like an empty
                // result.
                if ("1".equals(roots.getCode())) {
                    // A refresh, or any reply while curpage is 1, starts the list over and
                    // switches load-more back on.
                    if (isrefrush ||  curpage == 1) {
                        curpage = 1;
                        myJobs.clear();
                        smartrefresh.setEnableLoadMore(true);
                    }

                    MyJobList data = roots.getData();
                    List<MyJob> l = data.getData();
                    // An empty first page shows the no-data state, finishes the layout as having
                    // no more data and turns load-more off.
                    if (curpage == 1 && (l == null || l.size() <= 0)) {
                        setNodata();
                        end(refreshState, 22);
                        smartrefresh.setEnableLoadMore(false);
                        jobAdapter.notifyDataSetChanged();
                    } else {
                        Integer total = data.getTotal();
                        if (l != null) myJobs.addAll(l);
                        jobAdapter.notifyDataSetChanged();
                        // Paging stops once the loaded count reaches the server's total. With
                        // total 25 and 10 rows per page, after page 1 the list holds 10, end gets
                        // 21 and curpage becomes 2; after page 3 it holds 25, so the layout is
                        // marked as having no more data.
                        if (myJobs.size() >= total) {
                            end(refreshState, 22);
                            smartrefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            end(refreshState, 21);
                        }
                        llBit.setVisibility(View.GONE);
                        // Advanced only after a non-empty page, so a retry or load-more asks for
                        // the page after the last one received.
                        curpage += 1;
                    }
                } else {
                    // A code other than "1" finishes the layout as having no more data; when the
                    // reply answers the first page or a refresh, the list is emptied as well.
                    end(refreshState, 22);
                    if (curpage == 1 || isrefrush) {
                        curpage = 1;
                        setNodata();
                        myJobs.clear();
                        jobAdapter.notifyDataSetChanged();
                        smartrefresh.setEnableLoadMore(false);
                    }
                }
                isrefrush = false;
            }

            @Override
            public void onError(int errCode, String errMsg) {
                progressBar.setVisibility(View.GONE);
                // With nothing on screen, the error panel replaces the list: errCode -2 gets the
                // network-error layout (type 1) and any other code the data-failure layout (type
                // 2). With rows already shown, only a toast appears.
                if (myJobs.size() <= 0) {
                    if (errCode == -2) {
                        setErrNet(1);
                    } else {
                        setErrNet(2);
                    }
                } else {
                    toast(errMsg);
                }
                // Code 1 finishes the pending refresh or load-more as failed.
                end(refreshState, 1);
                isrefrush = false;
            }
        });
    }

    /**
     * Ends whichever operation the layout is in: code 1 means failure, 21 success with more pages,
     * 22 success with no more pages. For a refresh, 21 and 22 both finish normally; for a
     * load-more, 22 also marks the end of data. A null state or any other state leads to no call.
     */
    private void end(RefreshState state, int code) {
        if (state != null) {
            if (state == RefreshState.Refreshing) {
                if (1 == code) {
                    smartrefresh.finishRefresh(false);
                } else if (21 == code || 22 == code) {
                    smartrefresh.finishRefresh();
                }
            } else if (state == RefreshState.Loading) {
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
     * Shows the error panel: type 2 gives only a data-failure title, any other type the
     * network-error title, hint and image. The retry button requests curpage again, but only while
     * a network is available; otherwise the tap does nothing.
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
                    jobToudiNetModel.setPage(curpage);
                    jobToudiNetModel.getdata();
                }
            }
        });
    }

    /**
     * Fills the panel with the empty-list image and title, and hides the hint and the retry
     * button.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }


    //第一次加载数据
    private void firstLoad() {
        // Without a network no request is made; the network-error panel with its retry button is
        // shown instead.
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            jobToudiNetModel.setPage(curpage);
            jobToudiNetModel.getdata();
        } else {
            setErrNet(1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only request 200 with result code 1 is handled, and a null or empty "img" extra leaves
        // the job unchanged.
        if (requestCode == 200 && resultCode ==1) {
            String fashion = data.getStringExtra("img");
            if (fashion != null && !"".equals(fashion)) {
                try {
                    // Updates the photo on the remembered job object, which is the same object
                    // held in myJobs, and redraws the list; any exception thrown here is caught
                    // and ignored.
                    tempjob.setFace_photo(fashion);
                    jobAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        }
    }
}
