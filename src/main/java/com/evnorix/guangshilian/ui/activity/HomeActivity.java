/*
 * Hosts the app's four bottom tabs in one FrameLayout, showing one fragment at a time by hiding
 * the current one and adding or showing the next. The tab click listener, the "type" intent extra
 * and the login state choose which tab appears. On creation the activity registers with the shared
 * location service, refreshes the profile of a logged-in user and asks the server for the latest
 * version. A newer version opens an update dialog, and accepting it leads to permission request,
 * background download, signature check and install intent, in that order. Other screens talk to it
 * through InfoUpEvent integer codes on EventBus, and the location listener answers with codes 4
 * and 5.
 */
package com.evnorix.guangshilian.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.dialog.CommonProgressDialog;
import com.evnorix.guangshilian.dialog.UpdateDialog;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.Login;
import com.evnorix.guangshilian.entry.LoginRoot;
import com.evnorix.guangshilian.entry.Version;
import com.evnorix.guangshilian.entry.VersionRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.map.LocationService;
import com.evnorix.guangshilian.model.LocationModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.UsergetNetModel;
import com.evnorix.guangshilian.model.VersionNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.ui.fragments.JobFragment;
import com.evnorix.guangshilian.ui.fragments.MainMapFragment;
import com.evnorix.guangshilian.ui.fragments.MeFragment;
import com.evnorix.guangshilian.ui.fragments.NoticeFragment;
import com.evnorix.guangshilian.utils.FileUtil;
import com.evnorix.guangshilian.utils.MPermissionUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.evnorix.guangshilian.utils.TextUtils;
import com.evnorix.guangshilian.utils.VersionUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {
    /**
     * The downloaded APK, written by the download thread and read by installApk; it becomes null
     * when external storage is unavailable.
     */
    public File file;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_caipu)
    RadioButton rbCaipu;
    @BindView(R.id.rb_diancan)
    RadioButton rbDiancan;
    @BindView(R.id.rb_me)
    RadioButton rbMe;
    /**
     * Constraint value from the version response; when it is 1, cancelling the update dialog ends
     * the app instead of closing the dialog. s_link below holds the download URL that downLoadApk
     * later reads.
     */
    int S_Qz_shengji;
    String s_link;
    private MainMapFragment shopFragment;
    /**
     * Fragment currently shown in fl_content; every tab switch hides it first and then reassigns
     * it, which keeps exactly one tab fragment visible.
     */
    private Fragment fragement;
    private MeFragment meFragment;
    private NoticeFragment noticeFragment;
    private JobFragment jobFragment;
    private FragmentTransaction transaction;
    @BindView(R.id.ll_home_tab)
    LinearLayout llHomeTab;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.rl_caipu)
    RelativeLayout rlCaipu;
    @BindView(R.id.rl_diancan)
    RelativeLayout rlDiancan;
    @BindView(R.id.rl_me)
    RelativeLayout rlMe;
    @BindView(R.id.tv_diancan)
    TextView tvDiancan;
    private Version banBen;
    private UsergetNetModel usergetNetModel;
    private IWXAPI api;
    private VersionNetModel versionNetModel;
    private LocationModel locationModel;
    /**
     * layoutId and mLastFragment are recorded only by switchFragment.
     */
    private int layoutId;
    private Fragment mLastFragment;
    private UpdateDialog updateDialog;
    private LocationService locationService;
    /** 620 的定位还没回来 */
    private boolean dakaLoc = false;

    /**
     * Set to 2 when the notice tab was requested without a login; onRestart reads it after the
     * login screen returns and then resets it.
     */
    private int curpage = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before any bound view is touched,
        // because the click listeners below use the bound layouts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        usergetNetModel = new UsergetNetModel(getApplicationContext());
        locationModel = new LocationModel(getApplicationContext());
        // Callbacks are attached here before the profile request further down, so that request's
        // result always has a handler.
        initNetModel();
        httpVersionUpdate();

        // -----------location config ------------
        locationService = ((App) getApplication()).locationService;
        //获取locationservice实例
        locationService.registerListener(mListener);
        //注册监听
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        rlShop.setOnClickListener(onClickListener);
        rlCaipu.setOnClickListener(onClickListener);
        rlDiancan.setOnClickListener(onClickListener);
        rlMe.setOnClickListener(onClickListener);
        // Only a logged-in user's profile is fetched; on success the handler stores it and posts
        // event 1 to refresh the notice badge.
        if (PreferencesLoginUtils.isLogin(getApplicationContext())) {
            usergetNetModel.getdata();
        }
        // With no "type" extra the default of 0 selects the map tab, so a plain launch always
        // opens it.
        processExtraData();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the login screen: if the notice tab was the reason for leaving and the
        // user is now logged in, clicking it again opens that tab. curpage is cleared either way,
        // so an abandoned login does not reopen the tab on a later restart.
        if (PreferencesLoginUtils.isLogin(getApplicationContext())) {
            if (2 == curpage) {
                rlDiancan.performClick();
            }
        }
        curpage = 0;
    }

    //升级
    private void httpVersionUpdate() {
        // The version request runs once per onCreate; its handler decides whether the update
        // dialog appears.
        versionNetModel = new VersionNetModel(getApplicationContext());
        versionNetModel.getdata();
        versionNetModel.setOnDone(new OnDone<VersionRoot>() {
            @Override
            public void onSuccess(VersionRoot versionBaseRoot, boolean c) {
                // Code "1" means success; any other code, or a missing data object, only shows the
                // server message and stops.
                String responseCode = versionBaseRoot.getCode();
                banBen = versionBaseRoot.getData();
                if (!"1".equals(responseCode) || banBen == null) {
                    toast(versionBaseRoot.getMsg());
                    return;
                }
                int loadVersion = VersionUtils.getLocalVersion(getApplication());
                int newVersion = 0;
                String version_number = banBen.getVersion_number();
                // A version_number that does not parse leaves newVersion at 0. Example: "12"
                // parses to 12, and with a local version of 11 the dialog opens.
                try {
                    newVersion = Integer.valueOf(version_number);
                } catch (Exception e) {
                }
                String s_content = banBen.getContent();
                s_link = banBen.getVersion_url();
                // Stored in fields because the dialog's buttons and downLoadApk read them later,
                // after this callback has returned.
                S_Qz_shengji = banBen.getConstraint();
                if (newVersion > loadVersion) {//判断是否需要更新，如果用户安装的软件版本小于服务器的最新的版本
                    updateDialog(s_link, s_content);
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

        });
    }

    /**
     * Static flag shared across instances; the first back press sets it, and a timer clears it
     * after 2000 ms.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open popup on the map or job tab takes priority: the key only closes it, and no exit
        // logic runs.
        if (fragement instanceof MainMapFragment) {
            MainMapFragment shopFragment = (MainMapFragment) fragement;
            if (shopFragment.isPop()) {
                shopFragment.closePop();
                return false;
            }
        }
        if (fragement instanceof JobFragment) {
            JobFragment shopFragment = (JobFragment) fragement;
            if (shopFragment.isPop()) {
                shopFragment.closePop();
                return false;
            }
        }
        // Every path returns false, including the popup-closing ones.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncation; example: 10 dp
     * at density 2.0 gives 20.5, which becomes 20.
     */
    protected int dp2px(float dpValue) {
        final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Index 0 to 3 selects rbHome, rbCaipu, rbDiancan or rbMe and unchecks the other three; any
     * other value leaves all buttons as they are.
     */
    private void changeRadioButton(int index) {
        switch (index) {
            case 0:
                rbHome.setChecked(true);
                rbCaipu.setChecked(false);
                rbDiancan.setChecked(false);
                rbMe.setChecked(false);
                break;
            case 1:
                rbHome.setChecked(false);
                rbCaipu.setChecked(true);
                rbDiancan.setChecked(false);
                rbMe.setChecked(false);
                break;
            case 2:
                rbHome.setChecked(false);
                rbCaipu.setChecked(false);
                rbDiancan.setChecked(true);
                rbMe.setChecked(false);
                break;
            case 3:
                rbHome.setChecked(false);
                rbCaipu.setChecked(false);
                rbDiancan.setChecked(false);
                rbMe.setChecked(true);
                break;
        }
    }


    private void exitBy2Click() {
        Timer tExit = null;
        // First press: show the exit toast and arm the flag. A second press within 2 seconds
        // finishes this activity, calls clearActivity and ends the process. The Timer task runs on
        // the timer's own thread.
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(HomeActivity.this, getString(R.string.exit), Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            finish();
            clearActivity();
            System.exit(0);
        }

    }


    @Override
    protected void onDestroy() {
        // 停止服务
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onDestroy();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because processExtraData reads getIntent(); without it the extras of
        // the first launch would be read again.
        setIntent(intent);
        processExtraData();
    }

    /**
     * Type 0 or 1 shows the map tab and type 2 shows the notice tab; any other type changes
     * nothing. Each fragment is created once, added to fl_content, and only hidden or shown
     * afterwards.
     */
    private void processExtraData() {
        Intent intent = getIntent();
        int mType = intent.getIntExtra("type", 0);

        if (1 == mType || mType == 0) {
            transaction = getSupportFragmentManager().beginTransaction();
            if (fragement != null) {
                transaction.hide(fragement);
            }
            changeRadioButton(0);
            if (shopFragment == null) {
                shopFragment = (MainMapFragment) MainMapFragment.getInstance();
                transaction.add(R.id.fl_content, shopFragment);
            }
            fragement = shopFragment;
            transaction.show(fragement);
            // This path can run from onNewIntent after state has been saved, where a plain commit
            // would throw an IllegalStateException.
            transaction.commitAllowingStateLoss();
        } else if (2 == mType) {
            transaction = getSupportFragmentManager().beginTransaction();
            if (fragement != null) {
                transaction.hide(fragement);
            }
            // Without a login the notice tab is not shown. curpage records the attempt for
            // onRestart, the login screen opens, and any existing notice fragment is removed, with
            // a failing commit ignored. The early return means the map or other tab hidden above
            // stays hidden.
            if (!PreferencesLoginUtils.isLogin(getApplicationContext())) {
                curpage = 2;
                StartActivity(LoginActivity.class);
                if (noticeFragment != null) {
                    try {
                        transaction.remove(noticeFragment);
                        transaction.commit();
                    } catch (Exception e) {
                    }
                }
                return;
            }
            changeRadioButton(2);
            if (noticeFragment == null) {
                noticeFragment = (NoticeFragment) NoticeFragment.getInstance();
                transaction.add(R.id.fl_content, noticeFragment);
            }
            fragement = noticeFragment;
            transaction.show(fragement);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Dispatches by integer code on the main thread: 1 refreshes the notice badge, 2 reloads the
     * profile, and 3 or 620 request a location, answered with 4 or 621.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent event) {
        Integer message = event.getInteger();
        if (null != message) {
            if (message.intValue() == 1) {
                // After a logout the notice fragment reference is dropped so a later login builds
                // a new one, and the badge is hidden.
                if (!PreferencesLoginUtils.isLogin(getApplicationContext())) {
                    if (noticeFragment != null) {
                        try {
                            getSupportFragmentManager().beginTransaction().remove(noticeFragment).commitAllowingStateLoss();
                            noticeFragment = null;
                        } catch (Exception e) {
                        }
                    }
                    tvDiancan.setVisibility(View.GONE);
                } else {
                    Integer it = null;
                    String noticenum = PreferencesLoginUtils.getNoticenum(getApplicationContext());
                    // Badge rules by example: null, "" or "0" hide it (GONE); "5" shows 5; "150"
                    // shows "99+"; "abc" makes Integer.valueOf throw, and the badge becomes
                    // INVISIBLE.
                    if (null == noticenum || "0".equals(noticenum) || "".equals(noticenum)) {
                        tvDiancan.setVisibility(View.GONE);
                    } else {
                        try {
                            it = Integer.valueOf(noticenum);
                            if (it != null) {
                                tvDiancan.setVisibility(View.VISIBLE);
                                if (it < 100) {
                                    tvDiancan.setText(noticenum);
                                } else {
                                    tvDiancan.setText("99+");
                                }
                            } else {
                                tvDiancan.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            tvDiancan.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            } else if (message.intValue() == 2) {
                // The reloaded profile returns through the handler in initNetModel, which posts
                // code 1 in turn.
                usergetNetModel.getdata();
            } else if (message.intValue() == 3) {
                // If the service is running and a location is cached in App, the answer (4) is
                // posted right away. If it is running with nothing cached, nothing is posted here,
                // because mListener will post 4 or 5 when a result arrives. A stopped service is
                // started.
                if (locationService.isStart()) {
                    if (App.get().getBdLocation() == null) {
                    } else {
                        EventBus.getDefault().post(new InfoUpEvent<>(new Integer(4)));
                    }

                } else {
                    locationService.start();
                }
            } else if (message.intValue() == 620) {
                // Same handling as code 3, but the answer is posted as 621 so the requester can
                // tell its reply apart from code 4.
                if (locationService.isStart()) {
                    if (App.get().getBdLocation() == null) {
                        dakaLoc = true;
                    } else {

                        EventBus.getDefault().post(new InfoUpEvent<>(new Integer(621)));
                    }

                } else {
                    dakaLoc = true;
                    locationService.start();
                }

            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle persistentState) {
        // Only delegates to the framework; no extra state is saved.
        super.onSaveInstanceState(outState, persistentState);
    }

    /**
     * Hides every visible fragment in the manager, then adds the target under its simple class
     * name or shows it if it is already added. With a null fragment only the hides are committed,
     * and a layoutId of 0 or less skips everything.
     */
    protected void switchFragment(Fragment fragmenrt, int layoutId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null && layoutId > 0) {
            this.mLastFragment = fragmenrt;
            this.layoutId = layoutId;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragmenrt != null) {
                List<Fragment> fragLst = fragmentManager.getFragments();
                if (fragLst != null) {
                    for (Fragment frag : fragLst) {
                        if (!frag.isHidden()) {
                            transaction.hide(frag);
                        }
                    }
                }
                if (!fragmenrt.isAdded()) {
                    transaction.add(layoutId, fragmenrt, fragmenrt.getClass().getSimpleName());
                } else {
                    transaction.show(fragmenrt);
                }
            }
            transaction.commit();

        }
    }

    private void initNetModel() {
        // The profile is stored only if the user is still logged in when the response arrives, so
        // a logout during the request does not bring the old data back; storing it then triggers
        // the badge refresh through code 1.
        usergetNetModel.setOnDone(new OnDone<LoginRoot>() {
            @Override
            public void onSuccess(LoginRoot loginRoot, boolean c) {
                String responseCode = loginRoot.getCode();
                Login loginLst = loginRoot.getData();
                if ("1".equals(responseCode) && loginLst != null && PreferencesLoginUtils.isLogin(getApplicationContext())) {
                    PreferencesLoginUtils.put(HomeActivity.this, loginLst);
                    EventBus.getDefault().post(new InfoUpEvent<>(new Integer(1)));
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

        });


        // The location upload response is ignored on both success and error.
        locationModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean loginRoot, boolean c) {
            }

            @Override
            public void onError(int code, String msg) {
            }

        });
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public synchronized void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError && location.getLocType() != BDLocation.TypeNetWorkException && location.getLocType() != BDLocation.TypeCriteriaException) {
                Log.v("dingwei", location.getLocType() + "===" + location.getCity() + "====" + location.getDistrict());
                String bdLocationCity = location.getCity();
                if (null == bdLocationCity || "".equals(bdLocationCity)) {
                    locationService.start();// 定位SDK
                    EventBus.getDefault().post(new InfoUpEvent<>(new Integer(5)));
                } else {
                    App.get().setBdLocation(location);
                    Log.v("dingwei", location.getLocType() + "===" + location.getCity() + "====" + location.getDistrict());
                    EventBus.getDefault().post(new InfoUpEvent<>(new Integer(4)));
                    // 打卡页在等这次定位：再回 621
                    if (dakaLoc) {
                        dakaLoc = false;
                        EventBus.getDefault().post(new InfoUpEvent<>(new Integer(621)));
                    }
                    uplocation(location);
                }
            } else {
                locationService.start();// 定位SDK
                EventBus.getDefault().post(new InfoUpEvent<>(new Integer(5)));
            }
        }
    };


    /**
     * Uploads only for logged-in users; latitude and longitude become decimal strings by
     * concatenation with "".
     */
    private void uplocation(BDLocation location) {
        if (null == location) {
            return;
        }
        if (!PreferencesLoginUtils.isLogin(getApplicationContext())) {
            return;
        }

        locationModel.setCity(location.getCity());
        locationModel.setArea(location.getDistrict());
        locationModel.setLat(location.getLatitude() + "");
        locationModel.setLng(location.getLongitude() + "");
        locationModel.getdata();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each click starts a new transaction that hides the current tab, then picks the
            // target by view id. The single commit at the end applies both steps.
            transaction = getSupportFragmentManager().beginTransaction();
            if (fragement != null) {
                transaction.hide(fragement);
            }
            switch (v.getId()) {
                case R.id.rl_shop://首页
                    changeRadioButton(0);
                    if (shopFragment == null) {
                        shopFragment = (MainMapFragment) MainMapFragment.getInstance();
                        transaction.add(R.id.fl_content, shopFragment);
                    }
                    fragement = shopFragment;
                    transaction.show(fragement);
                    break;
                case R.id.rl_caipu:
                    changeRadioButton(1);
                    if (jobFragment == null) {
                        jobFragment = (JobFragment) JobFragment.getInstance();
                        transaction.add(R.id.fl_content, jobFragment);
                    }
                    fragement = jobFragment;
                    transaction.show(fragement);
                    break;
                case R.id.rl_diancan:
                    // Same login guard as processExtraData: without a login the removal is
                    // committed and the method returns before the commit at the end.
                    if (!PreferencesLoginUtils.isLogin(getApplicationContext())) {
                        curpage = 2;
                        StartActivity(LoginActivity.class);
                        if (noticeFragment != null) {
                            try {
                                transaction.remove(noticeFragment);
                                transaction.commit();
                            } catch (Exception e) {
                            }
                        }
                        return;
                    }
                    changeRadioButton(2);
                    if (noticeFragment == null) {
                        noticeFragment = (NoticeFragment) NoticeFragment.getInstance();
                        transaction.add(R.id.fl_content, noticeFragment);
                    }
                    fragement = noticeFragment;
                    transaction.show(fragement);
                    break;
                case R.id.rl_me:
                    changeRadioButton(3);
                    if (meFragment == null) {
                        meFragment = (MeFragment) MeFragment.getInstance();
                        transaction.add(R.id.fl_content, meFragment);
                    }
                    fragement = meFragment;
                    transaction.show(fragement);
                    break;
            }
            transaction.commitAllowingStateLoss();
        }
    };

    private void tab() {

    }

    private void updateDialog(String link, String content) {
        // The dialog cannot be cancelled by touch or the back key, so one of its two buttons must
        // close it.
        updateDialog = new UpdateDialog(baseContext, R.style.Dialog, S_Qz_shengji, link, content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_update://立即下载
                        // Storage permissions are requested with request code 1. Only on a grant
                        // does the dialog close and the download start; a denial leaves the dialog
                        // open with a toast.
                        MPermissionUtils.requestPermissionsResult(baseContext, 1, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                        "android.permission.WRITE_EXTERNAL_STORAGE"},
                                new MPermissionUtils.OnPermissionListener() {
                                    @TargetApi(23)
                                    @Override
                                    public void onPermissionGranted() {
                                        updateDialog.dismiss();
                                        downLoadApk();
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        Toast.makeText(baseContext, "请打开存储权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case R.id.iv_dismiss://取消下载
                        // A forced update (constraint 1) leaves no way to skip it: cancelling ends
                        // the process.
                        if (S_Qz_shengji == 1) {
                            finish();
                            System.exit(0);
                        } else {
                            updateDialog.dismiss();
                        }
                        break;
                }
            }
        });
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.show();
    }

    /**
     * 下载更新
     */
    public void downLoadApk() {
        // An empty link stops here with a toast, before any progress dialog is shown.
        if (TextUtils.isEmpty(s_link)) {
            Toast.makeText(baseContext, "下载链接为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final CommonProgressDialog mDialog = new CommonProgressDialog(this);
        //设置水平进度条
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //设置不可取消
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        mDialog.setMessage("正在下载更新...");
        mDialog.show();
        // The download runs off the main thread, where network access is not allowed. After a 1
        // second pause the progress dialog is dismissed and installApk runs from this same thread.
        // An exception dismisses the dialog and is printed.
        new Thread() {

            @Override
            public void run() {
                try {
                    file = getFileFromServer(s_link,
                            mDialog);
                    sleep(1000);
                    mDialog.dismiss();
                    installApk();
                } catch (Exception e) {
                    mDialog.dismiss();
                    e.printStackTrace();
                }
            }

        }.start();
    }

    /**
     * Returns null when the SD card is unavailable. Otherwise it streams the response in 2048-byte
     * chunks into guangshilian.apk at the external storage root, replacing any earlier file of
     * that name.
     */
    public File getFileFromServer(String path, CommonProgressDialog pd) throws Exception {
        if (FileUtil.sdCardIsAvailable()) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            // getContentLength returns -1 when the server sends no length, and that value then
            // becomes the progress maximum.
            pd.setMax(conn.getContentLength());
            File file = new File(Environment.getExternalStorageDirectory(), "guangshilian.apk");
            try (InputStream is = conn.getInputStream();
                 FileOutputStream fos = new FileOutputStream(file)) {
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[2048];
                int len = 0;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    // Progress is the running byte count; example: after three full chunks it reads
                    // 6144.
                    pd.setProgress(total);

                }
                return file;
            } finally {
                conn.disconnect();
            }
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is acted on; 10086 is the request code passed by
        // startInstallPermissionSettingActivity, and it leads back into the install check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10086:
                    installProcess();
                    break;
            }
        }
    }

    /**
     * 下载成功后的文件，准备安装的时候的步骤
     */
    public void installProcess() {
        // On API 26 and above, installing needs the unknown-sources permission. Without it, the
        // settings page opens and its result comes back through onActivityResult. With it, the
        // install starts directly.
        if (Build.VERSION.SDK_INT >= 26) {//当版本大于等于26时判断是否允许安装未知应用
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//权限还没有授予，需要在此跳转到“安装未知应用权限”的授权页面，这个页面需要让用户手动授权
                Toast.makeText(baseContext, "安装应用需要打开未知来源权限，请去设置中开启权限", Toast.LENGTH_SHORT).show();
                startInstallPermissionSettingActivity();
            } else {
                installApk();
            }
        }
    }

    /**
     * 某些机型升级到8.0默认是没有未知来源权限的，需要去设置开启。
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Uri packageUri = Uri.parse("package:" + getPackageName());
        // Opens the unknown-sources settings page for this package only, and waits for a result
        // under request code 10086.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, 10086);
    }

    /**
     * True only when the file exists, parses as an archive of this same package, has at least one
     * signature, and its signature set equals the installed one. Sets are compared so that order
     * does not matter. The empty-array check keeps an archive with no signatures from matching.
     */
    private boolean hasSameSigner(File apk) {
        if (apk == null || !apk.isFile()) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected void installApk() {
        // An APK that fails the signer check is deleted, and no install intent is sent.
        if (!hasSameSigner(file)) {
            if (file != null) {
                file.delete();
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {//在7.0及以上版本，无法使用file:// 格式的uri
            Uri fileUri = FileProvider.getUriForFile(baseContext, "com.evnorix.guangshilian.FileProvider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

}
