/*
 * Shows a server-provided HTML page chosen by the integer "type" extra, which also picks the
 * toolbar title. `SysContentNetModel` fetches the content for that type, and a success with code
 * "1" loads the HTML into the `WebView`. Failures switch to a shared panel that shows either a
 * network error or a data error, each with a retry action, or an empty-data state. The top back
 * button and hardware back first walk back through the `WebView` history. The close button appears
 * once there is history to skip.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.SysContent;
import com.evnorix.guangshilian.entry.SysContentRoot;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.SysContentNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;

/**
 * 功    能：系统内容展示
 */

public class SysContentActivity extends BaseActivity {
    @BindView(R.id.top_back)
    ImageButton topBack;
    @BindView(R.id.top_text_center)
    TextView topTextCenter;
    @BindView(R.id.top_close)
    ImageButton topClose;
    @BindView(R.id.top_cart)
    ImageButton topCart;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.action_edit)
    TextView actionEdit;
    @BindView(R.id.wv_detail)
    WebView wvDetail;
    @BindView(R.id.progressbar_bar_new)
    ProgressBar progressbarBarNew;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_bit)
    ImageView ivBit;
    @BindView(R.id.tv_bit_title)
    TextView tvBitTitle;
    @BindView(R.id.tv_bit_dir)
    TextView tvBitDir;
    @BindView(R.id.ll_bit)
    LinearLayout llBit;
    @BindView(R.id.tv_bit_action)
    TextView tvBitAction;

    private WebSettings webSettings;

    /**
     * Defaults to 1 when the extra is missing. Values with no title branch, such as 5, keep the
     * layout's title text but are still sent to the server.
     */
    private int type;
    private SysContentNetModel sysContentNetModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_syscontent);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (null != intent) {
            // If the intent is null, `type` keeps its field default of 0.
            type = intent.getIntExtra("type", 1);
        }

        if (1 == type) {
            topTextCenter.setText(getString(R.string.me_wenti));
        } else if (2 == type) {
            topTextCenter.setText(getString(R.string.set_about));
        } else if (3 == type) {
            topTextCenter.setText(getString(R.string.user_xiexi));
        } else if (4 == type) {
            topTextCenter.setText(getString(R.string.gongsi_xieyi));
        } else if (6 == type) {
            topTextCenter.setText(getString(R.string.hongbao_dir));
        } else if (7 == type) {
            topTextCenter.setText(getString(R.string.tixian_shuoming));
        }

        // Hidden until `onPageFinished` sees back history, since before that back and close do the
        // same thing.
        topClose.setVisibility(View.GONE);
        sysContentNetModel = new SysContentNetModel(getApplicationContext());
        initNetModel();

        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `wvDetail` is set to null in `onDestroy`, hence the check.
                if (null != wvDetail) {
                    if (wvDetail.canGoBack()) {
                        wvDetail.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });

        topClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The `WebView` clients are installed before `firstLoad`, so they are in place before any
        // content can arrive.
        initWebView();
        firstLoad();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The `WebView` is stopped, emptied and destroyed, then nulled. The null checks in the
        // back handlers and `onPageFinished` depend on this.
        if (null != wvDetail) {
            wvDetail.stopLoading();
            wvDetail.removeAllViews();
            wvDetail.destroy();
            wvDetail = null;
        }
        sysContentNetModel.cancleAll();
    }

    /**
     * The parameter shadows the field: 1 means a network error and sets its own image and hint,
     * while 2 means a data failure and keeps whatever image `ivBit` already shows. The retry
     * therefore reads the page type through `SysContentActivity.this.type`.
     */
    private void setErrNet(int type) {
        wvDetail.setVisibility(View.GONE);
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
                // Retries only when the network is available; otherwise the tap does nothing and
                // the panel stays up.
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    sysContentNetModel.setType(""+SysContentActivity.this.type);
                    sysContentNetModel.getdata();
                }
            }
        });
    }

    private void firstLoad() {
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            sysContentNetModel.setType("" + type);
            sysContentNetModel.getdata();

        } else {         //网络问题
            setErrNet(1);
        }
    }


    private void initNetModel() {
        sysContentNetModel.setOnDone(new OnDone<SysContentRoot>() {
            @Override
            public void onSuccess(SysContentRoot sysContentRoot, boolean isCache) {
                String code = sysContentRoot.getCode();
                progressBar.setVisibility(View.GONE);
                SysContent data = sysContentRoot.getData();
                // A code other than "1", or missing data, falls back to the empty state. Data with
                // an empty content string leaves the `WebView` visible but loads nothing into it.
                if ("1".equals(code) && null != data) {
                    wvDetail.setVisibility(View.VISIBLE);
                    String content = data.getContent();
                    if (null != content && !"".equals(content)) {
                        // A null base URL and HTML with UTF-8 encoding, so relative links in the
                        // content have no base to resolve against.
                        wvDetail.loadDataWithBaseURL(null
                                , content
                                , "text/html"
                                , "utf-8"
                                , null);
                    }
                } else {
                    setNodata();

                }
            }

            @Override
            public void onError(int errorType, String result) {
                progressBar.setVisibility(View.GONE);
                // Only errorType -2 is treated as a network problem; every other error type shows
                // the data-failure panel.
                if (-2 == errorType) {      //网络问题
                    setErrNet(1);
                } else {
                    setErrNet(2);
                }
            }
        });
    }


    /**
     * 暂无数据
     */
    private void setNodata() {
        // Unlike `setErrNet`, this hides the action text, so the empty state has no retry.
        wvDetail.setVisibility(View.GONE);
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    public void initWebView() {
        wvDetail = (WebView) this.findViewById(R.id.wv_detail);
        topTextCenter = (TextView) this.findViewById(R.id.top_text_center);
        topBack = (ImageButton) this.findViewById(R.id.top_back);
        topClose = (ImageButton) this.findViewById(R.id.top_close);
        progressbarBarNew = (ProgressBar) this.findViewById(R.id.progressbar_bar_new);

        wvDetail.setFocusable(false);
        webSettings = wvDetail.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);
        // JavaScript and DOM storage are on so the served HTML can run its scripts and keep local
        // storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);//使应用程序真实保存数据

        wvDetail.setWebViewClient(new MyWebViewClient());
        wvDetail.setDownloadListener(new MyDownloadListenter());
        wvDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The top progress bar is shown with the current value while loading and hidden
                // once it reaches 100.
                if (newProgress == 100) {
                    progressbarBarNew.setVisibility(View.GONE);
                } else {
                    progressbarBarNew.setVisibility(View.VISIBLE);
                    progressbarBarNew.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((wvDetail != null) && wvDetail.canGoBack()) {
                // The cache mode is changed before going back and stays `LOAD_NO_CACHE` for every
                // later load in this `WebView`.
                wvDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //后退时不使用缓存
                wvDetail.goBack();  //后退
                return true;
            }  //注：在网页中点击链接之后，如果要后退，不调用此方法則不会后退到上一页。
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 下载监听
     */
    class MyDownloadListenter implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            /* 开启Acitivity查看内容,如用户没有浏览器可以使用的话会抛出ActivityNotFoundException例外*/
            Uri uri = Uri.parse(url);
            // Any download started in the page is passed to an external `ACTION_VIEW` handler
            // instead of being saved here.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A hit-test type of 0 (`UNKNOWN_TYPE`) means no recognised element was tapped. Only
            // non-empty URLs without "tel:" that come from a recognised tap are loaded in place;
            // everything else goes to the default handling.
            int type = view.getHitTestResult().getType();
            if (!TextUtils.isEmpty(url) && type != 0 && url.indexOf("tel:") < 0) {
                view.loadUrl(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Shows close once the `WebView` has history, so the user can leave in one tap instead
            // of walking back page by page.
            if (null != wvDetail && wvDetail.canGoBack()) {
                topClose.setVisibility(View.VISIBLE);
            }
        }
    }
}
