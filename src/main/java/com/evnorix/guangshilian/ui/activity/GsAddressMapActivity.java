/*
 * Shows one destination on a Baidu map and hands it to an installed navigation app. onCreate reads
 * address, lat, lng and city from the launching intent, parses lat and lng into location, and
 * draws a marker with mapdraw when parsing succeeds. A tap on flmapgo checks three package names
 * with isInstalled and records the results in isBaidu, isGaode and isTengxun. It then either opens
 * SelectDialog to choose among those apps or, when none is found, calls startNavi, which falls
 * back to startWebNavi. location is shared by drawing, navigation and the geocoder listener, which
 * can replace it and redraw.
 */
package com.evnorix.guangshilian.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.util.List;

public class GsAddressMapActivity extends BaseActivity {

    @BindView(R.id.bmapView)
    MapView bmapView;
    private BaiduMap mBaiduMap;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_gomap)
    TextView tvGomap;
    @BindView(R.id.flmapgo)
    FrameLayout flmapgo;

    GeoCoder mSearch = null;
    private String address;
    /**
     * Destination in the map's coordinates. It stays null when lat or lng is missing, empty or not
     * a number, and in that case no marker is drawn and the flmapgo click does nothing.
     */
    private LatLng location = null;
    private App app;
    /**
     * Kept as the raw intent strings because SelectDialog parses them again for the external-app
     * launches.
     */
    private String lat;
    private String lng;
    private String city;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsaddressmap);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        address = intent.getStringExtra("address");
        lat = intent.getStringExtra("lat");
        lng = intent.getStringExtra("lng");
        city = intent.getStringExtra("city");
        if (address != null) {
            tvTitle.setText(address);
            tvAddress.setText(address);
        }
        app = App.get();
        mBaiduMap = bmapView.getMap();
        bmapView.setLogoPosition(LogoPosition.logoPostionRightTop);
        bmapView.showScaleControl(false);
        bmapView.showZoomControls(false);
        // Zoom is limited to levels 10 through 21 before the initial zoom of 17 is applied, so the
        // starting level lies inside the allowed range.
        mBaiduMap.setMaxAndMinZoomLevel(21, 10);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
        // Both coordinates must be non-empty. A value such as "abc" makes Double.valueOf throw,
        // the exception is swallowed, and location stays null.
        if (lat != null && !"".equals(lat) && lng != null && !"".equals(lng)) {
            try {
                location = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            } catch (Exception e) {

            }
        }
        flmapgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a destination the tap is ignored. Each check below only sets its flag to
                // true, never back to false.
                if (location != null) {
                    if (isInstalled("com.baidu.BaiduMap")) {
                        isBaidu = true;
                    }
                    if (isInstalled("com.autonavi.minimap")) {
                        isGaode = true;
                    }
                    if (isInstalled("com.tencent.map")) {
                        isTengxun = true;
                    }
                    // With none of the three packages present, navigation goes through the Baidu
                    // SDK in startNavi. Otherwise the user picks from the installed apps.
                    if (!(isBaidu || isGaode || isTengxun)) {
                        startNavi();
                    } else {
                        SelectDialog();
                    }

                }
            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mapdraw needs a non-null location, so the marker is drawn only after parsing succeeded.
        if (location != null) {
            mapdraw();
        }

    }

    /**
     * 百度定位转高德定位
     *
     * @param point
     * @return
     */
    public static LatLng BD2GCJ(LatLng point) {
        // Subtracts fixed offsets from longitude and latitude, then treats the point as polar
        // coordinates. Radius z and angle theta each get a small sinusoidal correction before
        // being turned back into latitude and longitude.
        double x = point.longitude - 0.0065, y = point.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }


    /**
     * 高德定位转百度定位
     *
     * @param point
     * @return
     */
    public static LatLng GCJ2BD(LatLng point) {
        // Mirrors BD2GCJ with the signs reversed: the polar corrections are added instead of
        // subtracted, and the fixed offsets are added at the end rather than removed at the start.
        double x = point.longitude, y = point.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    /**
     * Scans every installed package for an exact package-name match and returns false when the
     * list is null or empty. Each tap calls this three times, and each call fetches the full list
     * again.
     */
    private boolean isInstalled(String packageName) {
        boolean isInstalled = false;
        PackageManager packageManager = getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;// 包名
                if (pn.equals(packageName)) {
                    isInstalled = true;
                    break;
                }
            }
        }
        return isInstalled;
    }

    /**
     * Set by the flmapgo click handler and read by SelectDialog to decide which app rows to show.
     */
    boolean isBaidu = false;
    boolean isGaode = false;
    boolean isTengxun = false;


    /**
     * 调起百度地图客户端 驾车导航
     * @param lat
     * @param lng
     * @param dname
     */
    private void goToBaiduMap(double lat, double lng, String dname) {
        Intent intent = new Intent();
        StringBuffer baiduUri = new StringBuffer("baidumap://map/direction?");
        baiduUri.append("destination=latlng:")
                .append(lat).append(",")
                .append(lng)
                .append("|name:")
                .append(Uri.encode(dname))
                .append("&mode=driving&")
                .append("src=").append(getPackageName());
        intent.setData(Uri.parse(baiduUri.toString()));
        startActivity(intent);
    }

    /**
     * 调起高德地图客户端 导航（坐标转为高德坐标）
     * @param lat
     * @param lng
     * @param dname
     */
    private void goToGaodeMap(double lat, double lng, String dname) {
        // The coordinates are converted with BD2GCJ before they go into the URI, unlike
        // goToBaiduMap, which uses them as given.
        LatLng latLng = BD2GCJ(new LatLng(lat, lng));
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap").append("&lat=")
                .append(latLng.latitude).append("&lon=")
                .append(latLng.longitude).append("&keywords=" + Uri.encode(dname))
                .append("&dev=").append(0)
                .append("&style=").append(2);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // Restricting the intent to this package means only that app can receive it.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * 调起腾讯地图客户端 驾车路线（坐标转为高德/腾讯坐标）
     * @param lat
     * @param lng
     * @param dname
     */
    private void goToTencentMap(double lat, double lng, String dname) {
        // Uses the same BD2GCJ conversion as goToGaodeMap. The intent is not bound to a package,
        // so any handler of the qqmap scheme can take it.
        LatLng latLng = BD2GCJ(new LatLng(lat, lng));
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(latLng.latitude)
                .append(",").append(latLng.longitude)
                .append("&to=" + Uri.encode(dname));
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }




    /**
     * On a successful forward geocode, replaces location with the result, clears all overlays so
     * the old marker disappears, and draws the new one. On a null or failed result it shows the
     * not-found text as a toast and in tvAddress, and leaves location unchanged.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                toast(getString(R.string.address_nofind));
                tvAddress.setText(getString(R.string.address_nofind));
                return;
            }
            //获取地理编码结果
            tvAddress.setText(address);
            location = result.getLocation();
            mBaiduMap.clear();
            mapdraw();
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
        }
    };

    /**
     * Requires a non-null location. Adds a marker using the dingwei drawable and animates the map
     * so that location becomes the center.
     */
    private void mapdraw() {
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.dingwei);
        MarkerOptions option =
                new MarkerOptions()
                        .position(location)
                        .icon(bitmap);

        mBaiduMap.addOverlay(option);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(location);
        mBaiduMap.animateMapStatus(u);
    }


    /**
     * Asks the Baidu SDK to navigate in its app from App's current position to location, labelled
     * with R.string.wo and address. BD09LL is set first so the SDK reads both points in that
     * system. If reading the current position throws, pt1 stays null. When the SDK reports the app
     * cannot navigate, the web variant is opened instead.
     */
    public void startNavi() {
        LatLng pt1 = null;
        SDKInitializer.setCoordType(CoordType.BD09LL);
        try {
            pt1 = new LatLng(app.getBdLocation().getLatitude(),
                    app.getBdLocation().getLongitude());
        } catch (Exception e) {

        }
        NaviParaOption para = new NaviParaOption()
                .startPoint(pt1).endPoint(location)
                .startName(getString(R.string.wo)).endName(address);
        try {
            BaiduMapNavigation.openBaiduMapNavi(para, this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            startWebNavi();
        }
    }

    /**
     * Same start and end points as startNavi, without names, opened through the SDK's web
     * navigation.
     */
    public void startWebNavi() {
        LatLng pt1 = null;
        SDKInitializer.setCoordType(CoordType.BD09LL);
        try {
            pt1 = new LatLng(app.getBdLocation().getLatitude(),
                    app.getBdLocation().getLongitude());
        } catch (Exception e) {

        }
        // 构建 导航参数
        NaviParaOption para = new NaviParaOption()
                .startPoint(pt1).endPoint(location);

        BaiduMapNavigation.openWebBaiduMapNavi(para, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        bmapView.onDestroy();
    }


    /**
     * 选择用哪个已安装的地图导航
     */
    private void SelectDialog() {
        // Inflated with a null parent; width and placement come from the dialog window settings
        // below.
        View view = getLayoutInflater().inflate(R.layout.dialog_image_select, null);
        final Dialog aDialog = new Dialog(this, R.style.dialog);
        aDialog.setContentView(view);
        Window dialogWindow = aDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottomAnimationStyle);  //添加动画
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is set to the display width so the bottom-anchored dialog spans the screen. It
        // takes effect only once written back with setAttributes.
        p.width = d.getWidth(); // 宽度设置为屏幕
        dialogWindow.setAttributes(p);
        aDialog.show();
        View vbaidu = view.findViewById(R.id.ll_baidu);
        View vgaode = view.findViewById(R.id.ll_gaode);
        View vtengxun = view.findViewById(R.id.ll_tengxun);
        // Each row is visible only when its package was found, so the dialog lists just the
        // detected apps.
        if (isBaidu) {
            vbaidu.setVisibility(View.VISIBLE);
        } else {
            vbaidu.setVisibility(View.GONE);
        }
        if (isGaode) {
            vgaode.setVisibility(View.VISIBLE);
        } else {
            vgaode.setVisibility(View.GONE);
        }
        if (isTengxun) {
            vtengxun .setVisibility(View.VISIBLE);
        } else {
            vtengxun.setVisibility(View.GONE);
        }
        // 百度地图
        view.findViewById(R.id.txt_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                // The destination is the intent's lat and lng strings, parsed again, with address
                // as its name.
                goToBaiduMap(Double.parseDouble(lat),Double.parseDouble(lng),address);
            }
        });
        // 高德地图
        view.findViewById(R.id.txt_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                goToGaodeMap(Double.parseDouble(lat),Double.parseDouble(lng),address);
            }
        });
        // 腾讯地图
        view.findViewById(R.id.txt_tengxun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                goToTencentMap(Double.parseDouble(lat),Double.parseDouble(lng),address);
            }
        });

    }

}
