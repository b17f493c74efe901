/*
 * Shows a paged list of jobs near the device's location in a pull-to-refresh list, with optional
 * industry, salary, distance-order and keyword filters. Each load reads the cached location and
 * the current filter fields into jobNetModel and calls getdata. Its callback appends rows, records
 * the total and advances curpage. Changing a filter resets curpage to 1, empties the list and
 * calls firstLoad again. The location comes from App: the fragment posts event 3, waits with
 * isgetloc set, and resumes on event 4 (fix ready) or event 5 (failure). Three header buttons open
 * popups that exclude one another. Industry and salary share one grid panel, filled by two list
 * models fetched at start-up, and distance has its own panel.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.Manifest;
import android.animation.ObjectAnimator;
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
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.Hangye1Adapter;
import com.evnorix.guangshilian.adapter.JobAdapter;
import com.evnorix.guangshilian.adapter.SalaryAdapter;
import com.evnorix.guangshilian.entry.Hangye;
import com.evnorix.guangshilian.entry.HangyeList;
import com.evnorix.guangshilian.entry.JobBean;
import com.evnorix.guangshilian.entry.JobList;
import com.evnorix.guangshilian.entry.JobRoot;
import com.evnorix.guangshilian.entry.Salary;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.HyNetModel;
import com.evnorix.guangshilian.model.JobNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.SalaryListNetModel;
import com.evnorix.guangshilian.permission.PermissionUtils;
import com.evnorix.guangshilian.ui.BaseFragment;
import com.evnorix.guangshilian.ui.activity.JobDirActivity;
import com.evnorix.guangshilian.ui.activity.SearchActivity;
import com.evnorix.guangshilian.utils.LanguageUtils;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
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

public class JobFragment extends BaseFragment {
    public static final String TAG = JobFragment.class.getSimpleName();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.ll_bit)
    LinearLayout llBit;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_hangye)
    ImageView ivHangye;
    @BindView(R.id.iv_bit)
    ImageView ivBit;
    @BindView(R.id.tv_bit_title)
    TextView tvBitTitle;
    @BindView(R.id.tv_bit_dir)
    TextView tvBitDir;
    @BindView(R.id.tv_bit_action)
    TextView tvBitAction;
    @BindView(R.id.iv_sale)
    ImageView ivSale;
    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_pop_grid)
    RelativeLayout rlPopGrid;
    @BindView(R.id.tv_titname)
    TextView tvTitname;
    @BindView(R.id.gv_lab)
    GridView gvLab;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.progress_bar1)
    ProgressBar progressBar1;
    @BindView(R.id.fl_view1)
    FrameLayout flView1;
    @BindView(R.id.fl_view2)
    FrameLayout flView2;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    private JobAdapter jobAdapter;
    private List<JobBean> jobs = new ArrayList<>();
    private JobNetModel jobNetModel;
    /**
     * Next page to request. It starts at 1, rises by one after each non-empty page, and goes back
     * to 1 on every filter change or refresh. Example: after pages 1 and 2 load it is 3, so the
     * next load-more asks for page 3.
     */
    private int curpage = 1;
    /**
     * Set by pull-to-refresh so the next success replaces the list instead of appending to it.
     * Every response, success or error, clears it.
     */
    private boolean isrefrush = false;
    /**
     * Last state reported by the refresh layout. end() uses it to decide whether to finish a
     * refresh or a load-more.
     */
    private RefreshState refreshState;
    private HyNetModel hyNetModel;
    private SalaryListNetModel salaryListNetModel;
    /**
     * Total job count reported with the last non-empty success. onLoadMore compares the number of
     * loaded rows against it.
     */
    private Integer total;
    private List<Salary.DataBean.ListBean> salaryList = new ArrayList<>();
    private List<Hangye> hangyes = new ArrayList<>();
    /**
     * Cleared when the industry request finishes, whether it succeeds or fails. The popup reads it
     * to choose between showing a spinner and binding the grid.
     */
    private boolean hyload = false;
    private boolean salaryload = false;
    /**
     * Industry id sent as the filter; null sends no industry choice.
     */
    private String hyid = null;
    private Hangye1Adapter adapter;
    private SalaryAdapter salaryAdapter;
    private Salary.DataBean.ListBean salary = null;
    /**
     * Salary title sent as the pay filter; null sends none.
     */
    private String salaryName = null;
    /**
     * "asc", "desc" or null. Set from the distance popup and sent unchanged.
     */
    private String distance = null;
    private Hangye hangye = null;
    /**
     * True while a job request started here is in flight. Header buttons ignore taps while it is
     * set.
     */
    private boolean iswork = false;
    /**
     * Last location fix taken from App, and null until one exists. Every job request sends its
     * latitude and longitude as strings.
     */
    private BDLocation bdLocation;
    private App app;
    /**
     * Search text: null at first, and normalized to "" by updateDataList when a search is empty.
     */
    private String keyword = null;
    /**
     * 0 shows the filter header and any other value hides it. It is read only in onCreateView, so
     * sethideflag must come before the view is created.
     */
    private int hidef = 0;
    /**
     * Set once the views are bound. onHiddenChanged waits for it because closePop touches bound
     * views.
     */
    private boolean isCreat = false;

    /**
     * True while this fragment waits for a location reply. It blocks refresh and the filter
     * buttons, and it tells the event handler whether the reply was asked for here.
     */
    private boolean isgetloc = false;
    private boolean isFirstLoc = true;
    private boolean hangyestate = false;

    /**
     * Takes no arguments. The keyword and header flag are given afterwards through setKey and
     * sethideflag.
     */
    public static Fragment getInstance() {
        JobFragment jobFragment = new JobFragment();
        return jobFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills every @BindView field here, so everything below that touches a view
        // must run after this bind.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_job, container, false);
        ButterKnife.bind(this, inflate);
        // Registration follows the view, as onDestroyView unregisters.
        EventBus.getDefault().register(this);
        app = App.get();
        // The header holds the three filter buttons and the search box.
        if (0 == hidef) {
            flHead.setVisibility(View.VISIBLE);
        } else {
            flHead.setVisibility(View.GONE);
        }
        // Page 1, because curpage has its start value when the view is first created.
        jobNetModel = new JobNetModel(getContext());
        jobNetModel.setPage(curpage);
        hyNetModel = new HyNetModel(getContext());
        salaryListNetModel = new SalaryListNetModel(getContext());
        // initPermission must run before getmeLocal, which uses permissionUtils. initNetModel must
        // run before any getdata call, so that responses have callbacks.
        initPermission();
        checktype();
        initRecyclerView();
        initNetModel();
        initSmartrefresh();

        // Load-more stays off until a successful first page turns it on.
        smartrefresh.setEnableLoadMore(false);
        // If App already has a fix, the list loads at once. Otherwise a fix is requested, or the
        // permission first, and the load waits for event 4.
        bdLocation = app.getBdLocation();
        if (bdLocation == null) {
            getmeLocal();
        } else {
            firstLoad();
        }
        initHy();
        // Tapping the dim backdrop closes whichever popup is open.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
            }
        });
        // The empty listener makes the panel consume taps on its blank area, so they are not
        // passed to views beneath it.
        rlPopGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Both grid adapters wrap the same lists that the success callbacks refill. They must
        // exist before the two requests below can answer.
        adapter = new Hangye1Adapter(getActivity(), R.layout.item_hy, hangyes);
        salaryAdapter = new SalaryAdapter(getActivity(), R.layout.item_hy, salaryList);
        // Both popup lists are fetched up front, so a popup usually opens with its data already
        // there.
        hyNetModel.getdata();
        salaryListNetModel.getdata();
        initPopClick();

        // The current keyword goes to the search screen. Its result returns under request code
        // 299, handled in onActivityResult.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("keyword", keyword);
                startActivityForResult(intent, 299);
            }
        });
        isCreat = true;
        return inflate;
    }

    /**
     * With the permission, this posts event 3 and shows the spinner. Without it, it asks for the
     * permission, and the success callback from initPermission then does the same posting.
     */
    private void getmeLocal() {
        if (permissionUtils.isHasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            progressBar.setVisibility(View.VISIBLE);
            isgetloc = true;
            // ask for a location update; the answer comes back as event 4 or 5
            EventBus.getDefault().post(new InfoUpEvent<>(new Integer(3)));
        } else {
            permissionUtils.requestPermissionf(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Rotates back the arrow of each open popup, hides its panel, greys all three labels, clears
     * the three flags and hides the backdrop. With nothing open, only the label colours and the
     * backdrop change.
     */
    public void closePop() {
        if (hypop) {
            ivdownorup(ivHangye, 180, 0);
            rlPopGrid.setVisibility(View.GONE);
        }
        if (salepop) {
            ivdownorup(ivSale, 180, 0);
            rlPopGrid.setVisibility(View.GONE);
        }
        if (dispop) {
            llPopDis.setVisibility(View.GONE);
            ivdownorup(ivDis, 180, 0);
        }

        tvHangye.setTextColor(getResources().getColor(R.color.text_999999));
        tvSale.setTextColor(getResources().getColor(R.color.text_999999));
        tvDistance.setTextColor(getResources().getColor(R.color.text_999999));
        hypop = false;
        salepop = false;
        dispop = false;
        viewBg.setVisibility(View.GONE);
    }

    /**
     * True while any of the three popups is open.
     */
    public boolean isPop() {
        if (hypop || salepop || dispop) {
            return true;
        }
        return false;
    }

    /**
     * Copies menu visibility onto the root view. Before the view exists, getView() is null and
     * only the superclass call runs.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            if (menuVisible) {
                getView().setVisibility(View.VISIBLE);
            } else {
                getView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isgetloc means a later view does not start out blocked, waiting for a location
        // reply sent to this one.
        EventBus.getDefault().unregister(this);
        isgetloc = false;
    }

    /**
     * The success callback matches the permission branch of getmeLocal. A refusal does nothing, so
     * the screen stays empty until refresh or a filter tap calls getmeLocal again.
     */
    private void initPermission() {
        permissionUtils = new PermissionUtils(this, getActivity());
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
     * A SpaceItemDecorationTop spaces rows by the jianju dimension. Row taps index jobs directly,
     * because jobs is the list the adapter was built on.
     */
    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new SpaceItemDecorationTop(
                getResources().getDimensionPixelSize(R.dimen.jianju)));
        jobAdapter = new JobAdapter(R.layout.item_job, jobs);
        jobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobBean jobBean = jobs.get(position);
                Intent intent = new Intent(getActivity(), JobDirActivity.class);
                // The whole JobBean goes to the detail screen as the extra "bean".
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
                refreshState = newState;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!NetUtils.isNetworkAvailable(getActivity())) {
                    toast(getActivity().getResources().getString(R.string.network_err));
                    smartrefresh.finishRefresh(false);
                    return;
                }
                if (isgetloc) {
                    smartrefresh.finishRefresh(false);
                    return;
                }
                if (bdLocation == null) {
                    smartrefresh.finishRefresh(false);
                    getmeLocal();
                    return;
                }
                iswork = true;
                llBit.setVisibility(View.GONE);
                isrefrush = true;
                progressBar.setVisibility(View.VISIBLE);
                // curpage is not reset here. isrefrush makes onSuccess reset it and clear the old
                // rows, which stay visible until the response arrives.
                jobNetModel.cancle();
                smartrefresh.setNoMoreData(false);
                jobNetModel.setPage(1);
                // All current filters go out again, so a refresh keeps the industry, salary,
                // distance and keyword choices.
                jobNetModel.setLat(bdLocation.getLatitude() + "");
                jobNetModel.setLng(bdLocation.getLongitude() + "");
                jobNetModel.setIndustry_id(hyid);
                jobNetModel.setPayname(salaryName);
                jobNetModel.setDistance(distance);
                jobNetModel.setKeyword(keyword);
                jobNetModel.setCity(App.checkCity);
                jobNetModel.getdata();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (jobs.size() >= total) {
                    end(refreshState, 22);
                    return;
                }
                iswork = true;
                jobNetModel.setPage(curpage);
                jobNetModel.getdata();
            }
        });
    }

    private void initNetModel() {
        jobNetModel.setOnDone(new OnDone<JobRoot>() {
            @Override
            public void onSuccess(JobRoot jobRoot, boolean isrefrush) {
                progressBar.setVisibility(View.GONE);
                String code = jobRoot.getCode();
                // Only the code "1" counts as success; any other code takes the else branch below.
                if ("1".equals(code)) {
                    // On a refresh or a first page, old rows go before new ones are added, so a
                    // filter change never mixes two result sets.
                    if (JobFragment.this.isrefrush || curpage == 1) {
                        curpage = 1;
                        jobs.clear();
                        smartrefresh.setEnableLoadMore(true);
                    }
                    JobList jobLists = jobRoot.getData();
                    List<JobBean> datas = jobLists.getData();
                    // An empty first page shows the empty view and closes load-more. An empty
                    // later page falls to the else branch, which adds nothing but still advances
                    // curpage.
                    if (curpage == 1 && (datas == null || datas.size() <= 0)) {
                        setNodata();
                        end(refreshState, 22);
                        smartrefresh.setEnableLoadMore(false);
                        jobAdapter.notifyDataSetChanged();
                    } else {
                        // Example: curpage 1, 10 rows, total 35. Afterwards jobs holds 10 rows,
                        // curpage is 2, and load-more stays open because 10 < 35.
                        total = jobLists.getTotal();
                        if (datas != null) jobs.addAll(datas);
                        jobAdapter.notifyDataSetChanged();
                        end(refreshState, 21);
                        llBit.setVisibility(View.GONE);
                        curpage++;
                    }
                } else {
                    end(refreshState, 22);
                    if (curpage == 1 || JobFragment.this.isrefrush) {
                        curpage = 1;
                        setNodata();
                        jobs.clear();
                        jobAdapter.notifyDataSetChanged();
                        smartrefresh.setEnableLoadMore(false);
                    }
                }
                // Both flags are cleared on every path, so the header buttons and later refreshes
                // work again.
                JobFragment.this.isrefrush = false;
                iswork = false;
            }

            @Override
            public void onError(int error_code, String msg) {
                progressBar.setVisibility(View.GONE);
                if (jobs.size() <= 0) {
                    if (-2 == error_code) {
                        setErrNet(1);
                    } else {
                        setErrNet(2);
                    }
                } else {
                    toast(msg);
                }
                end(refreshState, 1);
                isrefrush = false;
                iswork = false;
            }
        });
        hyNetModel.setOnDone(new OnDone<HangyeList>() {
            @Override
            public void onSuccess(HangyeList hyList, boolean isrefrush) {
                String code = hyList.getCode();
                progressBar1.setVisibility(View.GONE);
                hyload = false;
                if ("1".equals(code) && hyList.getData() != null) {
                    hangyes.clear();
                    hangyes.addAll(hyList.getData());
                    adapter.setCheckid(hyid);
                    adapter.notifyDataSetChanged();
                    llPopGrid.setVisibility(View.VISIBLE);
                    tvTishi.setVisibility(View.GONE);
                } else {
                    tvTishi.setVisibility(View.VISIBLE);
                    tvTishi.setText("" + hyList.getMsg());
                    llPopGrid.setVisibility(View.GONE);
                }
            }

            // The retry listener is set again on each error. A tap does nothing while offline.
            @Override
            public void onError(int error_code, String msg) {
                hyload = false;
                progressBar1.setVisibility(View.GONE);
                tvTishi.setVisibility(View.VISIBLE);
                tvTishi.setText(getResources().getString(R.string.hy_chongshi));
                llPopGrid.setVisibility(View.GONE);
                // The industry and salary callbacks share progressBar1, tvTishi and llPopGrid, so
                // the response that finishes last sets their visibility, whichever popup is open.
                tvTishi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetUtils.isNetworkAvailable(getActivity())) {
                            return;
                        } else {
                            tvTishi.setVisibility(View.GONE);
                            progressBar1.setVisibility(View.VISIBLE);
                            hyNetModel.getdata();
                        }
                    }
                });
            }
        });
        salaryListNetModel.setOnDone(new OnDone<Salary>() {
            @Override
            public void onSuccess(Salary salary, boolean isrefrush) {
                String code = salary.getCode();
                progressBar1.setVisibility(View.GONE);
                salaryload = false;
                if ("1".equals(code) && salary.getData() != null) {
                    salaryList.clear();
                    salaryList.addAll(salary.getData().getList());
                    salaryAdapter.setCheckName(salaryName);
                    salaryAdapter.notifyDataSetChanged();
                    llPopGrid.setVisibility(View.VISIBLE);
                    tvTishi.setVisibility(View.GONE);
                } else {
                    tvTishi.setVisibility(View.VISIBLE);
                    tvTishi.setText("" + salary.getMsg());
                    llPopGrid.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int error_code, String msg) {
                salaryload = false;
                progressBar1.setVisibility(View.GONE);
                tvTishi.setVisibility(View.VISIBLE);
                tvTishi.setText(getResources().getString(R.string.hy_chongshi));
                llPopGrid.setVisibility(View.GONE);
                // Retries only the salary list; the industry list is left as it is.
                tvTishi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetUtils.isNetworkAvailable(getActivity())) {
                            return;
                        } else {
                            tvTishi.setVisibility(View.GONE);
                            progressBar1.setVisibility(View.VISIBLE);
                            salaryListNetModel.getdata();
                        }
                    }
                });
            }
        });
    }

    // i: 1 = failed, 21 = finished with more data, 22 = finished without more data
    private void end(RefreshState refreshState, int i) {
        if (refreshState != null) {
            if (refreshState == RefreshState.Refreshing) {
                if (1 == i) {
                    smartrefresh.finishRefresh(false);
                } else if (21 == i || 22 == i) {
                    smartrefresh.finishRefresh();
                }
            } else if (refreshState == RefreshState.Loading) {
                if (1 == i) {
                    smartrefresh.finishLoadMore(false);
                } else if (21 == i) {
                    smartrefresh.finishLoadMore();
                } else if (22 == i) {
                    smartrefresh.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * i 1 shows the network-error image and the check-network hint. Any other value shows the
     * no-jobs title and does not change the image. In both cases a retry button is shown.
     */
    private void setErrNet(int i) {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        if (2 == i) {
            tvBitTitle.setText(getString(R.string.nodatajob));
            tvBitDir.setVisibility(View.GONE);
        } else {
            tvBitTitle.setText(getString(R.string.net_error_title));
            tvBitDir.setText(getString(R.string.net_error_check));
            ivBit.setImageResource(R.drawable.net_err);
            tvBitDir.setVisibility(View.VISIBLE);
        }
        tvBitAction.setText(getString(R.string.net_load));
        // The retry sends the current filters and curpage, unchanged, and does nothing while
        // offline.
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isNetworkAvailable(getActivity())) {
                    return;
                } else {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    jobNetModel.setLat(bdLocation.getLatitude() + "");
                    jobNetModel.setLng(bdLocation.getLongitude() + "");
                    jobNetModel.setKeyword(keyword);
                    jobNetModel.setIndustry_id(hyid);
                    jobNetModel.setPayname(salaryName);
                    jobNetModel.setDistance(distance);
                    jobNetModel.setPage(curpage);
                    jobNetModel.setCity(App.checkCity);
                    jobNetModel.getdata();
                }
            }
        });
    }

    /**
     * The empty state has no retry button; the user changes a filter or pulls to refresh instead.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodatajob));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    /**
     * Offline, this shows the network-error view and sends nothing. Without a fix, it starts
     * locating instead, and the list loads when the fix arrives.
     */
    private void firstLoad() {
        if (bdLocation == null) {
            getmeLocal();
            return;
        }
        if (!NetUtils.isNetworkAvailable(getActivity())) {
            setErrNet(1);
            return;
        } else {
            iswork = true;
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // The current filter fields and curpage are read at send time. Callers that change a
            // filter reset curpage and clear the rows before calling this.
            jobNetModel.setLat(bdLocation.getLatitude() + "");
            jobNetModel.setLng(bdLocation.getLongitude() + "");
            jobNetModel.setIndustry_id(hyid);
            jobNetModel.setPayname(salaryName);
            jobNetModel.setDistance(distance);
            jobNetModel.setKeyword(keyword);
            jobNetModel.setPage(curpage);
            jobNetModel.setCity(App.checkCity);
            jobNetModel.getdata();
        }
    }

    /**
     * All three header buttons share one listener, which switches on the id of the tapped view.
     */
    private void checktype() {
        rlHy.setOnClickListener(onClickListener);
        rlSale.setOnClickListener(onClickListener);
        rlDistance.setOnClickListener(onClickListener);
    }

    /**
     * Taps are ignored during a job request or a location wait. With no fix yet, a tap asks for
     * one instead of opening a popup.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (iswork) {
                return;
            }
            if (isgetloc) {
                return;
            }
            if (bdLocation == null) {
                getmeLocal();
                return;
            }
            switch (view.getId()) {
                case R.id.rl_hy:
                    // Industry uses three grid columns and salary uses four. The grid, title and
                    // reset/OK buttons are shared, so their listeners are set again each time a
                    // popup opens.
                    gvLab.setNumColumns(3);
                    if (hypop) {
                        ivdownorup(ivHangye, 180, 0);
                        hypop = false;
                        rlPopGrid.setVisibility(View.GONE);
                        viewBg.setVisibility(View.GONE);
                        tvHangye.setTextColor(getResources().getColor(R.color.text_999999));
                    } else {
                        // Opening one popup turns back the arrow and colour of any other open one.
                        // The industry and salary panels share rlPopGrid, so only the distance
                        // panel needs hiding.
                        if (salepop) {
                            ivdownorup(ivSale, 180, 0);
                            tvSale.setTextColor(getResources().getColor(R.color.text_999999));
                        }
                        if (dispop) {
                            llPopDis.setVisibility(View.GONE);
                            ivdownorup(ivDis, 180, 0);
                            tvDistance.setTextColor(getResources().getColor(R.color.text_999999));
                        }
                        salepop = false;
                        dispop = false;
                        hypop = true;
                        rlPopGrid.setVisibility(View.VISIBLE);
                        tvTitname.setText(getResources().getString(R.string.main_job_ck));
                        tvHangye.setTextColor(getResources().getColor(R.color.colorpeise1));
                        // When true, the old request is cancelled and a spinner is shown in place
                        // of the grid.
                        if (hyload) {
                            hyNetModel.cancle();
                            hangyes.clear();
                            adapter.notifyDataSetChanged();
                            llPopGrid.setVisibility(View.GONE);
                            progressBar1.setVisibility(View.VISIBLE);
                            tvTishi.setVisibility(View.GONE);
                        } else {
                            // A grid tap only marks the item in the adapter; the filter is applied
                            // when OK is tapped.
                            gvLab.setAdapter(adapter);
                            gvLab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Hangye hangye = hangyes.get(position);
                                    String id1 = hangye.getId();
                                    adapter.setCheckid(id1);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            // Clears the industry choice and its mark, then reloads from page 1.
                            // The salary and distance filters stay.
                            tvReset.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    closePop();
                                    curpage = 1;
                                    hyid = null;
                                    hangye = null;
                                    smartrefresh.setNoMoreData(false);
                                    adapter.setCheckid(null);
                                    adapter.notifyDataSetChanged();
                                    cleardata();
                                    firstLoad();
                                }
                            });
                            tvOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Takes whatever the adapter has marked, which is the earlier
                                    // hyid unless the user tapped another item.
                                    hyid = adapter.getCheckid();
                                    hangye = adapter.getCheckHangye();
                                    closePop();
                                    cleardata();
                                    curpage = 1;
                                    smartrefresh.setNoMoreData(false);
                                    firstLoad();
                                }
                            });
                        }
                        viewBg.setVisibility(View.VISIBLE);
                        ivdownorup(ivHangye, 0, 180);
                    }
                    break;
                case R.id.rl_sale:
                    gvLab.setNumColumns(4);
                    if (salepop) {
                        ivdownorup(ivSale, 180, 0);
                        salepop = false;
                        rlPopGrid.setVisibility(View.GONE);
                        viewBg.setVisibility(View.GONE);
                        tvSale.setTextColor(getResources().getColor(R.color.text_999999));
                    } else {
                        if (hypop) {
                            ivdownorup(ivHangye, 180, 0);
                            tvHangye.setTextColor(getResources().getColor(R.color.text_999999));
                        }
                        if (dispop) {
                            llPopDis.setVisibility(View.GONE);
                            ivdownorup(ivDis, 180, 0);
                            tvDistance.setTextColor(getResources().getColor(R.color.text_999999));
                        }
                        salepop = true;
                        dispop = false;
                        hypop = false;
                        rlPopGrid.setVisibility(View.VISIBLE);
                        tvTitname.setText(getResources().getString(R.string.main_salary_ck));
                        tvSale.setTextColor(getResources().getColor(R.color.colorpeise1));
                        if (salaryload) {
                            salaryListNetModel.cancle();
                            salaryList.clear();
                            salaryAdapter.notifyDataSetChanged();
                            llPopGrid.setVisibility(View.GONE);
                            progressBar1.setVisibility(View.VISIBLE);
                            tvTishi.setVisibility(View.GONE);
                        } else {
                            gvLab.setAdapter(salaryAdapter);
                            gvLab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Salary.DataBean.ListBean listBean = salaryList.get(position);
                                    String title = listBean.getTitle();
                                    salaryAdapter.setCheckName(title);
                                    salaryAdapter.notifyDataSetChanged();
                                }
                            });
                            tvReset.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clears only the salary choice and reloads from page 1; hyid
                                    // and distance are kept.
                                    closePop();
                                    curpage = 1;
                                    hypop = false;
                                    salaryName = null;
                                    salary = null;
                                    smartrefresh.setNoMoreData(false);
                                    salaryAdapter.setCheckName(null);
                                    salaryAdapter.notifyDataSetChanged();
                                    cleardata();
                                    firstLoad();
                                }
                            });
                            tvOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads the marked title back from the adapter. The request
                                    // sends it as the pay name.
                                    salaryName = salaryAdapter.getCheckName();
                                    salary = salaryAdapter.getCheckSalary();
                                    closePop();
                                    cleardata();
                                    curpage = 1;
                                    smartrefresh.setNoMoreData(false);
                                    firstLoad();
                                }
                            });
                        }
                        viewBg.setVisibility(View.VISIBLE);
                        ivdownorup(ivSale, 0, 180);
                    }
                    break;
                case R.id.rl_distance:
                    if (dispop) {
                        ivdownorup(ivDis, 180, 0);
                        dispop = false;
                        viewBg.setVisibility(View.GONE);
                        llPopDis.setVisibility(View.GONE);
                        tvDistance.setTextColor(getResources().getColor(R.color.text_999999));

                    } else {
                        // The distance menu is separate from the shared grid, so opening it hides
                        // the grid. The arrow of whichever grid menu was open is turned back here.
                        rlPopGrid.setVisibility(View.GONE);
                        if (hypop) {
                            ivdownorup(ivHangye, 180, 0);
                            tvHangye.setTextColor(getResources().getColor(R.color.text_999999));
                        }
                        if (salepop) {
                            ivdownorup(ivSale, 180, 0);
                            tvSale.setTextColor(getResources().getColor(R.color.text_999999));
                        }
                        hypop = false;
                        salepop = false;
                        dispop = true;
                        tvDistance.setTextColor(getResources().getColor(R.color.colorpeise1));
                        viewBg.setVisibility(View.VISIBLE);
                        llPopDis.setVisibility(View.VISIBLE);
                        tvDisj.setTextColor(getResources().getColor(R.color.text_333333));
                        tvDisy.setTextColor(getResources().getColor(R.color.text_333333));
                        // Both choices start in the default colour, and the current order is then
                        // highlighted. A null distance leaves neither highlighted.
                        if ("asc".equals(distance)) {
                            tvDisj.setTextColor(getResources().getColor(R.color.colorpeise1));
                        } else if ("desc".equals(distance)) {
                            tvDisy.setTextColor(getResources().getColor(R.color.colorpeise1));
                        }
                        ivdownorup(ivDis, 0, 180);
                    }
                    break;
            }
        }
    };
    /**
     * At most one of these is true, because each opening branch clears the other two.
     */
    private boolean hypop = false;
    private boolean salepop = false;
    private boolean dispop = false;

    /**
     * Animates rotation from t to f degrees over 300 ms at a constant rate. Here 0 to 180 shows a
     * popup open and 180 to 0 shows it closed. A null view is skipped.
     */
    private void ivdownorup(View view, float t, float f) {
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", t, f).setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void setdefCol() {
        tvHangye.setTextColor(getResources().getColor(R.color.colortitle3));
        tvSale.setTextColor(getResources().getColor(R.color.colortitle3));
        tvDistance.setTextColor(getResources().getColor(R.color.colortitle3));
    }

    /**
     * Runs on the main thread. 4 = location ready, 5 = location failed, 14 = reload with current
     * filters, 34 = new keyword saved in preferences. A null type only ends a location wait.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent event) {
        Integer type = event.getInteger();
        if (type != null) {
            if (type.intValue() == 4) {
                bdLocation = app.getBdLocation();
                if (App.checkCity == null || "".equals(App.checkCity)) {
                    // The city is derived from the fix only when none is set, so a city already in
                    // App.checkCity is kept.
                    App.checkCity = LanguageUtils.getStr("1", bdLocation.getCity());
                }
                // The list loads only if this fragment asked for the fix, so fixes requested
                // elsewhere do not start a load here.
                if (isgetloc) {
                    progressBar.setVisibility(View.VISIBLE);
                    firstLoad();
                }
                isgetloc = false;
            } else if (type.intValue() == 5) {
                if (isgetloc) {
                    toast(getString(R.string.local_dwerr));
                    progressBar.setVisibility(View.GONE);
                }
                isgetloc = false;
            } else if (type.intValue() == 14) {
                // Event 14 keeps every filter and starts again from page 1 with an empty list.
                jobNetModel.cancle();
                curpage = 1;
                smartrefresh.setNoMoreData(false);
                cleardata();
                firstLoad();
            } else if (type.intValue() == 34) {
                keyword = PreferencesLoginUtils.getString(getActivity(), "keyword");
                updateDataList();
            }
        } else {
            if (isgetloc) {
                progressBar.setVisibility(View.VISIBLE);
            }
            isgetloc = false;
        }
    }

    /**
     * Sets the whole window's alpha, from 0 (clear) to 1 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void popfun() {
        if (hypop) {
        }
    }

    /**
     * Sets the shared panel's labels. The title starts as the industry title and each popup sets
     * its own when it opens.
     */
    private void initHy() {
        tvTitname.setText(getResources().getString(R.string.main_job_ck));
        tvReset.setText(getResources().getString(R.string.chongzhi));
        tvOk.setText(getResources().getString(R.string.popok));
    }

    @BindView(R.id.rl_hy)
    RelativeLayout rlHy;
    @BindView(R.id.rl_distance)
    RelativeLayout rlDistance;
    @BindView(R.id.rl_sale)
    RelativeLayout rlSale;
    @BindView(R.id.tv_disy)
    TextView tvDisy;
    @BindView(R.id.tv_disj)
    TextView tvDisj;
    @BindView(R.id.ll_pop_dis)
    LinearLayout llPopDis;
    @BindView(R.id.ll_pop_grid)
    LinearLayout llPopGrid;

    /**
     * The two distance choices set the order to "asc" or "desc", then reload from page 1. The
     * industry, salary and keyword filters stay.
     */
    private void initPopClick() {
        tvDisj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
                cleardata();
                distance = "asc";
                curpage = 1;
                smartrefresh.setNoMoreData(false);
                firstLoad();
            }
        });
        tvDisy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
                cleardata();
                distance = "desc";
                curpage = 1;
                smartrefresh.setNoMoreData(false);
                firstLoad();

            }
        });
    }

    /**
     * Emptying the list first means old rows never show while a new filter's first page is
     * loading.
     */
    private void cleardata() {
        jobs.clear();
        jobAdapter.notifyDataSetChanged();
    }

    /**
     * Only stored here. The search label is not updated, and the value is used on the next load.
     */
    public void setKey(String key) {
        this.keyword = key;
    }

    /**
     * Read only in onCreateView, so a call after the view exists has no visible effect.
     */
    public void sethideflag(int hidf) {
        hidef = hidf;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isCreat keeps closePop from touching views before they are bound.
        if (hidden && isCreat) {
            closePop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 299 (search) with result code 1 and an Intent is handled. Any other result
        // leaves the list as it is.
        if (requestCode == 299) {
            if (resultCode == 1) {
                if (data != null) {
                    keyword = data.getStringExtra("keyword");
                    updateDataList();
                }
            }
        }
    }

    /**
     * Assigned in initPermission, which onCreateView calls before the first getmeLocal.
     */
    private PermissionUtils permissionUtils;

    /**
     * A new search clears the industry, salary and distance filters and restarts from page 1. A
     * null keyword is sent as "". The search screen both posts event 34 and returns its result, so
     * a load still running for the same search is dropped first.
     */
    private void updateDataList() {
        jobNetModel.cancle();
        // The label shows the raw keyword before the null check below turns null into "".
        tvSearch.setText(keyword);
        if (keyword == null || "".equals(keyword)) {
            keyword = "";
        } else {
            keyword = keyword;
        }
        // A new search clears all three filters, so results match the keyword alone.
        hyid = null;
        salaryName = null;
        distance = null;
        closePop();
        cleardata();
        curpage = 1;
        smartrefresh.setNoMoreData(false);
        firstLoad();
    }
}
