/*
 * Application subclass that runs one-time startup for the whole process and acts as a global
 * holder reached through App.get(). onCreate records the instance, reads and applies the saved
 * language, and installs a JSON converter as Kalle's global config. It then initializes the Baidu
 * map SDK, JPush, a LocationService and the WeChat API. Other classes read the language code and
 * the latest location from here; ZujiAdapter does this for distances.
 */
package com.evnorix.guangshilian;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.evnorix.guangshilian.http.kalle.JsonConverter;
import com.evnorix.guangshilian.map.LocationService;
import com.evnorix.guangshilian.utils.LanguageUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;

import cn.jpush.android.api.JPushInterface;

public class App extends Application {

    /**
     * Set in onCreate, so App.get() returns null before that runs.
     */
    private static App app;
    /**
     * 当前选择的城市（简体），null 或 "" 表示尚未选择
     */
    public static String checkCity;
    public static IWXAPI mWxApi;
    public LocationService locationService;
    /**
     * 请求参数 lang："1" 简体，"2" 繁体
     */
    private String lantype = "1";
    /**
     * 最近一次成功的定位，null 表示尚未定位
     */
    private BDLocation bdLocation;

    public static App get() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initializer runs, so code they trigger can already reach App.get().
        app = this;
        lantype = LanguageUtil.getLantype(this);
        LanguageUtil.applyLanguage(this);
        Kalle.setConfig(KalleConfig.newBuilder().converter(new JsonConverter()).build());
        SDKInitializer.initialize(this);
        JPushInterface.init(this);
        // Built from the application context, so the service holds no reference to an activity.
        locationService = new LocationService(getApplicationContext());
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }

    public String getLantype() {
        return lantype;
    }

    public void setLantype(String lantype) {
        this.lantype = lantype;
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    public void setBdLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }
}
