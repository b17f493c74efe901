/*
 * Shows a Baidu map with the device's own location on it. onCreateView binds the MapView, sets up
 * the location layer with a marker icon, and registers a listener with the LocationService taken
 * from App before starting it. Each valid fix then updates the location dot, and the first one
 * also centres and zooms the map. onDestroyView undoes this, and setting bmapView to null there
 * tells the listener to ignore fixes that still arrive. The other public methods apply gesture
 * limits, listeners or markers to the same BaiduMap when they are called.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.map.LocationService;
import com.evnorix.guangshilian.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends BaseFragment {

    /**
     * 精度圈填充颜色
     */
    private static final int accuracyCircleFillColor = 0xAAFFFF88;

    /**
     * 精度圈边框颜色
     */
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
    /**
     * True until the first valid fix. The listener clears it there, so only that fix moves the
     * camera.
     */
    boolean isFirstLoc = true; // 是否首次定位

    @BindView(R.id.bmapView)
    MapView bmapView;

    /**
     * 定位图层显示方式
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * 地图的对象
     */
    private BaiduMap mBaiduMap;


    /**
     * Radius of the latest accepted fix, as reported by BDLocation.getRadius.
     */
    private float mCurrentAccracy;
    /**
     * Heading passed into each MyLocationData. Nothing in this class changes it from 0, so the
     * location icon is drawn with a heading of 0.
     */
    private int mCurrentDirection = 0;
    private UiSettings mUiSettings;

    private LocationService locationService;


    /**
     * Last accepted latitude and longitude. They stay 0.0 until a valid fix has arrived.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;


    private MyLocationData locData;
    BitmapDescriptor mCurrentMarker;

    /**
     * getView is null before onCreateView and after the view is destroyed, so the check skips
     * those cases. Otherwise the root view is hidden as GONE, taking no space, whenever menu
     * visibility is set false, and shown again when it is set true.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container but not attached (false), because the caller adds the
        // returned view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_map, container, false);
        // Must come before bmapView.getMap(), since bmapView is null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        // 获取地图控件引用
        mBaiduMap = bmapView.getMap();
        mUiSettings = mBaiduMap.getUiSettings();

        // 定位初始化
        locationService = ((App) getActivity().getApplication()).locationService;
        // 注册监听
        locationService.registerListener(mListener);
        // 设置定位参数
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // The location layer is switched on and configured before start, so the first fix that
        // reaches setMyLocationData already has a layer and an icon to draw with.
        mBaiduMap.setMyLocationEnabled(true);
        /**
         *  定位图层的几种状态：
         *          有三种模式:普通，跟随，罗盘
         */
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        // The true flag lets the icon show direction, the custom marker replaces the default icon,
        // and the two colour constants fill and outline the accuracy circle.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker, accuracyCircleFillColor, accuracyCircleStrokeColor));
        // 开始定位
        locationService.start();
        bmapView.setLogoPosition(LogoPosition.logoPostionRightTop);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the fragment's onResume and onPause forwarded to it so that its own
        // rendering resumes and pauses with the page.
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pairs with onCreateView: the listener is removed and the location started there stops.
        locationService.unregisterListener(mListener);
        // The listener is removed before stop, so no more fixes reach this fragment while its map
        // is being torn down.
        locationService.stop();
        bmapView.onDestroy();
        // onReceiveLocation checks this null; any fix delivered after this point returns before it
        // touches mBaiduMap.
        bmapView = null;
        super.onDestroyView();
    }

    /**
     * Locks the map in place: with zoom, scroll, rotate and overlook gestures off, the user cannot
     * move it, so the camera changes only through code such as the first-fix animation. Such
     * changes are bounded to zoom levels 4 to 21 by setMaxAndMinZoomLevel.
     */
    public void uiSettings() {
        // 隐藏指南针
        mUiSettings.setCompassEnabled(false);
        // 允许底部poi图标绘制
        mBaiduMap.showMapPoi(true);
        // 禁用缩放、平移、旋转和俯视手势
        mUiSettings.setZoomGesturesEnabled(false);
        mUiSettings.setScrollGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setOverlookingGesturesEnabled(false);

        // 显示比例尺元素
        bmapView.showScaleControl(true);
        mBaiduMap.setMaxAndMinZoomLevel(21f, 4);

        // 隐藏缩放按钮
        bmapView.showZoomControls(false);
    }

    /**
     * Installs map-status and map-click listeners whose bodies are empty. Because these are
     * setters, a call replaces any earlier listener of the same kind.
     */
    public void eventListen() {
        // 地图状态回调接口
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            // 手势操作地图，设置地图状态等操作导致地图状态开始改变
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            // 地图状态改变结束
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
            }


            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }
        });

        // 点图监听
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }

            /**
             * 当用户点击Basemap中的任意poi对象时，回调此接口
             * @param mapPoi 所点击的poi内容实体
             * @return false 则继续派发此点击事件
             */
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    /**
     * Zooms to level 21, the maximum set in uiSettings, before the next status update. It then
     * builds a MapView from options with the normal map type and no scale bar, and finally hides
     * the base-map POI labels on mBaiduMap.
     */
    public void funjh() {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(21));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(null));

        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        // 地图类型 MAP_TYPE_NORMAL  MAP_TYPE_SATELLITE 卫星地图模式
        baiduMapOptions.mapType(BaiduMap.MAP_TYPE_NORMAL)
                .scaleControlEnabled(false);

        new MapView(getActivity(), baiduMapOptions);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(null));
        // 底图poi标注不显示
        mBaiduMap.showMapPoi(false);

    }

    /**
     * One bitmap descriptor serves every marker. The method adds a single marker, then two more in
     * one addOverlays batch. clear then removes those overlays, so afterwards only the draggable
     * marker with zIndex 9 and its drag listener remain from this method.
     */
    public void mapdraw() {
        LatLng point = new LatLng(39.963175, 116.400244);
//图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_gcoding);

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        LatLng point1 = new LatLng(39.92235, 116.380338);
        LatLng point2 = new LatLng(39.947246, 116.414977);
//构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option1 = new MarkerOptions()
                .position(point1)
                .icon(bitmap);
        OverlayOptions option2 = new MarkerOptions()
                .position(point2)
                .icon(bitmap);
        options.add(option1);
        options.add(option2);
//批量添加
        mBaiduMap.addOverlays(options);


        mBaiduMap.clear();

//构建MarkerOption，用于在地图上添加Marker
        OverlayOptions options0 = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .zIndex(9)
                .draggable(true);
//在地图上添加Marker，并显示
        Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(options0));

