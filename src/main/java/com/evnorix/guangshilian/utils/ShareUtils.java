/*
 * Sends link shares through the Tencent SDKs. wxShareUrl builds a webpage message with a scaled
 * logo thumbnail and sends it through a newly created IWXAPI to the scene the caller picks. The QQ
 * and Qzone helpers pack title, link, summary and image into a Bundle and post the share call to
 * the main handler. Their listeners report completion or errors as toasts through the application
 * context.
 */
package com.evnorix.guangshilian.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * Description:分享
 */
public class ShareUtils {

    public static void wxShareUrl(Context context, String url, String title, String content, int what) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = content;
        // The logo resource is decoded and scaled to 150x150, the full-size bitmap is recycled
        // once the scaled copy exists, and the scaled one goes to PicUtils.bmpToByteArray for
        // thumbData.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo1024);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        msg.thumbData = PicUtils.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction ids are the type followed by the current milliseconds, so two sends in the
        // same millisecond get the same id.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // what is copied straight into scene, so the caller chooses the target with the SDK's
        // scene constants.
        req.scene = what;
        msgApi.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static void qqShareUrl(final Tencent mTencent, final Activity context, String title, String targetUrl, String summary, String imageUrl) {
        final Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", targetUrl);
        params.putString("summary", summary);
        params.putString("appName", context.getString(R.string.app_name));
        params.putInt("req_type", 1);
        params.putInt("cflag", 0);
        params.putString("imageUrl", imageUrl);
        // The Bundle is built on the calling thread and the share runs later on the main handler;
        // the null check happens then, so a null Tencent silently skips the share.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQQ(context, params, qqShareListener);
                }
            }
        });
    }

    /**
     * Static and shared by every QQ share; it toasts through App.get() rather than the Activity,
     * and a cancel shows nothing.
     */
    static IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {
            Toast.makeText(App.get(), "" + response.toString(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(App.get(), "" + e.errorMessage, Toast.LENGTH_SHORT).show();
        }
    };


    IUiListener qZoneShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {
            Toast.makeText(App.get(), "" + response.toString(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(App.get(), "" + e.errorMessage, Toast.LENGTH_SHORT).show();
        }
    };

    private void qqzonedata(final Tencent mTencent, final Activity context, String title, String targetUrl, String summary, String imageUrl) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        params.putString("appName", context.getString(R.string.app_name));
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(imageUrl);
        // Unlike the QQ share, Qzone takes imageUrl as a list, here holding the single given URL.
        params.putStringArrayList("imageUrl", imageUrls);
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQzone(context, params, qZoneShareListener);
                }
            }
        });
    }
}
