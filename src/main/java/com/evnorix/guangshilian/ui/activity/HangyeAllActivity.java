/*
 * Two-level industry picker: the top list comes from HyAllNetModel, and choosing an entry either
 * returns it directly or, when it has child entries, slides in a second list over a dimmed
 * background from which one child is returned. The chosen Hangye goes back as the "bean" extra
 * with result code 1. Both lists share their backing ArrayLists with their adapters and are
 * updated in place, so the adapters keep seeing the same list objects. The overlay (viewBg plus
 * rlChild) is closed by the background tap, the header back button and the system back key before
 * the screen itself is finished.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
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
import com.evnorix.guangshilian.adapter.HyallAdapter;
import com.evnorix.guangshilian.adapter.HychildAdapter;
import com.evnorix.guangshilian.entry.Hangye;
import com.evnorix.guangshilian.entry.HyList;
import com.evnorix.guangshilian.entry.HyRoot;
import com.evnorix.guangshilian.entry.JobBean;
import com.evnorix.guangshilian.entry.JobDir;
import com.evnorix.guangshilian.model.HyAllNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HangyeAllActivity extends BaseActivity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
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
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.rv_list_two)
    RecyclerView rvListTwo;
    @BindView(R.id.rl_child)
    RelativeLayout rlChild;
    /**
     * Same list object the top-level adapter was built with; it is only cleared and refilled,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<Hangye> hangyes = new ArrayList<Hangye>();
    private HyallAdapter adapter;
    private String text = "";
    private boolean iswork;
    private Hangye hangye;
    private JobDir jobDir;
    private JobBean jobBean;
    private HychildAdapter childadapter;
    private HashMap<String, List<Hangye>> hangyeHashMap = new HashMap<>();
    /**
     * Backs the child adapter; refilled from the tapped parent's positionList each time the
     * overlay opens.
     */
    private List<Hangye> hychiles = new ArrayList<>();
    private HyAllNetModel hyNetModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobtype);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.gs_jobtype));
        text = getIntent().getStringExtra("text");
        hyNetModel = new HyAllNetModel(getApplicationContext());

        rvListTwo.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Created empty before any data exists; it is populated only when a parent with children
        // is tapped.
        childadapter = new HychildAdapter(R.layout.item_hyall, hychiles);
        childadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Hangye hangye = hychiles.get(i);
                // The highlight is set just before finish(), so it is barely visible; the returned
                // bean is what matters.
                childadapter.setCkeckId(hangye.getId());
                childadapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // Putting a Hangye into the intent compiles only because it is Serializable or
                // Parcelable; the caller reads it back from the "bean" key.
                intent.putExtra("bean", hangye);
                setResult(1, intent);
                finish();

            }
        });
        rvListTwo.setAdapter(childadapter);

        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new HyallAdapter(R.layout.item_hyall, hangyes);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Hangye hangye = hangyes.get(i);
                String id = hangye.getId();
                // The outer field is named explicitly because the callback parameter called
                // adapter shadows it.
                HangyeAllActivity.this.adapter.setCkeckId(id);
                HangyeAllActivity.this.adapter.notifyDataSetChanged();
                List<Hangye> positionList = hangye.getPositionList();

                // A null or empty positionList marks a leaf, which is returned at once; otherwise
                // the children are copied in and the overlay is shown.
                if (positionList != null && positionList.size() > 0) {
                    hychiles.clear();
                    hychiles.addAll(positionList);
                    childadapter.notifyDataSetChanged();
                    viewBg.setVisibility(View.VISIBLE);
                    rlChild.setVisibility(View.VISIBLE);
                    // Example: a parent with three children fills hychiles with those three,
                    // notifies the child list, and shows the overlay with the show animation.
                    rlChild.setAnimation(AnimationUtils.loadAnimation(HangyeAllActivity.this, R.anim.view_speed_show));


                } else {
                    Intent intent = new Intent();
                    intent.putExtra("bean", hangye);
                    setResult(1, intent);
                    finish();
                }

            }
        });
        rvList.setAdapter(adapter);

        // Tapping the dimmed area outside the child list closes the overlay without returning
        // anything.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBg.setVisibility(View.GONE);
                rlChild.setVisibility(View.GONE);
                rlChild.setAnimation(AnimationUtils.loadAnimation(HangyeAllActivity.this, R.anim.view_speed_hide));
            }
        });
        // The listener is attached before firstLoad so the first response is not missed.
        initNetModel();
        firstLoad();
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the system back key: close an open overlay first, leave the screen
                // only when none is open.
                if (viewBg.getVisibility() == View.VISIBLE) {
                    viewBg.setVisibility(View.GONE);
                    rlChild.setVisibility(View.GONE);
                    rlChild.setAnimation(AnimationUtils.loadAnimation(HangyeAllActivity.this, R.anim.view_speed_hide));
                } else {
                    finish();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // viewBg visibility is the flag for an open overlay; super is not called, so finish() is
        // the only path out.
        if (viewBg.getVisibility() == View.VISIBLE) {
            viewBg.setVisibility(View.GONE);
            rlChild.setVisibility(View.GONE);
            rlChild.setAnimation(AnimationUtils.loadAnimation(HangyeAllActivity.this, R.anim.view_speed_hide));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hyNetModel.cancleAll();
    }


    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initNetModel() {
        hyNetModel.setOnDone(new OnDone<HyRoot>() {
            @Override
            public void onSuccess(HyRoot get, boolean isCache) {
                String code = get.getCode();
                HyList data = get.getData();
                progressBar.setVisibility(View.GONE);
                // Both the wrapper and its inner list must be present and non-empty; otherwise the
                // empty panel is shown and the list keeps its previous contents.
                if ("1".equals(code) && data != null && data.getList() != null && data.getList().size() > 0) {
                    hangyes.clear();
                    hangyes.addAll(data.getList());
                    adapter.notifyDataSetChanged();

                } else {
                    setNodata();
                }

            }

            @Override
            public void onError(int code, String msg) {
                // Only -2 is shown as a connectivity problem; every other code is shown as a data
                // failure.
                if (-2 == code) {
                    setErrNet(1);
                } else {
                    setErrNet(2);
                }
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    /**
     * The retry listener is reattached on each call; it starts a new request only when the network
     * check passes, and with type 2 the image from an earlier state is left unchanged.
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
                    hyNetModel.getdata();
                }
            }
        });
    }

    /**
     * The empty state hides the retry action, so there is no reload from it.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    /**
     * Starts the request only when a network is reported; otherwise the connectivity error panel
     * appears straight away.
     */
    private void firstLoad() {
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            hyNetModel.getdata();
        } else {
            setErrNet(1);
        }
    }
}
