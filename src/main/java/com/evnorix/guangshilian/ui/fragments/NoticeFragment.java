/*
 * Shows a paged, pull-to-refresh list of notices under two tabs, each backed by its own list
 * endpoint, and lets the user multi-select notices and delete them. Tab clicks, pull-to-refresh
 * and the post-delete refresh all go through httpRefreshData, which clears selection and asks
 * NoticeNetModel for page one; load-more asks it for curpage instead. Both net models answer
 * through OnDone callbacks that rebuild the list, close the refresh layout through end and clear
 * the shared iswork flag that blocks overlapping requests and edits. Unread counts go to
 * preferences, and an InfoUpEvent is posted that this fragment also receives to relabel its tabs.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.NoticeAdapter;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.JobBean;
import com.evnorix.guangshilian.entry.Notice;
import com.evnorix.guangshilian.entry.NoticeCount;
import com.evnorix.guangshilian.entry.NoticeList;
import com.evnorix.guangshilian.entry.NoticeRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.NoticeDelNetModel;
import com.evnorix.guangshilian.model.NoticeNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseFragment;
import com.evnorix.guangshilian.ui.activity.JobDirActivity;
import com.evnorix.guangshilian.ui.activity.JobToudiDirActivity;
import com.evnorix.guangshilian.ui.activity.NoticeDirActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeFragment extends BaseFragment {
    private NoticeAdapter noticeAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Backing list handed to NoticeAdapter in initRecyclerView, so the adapter reads this same
     * list; it must be changed in place (clear, addAll, removeAll) and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<Notice> notices = new ArrayList<>();
    /**
     * Last state reported by the refresh layout's listener; end uses it to decide whether to
     * finish a refresh or a load-more. It is null until the layout first changes state, so end
     * does nothing for the initial firstLoad response.
     */
    private RefreshState refreshState;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * Next page to request on load-more. It is bumped only after a successful non-empty page and
     * set back to 1 by tab clicks and by a successful refresh response.
     */
    private int curpage = 1;
    public final static String TAG = "NoticeFragment";
    private NoticeNetModel noticeNetModel;
    private NoticeDelNetModel noticeDelNetModel;
    /**
     * True while the list shows checkboxes for deletion; item clicks are ignored in this mode.
     */
    private boolean delOption = false;
    /**
     * Busy flag: set when a list or delete request is sent and cleared in every OnDone callback,
     * so option, tab, checkbox and confirm clicks are ignored while a request is in flight.
     */
    private boolean iswork = false;
    /**
     * Marks that the pending response answers a refresh, so onSuccess and onError replace the list
     * rather than append to it.
     */
    private boolean isrefrush = false;
    /**
     * Notices the user has ticked; membership checks and removal rely on Notice.equals, and getids
     * builds the delete request from this list.
     */
    private List<Notice> checkNotices = new ArrayList<>();
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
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
    @BindView(R.id.tv_noticename)
    TextView tvNoticename;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_add_select)
    TextView tv_add_select;
    @BindView(R.id.rl_message1)
    RelativeLayout rl_message1;
    @BindView(R.id.rl_message2)
    RelativeLayout rl_message2;
    @BindView(R.id.tv_message1)
    TextView tv_message1;
    @BindView(R.id.tv_message2)
    TextView tv_message2;

    /**
     * Endpoint used by the next list request; httpRefreshData switches it according to
     * requestType, and the retry button in setErrNet reuses whatever it holds.
     */
    String url = "https://www.jobboard.example/api/mobile/index/newlist";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events are received for the whole
        // fragment lifetime, including while its view is torn down.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    public static Fragment getInstance() {
        NoticeFragment fragment = new NoticeFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before anything below touches them, and both callbacks are attached
        // in initNetModel before firstLoad sends the first request, so that response is handled.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_notice, container, false);
        ButterKnife.bind(this, view);
        tvOption.setText(getString(R.string.shanchu));
        delOption = false;
        tvOption.setVisibility(View.INVISIBLE);
        noticeNetModel = new NoticeNetModel(getContext());
        noticeNetModel.setPage(curpage);
        noticeDelNetModel = new NoticeDelNetModel(getContext());
        initRecyclerView();
        initNetModel();
        initSmartrefresh();
        setNodata();
        firstLoad();

        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option button cycle: outside delete mode it enters it; in delete mode with ticks
                // it opens the confirm dialog; in delete mode with nothing ticked it leaves delete
                // mode and hides the select-all button.
                if (iswork) {
                    return;
                }
                if (delOption) {
                    if (checkNotices.size() > 0) {
                        dialog();
                    } else {
                        if (delOption) {
                            delOption = false;
                            tvOption.setText(getString(R.string.shanchu));
                            tv_add_select.setVisibility(View.GONE);
                        } else {
                            tv_add_select.setVisibility(View.VISIBLE);
                        }
                        noticeAdapter.setIsshow(delOption);
                        noticeAdapter.notifyDataSetChanged();
                    }
                } else {
                    delState();
                }
            }
        });


        tv_add_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all toggle. Selecting adds every loaded notice once (contains check) and
                // shows the selected count in the label, e.g. 12 loaded notices with 3 already
                // ticked ends with 12 in checkNotices. Deselecting removes them, and clearcheck
                // then empties whatever is left.
                if (!isAllSelect) {
                    for (Notice jobBean : notices) {
                        if (!checkNotices.contains(jobBean)) {
                            checkNotices.add(jobBean);
                        }
                        jobBean.setCheck(true);
                    }
                    tv_add_select.setText("取消全选" +"("+checkNotices.size()+")");
                    isAllSelect = true;
                } else {
                    for (Notice jobBean : notices) {
                        checkNotices.remove(jobBean);
                        jobBean.setCheck(false);
                    }
                    clearcheck();
                    noticeAdapter.notifyDataSetChanged();
                    tv_add_select.setText("全选");
                    isAllSelect = false;
                }
                noticeAdapter.notifyDataSetChanged();
            }
        });

        rl_message1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                // The empty panel is reset first; httpRefreshData hides it when the request goes
                // out, so it stays visible only when the network check there fails. The tab
                // colours and requestType change even in that case.
                setNodata();
                requestType = 1;
                tv_message1.setTextColor(getResources().getColor(R.color.bg_black));
                tv_message2.setTextColor(getResources().getColor(R.color.text_666666));
                // Paging restarts at 1 so onSuccess replaces the list with the other tab's notices
                // instead of appending them.
                curpage = 1;
                httpRefreshData();
            }
        });
        rl_message2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                setNodata();
                requestType = 2;
                tv_message1.setTextColor(getResources().getColor(R.color.text_666666));
                tv_message2.setTextColor(getResources().getColor(R.color.bg_black));
                curpage = 1;
                httpRefreshData();
            }
        });

        return view;
    }

    /**
     * Enters delete mode: the option button becomes the confirm label, select-all appears and the
     * adapter is told to draw checkboxes.
     */
    private void delState() {
        delOption = true;
        tvOption.setText(getString(R.string.queding));
        tv_add_select.setVisibility(View.VISIBLE);
        noticeAdapter.setIsshow(delOption);
        noticeAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        noticeAdapter = new NoticeAdapter(R.layout.item_notice, notices,getActivity());
        // Routes a tap by tab and notice type. On the first tab, types 2 and 3 open
        // JobToudiDirActivity with the object id set as the job pid, type 4 opens JobDirActivity
        // with it set as the job id, and any other type opens NoticeDirActivity; on the second tab
        // every notice opens NoticeDirActivity.
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (delOption) {
                    return;
                }
                Notice notice = notices.get(position);
                if (requestType == 1) {
                    String type = notice.getType();
                    if (type.equals("2") || type.equals("3")||type.equals("4")) {

                        String id = notice.getObject_id();
                        JobBean mdata = new JobBean();
                        // The job bean carries a fixed distance string alongside the id, since
                        // only the id comes from the notice.
                        mdata.setDistance("50.00");
                        if (type.equals("2")|| type.equals("3")) {
                            mdata.setPid(id);
                            Intent intent = new Intent(getActivity(), JobToudiDirActivity.class);
                            intent.putExtra("bean", mdata);
                            intent.putExtra("msgbean", notice);
                            startActivity(intent);
                        } else {
                            mdata.setId(id);
                            Intent intent = new Intent(getActivity(), JobDirActivity.class);
                            intent.putExtra("bean", mdata);
                            intent.putExtra("msgbean", notice);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), NoticeDirActivity.class);
                        intent.putExtra("bean", notice);
                        startActivity(intent);
                    }
                }else if(requestType == 2){
                    Intent intent = new Intent(getActivity(), NoticeDirActivity.class);
                    intent.putExtra("bean", notice);
                    startActivity(intent);
                }

            }
        });
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps checkNotices and the notice's own check flag in step with the checkbox
                // state after it has been toggled; the adapter is redrawn so rebinding shows the
                // new state.
                switch ((view).getId()) {
                    case R.id.cb_notice:
                        if (iswork) {
                            return;
                        }
                        boolean isCheck = ((CheckBox) view).isChecked();
                        Notice notice = notices.get(position);
                        if (isCheck) {
                            checkNotices.add(notice);
                        } else {
                            checkNotices.remove(notice);
                        }
                        notice.setCheck(isCheck);
                        noticeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        rvList.setAdapter(noticeAdapter);
    }


    private void initSmartrefresh() {
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Cached so that end, called from the network callbacks, knows whether the layout
                // is refreshing or loading more.
                refreshState = newState;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                httpRefreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is refused while busy and otherwise leaves delete mode before
                // requesting curpage from the endpoint already held in url; it checks the busy
                // flag but does not set it.
                if (iswork) {
                    smartrefresh.finishLoadMore(false);
                    return;
                }
                deloption();
                noticeNetModel.setPage(curpage);
                noticeNetModel.getdata(url);
            }
        });
    }


    /**
     * Starts a page-one reload for the current tab. It fails fast without network or while busy,
     * finishing the refresh animation as failed in both cases, then clears selection and delete
     * mode, cancels any in-flight list request and disables load-more until a successful response
     * turns it back on.
     */
    private void httpRefreshData() {
        if (!NetUtils.isNetworkAvailable(getActivity())) {
            toast(getActivity().getResources().getString(R.string.network_err));
            smartrefresh.finishRefresh(false);
            return;
        }
        if (iswork) {
            smartrefresh.finishRefresh(false);
            return;
        }
        llBit.setVisibility(View.GONE);
        isrefrush = true;
        iswork = true;
        tv_add_select.setText("全选");
        isAllSelect = false;
        tv_add_select.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        deloption();
        noticeNetModel.cancle();
        // The no-more-data mark from the previous list is cleared so the new list can load further
        // pages.
        smartrefresh.setNoMoreData(false);
        smartrefresh.setEnableLoadMore(false);
        noticeNetModel.setPage(1);
        if(requestType == 1){
            url = "https://www.jobboard.example/api/mobile/index/newlist";
        }else if(requestType == 2){
            url = "https://www.jobboard.example/api/mobile/index/punch_new_list";

        }

        noticeNetModel.getdata(url);

    }



    private void initNetModel() {

        // List response handler: code "1" means success; anything else is treated like an empty
        // result and clears the list only on a refresh or first page.
        noticeNetModel.setOnDone(new OnDone<NoticeRoot>() {

            @Override
            public void onSuccess(NoticeRoot data, boolean isContinue) {
                progressBar.setVisibility(View.GONE);
                if ("1".equals(data.getCode())) {
                    // Example: after pages 1 and 2 curpage is 3; a pull-to-refresh sets isrefrush,
                    // so this resets curpage to 1 and clears the list, and after the new page is
                    // added curpage becomes 2.
                    if (isrefrush || curpage == 1) {
                        curpage = 1;
                        notices.clear();
                        smartrefresh.setEnableLoadMore(true);
                    }
                    NoticeCount noticeCount = data.getData();

                    // The stored counts are updated only when the response carries data; a success
                    // response without data goes on to the empty-state branch below.
                    if (noticeCount != null) {
                        PreferencesLoginUtils.putNoticenum(getContext(), "" + noticeCount.getCount());
                        if(requestType == 1){
                            PreferencesLoginUtils.putNoticenum1(getContext(), "" + noticeCount.getCount1());
                        }else{
                            PreferencesLoginUtils.putNoticenum2(getContext(), "" + noticeCount.getCount2());
                        }
                    }
                    // Posted after the counts are stored so subscribers, including
                    // OnEventMainThread below, read the new values.
                    EventBus.getDefault().post(new InfoUpEvent<>(new Integer(1)));
                    // An empty first page shows the empty panel, hides the option button and
                    // finishes with code 22 so no further loading is offered.
                    if (curpage == 1 && (noticeCount == null || noticeCount.getList() == null || noticeCount.getList().getData() == null || noticeCount.getList().getData().size() == 0)) {
                        setNodata();
                        tvOption.setVisibility(View.INVISIBLE);
                        smartrefresh.setEnableLoadMore(false);
                        noticeAdapter.notifyDataSetChanged();
                        end(refreshState, 22);
                        smartrefresh.setEnableLoadMore(false);
                    } else {
                        NoticeList noticeList = noticeCount.getList();
                        Integer total = noticeList.getTotal();
                        if (noticeList.getData() != null) notices.addAll(noticeList.getData());
                        noticeAdapter.notifyDataSetChanged();
                        // Example: total 25 with pages of 10 gives sizes 10, 20, 30; the third
                        // page reaches the total and ends loading with no more data, while the
                        // first two end with code 21.
                        if (notices.size() >= total) {
                            end(refreshState, 22);
                            smartrefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            end(refreshState, 21);
                        }
                        curpage += 1;
                        llBit.setVisibility(View.GONE);
                        tvOption.setVisibility(View.VISIBLE);
                    }
                } else {
                    end(refreshState, 22);
                    if (curpage == 1 || isrefrush) {
                        curpage = 1;
                        setNodata();
                        notices.clear();
                        noticeAdapter.notifyDataSetChanged();
                        smartrefresh.setEnableLoadMore(false);
                        tvOption.setVisibility(View.INVISIBLE);
                    }

                }
                iswork = false;
                isrefrush = false;

            }

            @Override
            public void onError(int errorNo, String strMsg) {
                progressBar.setVisibility(View.GONE);
                // With nothing on screen the error panel replaces the list, error number -2
                // choosing the network variant; with a list already shown the message is only
                // toasted.
                if (notices.size() <= 0) {
                    if (-2 == errorNo) {
                        setErrNet(1);
                    } else {
                        setErrNet(2);
                    }
                    tvOption.setVisibility(View.INVISIBLE);
                } else {
                    toast(strMsg);
                }

                end(refreshState, 1);
                iswork = false;
                isrefrush = false;
            }
        });
        noticeDelNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data, boolean isContinue) {
                progressBar.setVisibility(View.GONE);
                if ("1".equals(data.getCode())) {

                    // Deleted notices leave the list at once; iswork must be false before
                    // autoRefresh because onRefresh runs httpRefreshData, which returns early
                    // while busy. That refresh also clears checkNotices through deloption.
                    notices.removeAll(checkNotices);
                    noticeAdapter.notifyDataSetChanged();
                    iswork = false;
                    smartrefresh.autoRefresh();
                }
                // The server message is toasted whether or not the delete succeeded.
                toast("" + data.getMsg());
                iswork = false;
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                progressBar.setVisibility(View.GONE);
                toast("" + strMsg);
                iswork = false;
            }
        });

    }

    /**
     * Closes the refresh layout according to a result code: 1 means failure, 21 means more pages
     * remain, 22 means no more pages. Refreshing finishes as failed for 1 and normally for 21 or
     * 22; Loading finishes as failed, normally or with no more data. A null or any other state
     * leaves the layout untouched.
     */
    private void end(RefreshState refreshState, int code) {
        if (refreshState != null) {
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

    private void setErrNet(int errtype) {// 1: network error, 2: data load failed
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        if (2 == errtype) {
            tvBitTitle.setText(getString(R.string.data_fail));
            tvBitDir.setVisibility(View.GONE);

        } else {
            tvBitTitle.setText(getString(R.string.net_error_title));
            tvBitDir.setText(getString(R.string.net_error_check));
            ivBit.setImageResource(R.drawable.net_err);
            tvBitDir.setVisibility(View.VISIBLE);
        }
        tvBitAction.setText(getString(R.string.net_load));
        // Retry re-sends the request for url and the page the model already holds, and only when
        // the network is available; without network the tap does nothing.
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isnet = NetUtils.isNetworkAvailable(getActivity());
                if (isnet) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    noticeNetModel.getdata(url);
                }

            }
        });

    }

    /**
     * Reconfigures the shared blank panel as the empty state, hiding the detail text and retry
     * button that setErrNet may have shown.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);

    }

    /**
     * Initial load for the default tab. It marks the fragment busy so clicks wait for the answer,
     * and falls back to the network error panel when offline.
     */
    private void firstLoad() {

        boolean isnet = NetUtils.isNetworkAvailable(getContext());
        if (isnet) {
            iswork = true;
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            noticeNetModel.getdata(url);
        } else {
            setErrNet(1);
        }
    }

    /**
     * Leaves delete mode if active and always clears all ticks, so callers can use it before any
     * reload.
     */
    private void deloption() {
        if (delOption) {
            delOption = false;
            tvOption.setText(getString(R.string.shanchu));
        }
        noticeAdapter.setIsshow(delOption);
        clearcheck();
        noticeAdapter.notifyDataSetChanged();
    }

    private void clearcheck() {// 清除checkbox状态
        if (checkNotices.size() > 0) {
            for (Notice notice : checkNotices) {
                notice.setCheck(false);
            }
        }
        checkNotices.clear();
    }

    /**
     * Joins the ticked notice ids with a trailing comma, e.g. ids 5 and 9 give "5,9,"; an empty
     * selection gives an empty string, though the option button opens the dialog only when
     * something is ticked.
     */
    private String getids() {
        StringBuffer ids = new StringBuffer();
        for (Notice notice : checkNotices) {
            ids.append(notice.getId());
            ids.append(",");
        }
        return ids.toString();
    }

    private void dialog() {
        final Dialog dialog = new Dialog(getActivity(),R.style.CustomDialog);
        View view = View.inflate(baseContext, R.layout.dialog_alert, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) view.findViewById(R.id.tv_set);
        String str1 = getString(R.string.qingjia_ydel);
        String edu = checkNotices.size() + "";
        String s = getString(R.string.notice_num);
        String s2 = getString(R.string.qingjia_ydels);
        // The message is the prefix, the ticked count, a suffix, a line break and a second line;
        // the span colours only the count digits, e.g. a 4-character prefix and count "3" colour
        // characters 4 to 5.
        SpannableStringBuilder style = new SpannableStringBuilder(str1 + edu + s + "\n" + s2);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")), str1.length(), str1.length() + edu.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_content.setText(style);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling both closes the dialog and drops delete mode and all ticks.
                dialog.dismiss();
                deloption();
            }
        });

        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While busy the dialog stays open and the user is asked to wait; otherwise it
                // closes and the delete request is sent with the ids of every ticked notice.
                if (iswork) {
                    toast(getString(R.string.wait));
                    return;
                }
                dialog.dismiss();
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                String ids = getids();
                noticeDelNetModel.setIds(ids);
                noticeDelNetModel.getdata();
            }
        });


        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent event) {
        Integer type = event.getInteger();

        if (type != null) {
            if (type == 12) {
                smartrefresh.autoRefresh();
            } else if (type == 1) {
                String noticenum1 = PreferencesLoginUtils.getNoticenum1(getActivity().getApplicationContext());
                if(noticenum1==null || "0".equals(noticenum1) || "".equals(noticenum1)){
                    tv_message1.setText("消息");
                }else{
                    tv_message1.setText("消息"+"("+noticenum1+")");
                }
                String noticenum2 = PreferencesLoginUtils.getNoticenum2(getActivity().getApplicationContext());
                if(noticenum2==null || "0".equals(noticenum2) || "".equals(noticenum2)){
                    tv_message2.setText("打卡消息");
                }else{
                    tv_message2.setText("打卡消息"+"("+noticenum2+")");
                }

            }
        }
    }
    /**
     * Selects the tab: 1 for the first list endpoint, 2 for the second; it drives the endpoint
     * choice, which count is stored and how item taps are routed.
     */
    int requestType = 1;

    /**
     * Tracks the select-all toggle; httpRefreshData resets it along with the button label.
     */
    boolean isAllSelect = false;
}
