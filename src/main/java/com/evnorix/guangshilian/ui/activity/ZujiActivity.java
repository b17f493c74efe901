/*
 * Shows a paged, tabbed list of Gongsi records fetched by ZujiNetModel for the current type.
 * Pull-down refreshes the list, load-more fetches further pages, and a long press deletes a row
 * through ZujiNetDelModel. No list load starts until a BDLocation is held: if App has none,
 * getmeLocal posts an InfoUpEvent, and the list loads when an event carrying 4 comes back. The tab
 * listener, the refresh listener and the network callbacks all share curpage, isrefrush,
 * refreshState and type. end() maps a result code to the matching finish call on the
 * SmartRefreshLayout.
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
import com.evnorix.guangshilian.adapter.ZujiAdapter;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.Gongsi;
import com.evnorix.guangshilian.entry.GongsiList;
import com.evnorix.guangshilian.entry.GongsiRoot;
import com.evnorix.guangshilian.entry.GsInfo;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.ZujiNetDelModel;
import com.evnorix.guangshilian.model.ZujiNetModel;
import com.evnorix.guangshilian.permission.PermissionUtils;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * @name 足迹
 */
public class ZujiActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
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

    private ZujiNetModel zujiNetModel;
    /**
     * Backing list handed by reference to ZujiAdapter, so it is only changed in place (clear,
     * addAll, remove) and each change is followed by notifyDataSetChanged.
     */
    private List<Gongsi> gongsis = new ArrayList<>();
    private ZujiAdapter zujiAdapter;
    /**
     * Last state reported by the refresh layout; end() reads it to decide whether a refresh or a
     * load-more is to be closed.
     */
    private RefreshState refreshState;
    private App app;
    /**
     * Next page to request; starts at 1 and grows by one only after a successful, non-empty page.
     */
    private int curpage = 1;
    /**
     * Set by pull-to-refresh so the next success clears the list even when curpage is above 1;
     * reset to false after every response.
     */
    private boolean isrefrush = false;
    /**
     * Tab number starting at 1, equal to the selected tab position plus one; it is sent as a
     * string to the list model and as an int to the delete model.
     */
    private int type = 1;
    private ZujiNetDelModel zujiNetDelModel;
    private Gongsi gongsi = null;
    /**
     * Row index chosen in the delete dialog, removed from gongsis when the delete succeeds; it
     * stays -1 until a dialog is confirmed.
     */
    private int checkPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuji);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.me_zj));
        tvSubok.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (null != intent) {
            // Falls back to 1, the first tab, when the caller passes no type.
            type = intent.getIntExtra("type", 1);
        }
        zujiNetModel = new ZujiNetModel(getApplicationContext());
        zujiNetDelModel = new ZujiNetDelModel(getApplicationContext());
        app = App.get();
        String[] sts = getResources().getStringArray(R.array.zouji);
        xTablayout.setxTabDisplayNum(sts.length);
        // One tab per entry of the zouji array, in array order, so tab position i stands for type
        // i+1.
        for (int i = 0; i < sts.length; i++) xTablayout.addTab(xTablayout.newTab().setText(sts[i]));

        // Selection happens before the listener below is attached, so it starts no load by itself;
        // e.g. type 2 selects tab index 1.
        if (type >= 1) xTablayout.getTabAt(type - 1).select();
        zujiNetModel.setPage(curpage);
        zujiNetModel.setType(type + "");
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int index = tab.getPosition();
                // Tab at position 2 becomes type 3.
                type = index + 1;
                // Drops the request for the old tab and resets the list, paging and refresh state,
                // so rows of two types are never mixed.
                zujiNetModel.cancle();
                gongsis.clear();
                if (null != zujiAdapter) zujiAdapter.notifyDataSetChanged();
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                smartrefresh.setEnableLoadMore(false);
                refreshState = RefreshState.None;
                curpage = 1;
                llBit.setVisibility(View.GONE);
                // While a location reply is pending, the event handler calls firstLoad, which
                // reads the new type, so nothing more is needed here.
                if (isgetloc) return;
                if (null == bdLocation) getmeLocal();
                else {
                    progressBar.setVisibility(View.GONE);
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
        // initPermission must run before getmeLocal below, which uses permissionUtils;
        // initRecyclerView creates the adapter that the network callbacks notify.
        initPermission();
        initRecyclerView();
        initNetModel();
        initSmartrefresh();
        // Load-more stays off until the first successful page turns it on.
        smartrefresh.setEnableLoadMore(false);
        initOnclick();
        // A location already held by App lets the list load at once; otherwise loading waits for
        // the location event.
        bdLocation = app.getBdLocation();
        if (null == bdLocation) {
            getmeLocal();
        } else {
            firstLoad();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        zujiNetModel.cancleAll();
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
        zujiAdapter = new ZujiAdapter(R.layout.item_zuji, gongsis);
        zujiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes gongsis directly because the adapter is built on that same
                // list.
                Gongsi gongsi = gongsis.get(position);
                Intent intent = new Intent(ZujiActivity.this, GongsiDirActivity.class);
                GsInfo gsInfo = new GsInfo();
                gsInfo.setCompany_name(gongsi.getCompany_name());
                // The row's id is passed as the uid of the GsInfo.
                gsInfo.setUid(gongsi.getId());
                intent.putExtra("bean", gsInfo);
                startActivity(intent);
            }
        });
        zujiAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true marks the long press as handled.
                dialog(position);
                return true;
            }
        });
        rvList.setAdapter(zujiAdapter);
    }

    private void initSmartrefresh() {
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Keeps the latest state so that network callbacks, which arrive later, can tell
                // end() whether a refresh or a load-more is open.
                refreshState = newState;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each early return finishes the refresh as failed so the header does not keep
                // spinning.
                if (!NetUtils.isNetworkAvailable(getApplicationContext())) {
                    toast(getResources().getString(R.string.network_err));
                    smartrefresh.finishRefresh(false);
                    return;
                }
                if (isgetloc) {
                    smartrefresh.finishRefresh(false);
                    return;
                }
                // With no location yet, the refresh fails at once and a location request starts;
                // the list then loads from the location event.
                if (null == bdLocation) {
                    smartrefresh.finishRefresh(false);
                    getmeLocal();
                } else {
                    llBit.setVisibility(View.GONE);
                    // Requests page 1 without changing curpage; isrefrush makes onSuccess clear
                    // the list and reset curpage once the data arrives.
                    isrefrush = true;
                    progressBar.setVisibility(View.VISIBLE);
                    zujiNetModel.cancle();
                    // Clears any earlier no-more-data mark so that load-more works again after the
                    // refresh.
                    smartrefresh.setNoMoreData(false);
                    zujiNetModel.setPage(1);
                    zujiNetModel.setType(type + "");
                    zujiNetModel.getdata();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // curpage already points one past the last page received.
                zujiNetModel.setPage(curpage);
                zujiNetModel.getdata();
            }
        });
    }


    private void initNetModel() {
        zujiNetModel.setOnDone(new OnDone<GongsiRoot>() {
            @Override
            public void onSuccess(GongsiRoot data, boolean isListNull) {
                progressBar.setVisibility(View.GONE);
                // Only code "1" counts as success; any other code is handled as no data.
                if ("1".equals(data.getCode())) {
                    // A first page or a refresh replaces the list, so old rows are cleared and
                    // load-more is enabled again.
                    if (isrefrush || curpage == 1) {
                        curpage = 1;
                        gongsis.clear();
                        zujiAdapter.notifyDataSetChanged();
                        smartrefresh.setEnableLoadMore(true);

                    }
                    GongsiList root = data.getData();
                    // This local list shadows the field; the field is reached below as
                    // ZujiActivity.this.gongsis.
                    List<Gongsi> gongsis = root.getData();
                    // An empty first page shows the empty view and turns paging off.
                    if (curpage == 1 && (null == gongsis || gongsis.size() <= 0)) {
                        setNodata();
                        end(refreshState, 22);
                        smartrefresh.setEnableLoadMore(false);
                        zujiAdapter.notifyDataSetChanged();
                    } else {
                        Integer total = root.getTotal();
                        if (null != gongsis) ZujiActivity.this.gongsis.addAll(gongsis);
                        zujiAdapter.notifyDataSetChanged();
                        // Paging ends once the rows held reach the server total; e.g. total 25
                        // with 10 rows per page: after page 1 the size is 10, so end(…,21) runs
                        // and curpage becomes 2; after page 3 the size is 30 ≥ 25, so no more
                        // data.
                        if (ZujiActivity.this.gongsis.size() >= total) {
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
                    // A failed first page or refresh empties the list and shows the empty view; a
                    // failed later page keeps the rows already shown.
                    if (curpage == 1 || isrefrush) {
                        curpage = 1;
                        setNodata();
                        gongsis.clear();
                        zujiAdapter.notifyDataSetChanged();
                        smartrefresh.setEnableLoadMore(false);
                    }
                }
                isrefrush = false;
            }

            @Override
            public void onError(int code, String msg) {
                progressBar.setVisibility(View.GONE);
                // With no rows yet, a full error view with a retry action appears: -2 picks the
                // network variant (1), any other code the data-failure variant (2). With rows
                // shown, only a toast appears.
                if (gongsis.size() <= 0) {
                    if (-2 == code) setErrNet(1);
                    else setErrNet(2);
                } else {
                    toast(msg);
                }
                // Code 1 fails whichever of refresh or load-more is open.
                end(refreshState, 1);
                isrefrush = false;
            }
        });
        zujiNetDelModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data, boolean isListNull) {
                progressBar.setVisibility(View.GONE);
                if ("1".equals(data.getCode())) {
                    // Removes the row saved when the dialog was confirmed, if it is still listed;
                    // autoRefresh then reloads page 1 so paging and total match the server.
                    gongsis.remove(gongsi);
                    zujiAdapter.notifyDataSetChanged();
                    smartrefresh.autoRefresh();
                }
                // The server message is shown for both success and failure codes.
                toast(data.getMsg() + "");
            }

            @Override
            public void onError(int code, String msg) {
                progressBar.setVisibility(View.GONE);
                toast(msg + "");
            }
        });
    }

    /**
     * Closes the action that refreshState says is open: 1 means failed, 21 means finished with
     * more to load, 22 means finished with no more data. A refresh treats 21 and 22 alike; any
     * other state, or null before the first state change, does nothing.
     */
    private void end(RefreshState refreshState, int end) {
        if (null != refreshState) {
            if (refreshState == RefreshState.Refreshing) {
                if (1 == end) smartrefresh.finishRefresh(false);
                else if (21 == end || 22 == end) smartrefresh.finishRefresh();
            } else if (refreshState == RefreshState.Loading) {

                if (1 == end) smartrefresh.finishLoadMore(false);
                else if (21 == end) smartrefresh.finishLoadMore();
                else if (22 == end) smartrefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Error view 1 sets the network title, hint and image; error view 2 sets only the data-failure
     * title and hides the hint. The retry button reloads curpage for the current type and does
     * nothing while offline.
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
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    zujiNetModel.setPage(curpage);
                    // The parameter named type shadows the field, so the field is read through
                    // ZujiActivity.this.
                    zujiNetModel.setType(ZujiActivity.this.type + "");
                    zujiNetModel.getdata();
                }
            }
        });

    }


    /**
     * Empty-list view with no retry action.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    /**
     * Loads curpage for the current type, or shows the network error view when offline; it is
     * called from onCreate, from a tab change and from the location event.
     */
    private void firstLoad() {
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            zujiNetModel.setType(type + "");
            zujiNetModel.setPage(curpage);
            zujiNetModel.getdata();
        } else {
            setErrNet(1);
        }
    }

    /**
     * Null until App provides one; every list load waits for it.
     */
    private BDLocation bdLocation;
    private PermissionUtils permissionUtils;
    /**
     * True from posting the event with 3 until a reply arrives; refresh and tab-triggered loads
     * wait while it is set.
     */
    private boolean isgetloc = false;
    private boolean isFirstLoc = true;

    /**
     * With the location permission, posts an InfoUpEvent carrying 3 and sets isgetloc; without it,
     * asks for the permission, and the grant callback set in initPermission posts the same event.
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


    private void initPermission() {
        permissionUtils = new PermissionUtils(this);
        permissionUtils.setOnSuccess(new PermissionUtils.OnSucess() {
            @Override
            public void sucess() {
                progressBar.setVisibility(View.VISIBLE);
                isgetloc = true;
                EventBus.getDefault().post(new InfoUpEvent<>(new Integer(3)));
            }
        });
        permissionUtils.setOnFail(new PermissionUtils.OnFail() {
            @Override
            public void fail() {
            }
        });
    }


    /**
     * Runs on the main thread. With 4, it reads the location from App and loads the list if this
     * screen asked for it; with 5, it shows a location error toast if asked. A payload of 4, 5 or
     * null clears isgetloc; other values leave it set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent integer) {
        Integer integer1 = (Integer) integer.getInteger();
        if (null != integer1) {
            if (integer1 == 4) {
                bdLocation = app.getBdLocation();
                if (isgetloc) {
                    progressBar.setVisibility(View.VISIBLE);
                    firstLoad();
                }
                isgetloc = false;
            } else if (integer1 == 5) {
                if (isgetloc) {
                    progressBar.setVisibility(View.GONE);
                    toast(getString(R.string.local_dwerr));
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

    /**
     * Confirming saves the position in checkPosition and sends that row's id with the current type
     * to zujiNetDelModel; the progress bar stays up until the reply.
     */
    private void dialog(int position) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(baseContext, R.layout.dialog_alert, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_set = view.findViewById(R.id.tv_set);
        String s0 = getString(R.string.qingjia_ydel);
        String s1 = getString(R.string.notice_num);
        String s3 = getString(R.string.qingjia_ydels);
        // The first two strings share one line around the count "1", which is coloured as in
        // the other delete dialogs; the third goes below them.
        String message = s0 + "1" + s1 + "\n" + s3;
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")), s0.length(), s0.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(builder);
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
                progressBar.setVisibility(View.VISIBLE);
                checkPosition = position;
                // The position is read at confirm time, so it indexes gongsis as it is then.
                String id = gongsis.get(position).getId();
                gongsi = gongsis.get(position);
                zujiNetDelModel.setIds(id);
                zujiNetDelModel.getdata(type);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
