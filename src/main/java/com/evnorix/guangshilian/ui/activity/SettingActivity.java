/*
 * Drives the settings screen: it shows the installed version name, the cache size and the push
 * switch, loads the platform contact number at start, and wires each row to an action. Two network
 * models report back through OnDone callbacks, which hide the shared progress bar and re-enable
 * the row that started the request. One confirmation dialog, keyed by an int code, runs dialing,
 * cache clearing or logout. The update path runs from the version check to the update dialog, then
 * the storage permission, then a background download into the file field, then a signature check
 * before the package installer opens.
 */
package com.evnorix.guangshilian.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.dialog.CommonProgressDialog;
import com.evnorix.guangshilian.dialog.UpdateDialog;
import com.evnorix.guangshilian.entry.Pingtai;
import com.evnorix.guangshilian.entry.PingtaiRoot;
import com.evnorix.guangshilian.entry.Version;
import com.evnorix.guangshilian.entry.VersionRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.TerracetelModel;
import com.evnorix.guangshilian.model.VersionNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.DataCleanManager;
import com.evnorix.guangshilian.utils.FileUtil;
import com.evnorix.guangshilian.utils.MPermissionUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.evnorix.guangshilian.utils.PreferencesUtils;
import com.evnorix.guangshilian.utils.TagAliasOperatorHelper;
import com.evnorix.guangshilian.utils.TextUtils;
import com.evnorix.guangshilian.utils.VersionUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rl_lianxi)
    RelativeLayout rlLianxi;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_suggest)
    RelativeLayout rlSuggest;
    @BindView(R.id.switch_kg)
    Switch switchKg;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_hcsize)
    TextView tvHcsize;
    @BindView(R.id.iv_size)
    ImageView ivSize;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.iv_bb)
    ImageView ivBb;
    @BindView(R.id.rl_up)
    RelativeLayout rlUp;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    private VersionNetModel versionNetModel;
    private TerracetelModel terracetelModel;
    /**
     * Replaced on every version response, including responses whose code is not "1".
     */
    private Version banBen;
    /**
     * Download address of the latest reported version, read later by downLoadApk, which stops when
     * it is empty.
     */
    String s_link;
    /**
     * When this equals 1, the update dialog's dismiss button ends the app instead of closing the
     * dialog.
     */
    int S_Qz_shengji;//是否强制升级
    /**
     * Written by the download thread and read by installApk; it is null when external storage was
     * unavailable, which makes the signature check fail and stops the install.
     */
    public File file;
    /**
     * Kept as a field so the click listener passed into its own constructor can dismiss it.
     */
    private UpdateDialog updateDialog;

    /**
     * Set only when the user taps the contact row before any number is known, so the number dialog
     * opens by itself once the refetch succeeds; every terracetel callback resets it.
     */
    private boolean  showf=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must happen before any bound view field is touched below.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.settinggo));
        versionNetModel = new VersionNetModel(getApplicationContext());
        terracetelModel = new TerracetelModel(getApplicationContext());

        initNetModel();
        initOnclick();
        String localVersionName = VersionUtils.getLocalVersionName(getApplicationContext());
        tvBanben.setText(localVersionName);
        try {
            // A failure here is swallowed, leaving the size text at its layout default.
            tvHcsize.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
        }

        //判断推送开关状态
        String s = PreferencesUtils.getString(getApplicationContext(), "1", "1");
        // Key "1" holds the push state; anything other than "0", including the default "1" when
        // unset, shows the switch on. Because initOnclick already attached the switch listener,
        // setChecked fires it whenever the state changes, which rewrites the same preference and
        // calls JPush again.
        if ("0".equals(s)) {
            switchKg.setChecked(false);
        } else {
            switchKg.setChecked(true);
        }

        // The contact row stays disabled until a terracetel callback arrives, so a tap cannot
        // start a second request; this first fetch runs with showf false, so it only fills tvTel.
        rlLianxi.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        terracetelModel.getdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        versionNetModel.cancleAll();
        terracetelModel.cancleAll();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = tvTel.getText().toString();
                // A non-empty number from an earlier fetch opens the call dialog at once;
                // otherwise the number is fetched again, and showf makes the success callback open
                // the dialog.
                if (s != null && !"".equals(s)) {
                    dilaog(1, s);
                } else {
                    showf=true;
                    rlLianxi.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    terracetelModel.getdata();
                }

            }
        });
        rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, SysContentActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        rlSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, SuggestActivity.class);
                startActivity(intent);
            }
        });
        rlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dilaog(2, getResources().getString(R.string.clearhuancun));
            }
        });
        rlUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until either version callback re-enables it, so repeated taps cannot
                // queue several checks.
                rlUp.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                versionNetModel.getdata();
            }
        });
        switchKg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The state is stored as "1" or "0" under key "1", the same key onCreate reads
                    // to restore the switch.
                    PreferencesUtils.putString(getApplicationContext(), "1", "1");
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    PreferencesUtils.putString(getApplicationContext(), "1", "0");
                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出登录
                dilaog(3, getResources().getString(R.string.login_exit_notice));
            }
        });
    }

    private void initNetModel() {
        versionNetModel.setOnDone(new OnDone<VersionRoot>() {
            @Override
            public void onSuccess(VersionRoot data, boolean fromCache) {
                // Both version callbacks hide the progress bar and re-enable rlUp first, so the
                // row is usable again whatever the outcome.
                progressBar.setVisibility(View.GONE);
                rlUp.setEnabled(true);
                String code = data.getCode();
                banBen = data.getData();
                if ("1".equals(code) && banBen != null) {
                    // An update is offered only when the server's integer version exceeds the
                    // local one. For example, local 11 with server "12" opens the dialog, while
                    // server "11", or an unparsable "1.2" that leaves serVersion at 0, shows the
                    // already-latest toast instead.
                    int localVersion = VersionUtils.getLocalVersion(getApplication());
                    //服务器版本
                    int serVersion = 0;
                    String version_number = banBen.getVersion_number();
                    try {
                        serVersion = Integer.valueOf(version_number);
                    } catch (Exception e) {
                    }
                    //更新内容
                    String content = banBen.getContent();
                    //下载地址
                    s_link = banBen.getVersion_url();
                    S_Qz_shengji = banBen.getConstraint();
                    // s_link and S_Qz_shengji are stored before this call because the update
                    // dialog reads the flag and the later download reads the link from the fields.
                    if (serVersion > localVersion) {
                        updateDialog(s_link, content);
                    } else {
                        toast(getString(R.string.notice_newversion));
                    }
                } else {
                    // A code other than "1", or missing data, shows the server's message instead.
                    toast(data.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                rlUp.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
        terracetelModel.setOnDone(new OnDone<PingtaiRoot>() {
            @Override
            public void onSuccess(PingtaiRoot data, boolean fromCache) {
                String code = data.getCode();
                Pingtai pingtai = data.getData();
                progressBar.setVisibility(View.GONE);
                rlLianxi.setEnabled(true);
                if ("1".equals(code)) {
                    String tel = pingtai.getTel();
                    // A blank or missing number leaves tvTel unchanged, so the next tap on the
                    // contact row starts another fetch.
                    if (tel != null && !"".equals(tel)) {
                        tvTel.setText(tel);
                        if (showf) {
                            showf = false;
                            dilaog(1, tel);
                        }
                    }
                }
                  // Cleared on every outcome so a later refresh never opens the dialog unasked.
                  showf = false;
            }

            @Override
            public void onError(int code, String msg) {
                progressBar.setVisibility(View.GONE);
                rlLianxi.setEnabled(true);
                showf = false;
            }
        });
    }

    /**
     * Builds one two-button dialog for three actions chosen by o: 1 dials the number s, 2 clears
     * the cache and 3 logs out, with s as the body text in each case. Any other value keeps the
     * layout's default texts, and its confirm button only dismisses.
     */
    private void dilaog(int o, String s) {
        final Dialog dia = new Dialog(SettingActivity.this, R.style.CustomDialog);
        View view = View.inflate(baseContext, R.layout.dialog_alert2, null);
        final int i = o;
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancle);
        TextView tv_sure = view.findViewById(R.id.tv_set);

        if (1 == o) {
            tv_title.setText(getString(R.string.set_content));
            tv_cancel.setText(getResources().getString(R.string.tel_cancle));
            tv_sure.setText(getResources().getString(R.string.tel_hj));
            //联系我们
            tv_content.setText(s);
        } else if (2 == o) {
            tv_title.setText(getString(R.string.title_dialog));
            tv_cancel.setText(getResources().getString(R.string.dialog_cancle));
            tv_sure.setText(getResources().getString(R.string.dialog_queding));
            //清除缓存
            tv_content.setText(s);
        } else if (3 == o) {
            tv_title.setText(getString(R.string.title_dialog));
            tv_cancel.setText(getResources().getString(R.string.dialog_cancle));
            tv_sure.setText(getResources().getString(R.string.dialog_queding));
            //退出登录
            tv_content.setText(s);
        }

        tv_content.setTextSize(22);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first in every case, then the action chosen by i runs.
                dia.dismiss();
                if (1 == i) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s));
                    startActivity(intent);
                } else if (2 == i) {
                    DataCleanManager.clearAllCache(getApplicationContext());
                    try {
                        // The size is read again after clearing so tvHcsize shows what remains.
                        tvHcsize.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                    } catch (Exception e) {
                    }
                } else if (3 == i) {
                    //退出登录
                    PreferencesLoginUtils.exit(getApplicationContext());
                    // Posts an InfoUpEvent carrying 1 on the default EventBus so subscribers
                    // elsewhere can react to the logout.
                    EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(1)));
                    try {
                        // Each push cleanup step is wrapped separately so a failure in one does
                        // not stop the return to HomeActivity.
                        JPushInterface.clearLocalNotifications(getApplicationContext());
                    } catch (Exception e) {
                    }
                    try {
                        // Builds an alias request from the stored uid and hands it to
                        // TagAliasOperatorHelper with sequence 0.
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = 3;
                        tagAliasBean.alias = PreferencesLoginUtils.getUid(getApplicationContext());
                        tagAliasBean.isAliasAction = true;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);
                    } catch (Exception e) {
                    }

                    Intent intent = new Intent(SettingActivity.this, HomeActivity.class);
                    // CLEAR_TOP together with SINGLE_TOP closes the activities above an existing
                    // HomeActivity and delivers this intent with type 0 to that instance instead
                    // of creating a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }
        });
        dia.setContentView(view);
        dia.show();
    }

    /**
     * Shows the update prompt; it cannot be closed by back or an outside touch, so one of its two
     * buttons must be used.
     */
    private void updateDialog(String url, String content) {
        updateDialog = new UpdateDialog(baseContext, R.style.Dialog, S_Qz_shengji, url, content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_dismiss:
                        if (S_Qz_shengji == 1) {//强制更新的情况下，点击取消按钮将会关闭应用程序
                            finish();
                            // finish followed by System.exit ends the whole process, not just this
                            // screen.
                            System.exit(0);
                        } else {
                            updateDialog.dismiss();
                        }
                        break;
                    case R.id.tv_update:
                        // Both storage permissions are requested because the package is written to
                        // the external storage root. The download starts only once they are
                        // granted, and a denial only shows a toast and leaves the dialog open.
                        MPermissionUtils.requestPermissionsResult(baseContext, 1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                            @TargetApi(Build.VERSION_CODES.M)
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
                }
            }
        });
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.show();
    }

    /**
     * 下载apk文件后安装
     */
    public void downLoadApk() {
        // A missing link is caught before any progress dialog appears.
        if (TextUtils.isEmpty(s_link)) {
            Toast.makeText(baseContext, "下载链接为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Horizontal, non-cancelable progress dialog; getFileFromServer sets its maximum and
        // progress from the download thread.
        final CommonProgressDialog mDialog = new CommonProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setMessage("正在下载更新...");
        mDialog.show();
        // Network and file work run on a separate thread; any exception dismisses the dialog and
        // ends the thread after printing its stack trace, skipping the install step.
        new Thread() {
            public void run() {
                try {
                    //就是下载到这文件夹里
                    file = getFileFromServer(s_link, mDialog);
                    sleep(1000);
                    //结束掉进度条对话框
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
     * Streams path into guangshilian.apk at the external storage root, overwriting any earlier
     * copy, and reports progress to pd; it returns null without connecting when the SD card is not
     * available.
     */
    public File getFileFromServer(String path, CommonProgressDialog pd) throws Exception {
        //sdcard挂载在手机上并且是可用的
        if (FileUtil.sdCardIsAvailable()) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength());
            //下载到sdCard
            File file = new File(Environment.getExternalStorageDirectory(), "guangshilian.apk");
            try (InputStream is = conn.getInputStream();
                 FileOutputStream fos = new FileOutputStream(file)) {
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024 * 2];
                int len;
                int total = 0;
                // Copies in chunks of up to 2048 bytes and sets progress to the running total. For
                // example, a 5000-byte file might arrive as reads of 2048, 2048 and 904 bytes,
                // giving progress 2048, 4096 and then 5000.
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    //获取当前下载量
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

        // Only the return from the unknown-sources settings page, started with request code 10086,
        // resumes installation; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            installProcess();
        }
    }

    /**
     * On Android O and later it installs at once when the app may request package installs;
     * otherwise it sends the user to the settings page and resumes through onActivityResult. Below
     * O it does nothing.
     */
    public void installProcess() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                installApk();//安装应用的逻辑
            } else {
                Toast.makeText(baseContext, "安装应用需要打开未知来源权限，请去设置中开启权限", Toast.LENGTH_SHORT).show();
                startInstallPermissionSettingActivity();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The package: URI opens the unknown-sources toggle for this app specifically.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 10086);
    }

    /**
     * Accepts the archive only if it is a file, parses as a package, carries this app's package
     * name and has the same set of signing certificates as the installed app; any missing piece or
     * failed lookup gives false. For example, an archive with the same package name but a
     * different certificate gives unequal sets and is rejected.
     */
    private boolean isSignedLikeThisApp(File apk) {
        if (apk == null || !apk.isFile()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing sets ignores order and duplicates; Signature equality compares the raw
            // certificate bytes.
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 安装apk
    protected void installApk() {
        // A rejected or missing file is deleted and nothing is launched.
        if (!isSignedLikeThisApp(file)) {
            if (file != null) {
                file.delete();
            }
            return;
        }
        // 适配安卓7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a file URI cannot be handed to another app, so the file is shared
            // through the FileProvider with this authority, which must match the provider the app
            // declares; the read grant lets the installer open it.
            Uri contentUri = FileProvider.getUriForFile(baseContext, "com.evnorix.guangshilian.FileProvider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 临时赋予读取Uri的权限
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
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