//绑定监听器
        mBaiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
//拖拽监听，坐标发生改变时被触发
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
//拖拽结束后被调用
            }

            @Override
            public void onMarkerDragStart(Marker marker) {
//拖拽开始时被调用
            }
        });


    }

    public void mapPoiOrder() {

    }

    /*****
     * 定位监听，收到新位置时更新定位图层，首次定位时移动地图到当前位置
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        // Null fixes and fixes whose type is a server, network or criteria error are dropped with
        // no update. Every other type goes on to update the map.
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || location.getLocType() == BDLocation.TypeServerError
                    || location.getLocType() == BDLocation.TypeNetWorkException
                    || location.getLocType() == BDLocation.TypeCriteriaException) return;
            location.getCity();

            // map view 销毁后不在处理新接收的位置
            if (bmapView == null) {
                return;
            }

            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();

            // Built from the fix's own values rather than the stored fields, with the heading
            // taken from mCurrentDirection.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            mBaiduMap.setMyLocationData(locData);

            //首次定位
            if (isFirstLoc) {
                isFirstLoc = false;

                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                // animateMapStatus moves the camera smoothly instead of jumping to the new
                // position.
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    };

    /**
     * Marker点击事件回调接口
     */
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Returning false leaves the marker click unconsumed, so the SDK's default handling
            // still runs.
            return false;
        }
    };
    /**
     * 地图定位标志点点击事件监听函数
     */
    BaiduMap.OnMyLocationClickListener onMyLocationClickListener = new BaiduMap.OnMyLocationClickListener() {
        @Override
        public boolean onMyLocationClick() {
            // Returns false, as the marker callback does, so the tap on the location icon is not
            // consumed.
            return false;
        }
    };
    /**
     * 地图截屏回调接口
     */
    BaiduMap.SnapshotReadyCallback snapshotReadyCallback = new BaiduMap.SnapshotReadyCallback() {
        // Nothing is done with the snapshot bitmap handed in here.
        @Override
        public void onSnapshotReady(Bitmap bitmap) {
            //截屏图片的位图信息
        }
    };


}
