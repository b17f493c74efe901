/*
 * Shows and edits the signed-in user's profile: avatar, name, sex, card number, birth month, city
 * and work state, starting from the Login read from PreferencesLoginUtils. Name, sex, card number
 * and city are edited in child activities whose answers come back through onActivityResult, while
 * birth month and work state use bottom pickers on this screen. Each edit sets a per-field flag
 * when the new value differs from the stored Login. Those flags decide whether leaving asks for
 * confirmation and which fields upLogin writes back to preferences after the profile request
 * succeeds. Avatar images are picked or shot, compressed with Luban, given a known extension and
 * uploaded through UserLogoNetModel. The iswork flag stays raised for the length of either network
 * request, and while it is set every click handler and the back key do nothing.
 */
package com.evnorix.guangshilian.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.Login;
import com.evnorix.guangshilian.entry.LoginRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.imageloader.ImageSelectGlide;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.UserInfoNetModel;
import com.evnorix.guangshilian.model.UserLogoNetModel;
import com.evnorix.guangshilian.permission.PermissionUtils;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.GlideUtil;
import com.evnorix.guangshilian.utils.PicUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.evnorix.guangshilian.view.CircleImageView;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rl_toux)
    RelativeLayout rlToux;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;


    /**
     * Request codes for the image list and camera screens. onActivityResult tells them apart from
     * the plain codes 1, 2, 3 and 8 used for the child editor activities.
     */
    private static final int REQUEST_LIST_CODE = 111;
    private static final int REQUEST_CAMERA_CODE = 112;

    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phonetel)
    TextView tvPhonetel;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Built on the first tap of the birth-date row and reused after that. Each show resets it to
     * ruxdate.
     */
    private TimePickerView pvCustomTime;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.vt_jobstate)
    TextView vtJobstate;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_t1)
    TextView tvT1;
    @BindView(R.id.tv_t2)
    TextView tvT2;
    @BindView(R.id.tv_t3)
    TextView tvT3;
    @BindView(R.id.tv_t4)
    TextView tvT4;
    @BindView(R.id.tv_t5)
    TextView tvT5;
    @BindView(R.id.tv_t6)
    TextView tvT6;
    @BindView(R.id.tv_t7)
    TextView tvT7;

    private PermissionUtils permissionUtils;
    /**
     * Absolute path of the latest compressed avatar file. The logo upload callback reads it to
     * show the new picture and as the fallback stored logo, so it must be set before the upload's
     * getdata call.
     */
    private String path;
    /**
     * Snapshot of the stored profile. Every edit compares against it to set its dirty flag, and it
     * is reloaded after a successful save so later comparisons use the saved values.
     */
    private Login login;
    private UserInfoNetModel userInfoNetModel;
    private UserLogoNetModel userLogoNetModel;

    /**
     * Work state labels from the workstate array resource. Picker positions index into this list.
     */
    private ArrayList<String> workstates = new ArrayList<>();
    /**
     * Dirty flags, one per editable field. Each is set when the chosen value differs from the
     * matching Login value, and setfalse clears them all together.
     */
    private boolean nameflag = false;
    private boolean sexflag = false;
    /**
     * Sex code being edited: "1", "2" or empty. The submit check refuses anything but "1" or "2".
     */
    private String sextag = "";
    private boolean codeflag = false;
    private boolean birthdflag = false;
    private boolean jobstateflag = false;
    private boolean cityflag = false;
    /**
     * True while a profile or logo request is running. Every click handler and onBackPressed
     * return early while it is set.
     */
    private boolean iswork = false;
    //生日
    private Date ruxdate = null;
    //工作状态当前选择
    private int curCheckWork = 0;

    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.iv_go1)
    ImageView ivGo1;
    @BindView(R.id.iv_go2)
    ImageView ivGo2;
    @BindView(R.id.iv_go3)
    ImageView ivGo3;
    @BindView(R.id.iv_go4)
    ImageView ivGo4;
    @BindView(R.id.iv_go5)
    ImageView ivGo5;
    @BindView(R.id.iv_go6)
    ImageView ivGo6;
    @BindView(R.id.iv_go7)
    ImageView ivGo7;
    @BindView(R.id.civ_logouser)
    CircleImageView ivLogouser;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        // Views must be bound before setData fills them.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.gerenzl));
        userInfoNetModel = new UserInfoNetModel(getApplicationContext());
        userLogoNetModel = new UserLogoNetModel(getApplicationContext());
        // Reads the stored Login and fills the views. When nothing is stored, login stays null and
        // the views keep their layout text.
        setData();
        String[] worStates = getResources().getStringArray(R.array.workstate);
        workstates.addAll(Arrays.asList(worStates));
        // The image selector gets its loader here, before single or the camera screen can be
        // opened.
        ISNav.getInstance().init(new ImageSelectGlide());
        permissionUtils = new PermissionUtils(this);
        // Once the camera and storage permissions are granted, the image list screen opens at
        // once.
        permissionUtils.setOnSuccess(new PermissionUtils.OnSucess() {
            @Override
            public void sucess() {
                single();
            }
        });
        initOnclick();
        initNetModel();
        // Default for the birth-date picker when setData found no parsable birthday. Month 0 with
        // day 0 rolls back to the last day of the previous year, so in year Y this gives December
        // 31 of Y-17.
        if (ruxdate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(calendar.get(Calendar.YEAR) - 16, 0, 0);
            ruxdate = calendar.getTime();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wires every row. Each handler first returns while iswork is set, so nothing can be edited or
     * opened during a request.
     */
    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) return;
                excusefun();
            }
        });
        rlToux.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) return;
                // Camera and both storage permissions are asked for together. The picked image is
                // read from storage, compressed into a folder on external storage, and the image
                // list also offers a camera tile.
                permissionUtils.requestPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) return;
                // Request code 1. The answer is used only when NameActivity returns result code 1
                // with a non-blank "text" extra.
                Intent intent = new Intent(PersonActivity.this, NameActivity.class);
                intent.putExtra("text", tvNickname.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) return;
                try {
                    Intent intent = new Intent(PersonActivity.this, SexActivity.class);
                    // Passes the code "1", "2" or empty, not the shown label. The answer comes
                    // back on request code 2.
                    intent.putExtra("text", sextag);
                    startActivityForResult(intent, 2);
                } catch (Exception e) {
                }
            }
        });
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) return;
                // The phone number cannot be changed here; the row only shows a notice.
                toast(getString(R.string.notice_phone_edit));
            }
        });
        rlCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) return;
                // Request code 3. The current card number is passed as shown, possibly empty.
                Intent intent = new Intent(PersonActivity.this, CodeActivity.class);
                String s = tvCode.getText().toString();
                intent.putExtra("text", s);
                startActivityForResult(intent, 3);
            }
        });
        rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) return;
                // The first tap builds the picker. The date is set again on every show, so the
                // picker opens on the latest ruxdate, including one chosen in an earlier pick.
                if (pvCustomTime == null) {
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(ruxdate);
                    initTimePicker(selectedDate);
                }
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(ruxdate);
                pvCustomTime.setDate(selectedDate);
                pvCustomTime.show();
            }
        });
        rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) return;
                // Request code 8 for the city editor.
                Intent intent = new Intent(PersonActivity.this, CityActivity.class);
                intent.putExtra("text", tvCity.getText().toString());
                startActivityForResult(intent, 8);
            }
        });
        rlState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) return;
                showPickerView();
            }
        });
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) return;
                // Validation order decides which hint shakes. A blank name shakes tvT1, a sex code
                // other than "1" or "2" shakes tvT2, and a blank birth month shakes tvT5. The card
                // number may be empty and is sent as an empty string.
                String nsbj = tvNickname.getText().toString();
                if (nsbj == null || "".equals(nsbj.trim())) {
                    setanim(tvT1);
                    return;
                }
                //未设置性别 或性别为空
                if (!"1".equals(sextag) && !"2".equals(sextag)) {
                    setanim(tvT2);
                    return;
                }
                String shenf = tvCode.getText().toString();
                if (shenf == null) {
                    shenf = "";
                }
                String shenr = tvDate.getText().toString();
                if (shenr == null || "".equals(shenr.trim())) {
                    setanim(tvT5);
                    return;
                }
                // Set before the request so no further taps can change fields while it runs. Both
                // callbacks in initNetModel clear it again.
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                // Name, sex, card number, birth month, city and work state are handed to the model.
                userInfoNetModel.setUser_name(nsbj.trim());
                userInfoNetModel.setUser_sex(sextag);
                userInfoNetModel.setCard_number(shenf);
                userInfoNetModel.setBirthday(shenr.trim());
                userInfoNetModel.setCity(tvCity.getText().toString());
                userInfoNetModel.setWork_status(vtJobstate.getText().toString());
                userInfoNetModel.getdata();
            }
        });
    }

    /**
     * True when any field differs from the stored profile. excusefun uses it to decide whether to
     * ask before leaving.
     */
    private boolean isup() {
        return nameflag || sexflag || codeflag || birthdflag || jobstateflag || cityflag;
    }

    /**
     * Runs only after a successful save, once upLogin has read the flags, so the saved values
     * become the new baseline.
     */
    private void setfalse() {
        nameflag = false;
        sexflag = false;
        codeflag = false;
        birthdflag = false;
        jobstateflag = false;
        cityflag = false;
    }

    /**
     * Bottom sheet offering camera or album for the avatar. The camera choice crops to a 1:1
     * square of 300 by 300 and returns on REQUEST_CAMERA_CODE. The album choice goes through
     * single.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_dialog2);
        View contentView = View.inflate(this, R.layout.dialog_touxiang, null);
        LinearLayout layout_pz = (LinearLayout) contentView.findViewById(R.id.ll_pz);
        LinearLayout layout_xc = (LinearLayout) contentView.findViewById(R.id.ll_xc);
        TextView tv_qx = (TextView) contentView.findViewById(R.id.tv_qx);
        layout_pz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ISCameraConfig config = new ISCameraConfig.Builder()
                        .needCrop(true)    //裁剪大小。needCrop为true的时裁剪功能才有效
                        .cropSize(1, 1, 300, 300)
                        .build();
                ISNav.getInstance().toCameraActivity(PersonActivity.this, config, REQUEST_CAMERA_CODE);
            }
        });
        layout_xc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                single();
            }
        });
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
        // Window attributes are changed after show, so the dialog spans the full width at the
        // bottom and its height fits its content.
        Window window = dialog.getWindow();
        //获取到底部
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Builds a new options picker on each tap. It shows the work state list as a single column and
     * starts on curCheckWork.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new
                OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int
                            options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = workstates.get(options1);
                        // Kept so the next picker opens on this row. The flag compares the label
                        // itself with the stored work status, so picking the stored label again
                        // clears it.
                        curCheckWork = options1;
                        if (login == null || !tx.equals(login.getWork_status())) {
                            jobstateflag = true;
                        } else {
                            jobstateflag = false;
                        }
                        vtJobstate.setText(tx);
                    }
                })
                .setTitleText(getResources().getString(R.string.workstate_check))
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333)) //设置选中项文字颜色
                .setContentTextSize(16)
                .setSubmitText(getResources().getString(R.string.workstate_ok))
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))
                .setSubCalSize(16)
                .setCancelText(getResources().getString(R.string.workstate_cancle))
                .setCancelColor(getResources().getColor(R.color.text_999999))
                .setLineSpacingMultiplier(2.5f)
                .setTextColorOut(getResources().getColor(R.color.text_999999))
                .build();
        pvOptions.setPicker(workstates);
        pvOptions.setSelectOptions(curCheckWork);
        pvOptions.show();

    }


    /**
     * The range runs from 100 years before today up to today. For the start, month 0 with day 0
     * rolls back to the last day of the year before. The 35-years-back default date is replaced by
     * the caller's setDate before every show.
     */
    private void initTimePicker(Calendar selectedDate) {
        //Dialog 模式下，在底部弹出
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);
        Calendar ddate = Calendar.getInstance();
        ddate.set(ddate.get(Calendar.YEAR) - 35, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // ruxdate keeps the picked date so the next show opens on it. The picker shows
                // only year and month, so the text reads like "1990-05".
                ruxdate = date;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String fdd = format.format(date);
                tvDate.setText(fdd);
                String birthday = login == null ? null : login.getBirthday();
                //判断 如果修改后的生日值和原来的生日值相同，设置为false ,否这为true
                if (birthday != null && !birthday.startsWith("0000")) {
                    if (!fdd.equals(birthday) || "".equals(birthday)) {
                        birthdflag = true;
                    } else {
                        birthdflag = false;
                    }
                } else {
                    birthdflag = true;
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setRangDate(startDate, endDate)
                .setDate(ddate)
                .setTitleText(getResources().getString(R.string.date_check))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333)) //设置选中项文字颜色
                .setContentTextSize(16)
                .setSubmitText(getResources().getString(R.string.workstate_ok))
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))
                .setSubCalSize(16)
                .setCancelText(getResources().getString(R.string.workstate_cancle))
                .setCancelColor(getResources().getColor(R.color.text_999999))
                .setTextColorOut(getResources().getColor(R.color.text_999999))
                .setLineSpacingMultiplier(2.5f)
                .isDialog(true)
                .build();

        // In dialog mode the picker content is pinned full width to the bottom with no side
        // margins, and its window slides in with the picker animation.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }


    /**
     * Opens the image list for a single pick with a 1:1 crop to 300 by 300. The chosen path comes
     * back as the first entry of the "result" list on REQUEST_LIST_CODE.
     */
    public void single() {
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选, 默认true
                .multiSelect(false)
                // “确定”按钮文字
                .btnText(getResources().getString(R.string.confirm))
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                //返回图标ResId
                .backResId(R.mipmap.back)
                // 标题
                .title(getResources().getString(R.string.images))
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#3F51B5"))
                //所有
                .allImagesText(getResources().getString(R.string.allimages))
                .needCrop(true)
                .cropSize(1, 1, 300, 300)
                .needCamera(false)
                .maxNum(3)
                .needCamera(true)
                .build();

        ISNav.getInstance().toListActivity(PersonActivity.this, config, REQUEST_LIST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result; only the first path is used. The file must exist and be non-empty.
        // Decoding only its bounds reads the MIME type without loading pixels. An empty type means
        // the file is not a decodable image, so it is rejected before compression.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            String spath = pathList.get(0);
            File fod = new File(spath);
            if (fod.isFile()) {
                if (fod.length() <= 0) {
                    toast(getResources().getString(R.string.img_geterror));
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                //这里是得到图片的类型
                BitmapFactory.decodeFile(spath, options);
                if (TextUtils.isEmpty(options.outMimeType)) {
                    toast(getResources().getString(R.string.tp_format));
                    return;
                }
                ArrayList<File> list = new ArrayList<>();
                list.add(fod);
                withLs(list);
            } else {
                toast(getResources().getString(R.string.img_geterror));
            }
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
            // The camera result carries one path string rather than a list. Otherwise the checks
            // match the album branch.
            String spath = data.getStringExtra("result");
            File fod = new File(spath);
            if (fod.isFile()) {
                if (fod.length() <= 0) {
                    toast(getResources().getString(R.string.img_geterror));
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                //这里是得到图片的类型
                BitmapFactory.decodeFile(spath, options);
                if (TextUtils.isEmpty(options.outMimeType)) {
                    toast(getResources().getString(R.string.tp_format));
                    return;
                }
                ArrayList<File> list = new ArrayList<>();
                list.add(fod);
                withLs(list);
            } else {
                toast(getResources().getString(R.string.img_geterror));
            }
        } else if (requestCode == 1 && resultCode == 1 && data != null) {
            String txt = data.getStringExtra("text");
            if (txt == null || "".equals(txt.trim())) {
                return;
            }
            String name = login == null ? null : login.getUser_name();
            tvNickname.setText(txt);
            // The flag follows the latest answer, so editing the name and then restoring the
            // stored one clears it again.
            if (!txt.equals(name)) {
                nameflag = true;
            } else {
                nameflag = false;
            }
        } else if (requestCode == 2 && resultCode == 1 && data != null) {
            String txt = data.getStringExtra("text");
            if (txt == null || "".equals(txt.trim())) {
                return;
            }
            String sex = login == null ? null : login.getSex();
            // Only the codes "1" and "2" change the label. sextag takes the returned code in both
            // branches, so the submit check sees whatever came back.
            if ("1".equals(txt)) {
                tvSex.setText(getString(R.string.person_sex_man));
            } else if ("2".equals(txt)) {
                tvSex.setText(getString(R.string.person_sex_women));
            }
            if (!txt.equals(sex)) {
                sexflag = true;
                sextag = txt;
            } else {
                sexflag = false;
                sextag = txt;
            }
        } else if (requestCode == 3 && resultCode == 1 && data != null) {
            String txt = data.getStringExtra("text");
            if (txt == null || "".equals(txt.trim())) {
                return;
            }
            String code = login == null ? null : login.getCard_number();

            tvCode.setText(txt);
            if (!txt.equals(code)) {
                codeflag = true;
            } else {
                codeflag = false;
            }
        } else if (requestCode == 8 && resultCode == 1 && data != null) {
            String txt = data.getStringExtra("text");
            if (txt == null || "".equals(txt.trim())) {
                return;
            }
            String code = login == null ? null : login.getCity();
            tvCity.setText(txt);
            if (!txt.equals(code)) {
                cityflag = true;
            } else {
                cityflag = false;
            }
        }
    }

    /**
     * Compresses the chosen image into the folder from getPath and uploads the result from the
     * success callback. Images under Luban's ignoreBy threshold of 50 KB are left uncompressed.
     */
    private <T> void withLs(List<T> pathList) {
        Luban.with(this)
                .load(pathList)                                   // 传人要压缩的图片列表
                .ignoreBy(50)                                  // 忽略不压缩图片的大小
                .setTargetDir(getPath())                        // 设置压缩后文件存储位置
                .setFocusAlpha(false)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        path = file.getAbsolutePath();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        //这里是得到图片的类型
                        BitmapFactory.decodeFile(path, options);
                        String mimeType = options.outMimeType;
                        String name = file.getName();
                        if (TextUtils.isEmpty(mimeType)) {
                            toast(getResources().getString(R.string.tp_format));
                            return;
                        }
                        // MIME types read as type/subtype, so dropping the first six characters of
                        // an image type leaves the subtype: "image/png" gives "png".
                        String st1 = mimeType.substring(6, mimeType.length());
                        File gf;
                        if (st1.equalsIgnoreCase("jpeg") || st1.equalsIgnoreCase("gif") || st1.equalsIgnoreCase("jpg") ||
                                st1.equalsIgnoreCase("png")) {
                            // A compressed file name with no dot gets the subtype appended: path p
                            // becomes p + ".png". The new file is written through
                            // PicUtils.convertToJpg.
                            int i1 = name.lastIndexOf(".");
                            //没有.后缀  直接 mimeType  .jpg  .png .jpeg .gif
                            if (i1 < 0) {
                                String s1 = path + "." + st1;
                                PicUtils.convertToJpg(path, s1);

                                gf = new File(s1);
                            } else {
                                String s1 = name.substring(i1 + 1);
                                if (s1.equalsIgnoreCase("jpeg") || s1.equalsIgnoreCase("gif") || s1.equalsIgnoreCase("jpg") ||
                                        s1.equalsIgnoreCase("png")) {
                                    gf = file;
                                } else {
                                    String s2 = path + "." + st1;
                                    PicUtils.convertToJpg(path, s2);
                                    gf = new File(s2);
                                }
                            }

                        } else {
                            // Any other subtype is written through PicUtils.convertToJpg to a file
                            // whose extension is replaced by jpg: "x.bmp" becomes "x.jpg".
                            String s1 = path.substring(0, path.lastIndexOf('.') + 1) + "jpg";
                            PicUtils.convertToJpg(path, s1);
                            gf = new File(s1);
                        }
                        // path moves to the final file, so the upload success handler shows and
                        // stores the same file that was sent.
                        progressBar.setVisibility(View.VISIBLE);
                        path = gf.getAbsolutePath();
                        iswork = true;
                        userLogoNetModel.setUser_logo(gf);
                        userLogoNetModel.getdata();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        toast(getResources().getString(R.string.img_error));
                    }
                }).launch();    //启动压缩
    }

    /**
     * mkdirs returns false when the folder already exists, so both branches return the same path.
     * The call only makes sure the folder is there.
     */
    private String getPath() {

        String path = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name1) +
                "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * When no login is stored, the views are left untouched and login stays null.
     */
    private void setData() {

        login = PreferencesLoginUtils.getLogin(getApplicationContext());
        if (login == null) return;
        setData1();
    }

    /**
     * Copies every stored field into its view, showing blank for null or blank values. It also
     * primes sextag, ruxdate and curCheckWork, so the sex editor, date picker and work picker open
     * on the stored values.
     */
    private void setData1() {
        String user_name = login.getUser_name();
        String user_tel = login.getUser_tel();
        String card_number = login.getCard_number();
        String birthday = login.getBirthday();
        String sex = login.getSex();
        String city = login.getCity();
        String logo = login.getLogo();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
        GlideUtil.loadUserLogo(this, logo, ivLogouser);

        if (user_name == null || "".equals(user_name.trim())) {
            tvNickname.setText("");
        } else {
            tvNickname.setText(user_name);
        }
        if ("1".equals(sex)) {
            tvSex.setText(getString(R.string.person_sex_man));
            sextag = "1";
        } else if ("2".equals(sex)) {
            tvSex.setText(getString(R.string.person_sex_women));
            sextag = "2";
        } else {
            tvSex.setText("");
            sextag = "";
        }
        if (user_tel == null || "".equals(user_tel.trim())) {
            tvPhonetel.setText("");
        } else {
            tvPhonetel.setText(user_tel);
        }
        if (card_number == null || "".equals(card_number.trim())) {
            tvCode.setText("");
        } else {
            tvCode.setText(card_number);
        }
        if (birthday == null || "".equals(birthday.trim())) {
            tvDate.setText("");
        } else {
            // A birthday beginning with "0000" is shown as empty. Parsing uses yyyy-MM. If parsing
            // fails, ruxdate keeps its earlier value and the text is still shown as stored.
            if (!birthday.startsWith("0000")) {
                try {
                    ruxdate = format1.parse(birthday);
                } catch (Exception e) {
                }
                tvDate.setText(birthday);
            } else {
                tvDate.setText("");
            }
        }
        if (city == null || "".equals(city.trim())) {
            tvCity.setText("");
        } else {
            tvCity.setText(city);
        }
        String work_status = login.getWork_status();
        if (work_status == null || "".equals(work_status.trim())) {
            vtJobstate.setText("");
        } else {
            vtJobstate.setText(work_status);
        }
        // Each work state has two accepted labels that map to the same picker row, 0 to 3. An
        // unmatched label leaves curCheckWork unchanged.
        if (work_status != null && !"".equals(work_status)) {
            String s = getString(R.string.workstate_one1);
            String s1 = getString(R.string.workstate_one11);
            String s2 = getString(R.string.workstate_two2);
            String s3 = getString(R.string.workstate_two21);
            String s4 = getString(R.string.workstate_three3);
            String s5 = getString(R.string.workstate_three31);
            String s6 = getString(R.string.workstate_four4);
            String s7 = getString(R.string.workstate_four41);
            if (work_status.equals(s) || work_status.equals(s1)) {
                curCheckWork = 0;
            } else if (work_status.equals(s2) || work_status.equals(s3)) {
                curCheckWork = 1;
            } else if (work_status.equals(s4) || work_status.equals(s5)) {
                curCheckWork = 2;
            } else if (work_status.equals(s6) || work_status.equals(s7)) {
                curCheckWork = 3;
            }
        }
    }

    private void initNetModel() {
        // Profile save result; code "1" means success. upLogin first writes the flagged fields
        // from the views, and only then does setfalse clear the flags. login is then reread so it
        // holds the saved values, and setData1 redraws from it. InfoUpEvent with 1 tells
        // subscribers the profile changed.
        userInfoNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data, boolean fromCache) {
                tvSubok.setEnabled(true);
                String code = data.getCode();
                toast(data.getMsg());
                if ("1".equals(code)) {
                    upLogin();
                    login = PreferencesLoginUtils.getLogin(getApplicationContext());
                    setfalse();
                    if (login != null) {
                        setData1();

                    }
                    EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(1)));
                }
                // Cleared on any server answer, success or not, so the screen can be used again.
                iswork = false;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                iswork = false;
            }
        });
        // Logo upload result. On code "1" the avatar shows the local file at path. The stored logo
        // becomes the server's logo when it returned a non-empty one, and the local file URI
        // otherwise.
        userLogoNetModel.setOnDone(new OnDone<LoginRoot>() {
            @Override
            public void onSuccess(LoginRoot data, boolean fromCache) {
                progressBar.setVisibility(View.GONE);
                String code = data.getCode();
                toast(data.getMsg());
                iswork = false;
                if ("1".equals(code)) {
                    GlideUtil.loadUserLogo(getApplicationContext(), Uri.parse("file://" + path), ivLogouser);
                    Login data1 = data.getData();
                    if (data1 != null && !TextUtils.isEmpty(data1.getLogo())) {
                        PreferencesLoginUtils.putString(getApplicationContext(), "logo", data1.getLogo());
                    } else {
                        PreferencesLoginUtils.putString(getApplicationContext(), "logo", "file://" + path);
                    }
                    EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(1)));
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                progressBar.setVisibility(View.GONE);
                iswork = false;
            }
        });
    }

    /**
     * Main-thread handler for InfoUpEvent. It reads the integer but takes no action for any value,
     * including 1.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void OnEventMainThread(InfoUpEvent event) {
        Integer integer = event.getInteger();
        int result;
        if (integer != null) {
            result = integer.intValue();
            switch (result) {
                case 1:
                    break;
            }
        }

    }

    /**
     * Writes only the fields whose flag is set, taking the values from the views rather than from
     * the request, so it must run before setfalse.
     */
    private void upLogin() {

        if (nameflag) {
            PreferencesLoginUtils.putString(getApplicationContext(), "user_name", tvNickname.getText().toString());
        }
        if (sexflag) {
            PreferencesLoginUtils.putString(getApplicationContext(), "sex", sextag);
        }
        if (codeflag) {
            PreferencesLoginUtils.putString(getApplicationContext(), "card_number", tvCode.getText().toString());
        }
        if (birthdflag) {
            PreferencesLoginUtils.putString(getApplicationContext(), "birthday", tvDate.getText().toString());
        }
        if (jobstateflag) {
            PreferencesLoginUtils.putString(getApplicationContext(), "work_status", vtJobstate.getText().toString());
        }
        if (cityflag) {
            PreferencesLoginUtils.putString(getApplicationContext(), "city", tvCity.getText().toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a request runs. Otherwise it goes through the same unsaved-changes
        // check as the back button.
        if (!iswork) {
            excusefun();
        }
    }

    /**
     * Leaves at once when nothing differs from the stored profile; otherwise it asks first.
     */
    private void excusefun() {
        if (isup()) {
            dilaog();
        } else {
            finish();
        }
    }

    /**
     * Confirmation for leaving with unsaved edits. Cancel keeps the screen and the other button
     * finishes without saving. Touching outside does not dismiss it.
     */
    private void dilaog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View contentView = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tv_set = (TextView) contentView.findViewById(R.id.tv_set);
        tv_title.setText(getString(R.string.edit_tstit));
        tv_content.setText(getString(R.string.edit_tishi));
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shakes a hint view: translationX runs 0, 10, -10, 0 over 120 ms. With three repeats in
     * reverse mode it plays four times, about 480 ms in all.
     */
    private void setanim(View view) {
        ObjectAnimator lz = ObjectAnimator.ofFloat(view, "translationX", 0, 10, -10, 0);
        lz.setDuration(120);
        lz.setRepeatCount(3);
        lz.setRepeatMode(ValueAnimator.REVERSE);
        lz.start();
    }


}
