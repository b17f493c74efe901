/*
 * Shows the signed-in user's job-seeking entries in a pull-to-refresh, paged list and lets them
 * add, edit or delete entries. onCreate wires the views, the two network models and the refresh
 * layout, then firstLoad requests page 1. Every list response comes back through the list model's
 * OnDone, which resets or appends to the shared qiuzhis list, advances curpage and closes the
 * refresh or load-more animation through end. A delete goes through a confirm dialog, then the
 * delete model, and on success triggers a fresh reload from page 1. The iswork flag is set while
 * any request is in flight, and clicks, load-more and delete confirmation check it first.
 */
package com.evnorix.guangshilian.ui.activity;

import android.app.Dialog;
import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.QiuzhiAdapter;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.Qiuzhi;
import com.evnorix.guangshilian.entry.QiuzhiList;
import com.evnorix.guangshilian.entry.QiuzhiRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.QiuzhiDelNetModel;
import com.evnorix.guangshilian.model.QiuzhilistNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求职列表
 */
public class QiuzhiActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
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
    /**
     * Last state reported by the refresh layout, kept so end knows whether a refresh or a
     * load-more animation is running when a response arrives.
     */
    private RefreshState refreshState;
    private QiuzhiAdapter qiuzhiAdapter;
    /**
     * Backing list shared with the adapter by reference, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<Qiuzhi> qiuzhis = new ArrayList<>();
    private QiuzhilistNetModel qiuzhilistNetModel;
    private QiuzhiDelNetModel qiuzhiDelNetModel;
    /**
     * Next page to request; a response with code "1" and rows increments it, and refresh, error
     * recovery and empty results reset it to 1.
     */
    private int curpage = 1;
    private boolean isfirst = true;
    /**
     * Entry chosen for deletion, held so the delete callback knows which row to remove.
     */
    private Qiuzhi temp;
    /**
     * Busy flag: true from the start of a list or delete request until its callback runs; item
     * clicks, load-more and delete confirmation do nothing while it is set.
     */
    private boolean iswork = false;
    /**
     * Marks that the pending list response belongs to a pull-to-refresh, so onSuccess clears the
     * old rows even when curpage is past 1.
     */
    private boolean isrefrush = false;
    private int mShortAnimationDuration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiuzhi);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.me_qiuzhi));
        tvSubok.setVisibility(View.GONE);
        tvSubok.setText(getString(R.string.meqiuzhi_add));
        qiuzhilistNetModel = new QiuzhilistNetModel(getApplicationContext());
        qiuzhiDelNetModel = new QiuzhiDelNetModel(getApplicationContext());
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        initRecyclerView();
        initNetModel();
        initSmartrefresh();
        // Load-more stays off until a list response with code "1" turns it on, so no page 2 can be
        // requested before page 1 has arrived.
        smartrefresh.setEnableLoadMore(false);
        firstLoad();
        initOnclick();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both models deliver callbacks that write to this activity's views and list, so cancleAll
        // is called on both when it is torn down.
        qiuzhilistNetModel.cancleAll();
        qiuzhiDelNetModel.cancleAll();
    }

    private void initOnclick() {

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The add button opens the editor with no "bean" extra; the edit path below passes the
        // tapped entry instead.
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QiuzhiActivity.this, QiuzhiAddActivity.class);
                startActivity(intent);

            }
        });
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        qiuzhiAdapter = new QiuzhiAdapter(R.layout.item_qiuzhi, qiuzhis);
        qiuzhiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Ignores edit and delete taps while a request is running, so an item cannot be
                // opened or deleted while the list may be in the middle of being replaced.
                if (iswork) {
                    return;
                }
                int id = view.getId();
                Qiuzhi qiuzhi = qiuzhis.get(position);
                if (id == R.id.tv_edit) {
                    Intent intent = new Intent(QiuzhiActivity.this, QiuzhiAddActivity.class);
                    intent.putExtra("bean", qiuzhi);
                    startActivity(intent);
                } else if (id == R.id.tv_del) {
                    dialog(qiuzhi);
                }
            }
        });
        rvList.setAdapter(qiuzhiAdapter);
        if (iswork) {
            return;
        }

    }

    private void initSmartrefresh() {
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Recorded on every transition so the network callbacks can read which animation
                // is active.
                refreshState = newState;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // With no network the refresh is closed as failed at once and no request is sent.
                if (!NetUtils.isNetworkAvailable(getApplicationContext())) {
                    toast(getResources().getString(R.string.network_err));
                    smartrefresh.finishRefresh(false);
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                isrefrush = true;
                iswork = true;
                // Any list request still pending is cancelled and the page reset to 1, so a slow
                // older page cannot be appended after the refreshed data.
                qiuzhilistNetModel.cancle();
                smartrefresh.setNoMoreData(false);
                qiuzhilistNetModel.setPage(1);
                qiuzhilistNetModel.getdata();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is refused while another request is running.
                if (iswork) {
                    smartrefresh.finishLoadMore(false);
                    return;
                }
                qiuzhilistNetModel.setPage(curpage);
                qiuzhilistNetModel.getdata();
            }
        });
    }

    private void initNetModel() {
        qiuzhilistNetModel.setOnDone(new OnDone<QiuzhiRoot>() {
            @Override
            public void onSuccess(QiuzhiRoot qiuzhiRoot, boolean cache) {
                progressBar.setVisibility(View.GONE);
                String code = qiuzhiRoot.getCode();
                if ("1".equals(code)) {
                    // A response for a pull-to-refresh or for page 1 replaces the list rather than
                    // appending to it.
                    if (isrefrush || curpage == 1) {
                        curpage = 1;
                        qiuzhis.clear();
                        smartrefresh.setEnableLoadMore(true);
                    }
                    QiuzhiList data = qiuzhiRoot.getData();
                    List<Qiuzhi> data1 = data.getData();
                    // An empty first page shows the empty-state panel and turns load-more off; an
                    // empty later page goes to the else branch instead.
                    if (curpage == 1 && (data1 == null || data1.size() <= 0)) {
                        setNodata();
                        end(refreshState, 22);
                        smartrefresh.setEnableLoadMore(false);
                        qiuzhiAdapter.notifyDataSetChanged();
                    } else {
                        Integer total = data.getTotal();
                        if (data1 != null) qiuzhis.addAll(data1);
                        qiuzhiAdapter.notifyDataSetChanged();
                        // Paging stops once the rows held reach the server's total. For example,
                        // with total 25 and pages of 10 rows, the counts go 10 and 20 (more to
                        // load), then 25, which closes load-more with no more data.
                        if (qiuzhis.size() >= total) {
                            end(refreshState, 22);
                            smartrefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            end(refreshState, 21);
                        }
                        rlNodata.setVisibility(View.GONE);
                        tvSubok.setVisibility(View.VISIBLE);
                        // curpage only advances when rows were appended, so a failed load-more
                        // retries the same page.
                        curpage++;
                    }
                } else {
                    end(refreshState, 22);
                    // A non-"1" code on a later page keeps the rows already shown; only a
                    // first-page or refresh response clears them and shows the empty state.
                    if (curpage == 1 || isrefrush) {
                        curpage = 1;
                        setNodata();
                        qiuzhis.clear();
                        qiuzhiAdapter.notifyDataSetChanged();
                        smartrefresh.setEnableLoadMore(false);
                    }
                }
                isrefrush = false;
                iswork = false;
            }

            @Override
            public void onError(int code, String msg) {
                progressBar.setVisibility(View.GONE);
                // With nothing on screen the error replaces the list (code -2 shows the network
                // message, any other code the data-failure message); with rows shown, only a toast
                // appears.
                if (qiuzhis.size() <= 0) {
                    if (-2 == code) {//网络错误
                        setErrNet(1);
                    } else {//数据加载失败
                        setErrNet(2);
                    }
                } else {
                    toast(msg);
                }
                // Type 1 closes whichever animation is running as failed.
                end(refreshState, 1);
                isrefrush = false;
                iswork = false;

            }


        });

        qiuzhiDelNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, boolean cache) {
                progressBar.setVisibility(View.GONE);
                String code = baseBean.getCode();
                iswork = false;
                toast("" + baseBean.getMsg());
                if ("1".equals(code)) {
                    try {
                        // The row is removed locally first, then autoRefresh reloads from page 1
                        // so paging and totals match the server again.
                        qiuzhis.remove(temp);
                        qiuzhiAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                    iswork = false;
                    smartrefresh.autoRefresh();
                }
            }

            @Override
            public void onError(int code, String msg) {
                progressBar.setVisibility(View.GONE);
                toast("" + msg);
                iswork = false;
            }
        });

    }

    //刷新结束
    private void end(RefreshState refreshState, int type) {
        if (refreshState != null) {
            if (refreshState == RefreshState.Refreshing) {
                if (1 == type) {
                    smartrefresh.finishRefresh(false);//请求失败
                } else if (21 == type || 22 == type) {
                    smartrefresh.finishRefresh();//请求成功
                }
            } else if (refreshState == RefreshState.Loading) {
                if (1 == type) {
                    smartrefresh.finishLoadMore(false);//请求失败
                } else if (21 == type) {
                    smartrefresh.finishLoadMore();//请求成功
                } else if (22 == type) {
                    smartrefresh.finishLoadMoreWithNoMoreData();//请求成功
                }
            }
        }
    }

    /**
     * Type 2 shows only the data-failure line; any other type shows the network-error title and a
     * hint to check the connection.
     */
    private void setErrNet(int type) {
        tvSubok.setVisibility(View.GONE);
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
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry button does nothing while there is still no network; otherwise it
                // hides the error panel and requests page 1 again.
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    rlNodata.setVisibility(View.GONE);
                    tvSubok.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    iswork = true;
                    qiuzhilistNetModel.setPage(1);
                    qiuzhilistNetModel.getdata();
                }
            }
        });
    }

    /**
     * The option button here opens the editor to create a first entry, instead of retrying like
     * the button in setErrNet.
     */
    private void setNodata() {
        tvSubok.setVisibility(View.GONE);
        rlNodata.setVisibility(View.VISIBLE);
        ivKong.setImageResource(R.drawable.kong);
        tvNotice.setText(getString(R.string.myqiuzhi_no));
        tvNoticedir.setVisibility(View.INVISIBLE);
        tvOption.setText(getResources().getString(R.string.myqiuzhi_creat));
        tvOption.setBackgroundResource(R.drawable.bg_oragle);
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QiuzhiActivity.this, QiuzhiAddActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * curpage is still 1 here, so this requests the first page; without network the error panel is
     * shown and no request is made.
     */
    private void firstLoad() {
        if (!NetUtils.isNetworkAvailable(getApplicationContext())) {
            setErrNet(1);
            return;
        }
        rlNodata.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        iswork = true;
        qiuzhilistNetModel.setPage(curpage);
        qiuzhilistNetModel.getdata();
    }


    private void dialog(final Qiuzhi qiuzhi) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(baseContext, R.layout.dialog_alert, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) view.findViewById(R.id.tv_set);
        StringBuffer buffer = new StringBuffer();
        String string1 = getString(R.string.qingjia_ydels);
        tvContent.setText(buffer.append(getString(R.string.qingjia_ydelinfo)).append("\n").append(string1).toString());
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is always dismissed, but the delete is skipped if another request
                // started while the dialog was open.
                if (iswork) {
                    return;
                }
                temp = qiuzhi;
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                if (qiuzhi != null) {
                    qiuzhiDelNetModel.setId(qiuzhi.getId());
                }
                qiuzhiDelNetModel.getdata();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent event) {
        Integer integer = event.getInteger();
        // Only an event carrying 11 reloads the list; any other value or a null value is ignored.
        if (integer != null && integer == 11) {
            smartrefresh.autoRefresh();
        }
    }


}
