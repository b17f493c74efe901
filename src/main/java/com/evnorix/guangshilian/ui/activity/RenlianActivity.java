/*
 * Lets the user manage five face photos for the job record passed in the launching intent.
 * onCreate reads the MyJob extra, asks for camera and storage permissions, wires the click
 * handlers and loads the existing photos into five image slots. Tapping a slot stores its 1-based
 * number in faceIndex and opens a bottom sheet for the camera or the gallery picker. The picked
 * file comes back through onActivityResult, is checked as a decodable image, compressed with
 * Luban, given a known extension and uploaded by UploadfaceNetModel. The upload callback reads the
 * shared faceIndex and path fields to refresh the matching slot, so both must stay as set until
 * the reply arrives.
 */
package com.evnorix.guangshilian.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.FaceList;
import com.evnorix.guangshilian.entry.MyJob;
import com.evnorix.guangshilian.entry.RenlianRoot;
import com.evnorix.guangshilian.http.kalle.SimpleCallback;
import com.evnorix.guangshilian.imageloader.ImageSelectGlide;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.UploadfaceNetModel;
import com.evnorix.guangshilian.permission.PermissionUtils;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.GlideUtil;
import com.evnorix.guangshilian.utils.PicUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 多头像管理
 **/
public class RenlianActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell a gallery result (a list of paths) from a
     * camera result (a single path).
     */
    private static final int REQUEST_LIST_CODE = 111;
    private static final int REQUEST_CAMERA_CODE = 112;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.iv_renlian)
    ImageView ivRenlian;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ll_shang)
    LinearLayout ll_shang;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    @BindView(R.id.iv_image4)
    ImageView iv_image4;
    @BindView(R.id.iv_image5)
    ImageView iv_image5;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Taken from the MyJob extra and handed back as the "img" result extra by closeFun when isup
     * is true.
     */
    private String face_photo;
    private MyJob myJob;
    private String cid;
    /**
     * While true, both the back button and the system back press are ignored; closeop and both
     * upload callbacks reset it to false.
     */
    private boolean iswork = false;
    private boolean isup = false;
    private PermissionUtils permissionUtils;

    private UploadfaceNetModel uploadfaceNetModel;
    /**
     * Slot number 1 to 5 of the last tapped image view. It is passed to getdata for the upload and
     * read again in the upload callback to pick which view to refresh.
     */
    private int faceIndex = 1;
    /**
     * Server URLs for the five slots, offset by one: face_photo0 belongs to iv_image1 and
     * face_photo4 to iv_image5.
     */
    String face_photo0;
    String face_photo1;
    String face_photo2;
    String face_photo3;
    String face_photo4;
    private String pathfile;
    /**
     * Absolute path of the latest compressed or converted file. The upload success callback loads
     * this local file into the chosen slot instead of fetching from the server again.
     */
    private String path = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renlian);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.renlian_title));

        // The "bean" extra may be absent; cid and face_photo then stay null, and the null cid is
        // still sent with both requests.
        myJob = (MyJob) getIntent().getSerializableExtra("bean");
        if (myJob != null) {
            cid = myJob.getId();
            face_photo = myJob.getFace_photo();
        }
        // The success callback is empty, so the setup below runs without waiting for the
        // permissions to be granted.
        permission();

        uploadfaceNetModel = new UploadfaceNetModel(getApplicationContext());
        // The picker library gets its Glide image loader here, before any picker is opened from
        // showDialog or single.
        ISNav.getInstance().init(new ImageSelectGlide());
        initOnclick();
        // The upload listener is registered before any slot can be tapped, so every upload started
        // in withLs has a callback.
        initNetModel();
        getUserFace();

    }

    private void permission() {
        permissionUtils = new PermissionUtils(this);
        permissionUtils.setOnSuccess(new PermissionUtils.OnSucess() {
            @Override
            public void sucess() {

            }
        });
        permissionUtils.requestPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Posts lang, uid and cid and fills the five slots from the returned FaceList. Tagging the
     * request with this activity links the call to it.
     */
    private void getUserFace() {
        Kalle.post("https://www.jobsite.example/api/mobile/user/get_user_face")
                .param("lang", App.get().getLantype())
                .param("uid", PreferencesLoginUtils.getUid(this))
                .param("cid", cid)
                .tag(this)
                .perform(new SimpleCallback<FaceList>(this) {
                    @Override
                    public void onResponse(SimpleResponse<FaceList, String> response) {
                        // On failure only the error from the response is shown, and every slot
                        // keeps the image from the layout.
                        if (response.isSucceed()) {
                            FaceList.DataBean data = response.succeed().getData();
                            face_photo0 = data.getFace_photo();
                            face_photo1 = data.getFace_photo1();
                            face_photo2 = data.getFace_photo2();
                            face_photo3 = data.getFace_photo3();
                            face_photo4 = data.getFace_photo4();
                            // Each slot is loaded only when its URL is non-empty, so a missing
                            // photo leaves that view unchanged instead of passing an empty URL to
                            // Glide.
                            if (!TextUtils.isEmpty(face_photo0)) {
                                GlideUtil.loadImage(RenlianActivity.this, face_photo0, iv_image1);
                            }
                            if (!TextUtils.isEmpty(face_photo1)) {
                                GlideUtil.loadImage(RenlianActivity.this, face_photo1, iv_image2);
                            }
                            if (!TextUtils.isEmpty(face_photo2)) {
                                GlideUtil.loadImage(RenlianActivity.this, face_photo2, iv_image3);
                            }
                            if (!TextUtils.isEmpty(face_photo3)) {
                                GlideUtil.loadImage(RenlianActivity.this, face_photo3, iv_image4);
                            }
                            if (!TextUtils.isEmpty(face_photo4)) {
                                GlideUtil.loadImage(RenlianActivity.this, face_photo4, iv_image5);
                            }
                        } else {
                            toast(response.failed());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving is blocked while iswork is true.
                if (iswork) {
                    return;
                }
                closeFun();
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens FaceListActivity with no extras and no result request.
                startActivity(new Intent(RenlianActivity.this, FaceListActivity.class));
            }
        });
        iv_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each slot records its number before the dialog opens, so the picked image and
                // the later upload both go to this slot.
                if (iswork) {
                    return;
                }
                faceIndex = 1;
                showDialog();
            }
        });
        iv_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                faceIndex = 2;
                showDialog();
            }
        });
        iv_image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                faceIndex = 3;
                showDialog();
            }
        });
        iv_image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                faceIndex = 4;
                showDialog();
            }
        });
        iv_image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                faceIndex = 5;
                showDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the picker returns a list under "result", and only its first path is
        // used.
        if (REQUEST_LIST_CODE == requestCode && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            String filepath = pathList.get(0);
            File file = new File(filepath);
            if (file.isFile()) {
                if (file.length() > 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds only the header is read and no bitmap is allocated.
                    // An empty outMimeType means the file cannot be decoded as an image, for
                    // example a text file named with a .jpg ending.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filepath, options);
                    if (TextUtils.isEmpty(options.outMimeType)) {
                        toast(getResources().getString(R.string.tp_format));
                    } else {

                        List<File> list = new ArrayList<>();
                        list.add(file);
                        withLs(list);

                    }

                } else {
                    toast(getResources().getString(R.string.img_geterror));
                }
            } else {
                toast(getResources().getString(R.string.img_geterror));
            }

        } else if (REQUEST_CAMERA_CODE == requestCode && resultCode == RESULT_OK && data != null) {
            String pathfile = data.getStringExtra("result");
            File file = new File(pathfile);

            if (file.isFile()) {
                if (file.length() > 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(pathfile, options);
                    if (TextUtils.isEmpty(options.outMimeType)) {
                        toast(getResources().getString(R.string.tp_format));
                    } else {

                        List<File> list = new ArrayList<>();
                        list.add(file);
                        withLs(list);
                    }
                } else {
                    toast(getResources().getString(R.string.img_geterror));
                }
            } else {
                toast(getResources().getString(R.string.img_geterror));
            }
        }

    }

    /**
     * Compresses the listed files with Luban into the folder from getPath. Images below the
     * ignoreBy threshold are not compressed. The listener then normalises the file's extension and
     * starts the upload.
     */
    private <T> void withLs(List<T> list) {
        Luban.with(RenlianActivity.this).load(list)
                .ignoreBy(1000) // 忽略不压缩图片的大小
                .setTargetDir(getPath())
                .setFocusAlpha(false)
                .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {

                                // From here on path points at Luban's output and no longer at the
                                // file the user picked.
                                path = file.getAbsolutePath();
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(path, options);
                                String mimeType = options.outMimeType;
                                String man = file.getName();
                                File mFile = file;
                                if (TextUtils.isEmpty(mimeType)) {
                                    closeop();
                                    toast(getResources().getString(R.string.tp_format));
                                    return;

                                } else {
                                    // Drops the 6-character "image/" prefix of the MIME type, so
                                    // "image/png" gives "png" and "image/jpeg" gives "jpeg".
                                    String endtype = mimeType.substring(6, mimeType.length());
                                    // For jpeg, gif, jpg and png the file is kept unless its name
                                    // lacks a matching extension. Any other subtype goes to the
                                    // else branch below and gets a .jpg name.
                                    if (endtype.equalsIgnoreCase("jpeg") || endtype.equalsIgnoreCase("gif") || endtype.equalsIgnoreCase("jpg") || endtype.equalsIgnoreCase("png")) {
                                        int n = man.lastIndexOf(".");
                                        if (n >= 0) {
                                            // 扩展名（不含点）
                                            String end = man.substring(n + 1);
                                            // The empty body keeps mFile as Luban's file when its
                                            // name already ends in an accepted extension, in any
                                            // case, such as "a.PNG".
                                            if (end.equalsIgnoreCase("jpeg") || end.equalsIgnoreCase("gif") || end.equalsIgnoreCase("jpg") || end.equalsIgnoreCase("png")) {
                                            } else {
                                                // The name ends in some other extension. For example
                                                // "abc.tmp" with MIME image/png gives "abc.tmp.png",
                                                // written by PicUtils.convertToJpg and uploaded
                                                // instead.
                                                String newfile = path + "." + endtype;
                                                PicUtils.convertToJpg(path, newfile);
                                                mFile = new File(newfile);
                                            }
                                        } else {
                                            // The name has no dot at all, so the detected subtype
                                            // is appended as the extension, for example "abc" with
                                            // image/jpeg gives "abc.jpeg".
                                            String newfile = path + "." + endtype;
                                            PicUtils.convertToJpg(path, newfile);
                                            mFile = new File(newfile);
                                        }

                                    } else {
                                        // For a subtype outside the accepted four, such as
                                        // image/webp, the text after the last dot is replaced with
                                        // "jpg": "/x/a.webp" gives "/x/a.jpg".
                                        String newfile = path.substring(0, path.lastIndexOf('.') + 1) + "jpg";
                                        PicUtils.convertToJpg(path, newfile);
                                        mFile = new File(newfile);

                                    }

                                }
                                // The progress bar stays visible until one of the
                                // UploadfaceNetModel callbacks hides it.
                                iswork = true;
                                progressBar.setVisibility(View.VISIBLE);
                                // Points path at the file actually uploaded, so the success
                                // callback shows the same image the server received.
                                path = mFile.getAbsolutePath();
                                uploadfaceNetModel.setCid(cid);
                                uploadfaceNetModel.setFace_logo(mFile);
                                // The slot number picks which of the five server fields this
                                // upload replaces.
                                uploadfaceNetModel.getdata(faceIndex);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression failure resets the busy state here because no
                                // upload was started and no network callback will follow.
                                closeop();
                                toast(getResources().getString(R.string.img_error));
                            }
                        }

                ).

                        launch();
    }

    /**
     * Clears the busy flag and hides the progress bar; it is used on the paths that end before an
     * upload starts.
     */
    private void closeop() {
        iswork = false;
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Builds the Luban output folder on external storage, named with the app_name1 string. The
     * same path is returned whether mkdirs created it now, found it already there or failed.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name1) + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    private void initNetModel() {
        // The server message is shown for every reply, but the slot is refreshed only for code
        // "1". A faceIndex outside 1 to 5 matches no case and refreshes nothing.
        uploadfaceNetModel.setOnDone(new OnDone<RenlianRoot>() {
            @Override
            public void onSuccess(RenlianRoot response, boolean isCache) {
                toast(response.getMsg());
                if (response.getCode().equals("1")) {
                    switch (faceIndex) {
                        case 1:
                            GlideUtil.loadImage(RenlianActivity.this, path, iv_image1);
                            break;
                        case 2:
                            GlideUtil.loadImage(RenlianActivity.this, path, iv_image2);
                            break;
                        case 3:
                            GlideUtil.loadImage(RenlianActivity.this, path, iv_image3);
                            break;
                        case 4:
                            GlideUtil.loadImage(RenlianActivity.this, path, iv_image4);
                            break;
                        case 5:
                            GlideUtil.loadImage(RenlianActivity.this, path, iv_image5);
                            break;
                    }
                }
                // Busy state is cleared on every reply, whether the code was "1" or not.
                iswork = false;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                toast(errorMessage);
                progressBar.setVisibility(View.GONE);
                iswork = false;
            }
        });
    }

    /**
     * Shows a full-width bottom sheet with camera, album and cancel choices. Each choice dismisses
     * the sheet before acting.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_dialog2);
        View view = View.inflate(this, R.layout.dialog_touxiang, null);
        //初始化布局控件
        LinearLayout llCamera = (LinearLayout) view.findViewById(R.id.ll_pz);
        LinearLayout llAlbum = (LinearLayout) view.findViewById(R.id.ll_xc);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_qx);

        //设置事件监听，
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The camera picker crops to a 1:1 square of 300 by 300, and its result comes back
                // under REQUEST_CAMERA_CODE.
                ISCameraConfig config = new ISCameraConfig.Builder()
                        .needCrop(true)        // 启用裁剪功能
                        .cropSize(1, 1, 300, 300) // 设置比例尺和裁剪边长
                        .build();
                ISNav.getInstance().toCameraActivity(RenlianActivity.this, config, REQUEST_CAMERA_CODE);
            }
        });
        llAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The album choice opens the gallery picker configured in single.
                single();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //设置dialog布局
        dialog.setContentView(view);
        dialog.show();
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        window.setAttributes(lp);
    }

    /**
     * Opens the gallery picker in single-select mode, with cropping and a camera tile. Its result
     * comes back under REQUEST_LIST_CODE, where only the first path is read.
     */
    public void single() {
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // “确定”按钮文字
                .btnText(getResources().getString(R.string.confirm))
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 返回图标ResId
                .backResId(R.mipmap.back)
                // 标题
                .title(getResources().getString(R.string.images))
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(3)
                .allImagesText(getResources().getString(R.string.allimages))
                .cropSize(1, 1, 300, 300)
                .build();
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    @Override
    public void onBackPressed() {
        // Same guard as the back button: nothing happens while iswork is true.
        if (iswork) {
            return;
        }
        closeFun();

    }

    /**
     * When isup is true, the activity finishes with result code 1 and face_photo under "img".
     * Otherwise it finishes without setting a result, so the caller gets the default result.
     */
    private void closeFun() {
        if (isup) {
            Intent intent = new Intent();
            intent.putExtra("img", face_photo);
            setResult(1, intent);
            finish();
        } else {
            finish();
        }
    }
}
