/*
 * Shows a letter-indexed list of cities fetched through CityModel and returns the chosen city name
 * to the caller. onCreate binds the views and offers the city from App's BDLocation as a one-tap
 * choice. It then sets up pinyin sorting and registers the CityModel callback before firstLoad
 * starts the request. A successful response with a non-empty list fills the IndexableLayout. An
 * empty list, a code other than "1", or an error shows the shared ll_bit panel in a no-data or
 * retry state. Picking a list entry also saves the name under "city" in preferences and posts an
 * InfoUpEvent.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.CityAdapter;
import com.evnorix.guangshilian.entry.City;
import com.evnorix.guangshilian.entry.CityList;
import com.evnorix.guangshilian.entry.CityRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CityModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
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
    @BindView(R.id.tv_checkcity)
    TextView tvCheckcity;
    private String text = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.city_check));
        text = getIntent().getStringExtra("text");
        // The located city is offered only when App already holds a location; otherwise the label
        // shows a notice and gets no click handler.
        BDLocation bdLocation = App.get().getBdLocation();
        if (bdLocation != null) {
            // Final so the click listener can capture it; the same value goes back under "text"
            // with result code 1.
            final String citytext = bdLocation.getCity();
            tvCheckcity.setText(citytext);
            tvCheckcity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("text", citytext);
                    setResult(1, intent);
                    finish();
                }
            });
        } else {
            tvCheckcity.setText(getString(R.string.city_notice));
        }
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // Sets the pinyin converter to use the city dictionary for city names; it runs before any
        // data reaches the adapter, so the index letters are computed with it.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        // compare mode used for sorting the index
        indexableLayout.setCompareMode(1);
        // Must be created before initNetModel, which registers the callback on it, and before
        // firstLoad, which starts the request.
        cityModel = new CityModel(getApplicationContext());

        initNetModel();
        initOnclick();
        firstLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private CityModel cityModel;

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initNetModel() {
        cityModel.setOnDone(new OnDone<CityRoot>() {
            @Override
            public void onSuccess(CityRoot o, boolean isFromCache) {
                // Only code "1" with non-null data counts as a usable response; anything else
                // falls through to the no-data panel.
                String code = o.getCode();
                CityList chooselsit = o.getData();
                if ("1".equals(code) && chooselsit != null) {
                    List<City> banner = chooselsit.getList();
                    if (banner != null && banner.size() > 0) {
                        llBit.setVisibility(View.GONE);
                        // The response list replaces the field as it is; the progress bar stays
                        // visible until the adapter reports that indexing has finished.
                        cities = banner;
                        initdata();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        setNodata();
                    }
                } else {
                    setNodata();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Error code -2 selects the network-error look of the panel (type 1); any other
                // code, for example 500, gives the load-failure look (type 2). Both keep the retry
                // action.
                if (-2 == errorCode) {
                    setErrNet(1);
                } else {
                    setErrNet(2);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void firstLoad() {
        // Without a connection no request is made, and the panel shows the network-error state
        // with a retry button instead.
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            cityModel.getdata();
        } else setErrNet(1);
    }

    /**
     * Type 2 shows the load-failure title and hides the detail line; any other value shows the
     * network-error title, detail and image. Retry re-checks the connection and does nothing while
     * it is still down, leaving the panel as it is.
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
            public void onClick(View v) {
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    cityModel.getdata();
                }
            }
        });
    }

    /**
     * Used for a valid but empty result: the retry action is hidden, so the user can only go back.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    private CityAdapter adapter;
    SimpleHeaderAdapter mHotCityAdapter;
    private List<City> cities = new ArrayList<>();//原数据

    /**
     * Builds a new adapter on every call, so a later successful load replaces the previous list
     * rather than adding to it.
     */
    private void initdata() {
        adapter = new CityAdapter(this);
        indexableLayout.setAdapter(adapter);
        adapter.setDatas(cities, new IndexableAdapter.IndexCallback<City>() {
            @Override
            public void onFinished(List<EntityWrapper<City>> datas) {
                // 数据处理完成后回调
                progressBar.setVisibility(View.GONE);
            }
        });
        indexableLayout.setOverlayStyle_Center();

        // set Listener
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<City>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, City entity) {
                // setResult comes before finish so the caller receives the name; the preference
                // write and event post after finish still run, because finish only schedules the
                // closing.
                String name = entity.getName();
                Intent intent = new Intent();
                intent.putExtra("text", name);
                setResult(1, intent);
                finish();
                PreferencesLoginUtils.putString(CityActivity.this,"city",name);
                EventBus.getDefault().post(new InfoUpEvent<>(new Integer(33)));
            }
        });
    }

    //热门城市
    private List<City> iniyHotCityDatas() {
        // Builds a fixed list of four City entries created from names only.
        List<City> hotCities = new ArrayList<>();
        City city = new City("杭州市");
        hotCities.add(city);
        city = new City("北京市");
        hotCities.add(city);
        city = new City("上海市");
        hotCities.add(city);
        city = new City("广州市");
        hotCities.add(city);
        return hotCities;
    }

    /**
     * Copies each entry of cities into a new City with only its name and id, printing each name to
     * standard output; an empty cities list gives an empty result.
     */
    private List<City> initDatas() {
        List<City> datas = new ArrayList<>();
        City city = null;
        for (City city1 : cities) {
            city = new City();
            city.setName(city1.getName());
            city.setId(city1.getId());
            System.out.println(city1.getName());
            datas.add(city);
        }
        return datas;
    }


}
