/*
 * Drives a map screen that plots data points for a chosen city and narrows them by three filters
 * picked from one shared grid popup. The rough path is: get a device location (asking for
 * permission when needed), decide which city to show, and send a request through mapModel. The
 * request carries the city, area name, industry id, range title and the user's coordinates. The
 * response redraws the point overlay plus a location marker and moves the camera. Picking a
 * different city runs a district search first, and its callback loads the data. Filter selections
 * live in fragment fields and are only committed by the popup's OK or Reset buttons, each of which
 * clears the map and reloads.
 */
package com.evnorix.guangshilian.ui.fragments;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.AreaAdapter;
import com.evnorix.guangshilian.adapter.DisAdapter;
import com.evnorix.guangshilian.adapter.Hangye1Adapter;
import com.evnorix.guangshilian.entry.Area;
import com.evnorix.guangshilian.entry.AreaList;
import com.evnorix.guangshilian.entry.AreaQuyu;
import com.evnorix.guangshilian.entry.AreaRoot;
import com.evnorix.guangshilian.entry.Fanwei;
import com.evnorix.guangshilian.entry.FanweiList;
import com.evnorix.guangshilian.entry.FanweiRoot;
import com.evnorix.guangshilian.entry.Hangye;
import com.evnorix.guangshilian.entry.HangyeList;
import com.evnorix.guangshilian.entry.MapBean;
import com.evnorix.guangshilian.entry.MapBeanRoot;
import com.evnorix.guangshilian.entry.MapList;
import com.evnorix.guangshilian.entry.RuzhiRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.map.MapdataOverlay;
import com.evnorix.guangshilian.model.AreaModel;
import com.evnorix.guangshilian.model.FanweiNetModel;
import com.evnorix.guangshilian.model.HyNetModel;
import com.evnorix.guangshilian.model.MapModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.RuzhiModel;
import com.evnorix.guangshilian.permission.PermissionUtils;
import com.evnorix.guangshilian.ui.BaseFragment;
import com.evnorix.guangshilian.ui.activity.CityActivity;
import com.evnorix.guangshilian.ui.activity.DakaActivity;
import com.evnorix.guangshilian.ui.activity.SysContentActivity;
import com.evnorix.guangshilian.utils.LanguageUtils;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own district-search listener, so every searchDistrict call on mDistrictSearch ends
 * in onGetDistrictResult, which always finishes by calling loadmapdata.
 */
public class MainMapFragment extends BaseFragment implements OnGetDistricSearchResultListener {

