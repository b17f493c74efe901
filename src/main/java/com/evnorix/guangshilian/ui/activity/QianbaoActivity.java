/*
 * Shows the user's wallet: a balance header, a paged list of records inside a pull-to-refresh and
 * load-more container, and a placeholder panel for empty data or network errors. onCreate binds
 * views, sets up the adapter and click handlers, registers the network callback, then starts the
 * first page load. Every later fetch (refresh, load more, retry) goes through the same
 * QianbaoNetModel. Its OnDone callback updates the balance, replaces or appends rows in qianbaos,
 * and closes the layout's animation through end(). The fields curpage, isrefrush and refreshState
 * are shared between the layout listeners and that callback. Withdrawing opens a second screen for
 * a result and refreshes the list on return.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.QianbaoAdapter;
import com.evnorix.guangshilian.entry.Qianbao;
import com.evnorix.guangshilian.entry.QianbaoList;
import com.evnorix.guangshilian.entry.QianbaoRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.QianbaoNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//我的钱包
public class QianbaoActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_qbdir)
    TextView tvQbdir;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_mon)
    TextView tvMon;
    @BindView(R.id.ll_mon)
    LinearLayout llMon;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.rl_qbhead)
    RelativeLayout rlQbhead;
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
    /**
     * Single network model used for every page request; all its requests are cancelled in
     * onDestroy.
     */
    private QianbaoNetModel qianbaoNetModel;
    private QianbaoAdapter qianbaoAdapter;
    /**
     * Last state reported by the refresh layout, which end() reads to choose between finishing a
     * refresh or a load-more; null until the layout reports a change, and then end() does nothing.
     */
    private RefreshState refreshState;
    /**
     * True from a pull-to-refresh until its callback arrives, so that response replaces the rows
     * instead of appending them; reset after every success or error.
     */
    private boolean isrefrush = false;
    /**
     * Count of pages already appended, with 0 as the first page; increased after each non-empty
     * success and passed to setPage when loading more.
     */
    private int curpage = 0;
    /**
     * Backing list shared by reference with QianbaoAdapter, so every change here must be followed
     * by notifyDataSetChanged.
     */
    private List<Qianbao> qianbaos = new ArrayList<>();
    /**
     * Balance parsed from the server response; withdrawal opens only while it is above zero.
     */
    private double account = 0.0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qianbao);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.me_qianbao));
        qianbaoNetModel = new QianbaoNetModel(getApplicationContext());
        qianbaoNetModel.setPage(curpage);
        initRecyclerView();
        initOnclick();
        initNetModel();
        initSmartrefresh();
        // Load-more stays off until a success brings rows; the success callback turns it on again.
        smartrefresh.setEnableLoadMore(false);
        firstLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending requests so no callback updates views after the screen has gone.
        qianbaoNetModel.cancleAll();
    }
    private void initOnclick(){
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero or never-parsed balance shows a message instead of opening withdrawal;
                // request code 1 is matched in onActivityResult.
                if(account>0) {
                    Intent intent = new Intent(QianbaoActivity.this, QianbaoTixianActivity.class);
                    startActivityForResult(intent,1);
                }else{
                    toast(getString(R.string.account_ye));
                }
            }
        });
    }
    private void initNetModel(){
        qianbaoNetModel.setOnDone(new OnDone<QianbaoRoot>() {
            @Override
            public void onSuccess(QianbaoRoot qianbaoRoot, boolean isNullAfterTrim) {
                progressBar.setVisibility(View.GONE);
                //code
                String code = qianbaoRoot.getCode();
                //msg
                String msg = qianbaoRoot.getMsg();
                // Only code "1" with a data object counts as success; any other response takes the
                // else branch and is treated as having no data.
                if("1".equals(code)&&qianbaoRoot.getData()!=null) {
                    QianbaoList lst = qianbaoRoot.getData();
                    String user_balance = lst.getUser_balance();
                    // A balance that cannot be parsed leaves account at its previous value and is
                    // not saved to preferences.
                    try {
                        account = Double.valueOf(user_balance);
                        String accountstr = ""+account;
                        PreferencesLoginUtils.putAccount(getApplicationContext(),accountstr);
                    }catch (Exception e){

                    }
                    String monstr = getMonstr();
                    tvMon.setText(""+monstr);
                    List<Qianbao> list = lst.getList();
                    // A refresh or the first page discards the old rows, re-enables load-more and
                    // resets curpage, so the page just received becomes page 0.
                    if (isrefrush||curpage ==0){
                        curpage = 0;
                        qianbaos.clear();
                        smartrefresh.setEnableLoadMore(true);
                    }
                    // An empty first page shows the empty placeholder and disables load-more; code
                    // 22 closes a refresh normally, or a load-more as having no more data.
                    if (curpage ==0&&(list==null||list.size()<=0)){
                        setNodata();
                        smartrefresh.setEnableLoadMore(false);
                        qianbaoAdapter.notifyDataSetChanged();
                        end(refreshState, 22);
                    }else {
                        Integer count = lst.getCount();
                        if (list != null) {
                            qianbaos.addAll(list);
                        }
                        qianbaoAdapter.notifyDataSetChanged();
                        // count is the server's total, so once the local list reaches it (e.g. 20
                        // rows of 20) loading stops for good; otherwise code 21 finishes the load
                        // normally and another page can be requested.
                        if (qianbaos.size() >= count) {
                            end(refreshState, 22);
                            smartrefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            end(refreshState, 21);
                        }
                        curpage++;
                        llBit.setVisibility(View.GONE);
                    }
                }else {
                    end(refreshState,22);
                    // A failed response on the first page or during a refresh empties the list; on
                    // later pages the rows already shown are kept.
                    if (curpage ==0 ||isrefrush){
                        curpage = 0;
                        setNodata();
                        qianbaos.clear();
                        qianbaoAdapter.notifyDataSetChanged();
                    }
                }
                isrefrush = false;
            }

            @Override
            public void onError(int errCode, String msg) {
                progressBar.setVisibility(View.GONE);
                // With nothing on screen the placeholder replaces the list: error code -2 picks
                // the network-error layout, any other code the generic failure; with rows already
                // shown only a toast appears.
                if (qianbaos.size()<=0){
                    if (-2 == errCode){
                        setErrNet(1);
                    }else {
                        setErrNet(2);
                    }
                }else {
                    toast(msg);

                }
                // Code 1 makes end() finish the current refresh or load-more as failed.
                end(refreshState,1);
                isrefrush = false;
            }
        });
    }
    /**
     * Formats account with two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private String getMonstr(){
        DecimalFormat decimalFormat=new DecimalFormat();
        decimalFormat.applyPattern("0.00");
        String s2=decimalFormat.format(account);
        return s2;
    }
    private void initRecyclerView(){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same qianbaos instance, so it sees every clear and addAll made in
        // the callback.
        qianbaoAdapter = new QianbaoAdapter(R.layout.item_qianbao,qianbaos);
        rvList.setAdapter(qianbaoAdapter);
    }
    private void initSmartrefresh(){
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Records every change so the callback can tell whether a refresh or a load-more
                // is being completed.
                refreshState = newState;
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline, the refresh is finished as failed at once so the header stops
                // spinning.
                if(!NetUtils.isNetworkAvailable(getApplicationContext())){
                    toast(getResources().getString(R.string.network_err));
                    smartrefresh.finishRefresh(false);
                    return;
                }
                llBit.setVisibility(View.GONE);
                isrefrush = true;
                progressBar.setVisibility(View.VISIBLE);
                // Drops any request in flight so a stale page cannot be appended after the reset;
                // setNoMoreData(false) reopens loading after an earlier end of data.
                qianbaoNetModel.cancle();
                smartrefresh.setNoMoreData(false);
                qianbaoNetModel.setPage(0);
                qianbaoNetModel.getdata();
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // curpage already points past the last page received, so this asks for the next
                // one.
                qianbaoNetModel.setPage(curpage);
                qianbaoNetModel.getdata();
            }
        });
    }
    /**
     * Maps a result code to the finish call for the layout's current state: 1 is failure, 21
     * success with more pages, 22 success with no more pages. While Refreshing, 21 and 22 act the
     * same; while Loading, 22 also marks the end of data (e.g. Loading with 22 gives
     * finishLoadMoreWithNoMoreData). Any other state, or null, does nothing.
     */
    private void end(RefreshState rs,int tp){
        if (null !=rs){
            if (rs == RefreshState.Refreshing){
                if (1 == tp) {
                    smartrefresh.finishRefresh(false);
                }else if(21 == tp||22 ==tp){
                    smartrefresh.finishRefresh();
                }
            }else if (rs == RefreshState.Loading){
                if (1 == tp) {
                    smartrefresh.finishLoadMore(false);
                }else if(21 == tp){
                    smartrefresh.finishLoadMore();
                }else if(22 == tp){
                    smartrefresh.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
    /**
     * Shows the placeholder as an error: 2 is a generic load failure without a detail line, any
     * other value a network error with its icon and hint. The action button retries only when the
     * network is available; otherwise taps do nothing.
     */
    private void setErrNet(int statue){
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        if (2 == statue){
            tvBitTitle.setText(getString(R.string.data_fail));
            tvBitDir.setVisibility(View.GONE);
        }else {
            tvBitTitle.setText(getString(R.string.net_error_title));
            tvBitDir.setText(getString(R.string.net_error_check));
            ivBit.setImageResource(R.drawable.net_err);
            tvBitDir.setVisibility(View.VISIBLE);
        }
        tvBitAction.setText(getString(R.string.net_load));
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtils.isNetworkAvailable(getApplicationContext())){
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    qianbaoNetModel.getdata();
                    qianbaoNetModel.setPage(curpage);
                }
            }
        });
    }
    /**
     * Empty-data placeholder with icon and title only; the detail line and retry button are
     * hidden.
     */
    private void setNodata(){
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }
    /**
     * When offline at start, shows the network-error placeholder with its retry button instead of
     * sending a request.
     */
    private void firstLoad(){
        if (NetUtils.isNetworkAvailable(getApplicationContext())){
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            qianbaoNetModel.getdata();
            qianbaoNetModel.setPage(curpage);
        }else {
            setErrNet(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the withdrawal screen means the balance changed, so an InfoUpEvent
        // carrying 2 is posted on the default bus and the list is refreshed. The new balance comes
        // from the "result" extra; if that extra is missing or not a number, the balance is set to
        // zero.
        if (requestCode == 1 && resultCode == 1) {
            EventBus.getDefault().post(new InfoUpEvent<>(new Integer(2)));
            smartrefresh.autoRefresh();
            if(data!=null) {
                String result = data.getStringExtra("result");
                try {
                    account = Double.valueOf(result);
                    String monstr = getMonstr();
                    tvMon.setText("" + monstr);
                } catch (Exception e) {
                    account = 0.0;
                    tvMon.setText("" + account);
                }
            }else {
                account = 0.0;
                tvMon.setText("" + account);
            }
        }
    }
}
