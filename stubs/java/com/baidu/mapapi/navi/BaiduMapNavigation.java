// Plain stand-in for the Baidu map SDK (BaiduMapNavigation), written for this project. There is
// no map app here, so app navigation always throws; web navigation opens an ACTION_VIEW geo: intent
// for the end point, if anything handles it.
package com.baidu.mapapi.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {
    public static void openBaiduMapNavi(NaviParaOption option, Context context) {
        throw new BaiduMapAppNotSupportNaviException("no map app installed");
    }

    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
        if (option == null || option.endPoint == null || context == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + option.endPoint.latitude + "," + option.endPoint.longitude));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
        }
    }
}