    public static final String TAG = "MainMapFragment";

    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.iv_hangye)
    ImageView ivHangye;
    @BindView(R.id.rl_hy)
    RelativeLayout rlHy;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.rl_dis)
    RelativeLayout rlDis;
    @BindView(R.id.tv_dis)
    TextView tvDis;
    @BindView(R.id.iv_dis)
    ImageView ivDis;
    /**
     * Message line shared by all three popups: it shows a server message or a retry prompt, and
     * its click listener is replaced by whichever list request failed last.
     */
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.progress_bar1)
    ProgressBar progressBar1;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.progress_bar2)
    ProgressBar progressBar2;
    @BindView(R.id.tv_hbao)
    TextView tvHbao;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_daka)
    TextView tvDaka;
    @BindView(R.id.ll_poproot)
    LinearLayout llPoproot;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_titname)
    TextView tvTitname;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.rl_toast)
    RelativeLayout rlToast;
    @BindView(R.id.view_top1)
    View viewTop1;
    /**
     * Container of the grid that the industry, area and range popups all reuse; the adapter and
     * column count are swapped each time a popup opens.
     */
    @BindView(R.id.ll_pop_grid)
    LinearLayout llPopGrid;
    @BindView(R.id.gv_lab)
    GridView gvLab;
    @BindView(R.id.rl_pop_grid)
    RelativeLayout rlPopGrid;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.ll_maptou)
    LinearLayout llMaptou;
    /**
     * Backdrop behind an open popup; a tap on it runs closePop, which discards any pick not yet
     * confirmed with OK.
     */
    @BindView(R.id.view_bg)
    View viewBg;
    /**
     * The three adapters keep their own checked id and item, which the OK buttons read back into
     * hyid/hangye, areaId/area and fanid/fanwei.
     */
    private Hangye1Adapter adapter;
    private AreaAdapter areaAdapter;
    private DisAdapter disAdapter;
    /**
     * Created in initPermission, which onCreateView calls before any excuseLocal call; excuseLocal
     * dereferences it without a check.
     */
    private PermissionUtils permissionUtils;
    private App app;
    /**
     * Last known location copied from App; null until a fix arrives. drawlocal, loadmapdata,
     * dingwei and the POI dialog all read its latitude and longitude, so they must only run once
     * it is set.
     */
    private BDLocation bdLocation;
    private HyNetModel hyNetModel;
    private AreaModel areaModel;
    private MapModel mapModel;
    private FanweiNetModel fanweiNetModel;
    private RuzhiModel ruzhiModel;
    private BaiduMap mBaiduMap;
    private UiSettings mUiSettings;
    /**
     * Created once per fragment instance in onCreate and destroyed in onDestroy, so it outlives
     * each view that onCreateView creates.
     */
    private DistrictSearch mDistrictSearch;

    public static Fragment getInstance() {
        return new MainMapFragment();
    }

    /**
     * Shows or hides the whole root view along with the menu visibility; before the view exists,
     * only the superclass call takes effect.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * EventBus registration follows the view: onCreateView registers and onDestroyView
     * unregisters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Results arrive through onGetDistrictResult on this fragment.
        mDistrictSearch = DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(this);
    }

    /**
     * Backing list handed to the industry adapter by reference, so the callbacks clear and refill
     * it in place and then notify the adapter.
     */
    private List<Hangye> hangyes = new ArrayList<>();
    /**
     * True while the industry list request is in flight; the industry popup then shows a spinner
     * instead of starting another request.
     */
    private boolean hyload = false;
    /**
     * The three *pop flags record which popup is open; at most one is set at a time, and isPop
     * reports whether any is set.
     */
    private boolean hypop = false;
    /**
     * Committed industry filter id sent as the industry id in loadmapdata; null means no industry
     * filter.
     */
    private String hyid=null;
    private boolean areaload = false;
    private boolean areapop = false;
    private List<Area> areas = new ArrayList<>();
    private Hangye hangye = null;
    private List<Fanwei> fanweis = new ArrayList<>();
    /**
     * Committed area; its name becomes the area parameter in loadmapdata and the geocoder address
     * in getQuyuLat. Confirming a range clears it, and confirming an area clears the range.
     */
    private Area area=null;
    private String areaId=null;
    private boolean disload = false;
    private boolean dispop = false;
    /**
     * Committed range; its title is sent as the range in loadmapdata and also picks the zoom level
     * in the range popup's OK handler.
     */
    private Fanwei fanwei=null;
    private String fanid=null;
    /**
     * Points from the last successful map response, replaced as a whole on each success and handed
     * to the overlay in drawPoi.
     */
    List<MapBean> mapBeans=new ArrayList<>();
    /**
     * True while a location request started here is pending; the city label and the filter tabs
     * ignore taps until event 4 or 5 clears it.
     */
    private boolean isgetloc=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything below touches bound views, so ButterKnife.bind has to run before it.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mainmap, container, false);
        ButterKnife.bind(this, root);
        EventBus.getDefault().register(this);
        app = App.get();
        bdLocation = app.getBdLocation();
        // Resets the per-view location state: no request pending, and the next map response and
        // drawPoi treat the camera as a first placement on the user.
        isgetloc=false;
        isFirstLoc=true;
        initPermission();
        hyNetModel = new HyNetModel(getContext());
        areaModel = new AreaModel(getContext());
        mapModel = new MapModel(getContext());
        fanweiNetModel = new FanweiNetModel(getContext());
        ruzhiModel = new RuzhiModel(getContext());
        // Callbacks are attached before any model's getdata runs further down, so no response can
        // arrive without a handler.
        initNetModel();
        mBaiduMap = bmapView.getMap();
        mUiSettings = mBaiduMap.getUiSettings();
        bmapView.showScaleControl(true);
        // Zoom is clamped between 9 and 21; the range popup's levels, 12 to 19, and the default of
        // 14 all fall inside this span.
        mBaiduMap.setMaxAndMinZoomLevel(21f, 9f);
        bmapView.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));
        // No-op listener; eventListen installs a listener of the same empty shape.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
            }
        });
        // Without a stored location nothing can be centred or requested yet, so this path only
        // starts locating; the data load happens later in the event-4 handler.
        if (bdLocation == null) {
            //获取定位信息
            excuseLocal();


        } else {
            bdLocation = app.getBdLocation();
            String lantype = app.getLantype();
            String city = LanguageUtils.getStr(lantype, bdLocation.getCity());

            // An empty App.checkCity means no city has been chosen, so the located city is stored
            // there in the form used for requests, and the data loads at once.
            if (App.checkCity == null || "".equals(App.checkCity)) {
                //存储切换城市的变量，如果为空，表示刚启动或者没切换城市
                App.checkCity = LanguageUtils.getStr("1", bdLocation.getCity());
                if (!TextUtils.isEmpty(city)) {
                    tvCity.setText(city);
                }
                dingwei();
//                    加载数据
                loadmapdata();
            } else {
                String citystr = App.checkCity;
                // provice is the first two characters of the chosen city. The located city counts
                // as matching if the chosen city contains it or it contains that prefix (both
                // first passed through getStr with "1").
                String provice = ("" + citystr).substring(0, 2);
                String city1 = LanguageUtils.getStr("1", citystr);
                String provice1 = LanguageUtils.getStr("1", provice);

                String cityin1 = LanguageUtils.getStr("1", city1);
                String id1 = LanguageUtils.getStr("1", bdLocation.getCity());
                if (id1 != null && (cityin1.contains(id1) || id1.contains(provice1))) {
//                    显示范围
                    tvCity.setText(id1);
                    rlDis.setVisibility(View.VISIBLE);
                    viewTop1.setVisibility(View.VISIBLE);
//                    定位,加载数据
                    dingwei();
                    loadmapdata();
                } else {
                    // When the chosen city differs from the located one, a range around the user
                    // is not offered: the range filter is dropped and its tab hidden, and
                    // onGetDistrictResult does the load after the search.
                    fanwei = null;
                    fanid = null;
                    rlDis.setVisibility(View.GONE);
                    viewTop1.setVisibility(View.GONE);
                    progressBar2.setVisibility(View.VISIBLE);
                    mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName(App.checkCity).districtName(""));
                }
                Log.e("xzh", "onCreateView: " + LanguageUtils.getStr(lantype, App.checkCity) + ":" + App.checkCity);
                tvCity.setText(LanguageUtils.getStr(lantype, App.checkCity));
            }
        }
        // Adapters wrap the same lists that the network callbacks refill.
        adapter = new Hangye1Adapter(getActivity(), R.layout.item_hy, hangyes);
        areaAdapter = new AreaAdapter(getActivity(), R.layout.item_hy, areas);
        disAdapter = new DisAdapter(getActivity(), R.layout.item_hy, fanweis);
        // Industry and range lists are requested at the end of this method, so their loading flags
        // start true; the area list is only fetched when its popup opens, because it depends on
        // the city shown.
        hyload = true;
        areaload = false;
        disload = true;
        rlArea.setOnClickListener(onClickListener);
        rlDis.setOnClickListener(onClickListener);
        rlHy.setOnClickListener(onClickListener);
        // Tapping the dimmed backdrop closes whichever popup is open.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
            }
        });
        tvReset.setText(getResources().getString(R.string.chongzhi));
        tvOk.setText(getResources().getString(R.string.popok));
        tvHbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SysContentActivity.class).putExtra("type", 6));
            }
        });
        // Request code 10 links this launch to the punch-in branch of onActivityResult, which acts
        // only when the result code is 1.
        tvDaka.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), DakaActivity.class), 10));
        // The listener makes the popup panel clickable, so taps inside it are consumed rather than
        // passed to views beneath it.
        rlPopGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // City picking needs a location for the range-tab check in updateDataMap, so a tap first
        // starts locating when none is stored; the picked city returns under request code 11.
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isgetloc){
                    return;
                }
                //获取定位信息
                if (bdLocation == null) {
                    excuseLocal();
                    return;
                }
                Intent intent = new Intent(getActivity(), CityActivity.class);
                intent.putExtra("text", tvCity.getText().toString());
                startActivityForResult(intent, 11);
            }
        });
        // Starts the two filter lists that do not depend on the city; their callbacks clear hyload
        // and disload.
        hyNetModel.getdata();
        fanweiNetModel.getdata();
        // Marks that the bound views exist, so onHiddenChanged may call closePop.
        isCreat = true;
        return root;
    }

    /**
     * Requires both location permissions. If they are held, it marks the request pending, shows
     * the map spinner and posts InfoUpEvent 3; otherwise it asks for them, and the success
     * callback set in initPermission does the same three steps.
     */
    private void excuseLocal() {
        String perms[] = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
        if (permissionUtils.isHasPermission(perms[0], perms[1])) {
            isgetloc=true;
            progressBar2.setVisibility(View.VISIBLE);
//                有权限
            EventBus.getDefault().post(new InfoUpEvent(new Integer(3)));
        } else {
//                没有权限
            permissionUtils.requestPermissionf(perms[0], perms[1]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    /**
     * Stop forwards the same pause call to the map view as onPause does; the map view is only
     * destroyed in onDestroyView.
     */
    @Override
    public void onStop() {
        super.onStop();
        bmapView.onPause();
    }

    /**
     * Pairs with the creation in onCreate, so the search object lives as long as the fragment
     * instance rather than its view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDistrictSearch.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bmapView.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the map's status-change listener with another empty one and installs a click
     * listener that handles nothing; returning false reports POI taps as not consumed.
     */
    public void eventListen(){
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });
//        地图监听点击
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }


    /**
     * The success callback matches the permitted branch of excuseLocal: mark the request pending,
     * show the spinner, and post InfoUpEvent 3. A refusal does nothing, and isgetloc stays false.
     */
    private void initPermission() {
        permissionUtils = new PermissionUtils(this, getActivity());
        permissionUtils.setOnSuccess(new PermissionUtils.OnSucess() {
            @Override
            public void sucess() {
                isgetloc=true;
                progressBar2.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new InfoUpEvent(new Integer(3)));
            }
        });
        permissionUtils.setOnFail(new PermissionUtils.OnFail() {
            @Override
            public void fail() {

            }
        });

    }


    /**
     * Runs on the main thread because every branch changes views. Code 4 means a location is
     * available, 5 means locating failed, and 33 means a stored city should be applied; other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent event) {
        Integer integer = event.getInteger();
        if (integer != null) {
            if (integer == 4) {
                // A first fix does the start-up work that onCreateView skipped: it centres on the
                // user, sets the city label and App.checkCity if none is chosen, and loads the
                // data.
                if (bdLocation == null) {
                    //执行定位--》处理定位
                    bdLocation = app.getBdLocation();
                    dingwei();
                    progressBar2.setVisibility(View.GONE);
                    String city = LanguageUtils.getStr(app.getLantype(), bdLocation.getCity());
                    if (App.checkCity == null || "".equals(App.checkCity)) {
                        //存储切换城市的变量，如果为空，表示刚启动或者没切换城市
                        App.checkCity = LanguageUtils.getStr("1", bdLocation.getCity());
                        tvCity.setText(city);
                    } else {
                        tvCity.setText(LanguageUtils.getStr(app.getLantype(), App.checkCity));
                    }
//                    加载数据
                    loadmapdata();
                } else {
                    // With a location already known, only the marker moves; the camera and the
                    // loaded data stay as they are.
                    bdLocation = app.getBdLocation();
                    drawlocal();
                }
                bdLocation = app.getBdLocation();
                isgetloc=false;
            } else if (integer == 5) {
                // The error toast shows only for the first fix of this view or a request started
                // here, so background updates that fail stay silent.
                if (isFirstLoc||isgetloc) {
                    progressBar2.setVisibility(View.GONE);
                    toast(getString(R.string.local_dwerr));
                }
//                定位失败
                isgetloc=false;
            } else if (integer == 33) {
//                定位发生改变
                String city = PreferencesLoginUtils.getString(getActivity(), "city");
                // Reads the city stored under the "city" preference and applies it with
                // updateDataMap, which ignores null or empty values.
                updateDataMap(city);
            }
        }
    }

    //    地图点定位
    private void dingwei() {
        // Redraws the location marker and animates the camera to the same point; bdLocation must
        // be non-null.
        LatLng latLng = drawlocal();
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.animateMapStatus(msu);
    }

    /**
     * Animates to the point; with isquyu true it also jumps to zoom 14. getQuyuLat uses this to
     * frame an area, and the map callback calls it with false so the zoom stays as it is.
     */
    private void dingweiQuyu(boolean isquyu,LatLng latLng) {
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.animateMapStatus(msu);
        if (isquyu){
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));
        }
    }
    /**
     * Handle for the single marker drawlocal keeps, so the next call can remove it before adding a
     * new one.
     */
    Marker markerLocation;
    @NonNull
    private LatLng drawlocal() {
        //定义Maker坐标点
        LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        // Removing the old marker keeps one location marker. After mBaiduMap.clear() the overlays
        // are already gone, which is why drawlocal is called again after each clear.
        if (markerLocation!=null){
            markerLocation.remove();
        }
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.wolocal);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        markerLocation = (Marker) mBaiduMap.addOverlay(option);
        return point;
    }

    /**
     * 设置网络数据回调
     */
    private void initNetModel() {
        // Map response handler. Success with data replaces mapBeans, positions the camera, redraws
        // points and marker; an empty or failed response clears the map and shows a centred toast.
        mapModel.setOnDone(new OnDone<MapBeanRoot>() {
            @Override
            public void onSuccess(MapBeanRoot object, boolean isCache) {
                String code = object.getCode();
                progressBar2.setVisibility(View.GONE);
                MapList data = object.getData();
                // The code must be "1" and the list non-empty; a "1" with an empty list falls into
                // the no-data branch.
                if ("1".equals(code) && data != null && data.getList() != null && data.getList().size() > 0) {
                    mapBeans.clear();
                    mapBeans.addAll(data.getList());
                    if (mapBeans.size()>0){
                        // The first response of a view centres on the user; later responses, after
                        // filters or a city change, centre on the first returned point.
                        if (isFirstLoc){
                            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            dingweiQuyu(false, latLng);
                        }else{
                            // Coordinates arrive as strings and are parsed here; parseDouble
                            // throws on text that is not a number.
                            double lat = Double.parseDouble(mapBeans.get(0).getLat());
                            double lng = Double.parseDouble(mapBeans.get(0).getLng());
                            LatLng latLng = new LatLng(lat, lng);
                            dingweiQuyu(false, latLng);
                        }
                    }else{
                        getQuyuLat(tvCity.getText().toString(),area.getName());
                    }
                    // Points are drawn before the marker, so the location marker is the last
                    // overlay added.
                    drawPoi();
                    drawlocal();
                } else {
                    // With no points, a selected area is still framed through the geocoder so the
                    // map shows where the filter applies.
                    mBaiduMap.clear();
                    if (area!=null){
                        getQuyuLat(tvCity.getText().toString(),area.getName());
                    }
                    drawlocal();
                    Toast toast = Toast.makeText(getActivity(), getString(R.string.map_info_no), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public void onError(int code, String msg) {
                progressBar2.setVisibility(View.GONE);
                mBaiduMap.clear();
                drawlocal();
                Toast toast = Toast.makeText(getActivity(), getString(R.string.map_info_no), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        // Industry list handler. Unlike the other two list handlers it also shows a toast on a
        // non-"1" code, and it restores the committed hyid as the checked item.
        hyNetModel.setOnDone(new OnDone<HangyeList>() {
            @Override
            public void onSuccess(HangyeList object, boolean isCache) {
                String code = object.getCode();
                progressBar1.setVisibility(View.GONE);
                hyload = false;
                if ("1".equals(code) && object.getData() != null) {
                    hangyes.clear();
                    hangyes.addAll(object.getData());
                    adapter.setCheckid(hyid);
                    adapter.notifyDataSetChanged();
                    llPopGrid.setVisibility(View.VISIBLE);
                    tvTishi.setVisibility(View.GONE);
                } else {
                    Toast toast = Toast.makeText(getActivity(), getString(R.string.map_info_no), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    tvTishi.setVisibility(View.VISIBLE);
                    tvTishi.setText("" + object.getMsg());
                    llPopGrid.setVisibility(View.GONE);
                }
            }

            // A network error only changes the popup when the industry popup is open; either way
            // hyload is cleared, so opening it later requests the list again.
            @Override
            public void onError(int code, String msg) {
                hyload = false;
                if (hypop) {
                    progressBar1.setVisibility(View.GONE);
                    tvTishi.setVisibility(View.VISIBLE);
                    tvTishi.setText("" + getResources().getString(R.string.hy_chongshi));
                    llPopGrid.setVisibility(View.GONE);
                    // The retry tap fires only while the network is reported available; otherwise
                    // it leaves the prompt showing.
                    tvTishi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NetUtils.isNetworkAvailable(getActivity())) {
                                tvTishi.setVisibility(View.GONE);
                                progressBar1.setVisibility(View.VISIBLE);
                                hyNetModel.getdata();
                            }
                        }
                    });
                }
            }
        });
        // Area list handler; each successful load re-checks the committed areaId so a reopened
        // popup shows the current selection.
        areaModel.setOnDone(new OnDone<AreaRoot>() {
            @Override
            public void onSuccess(AreaRoot object, boolean isCache) {
                String code = object.getCode();
                progressBar1.setVisibility(View.GONE);
                areaload = false;
                AreaList data = object.getData();
                if ("1".equals(code) && data != null && data.getList() != null && data.getList().size() > 0) {
                    areas.clear();
                    areas.addAll(data.getList());
                    areaAdapter.setCheckid(areaId);
                    areaAdapter.notifyDataSetChanged();
                    llPopGrid.setVisibility(View.VISIBLE);
                    tvTishi.setVisibility(View.GONE);
                } else {
                    tvTishi.setVisibility(View.VISIBLE);
                    tvTishi.setText("" + object.getMsg());
                    llPopGrid.setVisibility(View.GONE);
                }
            }

            // Same error pattern as the industry list: the retry UI appears only while the area
            // popup is open.
            @Override
            public void onError(int code, String msg) {
                areaload = false;
                if (areapop) {
                    progressBar1.setVisibility(View.GONE);
                    tvTishi.setVisibility(View.VISIBLE);
                    tvTishi.setText("" + getResources().getString(R.string.hy_chongshi));
                    llPopGrid.setVisibility(View.GONE);
                    tvTishi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NetUtils.isNetworkAvailable(getActivity())) {
                                tvTishi.setVisibility(View.GONE);
                                progressBar1.setVisibility(View.VISIBLE);
                                areaModel.getdata();
                            }
                        }
                    });
                }
            }
        });

        // Range list handler; restores the committed fanid as the checked item after a reload.
        fanweiNetModel.setOnDone(new OnDone<FanweiRoot>() {
            @Override
            public void onSuccess(FanweiRoot object, boolean isCache) {
                String code = object.getCode();
                progressBar1.setVisibility(View.GONE);
                disload = false;
                FanweiList data = object.getData();
                if ("1".equals(code) && data != null && data.getList() != null && data.getList().size() > 0) {
                    fanweis.clear();
                    fanweis.addAll(data.getList());
                    disAdapter.setCheckid(fanid);
                    disAdapter.notifyDataSetChanged();
                    llPopGrid.setVisibility(View.VISIBLE);
                    tvTishi.setVisibility(View.GONE);
                } else {
                    tvTishi.setVisibility(View.VISIBLE);
                    tvTishi.setText("" + object.getMsg());
                    llPopGrid.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                disload = false;
                if (dispop) {
                    progressBar1.setVisibility(View.GONE);
                    tvTishi.setVisibility(View.VISIBLE);
                    tvTishi.setText("" + getResources().getString(R.string.hy_chongshi));
                    llPopGrid.setVisibility(View.GONE);
                    tvTishi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NetUtils.isNetworkAvailable(getActivity())) {
                                tvTishi.setVisibility(View.GONE);
                                progressBar1.setVisibility(View.VISIBLE);
                                fanweiNetModel.getdata();
                            }
                        }
                    });
                }
            }
        });

        // The punch-in follow-up started from onActivityResult: either answer gives the button
        // back and hides the spinner.
        ruzhiModel.setOnDone(new OnDone<RuzhiRoot>() {
            @Override
            public void onSuccess(RuzhiRoot object, boolean isCache) {
                tvDaka.setEnabled(true);
                progressBar2.setVisibility(View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                tvDaka.setEnabled(true);
                progressBar2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shared tap handler for the three filter tabs. Each tab toggles its own popup, closes the
     * other two, and rebinds the shared grid, adapter, item clicks and the Reset and OK buttons to
     * itself.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are ignored while locating, and with no location they start locating instead,
            // because OK and Reset end in loadmapdata, which reads bdLocation.
            if (isgetloc){
                return;
            }

            if (bdLocation == null) {
                //获取定位信息
                excuseLocal();
                return;
            }

            int id = v.getId();

            // All labels go grey first; the branch that opens a popup then highlights only its own
            // label.
            tvDis.setTextColor(getResources().getColor(R.color.text_999999));
            tvArea.setTextColor(getResources().getColor(R.color.text_999999));
            tvHangye.setTextColor(getResources().getColor(R.color.text_999999));
            tvHbao.setTextColor(getResources().getColor(R.color.text_999999));
            switch (id) {
                case R.id.rl_hy:
                    // The industry grid uses three columns, while the area and range grids use
                    // four.
                    gvLab.setNumColumns(3);
                    if (hypop) {
                        ivdownorup(ivHangye, 180f, 0f);
                        hypop = false;
                        rlPopGrid.setVisibility(View.GONE);
                        viewBg.setVisibility(View.GONE);
                        tvHangye.setTextColor(getResources().getColor(R.color.text_999999));
                    } else {
                        if (areapop) {
                            areapop = false;
                            ivdownorup(ivArea, 180f, 0f);
                            tvArea.setTextColor(getResources().getColor(R.color.text_999999));
                        }
                        if (dispop) {
                            dispop = false;
                            ivdownorup(ivDis, 180f, 0f);
                            tvDis.setTextColor(getResources().getColor(R.color.text_999999));
                        }
                        rlPopGrid.setVisibility(View.GONE);
                        areapop = false;
                        dispop = false;
                        hypop = true;
                        tvTitname.setText("" + getResources().getString(R.string.main_job_ck));
                        // Reset drops the committed industry filter and reloads; tvReset's
                        // listener is rebound each time a popup opens, so it always acts on the
                        // popup last opened.
                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivdownorup(ivHangye, 180f, 0f);
                                rlPopGrid.setVisibility(View.GONE);
                                viewBg.setVisibility(View.GONE);
                                tvHangye.setTextColor(getResources().getColor(R.color.text_999999));
                                hypop = false;
                                hyid=null;
                                hangye=null;
                                mapoption();
                            }
                        });
                        // OK commits the adapter's checked item. Grid taps only move the adapter's
                        // check, so a pick becomes a filter only here.
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivdownorup(ivHangye, 180f, 0f);
                                rlPopGrid.setVisibility(View.GONE);
                                viewBg.setVisibility(View.GONE);
                                tvHangye.setTextColor(getResources().getColor(R.color.text_999999));
                                hyid=adapter.getCheckid();
                                hangye=adapter.getCheckHangye();
                                hypop = false;
                                mapoption();
                            }
                        });
                        gvLab.setAdapter(adapter);
                        // Marks the tapped industry in the adapter only; hyid and hangye stay
                        // unchanged until OK.
                        gvLab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                String joblabid = hangyes.get(i).getId();
                                adapter.setCheckid(joblabid);
                                adapter.notifyDataSetChanged();
                            }
                        });

                        rlPopGrid.setVisibility(View.VISIBLE);
                        tvHangye.setTextColor(getResources().getColor(R.color.colorpeise1));
                        // If the start-up request is still running, only the spinner shows and its
                        // callback fills the grid. With an empty list and nothing running, the
                        // list is requested again.
                        if (hyload) {
                            llPopGrid.setVisibility(View.GONE);
                            progressBar1.setVisibility(View.VISIBLE);
                            tvTishi.setVisibility(View.GONE);
                        } else {
                            tvTishi.setVisibility(View.GONE);
                            if (hangyes != null && hangyes.size() > 0) {
                                adapter.setCheckid(hyid);
                                adapter.notifyDataSetChanged();
                                llPopGrid.setVisibility(View.VISIBLE);
                                progressBar1.setVisibility(View.GONE);
                                tvTishi.setVisibility(View.GONE);
                            } else {
                                llPopGrid.setVisibility(View.GONE);
                                progressBar1.setVisibility(View.VISIBLE);
                                tvTishi.setVisibility(View.GONE);
                                hyNetModel.getdata();
                            }
                        }
                        viewBg.setVisibility(View.VISIBLE);
                        ivdownorup(ivHangye, 0f, 180f);
                    }

                    break;
                case R.id.rl_area:
                    // Unlike the other two popups, the area popup refetches its list on every
                    // open, for the city currently on the label.
                    gvLab.setNumColumns(4);
                    if (areapop) {
                        ivdownorup(ivArea, 180f, 0f);
                        areapop = false;
                        rlPopGrid.setVisibility(View.GONE);
                        viewBg.setVisibility(View.GONE);
                        tvArea.setTextColor(getResources().getColor(R.color.text_999999));
                    } else {
                        if (dispop) {
                            ivdownorup(ivDis, 180f, 0f);
                            tvDis.setTextColor(getResources().getColor(R.color.text_999999));
                        }
                        if (hypop) {
                            ivdownorup(ivHangye, 180f, 0f);
                            tvDis.setTextColor(getResources().getColor(R.color.text_999999));
                        }
                        rlPopGrid.setVisibility(View.GONE);
                        areapop = true;
                        dispop = false;
                        hypop = false;
                        tvTitname.setText("" + getResources().getString(R.string.area_check));
                        // A fetch still in flight from an earlier open is cancelled and its
                        // partial list dropped before a new request starts below.
                        if (areaload) {
                            areaModel.cancle();
                            areas.clear();
                            areaAdapter.notifyDataSetChanged();
                        }
                        gvLab.setAdapter(areaAdapter);
                        gvLab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                String id = areas.get(i).getId();
                                areaAdapter.setCheckid(id);
                                areaAdapter.notifyDataSetChanged();
                            }
                        });
                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivdownorup(ivArea, 180f, 0f);
                                rlPopGrid.setVisibility(View.GONE);
                                viewBg.setVisibility(View.GONE);
                                tvArea.setTextColor(getResources().getColor(R.color.text_999999));
                                areaId=null;
                                area=null;
                                areapop=false;
                                mapoption();
                            }
                        });
                        // Confirming an area clears the range selection and its checked item, so
                        // area and range are never sent together.
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivdownorup(ivArea, 180f, 0f);
                                rlPopGrid.setVisibility(View.GONE);
                                viewBg.setVisibility(View.GONE);
                                tvArea.setTextColor(getResources().getColor(R.color.text_999999));
                                area=areaAdapter.getCheckArea();
                                areaId=areaAdapter.getCheckid();
                                areapop=false;
                                fanid=null;
                                fanwei=null;
                                disAdapter.setCheckid(null);
                                disAdapter.notifyDataSetChanged();
                                mapoption();
                            }
                        });

                        // Set before the request so a second open finds it and cancels this one
                        // first.
                        areaload = true;
                        rlPopGrid.setVisibility(View.VISIBLE);
                        tvArea.setTextColor(getResources().getColor(R.color.colorpeise1));
                        areas.clear();
                        areaAdapter.notifyDataSetChanged();
                        llPopGrid.setVisibility(View.GONE);
                        progressBar1.setVisibility(View.VISIBLE);
                        tvTishi.setVisibility(View.GONE);
                        // The label text goes through getStr with "1", the same form used for the
                        // city in loadmapdata, before it is used as the area model's id.
                        String city = tvCity.getText().toString();
                        city = LanguageUtils.getStr("1", city);
                        areaModel.setId(city);
                        areaModel.getdata();
                        viewBg.setVisibility(View.VISIBLE);
                        ivdownorup(ivArea, 0f, 180f);
                    }
                    break;
                case R.id.rl_dis:
                    gvLab.setNumColumns(4);
                    if (dispop) {
                        ivdownorup(ivDis, 180f, 0f);
                        dispop = false;
                        rlPopGrid.setVisibility(View.GONE);
                        viewBg.setVisibility(View.GONE);
                        tvDis.setTextColor(getResources().getColor(R.color.text_999999));
                    } else {
                        if (areapop) {
                            ivdownorup(ivArea, 180f, 0f);
                            tvArea.setTextColor(getResources().getColor(R.color.text_999999));
                        }
                        if (hypop) {
                            ivdownorup(ivHangye, 180f, 0f);
                            tvHangye.setTextColor(getResources().getColor(R.color.text_999999));
                        }
                        rlPopGrid.setVisibility(View.GONE);
                        areapop = false;
                        dispop = true;
                        hypop = false;
                        tvTitname.setText("" + getResources().getString(R.string.fanwei_check));
                        // Reset here clears only the range, and the zoom is not changed.
                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivdownorup(ivDis, 180f, 0f);
                                rlPopGrid.setVisibility(View.GONE);
                                viewBg.setVisibility(View.GONE);
                                tvDis.setTextColor(getResources().getColor(R.color.text_999999));
                                dispop=false;
                                fanid=null;
                                fanwei=null;
                                // Reset on the range popup leaves the area filter as it is.
                                mapoption();
                            }
                        });
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivdownorup(ivDis, 180f, 0f);
                                rlPopGrid.setVisibility(View.GONE);
                                viewBg.setVisibility(View.GONE);
                                tvDis.setTextColor(getResources().getColor(R.color.text_999999));
                                dispop=false;
                                // Confirming a range clears the area selection and its checked
                                // item, the mirror of the area popup's OK.
                                fanid=disAdapter.getCheckid();
                                fanwei=disAdapter.getCheckFanwei();
                                area=null;
                                areaId=null;
                                areaAdapter.setCheckid(null);
                                areaAdapter.notifyDataSetChanged();
                                // Range titles map to fixed zoom levels; a null range or any title
                                // not listed keeps 14. For example, "5km内" gives 17, "50km内" gives
                                // 12, and after Reset (null) OK gives 14.
                                String title = fanwei == null ? "" : fanwei.getTitle();
                                int zoom = 14;
                                switch (title) {
                                    case "1km内":
                                        zoom = 19;
                                        break;
                                    case "3km内":
                                        zoom = 18;
                                        break;
                                    case "5km内":
                                        zoom = 17;
                                        break;
                                    case "8km内":
                                        zoom = 16;
                                        break;
                                    case "10km内":
                                        zoom = 15;
                                        break;
                                    case "20km内":
                                        zoom = 14;
                                        break;
                                    case "50km内":
                                        zoom = 12;
                                        break;
                                    default:
                                        break;
                                }
                                // The zoom is set before the reload; the response handler moves
                                // only the centre, so this level stays.
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
                                mapoption();
                            }
                        });
                        gvLab.setAdapter(disAdapter);
                        gvLab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                String id = fanweis.get(i).getId();
                                disAdapter.setCheckid(id);
                                disAdapter.notifyDataSetChanged();
                            }
                        });

                        rlPopGrid.setVisibility(View.VISIBLE);
                        tvDis.setTextColor(getResources().getColor(R.color.colorpeise1));
                        if (disload) {
                            llPopGrid.setVisibility(View.GONE);
                            progressBar1.setVisibility(View.VISIBLE);
                            tvTishi.setVisibility(View.GONE);
                        } else {
                            tvTishi.setVisibility(View.GONE);
                            if (fanweis != null && fanweis.size() > 0) {
                                disAdapter.setCheckid(fanid);
                                disAdapter.notifyDataSetChanged();
                                llPopGrid.setVisibility(View.VISIBLE);
                                progressBar1.setVisibility(View.GONE);
                                tvTishi.setVisibility(View.GONE);
                            } else {
                                llPopGrid.setVisibility(View.GONE);
                                progressBar1.setVisibility(View.VISIBLE);
                                tvTishi.setVisibility(View.GONE);
                                fanweiNetModel.getdata();
                            }
                        }
                        viewBg.setVisibility(View.VISIBLE);
                        ivdownorup(ivDis, 0f, 180f);

                    }
                    break;
            }
        }
    };
    /**
     * Set while a city switch's district search is pending and cleared by onGetDistrictResult; no
     * other shown code reads it.
     */
    private boolean isqiehuan=false;

    /**
     * Rotates a tab arrow over 300 ms at constant speed; 0 to 180 marks a popup opening and 180 to
     * 0 marks it closing. A null view is skipped.
     */
    private void ivdownorup(View view, float fl1, float fl2) {
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", fl1, fl2).setDuration(300);
        //恒定不变
        animator.setInterpolator(new LinearInterpolator());
        //开始执行
        animator.start();
    }

    /**
     * Returns every arrow that is open to its closed angle, hides the panel and backdrop, greys
     * the labels and clears all three popup flags. Committed filters and adapter checks are not
     * touched.
     */
    public void closePop() {
        if (hypop) {
            ivdownorup(ivHangye, 180f, 0f);
        }
        if (areapop) {
            ivdownorup(ivArea, 180f, 0f);
        }
        if (dispop) {
            ivdownorup(ivDis, 180f, 0f);
        }
        rlPopGrid.setVisibility(View.GONE);
        tvHangye.setTextColor(getResources().getColor(R.color.text_999999));
        tvArea.setTextColor(getResources().getColor(R.color.text_999999));
        tvDis.setTextColor(getResources().getColor(R.color.text_999999));
        hypop = false;
        areapop = false;
        dispop = false;
        viewBg.setVisibility(View.GONE);
    }

    /**
     * True while any of the three popups is open.
     */
    public boolean isPop() {
        return hypop || areapop || dispop;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the punch-in screen disables the button and shows the spinner until
        // the ruzhiModel callback re-enables and hides them.
        if (requestCode == 10 && resultCode == 1) {
            tvDaka.setEnabled(false);
            progressBar2.setVisibility(View.VISIBLE);
            ruzhiModel.getdata();

        } else if (requestCode == 11 && resultCode == 1) {
            // A picked city comes back as the "text" extra; a missing intent ends here, and an
            // empty or missing extra ends in updateDataMap's guard.
            if (data == null) {
                return;
            }
            String cityin = data.getStringExtra("text");
            updateDataMap(cityin);
        }
    }

    /**
     * Applies a newly picked city. It clears every filter and the area list, decides whether the
     * range tab applies, then either reloads directly or, for a different city, runs a district
     * search that loads afterwards.
     */
    private void updateDataMap(String cityin) {
        if (cityin == null || "".equals(cityin)) {
            return;
        }
        tvCity.setText(cityin);
        hyid = null;
        hangye = null;
        fanwei = null;
        fanid = null;
        area = null;
        areaId = null;
        // Any area fetch still running belongs to the old city, so it is cancelled before the list
        // is emptied.
        areaModel.cancle();
        areas.clear();
        String citystr = App.checkCity;
        // Same match test as in onCreateView, except provice here is the first two characters of
        // the new city: the range tab shows only if the new city contains the located city or the
        // located city contains that prefix.
        String provice = ("" + cityin).substring(0, 2);
        String city1 = LanguageUtils.getStr("1", citystr);
        String provice1 = LanguageUtils.getStr("1", provice);

        String cityin1 = LanguageUtils.getStr("1", cityin);
        String id1 = LanguageUtils.getStr("1", bdLocation.getCity());
        if (id1 != null && (cityin1.contains(id1) || id1.contains(provice1))) {
//                    显示范围
            rlDis.setVisibility(View.VISIBLE);
            viewTop1.setVisibility(View.VISIBLE);
        } else {
            rlDis.setVisibility(View.GONE);
            viewTop1.setVisibility(View.GONE);
        }

        // Compared against the previously chosen App.checkCity: if it matches, only the data
        // reloads and the camera is not reframed.
        if (city1 != null && (cityin1.contains(city1) || city1.contains(provice1))) {
            System.out.println("city==:" + city1);
            closePop();
            loadmapdata();
        } else {
            // A different city is stored in request form, InfoUpEvent 14 is posted, and the
            // district search takes over; its callback calls loadmapdata.
            App.checkCity = LanguageUtils.getStr("1", cityin);
            EventBus.getDefault().post(new InfoUpEvent(new Integer(14)));
            isqiehuan=true;
            closePop();
            progressBar2.setVisibility(View.VISIBLE);
            mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName(App.checkCity).districtName(""));
        }
    }
    /**
     * Stays true until the first drawPoi of a view, so the first response centres on the user and
     * later ones on the data; onCreateView sets it back to true.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    /**
     * Builds a fresh overlay over the current mapBeans and makes it the marker click listener, so
     * taps on points reach MyPoiOverlay.onPoiClick.
     */
    private void drawPoi() {
        List<MapBean> info = new ArrayList<>();
        MyPoiOverlay overlay = new MyPoiOverlay(mBaiduMap, getActivity());
        mBaiduMap.setOnMarkerClickListener(overlay);
        overlay.setData(mapBeans);
        overlay.addToMap();
        // On the first draw the camera jumps to zoom 14 and animates to the user; the flag is then
        // cleared even when this branch is skipped.
        if (isFirstLoc) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));
            LatLng ll = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(u);
        }
        isFirstLoc = false;
    }

    /**
     * Point overlay whose click opens a bottom sheet for the tapped point.
     */
    private class MyPoiOverlay extends MapdataOverlay {
        public MyPoiOverlay(BaiduMap baiduMap, Context context) {
            super(baiduMap,context);
        }

        /**
         * Returns true, so the map treats the marker tap as handled. The sheet gets the point's
         * count and name, the user's own coordinates and the city label; index is used directly on
         * getPoiResult().
         */
        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            MapBean poi = getPoiResult().get(index);
            MapSheetDialogFragment fragment = MapSheetDialogFragment.getInstance();
            fragment.setCount(poi.getCount());
            fragment.setCoordinate_name(poi.getCoordinate_name());
            fragment.setLat(""+bdLocation.getLatitude());
            fragment.setLng(""+bdLocation.getLongitude());
            fragment.setCity(tvCity.getText().toString());
            fragment.show(getChildFragmentManager(), MapSheetDialogFragment.class.getSimpleName());
            return true;
        }
    }


    /**
     * Ends every district search: whatever the outcome, the data is loaded and isqiehuan is
     * cleared.
     */
    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        // A null result skips framing and goes straight to loading.
        if(districtResult == null){
            loadmapdata();
            isqiehuan=false;
            return;
        }
        // Any error code skips framing; the map keeps its current view and the data still loads
        // below.
        if (districtResult.error == SearchResult.ERRORNO.NO_ERROR){
            List<List<LatLng>> polyLines = districtResult.getPolylines();
            // With no outline, the data is loaded without reframing.
            if (polyLines == null){
                loadmapdata();
                isqiehuan=false;
                return;
            }
            // Outline polygons are added, and every point of every outline widens one bounds box,
            // so the camera fits the whole district.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (List<LatLng> polyline : polyLines){
                OverlayOptions ooPolygon = new PolygonOptions().points(polyline).stroke(new Stroke(3, 0xAA00FF88)).fillColor(0xAAFFFF00);
                mBaiduMap.addOverlay(ooPolygon);
                for (LatLng latLng : polyline){
                    builder.include(latLng);
                }
            }
            LatLngBounds bounds = builder.build();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(bounds);
            mBaiduMap.setMapStatus(u);
            // This clear removes all overlays, including the outlines just added, so only the new
            // framing remains before loadmapdata redraws points and the marker.
            mBaiduMap.clear();
        }
        loadmapdata();
        isqiehuan=false;
    }

    /**
     * 加载数据
     */
    private void loadmapdata() {
        // Builds one request from the committed filters; bdLocation must be non-null because the
        // user's coordinates are always sent.
        progressBar2.setVisibility(View.VISIBLE);
        String city = tvCity.getText().toString();
        Log.e("xzh", "city:" + city);
        city = LanguageUtils.getStr("1", city);
        mapModel.setCity(city);
        // No area sends an empty string; a chosen area name goes through getStr with "1", like the
        // city.
        String quyu = "";
        if (area != null) {
            quyu = area.getName();
        }

        if (quyu != null && !"".equals(quyu)) {
            quyu = LanguageUtils.getStr("1", quyu);
        }
        mapModel.setArea(quyu);
        mapModel.setIndustry_id(hyid);
        // Coordinates are sent as text through string concatenation.
        mapModel.setLat("" + bdLocation.getLatitude());
        mapModel.setLng("" + bdLocation.getLongitude());
        // The range is sent as the range title, or null when no range is chosen.
        if (fanwei != null) {
            mapModel.setRange(fanwei.getTitle());
        } else {
            mapModel.setRange(null);
        }
        mapModel.getdata();
    }

    /**
     * Geocodes the area name within the city through an HTTP GET to the geocoder URL; the call is
     * tagged with this fragment. A successful reply that has a result moves the camera there at
     * zoom 14.
     */
    private void getQuyuLat(String city,String quyu) {
        String str="http://api.map.baidu.com/geocoder?city="+city+"&address="+quyu+
                "&output=json&key=YOUR_BAIDU_MAP_KEY";
        Kalle.get(str)
                .tag(this)
                .perform(new SimpleCallback<AreaQuyu>(getActivity()) {
                    @Override
                    public void onResponse(SimpleResponse<AreaQuyu, String> response) {
                        // A failed request or a reply without a result leaves the camera
                        // unchanged.
                        if (response.isSucceed()) {
                            AreaQuyu areaQuyu = response.succeed();
                            if (areaQuyu.getResult() !=null){
                                AreaQuyu.ResultBean.LocationBean location = areaQuyu.getResult().getLocation();
                                LatLng latLng = new LatLng(location.getLat(), location.getLng());
                                dingweiQuyu(true,latLng);
                            }
                        }

                    }
                });
    }

    /**
     * Every filter Reset and OK goes through here: all overlays are wiped so the response handler
     * redraws from scratch.
     */
    private void mapoption() {
        mBaiduMap.clear();
        loadmapdata();
    }
    /**
     * Stays false until onCreateView finishes; guards onHiddenChanged from closePop before the
     * views exist.
     */
    private boolean isCreat=false;
    /**
     * When the fragment is hidden, any open popup is closed so it is not still open when the
     * fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden&&isCreat){
            //隐藏
            closePop();
        }
    }
    /**
     * Shows a modal notice built from dialog_alert_ruzhi; only its button dismisses it, because
     * touches outside are not allowed to cancel it.
     */
    private void dilaog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        View view = View.inflate(baseContext, R.layout.dialog_alert_ruzhi, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_set = (TextView) view.findViewById(R.id.tv_set);

        tv_title.setText(getString(R.string.title_dialog));
        tv_content.setText(getString(R.string.notice_ruzhiinfo));

        tv_set.setOnClickListener(new View.OnClickListener() {//确定键监听器
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }


}
