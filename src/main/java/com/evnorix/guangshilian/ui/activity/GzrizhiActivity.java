/*
 * Shows a paged list of Rizhi entries for the job passed in the "bean" extra, with
 * pull-to-refresh, load-more, multi-select delete and a shared panel for empty and error states.
 * List requests go through rizhilistNetModel, whose callbacks (set in initNetModel) fill rizhis,
 * advance curpage and close the SmartRefreshLayout gesture through end(). Deletes go through
 * rizhiDelNetModel; on success they call autoRefresh, which runs onRefresh again and reloads from
 * page 1. The iswork flag is the shared busy guard: it blocks refreshes, selection changes and
 * delete taps, and every callback clears it. onCreate must create both net models and the adapter
 * before firstLoad and initOnclick, because those use them.
 */
package com.evnorix.guangshilian.ui.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.RizhiAdapter;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.MyJob;
import com.evnorix.guangshilian.entry.Rizhi;
import com.evnorix.guangshilian.entry.RizhiList;
import com.evnorix.guangshilian.entry.RizhiRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.RizhiDelNetModel;
import com.evnorix.guangshilian.model.RizhilistNetModel;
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

public class GzrizhiActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_add_dir)
    TextView tvAddDir;
    @BindView(R.id.rl_add_dj)
    RelativeLayout rlAddDj;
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
     * Read from the "bean" extra and may be null; cid then stays null, and setCid receives null.
     */
    private MyJob myJob;
    /**
     * Passed to the adapter in initRecyclerView; every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<Rizhi> rizhis = new ArrayList<>();
    private RizhiAdapter rizhiAdapter;
    private String cid;
    /**
     * Next page to request. It starts at 1, is reset to 1 by a first-page or refresh response, and
     * is incremented after each non-empty success. After page 1 loads, curpage is 2, so load-more
     * asks for page 2.
     */
    private int curpage = 1;
    private RizhilistNetModel rizhilistNetModel;
    /**
     * Latest state reported by the refresh layout, which end() reads to choose between finishing a
     * refresh and finishing a load-more. It is null until the first state change, so a result from
     * firstLoad finishes nothing.
     */
    private RefreshState refreshState;
    private boolean isfirst = true;
    /**
     * True while checkboxes are shown; tvSubok then works as a confirm button instead of a delete
     * toggle.
     */
    private boolean delOption = false;
    private boolean iswork = false;
    private RizhiDelNetModel rizhiDelNetModel;
    /**
     * Set only between onRefresh and its list callback. It makes the success handler replace the
     * list even when curpage is above 1.
     */
    private boolean isrefrush = false;
    /**
     * Items the user has ticked, in tap order; getids joins their ids for the delete request.
     */
    private List<Rizhi> checkRizhis = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gzrizhi);
        ButterKnife.bind(this);
        myJob = (MyJob) getIntent().getSerializableExtra("bean");
        if (myJob != null) {
            cid = myJob.getId();
        }
        tvTitle.setText(getString(R.string.myjob_gzrz));
        tvAddDir.setText(getString(R.string.gzrizhi_add));
        tvSubok.setText(getString(R.string.shanchu));
        // tvSubok stays hidden until a non-empty page arrives.
        delOption = false;
        tvSubok.setVisibility(View.INVISIBLE);
        rizhilistNetModel = new RizhilistNetModel(getApplicationContext());
        rizhiDelNetModel = new RizhiDelNetModel(getApplicationContext());
        initRecyclerView();
        initNetModel();
        initSmartrefresh();
        smartrefresh.setEnableLoadMore(false);
        firstLoad();
        initOnclick();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the outstanding requests of both models when the screen goes away.
        rizhilistNetModel.cancleAll();
        rizhiDelNetModel.cancleAll();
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
                // Taps are ignored while a list or delete request is pending.
                if (iswork) {
                    return;
                }
                // The button works in two stages. The first tap enters selection mode, and a later
                // tap with at least one item ticked opens the confirmation dialog.
                if (delOption) {
                    if (checkRizhis.size() <= 0) {
                        toast(getString(R.string.qingcheck));
                        return;
                    }
                    dialog();
                } else {
                    //显示编辑;
                    delOption = true;
                    tvSubok.setText(getString(R.string.queding));
                    rizhiAdapter.setIsshow(delOption);
                    rizhiAdapter.notifyDataSetChanged();
                }
            }
        });
        rlAddDj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GzrizhiActivity.this, RizhiRecordActivity.class);
                intent.putExtra("bean", myJob);
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rizhiAdapter = new RizhiAdapter(R.layout.item_rizhi, rizhis);
        rizhiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only checkbox taps are handled. The box's new checked state decides whether the
                // item joins or leaves checkRizhis, and the same state is copied into the item so
                // a redrawn row keeps it.
                if (view.getId() == R.id.cb_rizhi) {
                    if (iswork) {
                        return;
                    }
                    CheckBox checkBox = (CheckBox) view;
                    boolean checked = checkBox.isChecked();
                    Rizhi rizhi = rizhis.get(position);
                    if (checked) {
                        checkRizhis.add(rizhi);
                    } else {
                        checkRizhis.remove(rizhi);
                    }
                    rizhi.setCheck(checked);
                    rizhiAdapter.notifyDataSetChanged();

                }
            }
        });
        rvList.setAdapter(rizhiAdapter);
    }


    private void initSmartrefresh() {
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Stored so end() knows which gesture to close when a response arrives.
                refreshState = newState;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline, the refresh is finished as failed and the current list is kept.
                if (!NetUtils.isNetworkAvailable(getApplicationContext())) {
                    toast(getResources().getString(R.string.network_err));
                    smartrefresh.finishRefresh(false);
                    return;
                }
                if (iswork) {
                    smartrefresh.finishRefresh(false);
                    return;
                }
                // A refresh hides the panel, leaves selection mode, cancels any pending list
                // request, clears the no-more-data flag and asks for page 1. curpage is not reset
                // here; isrefrush makes the success handler reset it.
                llBit.setVisibility(View.GONE);
                isrefrush = true;
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                deloption();
                rizhilistNetModel.cancle();
                smartrefresh.setNoMoreData(false);
                rizhilistNetModel.setPage(1);
                rizhilistNetModel.setCid(cid);
                rizhilistNetModel.getdata();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (iswork) {
                    smartrefresh.finishLoadMore(false);
                    return;
                }
                // Selection is dropped before each page request. curpage already points one past
                // the last loaded page, and the cid set earlier is reused.
                deloption();
                rizhilistNetModel.setPage(curpage);
                rizhilistNetModel.getdata();
            }
        });
    }


    private void initNetModel() {
        rizhilistNetModel.setOnDone(new OnDone<RizhiRoot>() {
            @Override
            public void onSuccess(RizhiRoot object, boolean isFromCache) {
                progressBar.setVisibility(View.GONE);
                String code = object.getCode();
                // Only code "1" is handled as a successful result.
                if ("1".equals(code)) {
                    // For a first page or a refresh, the list is cleared before appending, so page
                    // 1 replaces the old content rather than adding to it.
                    if (isrefrush || (1 == curpage)) {
                        curpage = 1;
                        rizhis.clear();
                        smartrefresh.setEnableLoadMore(true);
                    }
                    RizhiList data = object.getData();
                    List<Rizhi> list = data.getData();
                    // An empty first page shows the no-data panel, hides the delete button and
                    // turns load-more off.
                    if (1 == curpage && (null == list || list.size() <= 0)) {
                        setNodata();
                        tvSubok.setVisibility(View.INVISIBLE);
                        smartrefresh.setEnableLoadMore(false);
                        rizhiAdapter.notifyDataSetChanged();
                        end(refreshState, 22);
                        smartrefresh.setEnableLoadMore(false);
                    } else {
                        Integer total = data.getTotal();
                        if (null != list) rizhis.addAll(list);
                        rizhiAdapter.notifyDataSetChanged();
                        // The loaded count is compared against the server's total. For example,
                        // with a total of 25 and 10 items per page, the counts go 10, 20, 25, and
                        // only at 25 is the end marked.
                        if (rizhis.size() >= total) {
                            //已加载全部日志
                            end(refreshState, 22);
                            // This also runs after a refresh, so the footer already shows "no more
                            // data" when everything fits on the first page.
                            smartrefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            end(refreshState, 21);
                        }
                        curpage++;
                        llBit.setVisibility(View.GONE);
                        tvSubok.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-"1" code closes the gesture as finished. The list is wiped only if
                    // this was the first page or a refresh; otherwise already loaded items stay.
                    end(refreshState, 22);
                    if (1 == curpage || isrefrush) {
                        curpage = 1;
                        setNodata();
                        rizhis.clear();
                        rizhiAdapter.notifyDataSetChanged();
                        smartrefresh.setEnableLoadMore(false);
                        tvSubok.setVisibility(View.INVISIBLE);
                    }
                }
                iswork = false;
                isrefrush = false;
            }

            @Override
            public void onError(int code, String errMsg) {
                progressBar.setVisibility(View.GONE);
                // The full-screen error is used only when nothing is shown yet. Code -2 picks the
                // network variant and any other code picks the data-failure variant; with items on
                // screen, only a toast appears.
                if (rizhis.size() <= 0) {
                    if (-2 == code) {
                        setErrNet(1);
                    } else {
                        setErrNet(2);
                    }
                    tvSubok.setVisibility(View.INVISIBLE);
                } else {
                    toast(errMsg);
                }
                end(refreshState, 1);
                iswork = false;
                isrefrush = false;
            }
        });
        rizhiDelNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean object, boolean isFromCache) {
                progressBar.setVisibility(View.GONE);
                String code = object.getCode();
                // The server message is toasted whatever the code.
                toast("" + object.getMsg());
                iswork = false;
                if ("1".equals(code)) {
                    // Selected items are removed locally first, then a full reload runs. iswork
                    // must already be false, or onRefresh would abort; onRefresh's deloption then
                    // empties checkRizhis and leaves selection mode.
                    rizhis.removeAll(checkRizhis);
                    rizhiAdapter.notifyDataSetChanged();
                    iswork = false;
                    smartrefresh.autoRefresh();
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                // The selection is kept, so the user can confirm the delete again.
                progressBar.setVisibility(View.GONE);
                toast("" + errMsg);
                iswork  =false;
            }
        });
    }

    /**
     * Action codes: 1 means failure, 21 means success with more pages, 22 means success with no
     * more pages. While refreshing, 21 and 22 both finish normally; while loading, 22 also locks
     * the footer. A null state or any other state does nothing, for example when a response comes
     * from firstLoad or the retry button.
     */
    private void end(RefreshState state, int action) {
        if (null != state) {
            if (state == RefreshState.Refreshing) {
                if (1 == action) {
                    smartrefresh.finishRefresh(false);
                } else if ((21 == action) || (22 == action)) {
                    smartrefresh.finishRefresh();
                }
            } else if (state == RefreshState.Loading) {
                if (1 == action) {
                    smartrefresh.finishLoadMore(false);
                } else if (21 == action) {
                    smartrefresh.finishLoadMore();
                } else if (22 == action) {
                    smartrefresh.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }


    /**
     * Type 1 is the network variant and type 2 is the load-failure variant. Type 2 does not set
     * ivBit's image, so it keeps whichever image was set last.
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
        // Retry reloads curpage with the stored cid. It does nothing while still offline and
        // leaves the panel up.
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    rizhilistNetModel.setCid(cid);
                    rizhilistNetModel.setPage(curpage);
                    rizhilistNetModel.getdata();
                }
            }
        });
    }


    /**
     * The action button is hidden, so the empty state offers no retry.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }


    /**
     * curpage is still 1 here. When offline, the network error panel is shown, and its retry sends
     * this same request.
     */
    private void firstLoad() {
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            rizhilistNetModel.setCid(cid);
            rizhilistNetModel.setPage(curpage);
            rizhilistNetModel.getdata();
        } else {
            setErrNet(1);
        }
    }

    private void dialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(baseContext, R.layout.dialog_alert, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_set = (TextView) view.findViewById(R.id.tv_set);
        // The message is pre + count + last, a newline, then dir, with only the count coloured.
        // With 3 items ticked, mid is "3" and the span covers pre.length() to pre.length() + 1.
        String pre = getString(R.string.qingjia_ydel);
        String mid = checkRizhis.size() + "";
        String last = getString(R.string.rizhi_jl);
        String dir = getString(R.string.qingjia_ydels);
        SpannableStringBuilder spannable = new SpannableStringBuilder(pre + mid + last + "\n" + dir);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")), pre.length(), pre.length() + mid.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannable);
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
                // This is checked again on confirm, because a refresh may have started while the
                // dialog was open.
                if (iswork) {
                    toast(getString(R.string.wait));
                    return;
                }
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                String strids = getids();
                rizhiDelNetModel.setIds(strids);
                rizhiDelNetModel.getdata();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Leaves selection mode and unticks everything. It runs before each refresh and load-more, so
     * checkRizhis never holds entries from a list that is about to be replaced.
     */
    private void deloption() {
        if (delOption) {
            delOption = false;
            tvSubok.setText(getString(R.string.shanchu));
        }
        rizhiAdapter.setIsshow(delOption);
        clearcheck();
        rizhiAdapter.notifyDataSetChanged();
    }

    private void clearcheck() {
        // Each selected item's flag is cleared before the list is emptied, so redrawn rows show
        // unchecked.
        if (checkRizhis.size() > 0) {
            for (Rizhi bean : checkRizhis) {
                bean.setCheck(false);
            }
        }
        checkRizhis.clear();
    }


    /**
     * An InfoUpEvent carrying 10 reloads the list the same way a pull-down does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent event) {
        Integer integer = event.getInteger();
        if (integer != null && integer == 10) {
            //更新列表;
            smartrefresh.autoRefresh();
        }
    }

    /**
     * Builds a comma list with a trailing comma; for ids 5 and 8 the result is "5,8,". An empty
     * selection would give "", but the dialog only opens when at least one item is ticked.
     */
    private String getids() {
        StringBuffer stringBuffer = new StringBuffer();
        for (Rizhi bean : checkRizhis) {
            stringBuffer.append(bean.getId());
            stringBuffer.append(",");
        }
        return stringBuffer.toString();
    }
}
