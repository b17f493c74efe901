/*
 * Shows a help list screen that loads its entries over the network into a RecyclerView and
 * overlays a status panel (llBit) when loading fails or returns nothing. onCreate binds the views,
 * builds the HelpNetModel, attaches the adapter to helpList, registers the result callback and
 * only then starts the first request. The callback fills helpList and refreshes the adapter on
 * success, or switches the panel to a no-data or error layout. The progress bar is shown by
 * firstLoad and hidden by either callback.
 */
package com.evnorix.guangshilian.ui.activity;

import android.os.Bundle;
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

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.HelpAdapter;
import com.evnorix.guangshilian.entry.Help;
import com.evnorix.guangshilian.entry.HelpList;
import com.evnorix.guangshilian.entry.HelpRoot;
import com.evnorix.guangshilian.model.HelpNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：帮助
 *
 */
public class HelpActivity extends BaseActivity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private RefreshState refreshState;
    /**
     * The adapter is built over this same list object, so items added here show up after
     * notifyDataSetChanged; assigning a new list to the field would leave the adapter reading the
     * old one.
     */
    private List<Help> helpList = new ArrayList<>();
    private HelpAdapter helpAdapter;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private boolean isfirst = true;
    private boolean iswork = false;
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
    private HelpNetModel helpNetModel;

    /**
     * Order matters: the views must be bound before any is used, and the model must exist before
     * initNetModel sets its callback. The adapter and callback must also be in place before
     * firstLoad calls getdata, so a result always has somewhere to go.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.me_wenti));
        helpNetModel = new HelpNetModel(getApplicationContext());
        initRecyclerView();
        initNetModel();
        firstLoad();
        initOnclick();

    }







    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the callbacks below touch this activity's views, so the
        // model is told to cancel its work here.
        helpNetModel.cancleAll();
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
        helpAdapter = new HelpAdapter(R.layout.item_help, helpList);
        rvList.setAdapter(helpAdapter);
    }

    private void initNetModel() {
        // isFromCache is not read, so cached and network results are handled the same way.
        helpNetModel.setOnDone(new OnDone<HelpRoot>() {
            @Override
            public void onSuccess(HelpRoot data, boolean isFromCache) {
                progressBar.setVisibility(View.GONE);
                isfirst = false;
                String code = data.getCode();
                HelpList datas = data.getData();
                // A list is shown only when all checks pass. For example, code "1" with a list of
                // 3 items displays them, while code "1" with an empty list, a null data object, or
                // any other code such as "0" goes to setNodata.
                if ("1".equals(code) &&  datas != null && datas.getList() != null && datas.getList().size() > 0) {
                    // Appends to whatever helpList already holds; nothing clears it first.
                    helpList.addAll(datas.getList());
                    helpAdapter.notifyDataSetChanged();
                    llBit.setVisibility(View.GONE);
                } else {
                    setNodata();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // errorCode -2 selects the type 1 layout, and every other code selects type 2.
                if (-2 == errorCode) {
                    setErrNet(1);
                } else {
                    setErrNet(2);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Type 2 sets only the failure title and hides the description, so ivBit keeps whatever image
     * it last had. Any other type value gets the full network layout with its own image and
     * description.
     */
    private void setErrNet(int type) {//type=1网络无连接   type=2接口返回错误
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

        // Replaces any earlier listener each time the panel is shown. A click reloads only when a
        // network is available; otherwise it does nothing.
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    firstLoad();
                }
            }
        });
    }

    /**
     * Hides both the description and the action button, so the empty state offers no retry.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }


    /**
     * Checks connectivity before any request. When offline, the type 1 error panel is shown and
     * the model is never called. When online, the panel is hidden and the spinner is shown until
     * one of the callbacks hides it.
     */
    private void firstLoad() {
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            helpNetModel.getdata();
        } else {
            setErrNet(1);
        }
    }

}
