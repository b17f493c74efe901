/*
 * Screen with two tappable labels. One flips the stored "language" preference between traditional
 * and simplified Chinese and posts EVENT_REFRESH_LANGUAGE on the default EventBus for subscribers
 * to act on. The other sends an asynchronous GET through Kalle and prints the outcome. On creation
 * it also prints the internal files and cache directory paths, and each lifecycle callback prints
 * a marker so the call order can be followed in the log.
 */
package com.evnorix.guangshilian;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.LanguageUtil;
import com.evnorix.guangshilian.utils.PreferencesUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {


    private String defaultLanguage = "zh_CN";
    private boolean isss = false;

    private TextView textView, tv_net;

    private String locale = Locale.SIMPLIFIED_CHINESE.toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        textView = (TextView) findViewById(R.id.qiehuan);
        tv_net = (TextView) findViewById(R.id.tv_net);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current setting comes from LanguageUtil and is compared with
                // Locale.TRADITIONAL_CHINESE.toString(), which is "zh_TW". The constant is on the
                // left of equals, so a null setting falls to the else branch instead of throwing.
                String tuimianTime = LanguageUtil.getLocalStr(getApplicationContext());

                if (Locale.TRADITIONAL_CHINESE.toString().equals(tuimianTime)) {

                    // Toggle rule: a current value of "zh_TW" becomes "zh_CN", and any other value
                    // (including "zh_CN", an unknown code or null) becomes "zh_TW".
                    PreferencesUtils.putString(getApplicationContext(), "language", Locale.SIMPLIFIED_CHINESE.toString());

                    // The event is posted after the new value has been handed to PreferencesUtils,
                    // so the write is issued before any subscriber is notified.
                    EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");

                } else {
                    PreferencesUtils.putString(getApplicationContext(), "language", Locale.TRADITIONAL_CHINESE.toString());
                    EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                }


            }
        });

        tv_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gethttp();

            }
        });
        // 获取APP存储空间
        Environment.getDataDirectory();

        getFilesDir().getAbsolutePath();
        // Both the internal files path and the cache path are printed to standard output.
        System.out.println("getFilesDir:" + getFilesDir().getAbsolutePath());

        getCacheDir().getAbsolutePath();
        System.out.println("getCacheDir:" + getCacheDir().getAbsolutePath());

        Environment.getExternalStorageDirectory().getAbsolutePath();

        Environment.getExternalStoragePublicDirectory("").getAbsolutePath();

        // getExternalFilesDir and getExternalCacheDir return null when shared storage is not
        // available, hence the null checks before getAbsolutePath.
        if (getExternalFilesDir("") != null) {
            getExternalFilesDir("").getAbsolutePath();
        }

        if (getExternalCacheDir() != null) {
            getExternalCacheDir().getAbsolutePath();
        }


        System.out.println("==onCreate==");
    }


    /**
     * Every lifecycle override calls super first, as Android requires, and then prints its marker.
     */
    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("==onStart==");
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("==onResume==");
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("==onPause==");
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("==onStop==");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("==onDestroy==");
    }


    /**
     * Sends the GET asynchronously. In onResponse the body is printed when isSucceed() is true,
     * otherwise the failure value is printed, and the HTTP status code is printed in both cases.
     */
    private void gethttp() {
        Kalle.get("http://app-server.example/api/v1/public/getUserInfo")
                .perform(new SimpleCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            String result = response.succeed();
                            System.out.println(result);
                        } else {
                            System.out.println(response.failed());
                        }
                        int code = response.code();
                        System.out.println("code:" + code);
                    }
                });
    }

}
