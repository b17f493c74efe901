/*
 * Shows a grid of industry entries fetched through HyNetModel and lets the user pick one by name,
 * then returns that name to the caller. The name arriving in the "text" extra starts as the
 * selection and drives the grid's highlight. Tapping a cell only moves the selection. The confirm
 * button hands the name back with result code 1. One panel (llBit) serves as both the
 * network-error and the empty-data screen, and its retry action reissues the same request.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.HangyeAdapter;
import com.evnorix.guangshilian.entry.Hangye;
import com.evnorix.guangshilian.entry.HangyeList;
import com.evnorix.guangshilian.entry.JobBean;
import com.evnorix.guangshilian.entry.JobDir;
import com.evnorix.guangshilian.model.HyNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业
 */

public class HangyeActivity extends BaseActivity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.gv_hy)
    GridView gvHy;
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
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    /**
     * Replaced as a whole by the server list on each successful load; the grid's click handler
     * indexes into whatever list this field holds at click time.
     */
    private List<Hangye> hangyes = new ArrayList<Hangye>();
    private HangyeAdapter adapter;
    /**
     * Current selection as a display name. It is seeded from the intent and can become null when
     * the caller sent no "text" extra, which is why the confirm check tests for both null and
     * empty.
     */
    private String text = "";
    private boolean iswork;
    private Hangye hangye;
    private JobDir jobDir;
    private JobBean jobBean;
    private HyNetModel hyNetModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangye);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.hangye));
        text = getIntent().getStringExtra("text");
        hyNetModel = new HyNetModel(getApplicationContext());
        // The callback must be registered before firstLoad starts the request, or the response
        // would have no listener.
        initNetModel();

        firstLoad();
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to return without a choice, for example when the grid was never loaded
                // or the caller passed no initial value.
                if (text == null || "".equals(text)) {
                    toast(getString(R.string.notice_check_hy));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("text", text);
                    // The result code is 1, not an Activity.RESULT_* constant, so callers must
                    // compare onActivityResult's resultCode against 1.
                    setResult(1, intent);
                    finish();
                }
            }
        });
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
        hyNetModel.setOnDone(new OnDone<HangyeList>() {
            @Override
            public void onSuccess(HangyeList get, boolean isCache) {
                String code = get.getCode();
                progressBar.setVisibility(View.GONE);
                // Success needs code "1" and a non-empty list; anything else, including an empty
                // list with code "1", falls through to the empty-data panel.
                if ("1".equals(code) && get.getData() != null && get.getData().size() > 0) {
                    hangyes = get.getData();
                    // Builds a fresh adapter on every successful load instead of updating the old
                    // one, so a retry after an error simply replaces the grid's contents.
                    adapter = new HangyeAdapter(HangyeActivity.this, R.layout.item_hy, hangyes);
                    // Selection is matched by name, not by id, so two entries with the same name
                    // would both appear checked.
                    adapter.setCheckid(text);
                    gvHy.setAdapter(adapter);

                    gvHy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Hangye hangye = hangyes.get(i);
                            // Only the local selection and highlight change here; nothing is
                            // returned until the confirm button is pressed.
                            text = hangye.getName();
                            adapter.setCheckid(text);
                            adapter.notifyDataSetChanged();

                        }
                    });

                } else {
                    setNodata();
                }

            }

            @Override
            public void onError(int code, String msg) {
                // Code -2 is shown as a connectivity error (type 1); every other error code is
                // shown as a data failure (type 2).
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
     * type 2 shows only the failure title and keeps whatever image ivBit already holds; any other
     * value shows the network title, detail text and error image. The retry listener is replaced
     * on each call and does nothing while the device reports no network, leaving the panel
     * visible.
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
     * Hides the retry action, so the empty state has no way to reload without reopening the
     * screen.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    /**
     * With no network the request is skipped and the error panel is shown at once; otherwise the
     * panel is hidden while the spinner shows until a callback arrives.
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
