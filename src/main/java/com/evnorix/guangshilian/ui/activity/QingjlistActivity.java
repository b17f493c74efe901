/*
 * Shows the paged list of leave records for the job passed in the "bean" extra, and lets the user
 * refresh it, load more pages, delete a record after confirming, or open the application screen.
 * Every list request follows the same path: firstLoad, onRefresh, onLoadMore or the retry button
 * set page and cid on qJlistNetModel and call getdata. The answer comes back in the OnDone set in
 * initNetModel, which merges the page into qingjias, advances curpage and closes the refresh
 * layout through end. A delete goes through qjDelNetModel. On success it removes the record
 * locally and calls autoRefresh, which reloads page 1 through onRefresh. The shared isIswork flag
 * stops a delete from starting while any request is running.
 */
package com.evnorix.guangshilian.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.QingjiaAdapter;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.MyJob;
import com.evnorix.guangshilian.entry.QingJiaRoot;
import com.evnorix.guangshilian.entry.Qingjia;
import com.evnorix.guangshilian.entry.QingjiaList;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.QJDelNetModel;
import com.evnorix.guangshilian.model.QJlistNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.view.SpaceItemDecorationTop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 请假列表
 */

public class QingjlistActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields through the generated binding, so they are
     * null until then; they are package-private because that binding class assigns them directly.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.srl_list)
    SwipeMenuRecyclerView srlList;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * ivBit through llBit make up the placeholder panel that setErrNet and setNodata reuse for the
     * error and empty states.
     */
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
     * Stays null when the extra is absent, and cid then keeps its empty default.
     */
    private MyJob myJob;
    private QingjiaAdapter qingjiaAdapter;
    /**
     * The adapter holds this same list, so every change here is followed by notifyDataSetChanged.
     */
    private List<Qingjia> qingjias = new ArrayList<>();
    /**
     * Next page to request: it starts at 1, goes up after each non-empty successful page and goes
     * back to 1 on refresh or a first-page failure.
     */
    private int curpage = 1;
    private QJlistNetModel qJlistNetModel;
    /**
     * Last state reported by the refresh layout; end reads it to choose between finishing a
     * refresh and finishing a load-more.
     */
    private RefreshState refreshState;
    private boolean isfirst = true;
    private boolean iswork = false;
    private String cid = "";
    /**
     * Set by onRefresh so the next successful result clears the list even when curpage is above 1.
     */
    private boolean isrefrush = false;
    private QJDelNetModel qjDelNetModel;
    /**
     * Busy flag: set when a list or delete request starts and cleared in every callback; the swipe
     * menu and the confirm button ignore taps while it is true.
     */
    private boolean isIswork = false;
    /**
     * The record whose delete is in flight, kept so the success callback can remove it.
     */
    private Qingjia temp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qingjlist);
        ButterKnife.bind(this);
        myJob = (MyJob) getIntent().getSerializableExtra("bean");
        if (myJob != null) {
            cid = myJob.getId();
        }
        tvTitle.setText(getString(R.string.qingjia_record));
        tvSubok.setVisibility(View.VISIBLE);
        tvSubok.setText(getString(R.string.qingjia_shenqing));
        qJlistNetModel = new QJlistNetModel(getApplicationContext());
        qjDelNetModel = new QJDelNetModel(getApplicationContext());
        initRecyclerView();
        initNetModel();
        initSmartrefresh();
        // Load-more stays off until a successful first page turns it on in onSuccess.
        smartrefresh.setEnableLoadMore(false);
        // The callbacks and listeners must be in place before firstLoad, because its result is
        // delivered to the OnDone set in initNetModel.
        firstLoad();
        initOnclick();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any outstanding list requests held by the model.
        qJlistNetModel.cancleAll();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QingjlistActivity.this, QjshenqActivity.class);
                intent.putExtra("bean", myJob);
                startActivity(intent);

            }
        });
    }

    private void initRecyclerView() {
        srlList.setLayoutManager(new LinearLayoutManager(this));
        srlList.addItemDecoration(new SpaceItemDecorationTop(getResources().getDimensionPixelSize(R.dimen.jianju)));
        qingjiaAdapter = new QingjiaAdapter(R.layout.item_qingjia, qingjias);
        // The swipe menu creator and click listener are attached before the adapter.
        srlList.setSwipeMenuCreator(swipeMenuCreator);
        srlList.setSwipeMenuItemClickListener(mMenuItemClickListener);
        srlList.setAdapter(qingjiaAdapter);

    }

    private void initSmartrefresh() {
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Remembered for end, which the network callbacks call later.
                refreshState = newState;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // When offline the refresh is marked failed at once and no request is sent.
                if (!NetUtils.isNetworkAvailable(getApplicationContext())) {
                    toast(getResources().getString(R.string.network_err));
                    smartrefresh.finishRefresh(false);
                    return;
                }
                isIswork = true;
                progressBar.setVisibility(View.VISIBLE);
                isrefrush = true;
                // Drops any pending list request before asking for page 1, so an older page cannot
                // be appended after the reset.
                qJlistNetModel.cancle();
                // Clears the no-more-data mark left by an earlier last page.
                smartrefresh.setNoMoreData(false);
                qJlistNetModel.setPage(1);
                qJlistNetModel.setCid(cid);
                qJlistNetModel.getdata();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // curpage already holds the next page, because each successful page incremented
                // it.
                qJlistNetModel.setPage(curpage);
                qJlistNetModel.setCid(cid);
                qJlistNetModel.getdata();
                isIswork = true;


            }
        });
    }

    private void initNetModel() {
        qJlistNetModel.setOnDone(new OnDone<QingJiaRoot>() {
            @Override
            public void onSuccess(QingJiaRoot data, boolean isCache) {
                progressBar.setVisibility(View.GONE);
                if ("1".equals(data.getCode())) {

                    // Example: a refresh while curpage is 3 sets isrefrush, so curpage goes back
                    // to 1 and the old rows are cleared before page 1 is added.
                    if (isrefrush || curpage == 1) {
                        curpage = 1;
                        qingjias.clear();
                        smartrefresh.setEnableLoadMore(true);
                    }
                    QingjiaList result = data.getData();
                    List<Qingjia> jobssdata = result.getData();
                    // An empty first page shows the empty placeholder and turns load-more off.
                    if (curpage == 1 && (jobssdata == null || jobssdata.size() <= 0)) {
                        setNodata();
                        end(refreshState, 22);
                        smartrefresh.setEnableLoadMore(false);
                        qingjiaAdapter.notifyDataSetChanged();
                    } else {
                        Integer total = result.getTotal();
                        if (jobssdata != null) qingjias.addAll(jobssdata);
                        qingjiaAdapter.notifyDataSetChanged();
                        // Example: total 25 with pages of 10 rows gives 10, 20 and then 25 rows,
                        // and after the third page 25 >= 25 ends paging.
                        if (qingjias.size() >= total) {
                            end(refreshState, 22);
                            smartrefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            end(refreshState, 21);
                        }
                        llBit.setVisibility(View.GONE);
                        // After page 1 this becomes 2, which onLoadMore then requests.
                        curpage++;
                    }
                } else {
                    end(refreshState, 22);
                    // A non-"1" code empties the list only on a first page or a refresh; pages
                    // already shown stay on screen.
                    if (curpage == 1 || isrefrush) {
                        curpage = 1;
                        setNodata();
                        qingjias.clear();
                        qingjiaAdapter.notifyDataSetChanged();
                        smartrefresh.setEnableLoadMore(false);
                    }
                }
                // Both flags are reset after every outcome, so the next request starts clean.
                isrefrush = false;
                isIswork = false;
            }

            @Override
            public void onError(int errCode, String errMsg) {
                progressBar.setVisibility(View.GONE);
                // The error placeholder appears only when nothing is listed: code -2 gets the
                // network-error layout and any other code gets the generic failure text; otherwise
                // a toast is shown and the rows stay.
                if (qingjias.size() <= 0) {
                    if (-2 == errCode) {
                        setErrNet(1);
                    } else
                        setErrNet(2);
                } else {
                    toast(errMsg);
                }
                // Code 1 marks the current refresh or load-more as failed.
                end(refreshState, 1);
                isrefrush = false;
                isIswork = false;
            }
        });
        qjDelNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data, boolean isCache) {
                progressBar.setVisibility(View.GONE);
                isIswork = false;
                String code = data.getCode();
                // The server message is shown whatever the code is.
                toast("" + data.getMsg());
                if ("1".equals(code)) {
                    try {
                        // The record is removed at once for quick feedback; autoRefresh then
                        // reloads page 1 from the server.
                        qingjias.remove(temp);
                        qingjiaAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                    smartrefresh.autoRefresh();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                progressBar.setVisibility(View.GONE);
                isIswork = false;
                toast(errMsg);
            }
        });


    }

    /**
     * Closes the refresh layout according to its last state. 1 means failure. During a refresh, 21
     * and 22 both finish normally. During a load-more, 21 means more pages remain and 22 means no
     * more data. A null state or any other state does nothing.
     */
    private void end(RefreshState refreshState, int pos) {
        if (refreshState != null) {
            if (refreshState == RefreshState.Refreshing) {
                if (1 == pos)
                    smartrefresh.finishRefresh(false);
                else if (21 == pos || 22 == pos)
                    smartrefresh.finishRefresh();
            } else if (refreshState == RefreshState.Loading) {
                if (1 == pos)
                    smartrefresh.finishLoadMore(false);
                else if (21 == pos) {
                    smartrefresh.finishLoadMore();
                } else if (22 == pos) {
                    smartrefresh.finishLoadMoreWithNoMoreData();

                }

            }
        }
    }

    /**
     * Argument 2 shows the generic failure text and hides the hint; any other value shows the
     * network-error image, title and hint.
     */
    private void setErrNet(int linearLayout) {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        if (2 == linearLayout) {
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
                // When still offline the tap does nothing and the placeholder stays.
                if (!NetUtils.isNetworkAvailable(getApplicationContext())) {
                } else {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    isIswork = true;
                    // The retry asks for curpage again, the page that failed or was never loaded.
                    qJlistNetModel.setPage(curpage);
                    qJlistNetModel.setCid(cid);
                    qJlistNetModel.getdata();
                }
            }
        });
    }

    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        // The action button is hidden, so the empty state offers no retry.
        tvBitAction.setVisibility(View.GONE);
    }

    private void firstLoad() {
        if (!NetUtils.isNetworkAvailable(getApplicationContext())) {
            // When offline at start, no request is made and the network-error placeholder is
            // shown.
            setErrNet(1);
        } else {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            isIswork = true;
            // curpage is still 1 here, so this requests the first page.
            qJlistNetModel.setPage(curpage);
            qJlistNetModel.setCid(cid);
            qJlistNetModel.getdata();
        }

    }

    private void dialog(Qingjia good) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view1 = View.inflate(baseContext, R.layout.dialog_alert, null);
        TextView tv_cancle = (TextView) view1.findViewById(R.id.tv_cancle);
        TextView tv_set = (TextView) view1.findViewById(R.id.tv_set);
        TextView tv_content = (TextView) view1.findViewById(R.id.tv_content);
        String s1 = getString(R.string.qingjia_ydel);
        String s2 = getString(R.string.qingjia_ydelj);
        String s3 = getString(R.string.qingjia_ydels);
        // The text is s1, then "1", then s2, a line break and s3. The span colours only the "1":
        // if s1 has 4 characters, it covers index 4 to 5.
        SpannableStringBuilder sp = new SpannableStringBuilder(s1 + "1" + s2 + "\n" + s3);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF6600"));
        sp.setSpan(span, s1.length(), (s1).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(sp);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed first; if a request is already running the confirm is
                // dropped and nothing is sent.
                if (isIswork)
                    return;
                isIswork = true;
                // Stored so the delete success callback removes this same record.
                temp = good;
                progressBar.setVisibility(View.VISIBLE);
                qjDelNetModel.setId(temp.getId());
                qjDelNetModel.getdata();

            }
        });
        dialog.setContentView(view1);
        dialog.show();


    }


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each row gets one right-side delete item, delw pixels wide and the full row height.
            int width = getResources().getDimensionPixelSize(R.dimen.delw);
            rightMenu.addMenuItem(new SwipeMenuItem(QingjlistActivity.this)
                    .setBackground(R.color.colorpeise1)
                    .setText(getString(R.string.qingjia_del))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {


        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before acting so the row does not stay swiped open.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.getPosition();
            // Only the right-side menu deletes; the adapter position indexes qingjias directly
            // because the adapter shares that list.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (isIswork) {
                    return;
                } else {
                    Qingjia qingjia = qingjias.get(adapterPosition);
                    dialog(qingjia);

                }


            }
        }
    };
    /**
     * Runs on the main thread; only an event whose integer is 9 triggers autoRefresh, which
     * reloads page 1 through onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent event) {
        Integer integer = event.getInteger();
        if (integer != null && integer==9) {
            smartrefresh.autoRefresh();
        }
    }
}
