/*
 * Shows one company's detail page: it reads a company bean and a starting tab index from the
 * launching intent, then asks GsDirModel for the details by uid. Before the request the header and
 * pager are hidden and only a progress bar shows. The OnDone callback chooses between filling the
 * page (setdata), an empty-state panel (setNodata) or an error panel whose button retries the same
 * request (setErrNet). On success setdata fills in the logo, name, scope, nature and distance from
 * the device location, and builds a two-page tab pager of intro and job fragments. All of this
 * runs on the model's callbacks, which share the gsDir, uid and type fields.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.View;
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.GsdirAdapter;
import com.evnorix.guangshilian.entry.GsDir;
import com.evnorix.guangshilian.entry.GsDirRoot;
import com.evnorix.guangshilian.entry.GsInfo;
import com.evnorix.guangshilian.model.GsDirModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.ui.fragments.GsjieshaoFragment;
import com.evnorix.guangshilian.ui.fragments.GsjobFragment;
import com.evnorix.guangshilian.utils.GlideUtil;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.view.NoScrollViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GongsiDirActivity extends BaseActivity {
    private boolean isfirst = true;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.iv_gslogo)
    ImageView ivGslogo;
    @BindView(R.id.tv_gsname)
    TextView tvGsname;
    @BindView(R.id.tv_gongsidir)
    TextView tvGongsidir;
    @BindView(R.id.tv_gsdistance)
    TextView tvGsdistance;
    @BindView(R.id.rl_gsdir)
    RelativeLayout rlGsdir;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.abl_tou)
    AppBarLayout ablTou;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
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
    private GsdirAdapter adapter;
    private List<String> strings = new ArrayList<>();
    private String uid = "";
    /**
     * Tab index taken from the "type" extra: 0 opens the intro tab, 1 the job tab, matching the
     * order fragments are added in setdata.
     */
    private int type = 0;
    private GsDir gsDir;
    private GsDirModel gsDirModel;
    private GsInfo gsInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongsidir);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.gongsi_state));
        Intent intent = getIntent();
        // When no bean is passed, uid stays "" and gsInfo stays null, and the request is still
        // sent with that empty uid.
        gsInfo = (GsInfo) intent.getSerializableExtra("bean");
        type = intent.getIntExtra("type", 0);

        if (gsInfo != null) {
            uid = gsInfo.getUid();
        }
        gsDirModel = new GsDirModel(getApplicationContext());
        // Hidden first so nothing shows until a successful response calls show().
        hide();
        initNetModel();
        firstLoad();
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops outstanding model requests so no callback touches views of a destroyed activity.
        gsDirModel.cancleAll();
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
        gsDirModel.setOnDone(new OnDone<GsDirRoot>() {
            @Override
            public void onSuccess(GsDirRoot bean, boolean cache) {
                progressBar.setVisibility(View.GONE);
                String code = bean.getCode();
                // Only code "1" counts as success; any other code, even with a response, leads to
                // the empty-state panel.
                if ("1".equals(code)) {
                    show();
                    // Hides an error panel that may still be showing from an earlier failed
                    // attempt.
                    llBit.setVisibility(View.GONE);
                    gsDir = bean.getData();
                    setdata();
                } else {
                    hide();
                    setNodata();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                hide();
                // -2 is shown as a network error, anything else as a data failure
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
     * i == 2 shows the data-failure text with no detail line; any other value shows the
     * network-error text, detail and image.
     */
    private void setErrNet(int i) {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        if (2 == i) {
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
                // Retry does nothing while there is no network, so the panel stays up until a tap
                // finds one.
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // Same two steps as firstLoad: the uid is set again before each getdata call.
                    gsDirModel.setUid(uid);
                    gsDirModel.getdata();
                }
            }
        });
    }

    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    private void firstLoad() {
        // Without a network no request is made and the network-error panel shows at once.
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            gsDirModel.setUid(uid);
            gsDirModel.getdata();
        } else {
            setErrNet(1);
        }
    }


    private void hide() {
        ablTou.setVisibility(View.GONE);
        viewpager.setVisibility(View.GONE);
    }

    private void show() {
        ablTou.setVisibility(View.VISIBLE);
        viewpager.setVisibility(View.VISIBLE);
    }

    private void setdata() {
        GlideUtil.loadGs(this, gsDir.getLogo(), ivGslogo);
        tvGsname.setText(gsDir.getCompany_name() + "");

        // A null scope counts as empty; appending "" turns the nature into a String.
        String company_scope = gsDir.getCompany_scope() == null ? "" : gsDir.getCompany_scope();
        String company_nature = gsDir.getCompany_nature() + "";
        // An empty scope drops the " | " separator, so only the nature is shown.
        if (!"".equals(company_scope)) {
            tvGongsidir.setText(company_scope + " | " + company_nature);
        } else {
            tvGongsidir.setText(company_nature);
        }
        String lat = gsDir.getLat();
        String lng = gsDir.getLng();
        BDLocation bdLocation = App.get().getBdLocation();
        try {
            // Distance shows only when both company coordinates are non-blank and the app holds a
            // device location; otherwise the view is hidden.
            if (lat != null && !"".equals(lat.trim()) && lng != null && !"".equals(lng.trim()) && bdLocation != null) {
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                // Double.valueOf throws on coordinates that are not numbers, and the catch below
                // then hides the distance.
                double distance = DistanceUtil.getDistance(new LatLng(Double.valueOf(lat), Double.valueOf(lng)), new LatLng(latitude, longitude));
                double km = distance / 1000;
                // "0.##" keeps at most two decimals and drops trailing zeros: 1234.5 m gives
                // 1.2345 km, shown "1.23km"; 2000 m gives "2km".
                DecimalFormat df1 = new DecimalFormat("0.##");
                tvGsdistance.setText(df1.format(km) + "km");
                tvGsdistance.setVisibility(View.VISIBLE);
            } else {
                tvGsdistance.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            tvGsdistance.setVisibility(View.GONE);
        }
        String count = gsDir.getCount();
        // A missing, empty or "0" job count adds nothing to the tab title; "5" becomes "(5)",
        // giving a title like the job label followed by "(5)".
        if (count == null || "".equals(count) || "0".equals(count)) {
            count = "";
        } else {
            count = "(" + count + ")";
        }
        List<Fragment> fragments = new ArrayList<>();
        GsjieshaoFragment gsjieshaoFragment = (GsjieshaoFragment) GsjieshaoFragment.getInstance(gsDir);
        fragments.add(gsjieshaoFragment);
        GsjobFragment gsjobFragment = (GsjobFragment) GsjobFragment.getInstance(gsInfo);
        fragments.add(gsjobFragment);
        // Cleared so that a second successful load, after a retry, does not add the titles twice.
        strings.clear();
        strings.add(getString(R.string.gongsi_jianjie));
        strings.add(getString(R.string.gongsi_zpjob) + count);
        adapter = new GsdirAdapter(getSupportFragmentManager(), fragments, strings);
        viewpager.setAdapter(adapter);
        xTablayout.setupWithViewPager(viewpager);
        // A limit of 2 keeps both fragments alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setNoScroll(true);
        // Selects the tab given by the intent's type once the tabs exist, which is why this runs
        // after setupWithViewPager.
        xTablayout.getTabAt(type).select();
    }
}
