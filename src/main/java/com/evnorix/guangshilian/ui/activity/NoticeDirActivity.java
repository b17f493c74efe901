/*
 * Shows one notice: it fetches the notice's detail by id and renders the title, time and HTML
 * body, with fallback panels for an empty or failed load. onCreate reads a serialized Notice from
 * the "bean" extra and gives its id to NoticeDirNetModel. It then configures the WebView,
 * registers the OnDone callback through initNetModel, and only after that shows the spinner and
 * calls getdata. On success the callback may post two EventBus InfoUpEvents, depending on the
 * status of the notice that was passed in, and then replaces msg with the fetched notice. The
 * retry button in setErrNet calls getdata again on the same model, and onDestroy cancels the
 * model's work. onDestroy also destroys the WebView and nulls its field, and the back handlers
 * check for that null.
 */
package com.evnorix.guangshilian.ui.activity;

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
import com.evnorix.guangshilian.entry.Notice;
import com.evnorix.guangshilian.entry.NoticeDir;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.NoticeDirNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;

import org.greenrobot.eventbus.EventBus;

public class NoticeDirActivity extends BaseActivity {

    @BindView(R.id.top_back)
    ImageButton topBack;
    @BindView(R.id.top_close)
    ImageButton topClose;
    @BindView(R.id.top_cart)
    ImageButton topCart;
    @BindView(R.id.action_edit)
    TextView actionEdit;
    @BindView(R.id.top_text_center)
    TextView topTextCenter;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.progressbar_bar_new)
    ProgressBar progressbarBarNew;
    @BindView(R.id.wv_detail)
    WebView wvDetail;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_notice_name)
    TextView tvNoticeName;
    @BindView(R.id.iv_dian)
    ImageView ivDian;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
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

    /**
     * Id sent to the net model. It is built with "" + msg.getId(), so a numeric id such as 42
     * becomes "42".
     */
    private String id = "";
    private String type = "";
    private WebSettings webSettings;
    private NoticeDirNetModel noticeDirNetModel;
    /**
     * Holds the notice passed in by the caller until a successful fetch overwrites it with the
     * server's copy.
     */
    private Notice msg;
    /**
     * Set to true when the two InfoUpEvents are posted.
     */
    private boolean yuedu = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_shopnotice_new);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            msg = (Notice) intent.getSerializableExtra("bean");
            id = "" + msg.getId();
            type = msg.getType();
        }
        noticeDirNetModel = new NoticeDirNetModel(getApplicationContext());
        noticeDirNetModel.setId(id);
        initWebView();
        topClose.setVisibility(View.GONE);
        topTextCenter.setText(getString(R.string.notice_dir));
        // Header back steps back through the WebView's history first. It closes the screen only
        // when there is no history or the WebView has already been destroyed.
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wvDetail != null) {
                    if (NoticeDirActivity.this.wvDetail.canGoBack()) {
                        NoticeDirActivity.this.wvDetail.goBack();
                    } else {
                        NoticeDirActivity.this.finish();
                    }
                } else {
                    NoticeDirActivity.this.finish();
                }
            }
        });

        topClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDirActivity.this.finish();
            }
        });
        // The callback is registered before getdata starts the request.
        initNetModel();
        progressBar.setVisibility(View.VISIBLE);
        noticeDirNetModel.getdata();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops loading, detaches the child views and destroys the WebView, then nulls the field
        // so later back handlers and page callbacks skip it.
        if (wvDetail != null) {
            wvDetail.stopLoading();
            wvDetail.removeAllViews();
            wvDetail.destroy();
            wvDetail = null;
        }
        noticeDirNetModel.cancleAll();
    }

    private void initNetModel() {
        noticeDirNetModel.setOnDone(new OnDone<NoticeDir>() {
            @Override
            public void onSuccess(NoticeDir result, boolean isSuccess) {
                progressBar.setVisibility(View.GONE);
                // Code "1" counts as success. Any other code shows the empty-state panel and the
                // server's message.
                if ("1".equals(result.getCode())) {
                    llRoot.setVisibility(View.VISIBLE);
                    llBit.setVisibility(View.GONE);
                    //判断已读
                    if (!"1".equals(msg.getStatus())) {
                        yuedu = true;
                        EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(12)));
                        EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(2)));
                    }
                    msg = result.getData();
                    if (msg != null) {
                        setData();
                        // With a null base URL the HTML string is rendered as UTF-8 text/html
                        // against about:blank.
                        wvDetail.loadDataWithBaseURL(null, msg.getContent(), "text/html", "utf-8", null);
                    }
                } else {
                    setNodata();
                    toast("" + result.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                toast("" + errorMsg);
                progressBar.setVisibility(View.GONE);
                llRoot.setVisibility(View.GONE);
                // Error code -2 selects the network-error panel (mode 1). Every other code gets
                // the generic load-failure panel (mode 2).
                if (-2 == errorCode) {
                    setErrNet(1);
                } else {
                    setErrNet(2);
                }
            }
        });
    }

    public void initWebView() {
        // Looks up views that ButterKnife has already bound, so these fields point to the same
        // views.
        wvDetail = findViewById(R.id.wv_detail);
        topTextCenter = findViewById(R.id.top_text_center);
        topBack = findViewById(R.id.top_back);
        topClose = findViewById(R.id.top_close);
        progressbarBarNew = findViewById(R.id.progressbar_bar_new);
        wvDetail.setFocusable(false);
        webSettings = wvDetail.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        // 设置此属性，可任意比例缩放。大视图模式
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);
        // JavaScript and DOM storage are enabled so that scripts in the notice body can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);

        // 设置webViewClient
        wvDetail.setWebViewClient(new MyWebViewClient());
        wvDetail.setDownloadListener(new MyDownloadListenter());
        wvDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The thin bar hides at 100 and otherwise shows the current value. For example, 40
                // makes it visible and sets it to 40.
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
        // The back key is consumed only when the WebView has history. Cache mode is switched to
        // LOAD_NO_CACHE before goBack and stays that way for later loads.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvDetail != null && wvDetail.canGoBack()) {
            //设置浏览器返回上一页时，不进行缓存
            wvDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            wvDetail.goBack();//返回上个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            int type = hitTestResult.getType();
            // Empty URLs, hit type 0 (WebView.HitTestResult.UNKNOWN_TYPE) and any URL containing
            // "tel:" go to default handling. All other URLs load inside this WebView and are
            // reported as handled.
            if (TextUtils.isEmpty(url) || type == 0 || url.indexOf("tel:") >= 0) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The close button appears once there is history, so the user can leave without
            // stepping back page by page.
            if (wvDetail != null && wvDetail.canGoBack()) {
                topClose.setVisibility(View.VISIBLE);
            }
        }
    }

    class MyDownloadListenter implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are passed to whatever app handles ACTION_VIEW for the URL, instead of
            // being saved by this screen.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * 信息配置
     */
    private void setData() {
        // Uses "" + so a null title or time shows as text instead of being passed as null.
        if (msg != null) {
            tvNoticeName.setText("" + msg.getTitle());
            tvNoticeTime.setText("" + msg.getCreate_time());
        }
    }

    /**
     * 加载失败显示
     * 1.网络错误 2,加载错误
     */
    private void setErrNet(int i) {
        // Mode 2 shows the data_fail title with no detail line. Any other mode shows the
        // network-error title, the check hint and the net_err image.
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
            public void onClick(View v) {
                // Retry fetches again only when NetUtils reports a network. Otherwise the tap does
                // nothing and the panel stays.
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    noticeDirNetModel.getdata();
                }
            }
        });
    }

    /**
     * Empty-state panel with the kong image and the nodata title. Both the detail line and the
     * retry action are hidden, so there is no retry from here.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }
}
