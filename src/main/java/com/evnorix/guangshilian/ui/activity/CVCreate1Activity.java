/*
 * Edits the basic part of a CV (photo, name, sex, phone, ID number, birth month, education, city,
 * work status, work start date and self-evaluation) and uploads it through CVUserInfoNetModel.
 * When a CVInfo arrives in the "bean" extra, the fields start from it and the screen saves in
 * place. Without it, the screen creates the record and then moves on to CVCreate2Activity. Text
 * values are edited in child activities that report back through onActivityResult, dates in
 * TimePickerView dialogs, and work status and education in OptionsPickerView wheels. Each edit is
 * compared with a baseline field to set a per-field dirty flag, which back navigation reads before
 * asking to discard. A single iswork flag blocks a second submit while a request runs, and the
 * chosen photo is compressed with Luban and given an image extension before its path is kept for
 * upload.
 */
package com.evnorix.guangshilian.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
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
import android.widget.Toast;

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
import com.evnorix.guangshilian.entry.CVIdRoot;
import com.evnorix.guangshilian.entry.CVInfo;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.imageloader.ImageSelectGlide;
import com.evnorix.guangshilian.model.CVUserInfoNetModel;
import com.evnorix.guangshilian.model.OnDone;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人基本信息  编辑页面
 */
public class CVCreate1Activity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.iv_touxiang)
    CircleImageView ivTouxiang;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phonetel)
    TextView tvPhonetel;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.vt_jobstate)
    TextView vtJobstate;
    @BindView(R.id.tv_jobtime)
    TextView tvJobtime;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * The tvT labels are the captions of each row; creadJianliHttp shakes the caption of the first
     * field that fails validation, so each label must stay paired with its own field.
     */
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
    @BindView(R.id.tv_t8)
    TextView tvT8;
    @BindView(R.id.tv_t9)
    TextView tvT9;
    @BindView(R.id.tv_t19)
    TextView tvT19;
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
    @BindView(R.id.iv_go8)
    ImageView ivGo8;
    @BindView(R.id.iv_go9)
    ImageView ivGo9;
    @BindView(R.id.iv_go19)
    ImageView ivGo19;

    /**
     * The rl rows are the tap targets that open the editor for each field; their listeners are
     * attached in initOnclick.
     */
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_toux)
    RelativeLayout rlToux;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.rl_worktime)
    RelativeLayout rlWorktime;
    @BindView(R.id.rl_pj)
    RelativeLayout rlPj;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rl_xuli)
    RelativeLayout rlXuli;

    /**
     * Asks for the camera and storage permissions when the photo is tapped, and calls single()
     * from its success callback.
     */
    private PermissionUtils permissionUtils;
    /**
     * Filled from R.array.workstate in onCreate; its order defines the indices stored in
     * curCheckWork and returned by the work-status picker.
     */
    private ArrayList<String> workstates = new ArrayList<>();
    /**
     * Filled from R.array.jiaoyu in onCreate; its order defines the indices stored in curxuli and
     * returned by the education picker.
     */
    private ArrayList<String> xuelis = new ArrayList<>();
    private CVUserInfoNetModel cvUserInfoNetModel;
    /**
     * True from the moment a save request is sent until onSuccess or onError runs. Most row
     * listeners, back navigation and creadJianliHttp return early while it is set, so the form
     * cannot change or be sent twice mid-request.
     */
    private boolean iswork = false;
    /**
     * Absolute path of the compressed, re-extensioned photo set in withLs; it stays null until a
     * photo is picked, and creadJianliHttp only attaches a logo file when it is non-empty.
     */
    private String filepath; //文件路径

    /**
     * name through pj are the baseline values loaded in initData (or reset by setnewdata); the
     * result handlers and pickers compare new input against them to decide each dirty flag.
     */
    private String name;
    private String phone;
    private String code;
    private String chusheng;
    private String city;
    private String zhiye;
    private String startwork;
    private String pj;
    private CVInfo cvInfo;
    /**
     * Current sex code, "1" or "2", that is sent to the server; an empty value makes validation
     * fail.
     */
    private String sextag = "";
    /**
     * Baseline sex code, compared with the value returned by SexActivity to decide sexflag.
     */
    private String sexwork = "";
    private String id;

    /**
     * One dirty flag per editable field, set when the new value differs from its baseline. isup()
     * ORs them all to decide whether leaving the screen needs a confirmation.
     */
    private boolean nameflag = false;
    private boolean sexflag = false;
    private boolean phoneflag = false;
    private boolean codeflag = false;
    private boolean birthdflag = false;
    private boolean cityflag = false;
    private boolean jobstateflag = false;
    private boolean worktimeflag = false;
    private boolean pjflag = false;
    private boolean xueliflag = false;


    /**
     * Birth-month picker and work-start picker; each is built lazily on its first tap and then
     * reused, with its date reset before every show.
     */
    private TimePickerView pvCustomTime;
    private TimePickerView pvCustomTime1;
    /**
     * Selected birth month and work start date. Both are made non-null at the end of onCreate, and
     * creadJianliHttp and the work-start picker compare their millisecond values.
     */
    private Date ruxdate = null;
    private Date bydate = null;
    /**
     * Request codes for the image selector's gallery list and camera screens; they must not clash
     * with the codes 1 to 6 used for the text editors.
     */
    private static final int REQUEST_LIST_CODE = 111;    //从相册选
    private static final int REQUEST_CAMERA_CODE = 112;  //拍照
    /**
     * 1 when the save came from tvNext, 2 when it came from tv_sure; onSuccess reads it only when
     * creating, to choose between opening CVCreate2Activity and just finishing.
     */
    int type = 1;

    private String xueli;


    /**
     * Wheel positions shown as preselected in the two option pickers; initData sets them from
     * stored text, and they stay 0 when the stored text matches no option.
     */
    private int curCheckWork = 0;
    private int curxuli = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: the layout and bindings come first, then the option lists, the
        // image-selector init (needed before single() runs), and the net model with its callback
        // before any request can be sent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create1);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.cv_creat_baseinfo));

        // A CVInfo in the "bean" extra means editing an existing record, so the top-right button
        // reads "save" instead of "next".
        cvInfo = (CVInfo) getIntent().getSerializableExtra("bean");
        if (cvInfo != null) {
            tvNext.setText(getString(R.string.cv_save));
        } else {
            tvNext.setText(getString(R.string.cv_creat_next));
        }
        String[] state = getResources().getStringArray(R.array.workstate);//工作状态
        workstates.addAll(Arrays.asList(state));

        String[] xls = getResources().getStringArray(R.array.jiaoyu);//学历
        xuelis.addAll(Arrays.asList(xls));

        ISNav.getInstance().init(new ImageSelectGlide());
        permissionUtils = new PermissionUtils(this);
        // The permission callback opens the gallery list directly; the camera is offered inside
        // that list through needCamera(true).
        permissionUtils.setOnSuccess(new PermissionUtils.OnSucess() {
            @Override
            public void sucess() {
                single();
            }
        });

        cvUserInfoNetModel = new CVUserInfoNetModel(getApplicationContext());
        // initData must run before the default dates below, because it may already have parsed
        // stored dates into ruxdate and bydate.
        initNetModel();
        initData();
        initOnclick();
        // Default birth month when nothing was stored. Day 0 of January rolls back to 31 December,
        // so in year Y the value becomes the last day of Y-19.
        if (ruxdate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(calendar.get(Calendar.YEAR) - 18, 0, 0);
            ruxdate = calendar.getTime();
        }
        // Default work start is the current moment when nothing was stored or parsing failed.
        if (bydate == null) {
            bydate = new Date();
        }
    }

    /**
     * Copies the incoming CVInfo into the baselines and the screen, or sets empty baselines for a
     * new record. It also maps stored text back to picker indices and parses stored dates into
     * ruxdate and bydate.
     */
    private void initData() {
        if (cvInfo != null) {
            String username = cvInfo.getUser_name();
            String birthday = cvInfo.getBirthday();
            String workTime = cvInfo.getWork_time();
            String workStatus = cvInfo.getWork_status();
            String evaluation = cvInfo.getEvaluation();
            String userLogo = cvInfo.getUser_logo();

            String userTel = cvInfo.getUser_tel();
            String cardNumber = cvInfo.getCard_number();
            String city = cvInfo.getCity();
            String userSex = cvInfo.getUser_sex();
            String education = cvInfo.getEducation();
            // Every stored value is turned from null into an empty string, so the later equals
            // comparisons and setText calls never see null.
            if (username == null) {
                username = "";
            }
            if (birthday == null) {
                birthday = "";
            }
            if (workTime == null) {
                workTime = "";
            }
            if (workStatus == null) {
                workStatus = "";
            }
            if (evaluation == null) {
                evaluation = "";
            }
            if (userLogo == null) {
                userLogo = "";
            }


            // An empty stored phone falls back to the login mobile from preferences, so the phone
            // row is prefilled in both modes.
            if (userTel == null || "".equals(userTel)) {
                userTel = PreferencesLoginUtils.getMobile(getApplicationContext());
            }
            if (cardNumber == null) {
                cardNumber = "";
            }
            if (city == null) {
                city = "";
            }
            if (userSex == null) {
                userSex = "";
            }
            if (education == null) {
                education = "";
            }

            // The same "yyyy-MM" format parses both dates. DateFormat.parse(String) stops after
            // the pattern, so a stored "yyyy-MM-dd" work time yields the first day of that month.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            GlideUtil.loadUserLogo(CVCreate1Activity.this, userLogo, ivTouxiang);
            this.name = username;
            this.phone = userTel;
            this.code = cardNumber;
            this.chusheng = birthday;
            this.city = city;
            this.zhiye = workStatus;
            this.startwork = workTime;
            this.pj = evaluation;
            this.xueli = education;

            tvNickname.setText(name);
            tvPhonetel.setText(phone);
            tvCode.setText(code);
            tvDate.setText(chusheng);
            tvCity.setText(city);
            tvXl.setText(xueli);
            // Sex is stored as "1" or "2". Any other value leaves both the current code and the
            // baseline empty, which later blocks saving until a sex is chosen.
            if ("1".equals(userSex)) {
                sextag = "1";
                sexwork = "1";
                tvSex.setText(getString(R.string.person_sex_man));
            }else if ("2".equals(userSex)){
                sextag = "2";
                sexwork = "2";
                tvSex.setText(getString(R.string.person_sex_women));
            }else {
                sextag = "";
                sexwork = "";
                tvSex.setText("");

            }

            // Each work status is accepted in two string variants, so records saved under either
            // wording still preselect the right wheel row; the indices 0 to 3 must follow the
            // order of R.array.workstate.
            if (zhiye != null && !"".equals(zhiye)) {
                //工作状态
                String s11 = getString(R.string.workstate_one1);
                String s111 = getString(R.string.workstate_one11);
                String s22 = getString(R.string.workstate_two2);
                String s222 = getString(R.string.workstate_two21);
                String s33 = getString(R.string.workstate_three3);
                String s333 = getString(R.string.workstate_three31);
                String s44 = getString(R.string.workstate_four4);
                String s444 = getString(R.string.workstate_four41);

                if (zhiye.equals(s11) || zhiye.equals(s111)) {
                    curCheckWork = 0;
                } else if (zhiye.equals(s22) || zhiye.equals(s222)) {
                    curCheckWork = 1;
                } else if (zhiye.equals(s33) || zhiye.equals(s333)) {
                    curCheckWork = 2;
                } else if (zhiye.equals(s44) || zhiye.equals(s444)) {
                    curCheckWork = 3;
                }
            }
            //学历
            String x11 = getString(R.string.jiaoyu_xueli11);
            String x111 = getString(R.string.jiaoyu_xueli12);
            String x22 = getString(R.string.jiaoyu_xueli21);
            String x222 = getString(R.string.jiaoyu_xueli22);
            String x33 = getString(R.string.jiaoyu_xueli31);
            String x333 = getString(R.string.jiaoyu_xueli32);
            String x44 = getString(R.string.jiaoyu_xueli41);
            String x444 = getString(R.string.jiaoyu_xueli42);
            String x55 = getString(R.string.jiaoyu_xueli51);
            String x555 = getString(R.string.jiaoyu_xueli52);
            String x66 = getString(R.string.jiaoyu_xueli61);
            String x666 = getString(R.string.jiaoyu_xueli62);
            String x77 = getString(R.string.jiaoyu_xueli71);
            String x777 = getString(R.string.jiaoyu_xueli72);

            // Education works the same way: seven options, each matched against two string
            // variants, giving indices 0 to 6 that must follow the order of R.array.jiaoyu.
            if (this.xueli != null && !"".equals(this.xueli.trim())) {
                if (this.xueli.equals(x11) || this.xueli.equals(x111)) {
                    curxuli = 0;
                } else if (this.xueli.equals(x22) || this.xueli.equals(x222)) {
                    curxuli = 1;
                } else if (this.xueli.equals(x33) || this.xueli.equals(x333)) {
                    curxuli = 2;
                } else if (this.xueli.equals(x44) || this.xueli.equals(x444)) {
                    curxuli = 3;
                } else if (this.xueli.equals(x55) || this.xueli.equals(x555)) {
                    curxuli = 4;
                } else if (this.xueli.equals(x66) || this.xueli.equals(x666)) {
                    curxuli = 5;
                } else if (this.xueli.equals(x77) || this.xueli.equals(x777)) {
                    curxuli = 6;
                }
            }

            // A parse failure is swallowed, so ruxdate stays null and onCreate then applies its
            // default.
            if (chusheng != null && !"".equals(chusheng)) {
                try {
                    ruxdate = format.parse(chusheng);
                } catch (Exception e) {
                }
            }
            if (startwork != null && !"".equals(startwork)) {
                try {
                    bydate = format.parse(startwork);
                } catch (Exception e) {
                }
            }
            vtJobstate.setText(zhiye);
            tvJobtime.setText(startwork);
            tvPj.setText(pj);
        } else {
            // New record: every baseline is empty except the phone, which is prefilled from the
            // login mobile and shown at once.
            name = "";
            phone = PreferencesLoginUtils.getMobile(getApplicationContext());
            code = "";
            chusheng = "";
            city = "";
            zhiye = "";
            startwork = "";
            pj = "";
            sextag = "";
            sexwork = "";
            xueli = "";
            tvPhonetel.setText(phone);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still held by the net model, so its callbacks do not touch views
        // after the activity is destroyed.
        cvUserInfoNetModel.cancleAll();
    }

    /**
     * Wires every row to its editor. Child activities receive the current text in the "text" extra
     * and are started with request codes 1 to 6, which onActivityResult uses to route the reply.
     */
    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back from the toolbar follows the same path as the system back key: blocked
                // while saving, otherwise it may ask about unsaved edits.
                if (iswork) {
                    return;
                }
                excusefun();
            }
        });

        ivTouxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permission request for the photo; single() runs only after the PermissionUtils
                // success callback fires.
                permissionUtils.requestPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

        rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                Intent intent = new Intent(CVCreate1Activity.this, NameActivity.class);
                String name = tvNickname.getText().toString();
                intent.putExtra("text", name);
                startActivityForResult(intent, 1);
            }
        });
        rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                try {
                    // SexActivity receives the current code ("1", "2" or empty) rather than the
                    // shown label.
                    Intent intent = new Intent(CVCreate1Activity.this, SexActivity.class);
                    intent.putExtra("text", sextag);
                    startActivityForResult(intent, 2);
                } catch (Exception e) {

                }
            }
        });

        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike most rows, this listener does not check iswork before opening
                // PhoneActivity.
                Intent intent = new Intent(CVCreate1Activity.this, PhoneActivity.class);
                String name = tvPhonetel.getText().toString();
                intent.putExtra("text", name);
                startActivityForResult(intent, 6);
            }
        });
        rlCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                Intent intent = new Intent(CVCreate1Activity.this, CodeActivity.class);
                String name = tvCode.getText().toString();
                intent.putExtra("text", name);
                startActivityForResult(intent, 3);
            }
        });

        rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // The picker is built on the first tap only; setDate runs on every tap so
                // reopening shows the latest ruxdate instead of the date it was built with.
                if (pvCustomTime == null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(ruxdate);
                    initTimePicker(calendar);
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(ruxdate);
                pvCustomTime.setDate(calendar);
                pvCustomTime.show();
            }
        });

        rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                Intent intent = new Intent(CVCreate1Activity.this, CityActivity.class);
                String name = tvCity.getText().toString();
                intent.putExtra("text", name);
                startActivityForResult(intent, 4);
            }
        });

        rlState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // Work status uses an in-place wheel, not a child activity, so no request code is
                // involved.
                showPickerView();
            }
        });
        rlWorktime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // Same lazy build as the birth picker, seeded from bydate.
                if (pvCustomTime1 == null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(bydate);
                    initTimePicker1(calendar);
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(bydate);
                pvCustomTime1.setDate(calendar);
                pvCustomTime1.show();
            }
        });
        rlPj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                Intent intent = new Intent(CVCreate1Activity.this, PingjiaActivity.class);
                String name = tvPj.getText().toString();
                intent.putExtra("text", name);
                startActivityForResult(intent, 5);
            }
        });

        rlXuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                showxlPickerView();
            }
        });


        // Both buttons run the same validation and upload; only type differs, which changes where
        // onSuccess goes after creating a record.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                creadJianliHttp();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                creadJianliHttp();
            }
        });
    }

    /**
     * Validates the form in screen order and sends it. The first failure shakes that row's label,
     * shows a toast and returns with nothing sent. Validation reads the shown TextViews rather
     * than the baselines, so it checks exactly what the user sees.
     */
    private void creadJianliHttp() {

        if (iswork) {
            return;
        }
        String userlog = "";
        // A photo is required only when the record has no stored logo; an existing logo lets the
        // form be saved without picking a new one.
        if (cvInfo != null) {
            userlog = cvInfo.getUser_logo();
        }
        if (userlog == null || "".equals(userlog)) {
            if (filepath == null || "".equals(filepath.trim())) {
                toast(getString(R.string.img_self));
                return;
            }
        }

        String name = tvNickname.getText().toString();
        if (name == null || "".equals(name.trim())) {
            setanim(tvT1);
            toast(getString(R.string.notice_name));
            return;
        }

        // Sex is checked through sextag rather than the label, so only "1" or "2" pass.
        if (!"1".equals(sextag) && !"2".equals(sextag)) {
            setanim(tvT2);
            toast(getString(R.string.sex_tishi));
            return;
        }

        String phone = tvPhonetel.getText().toString();
        if (phone == null || "".equals(phone.trim())) {
            setanim(tvT3);
            toast(getString(R.string.notice_tle));
            return;
        } else {
            // Accepts either an 11-digit number starting with one of the listed 1x prefixes, or an
            // 8-digit number starting with 5, 6, 8 or 9; anything else, including spaces, fails.
            if (phone.matches("^(13[0-9]|14[579]|15[0-35-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$") || phone.matches("^(5|6|8|9)\\d{7}$")) {

            } else {
                setanim(tvT3);
                toast(getString(R.string.notice_telformat));
                return;
            }
        }

        String code = tvCode.getText().toString();
        if (code == null || "".equals(code)) {
            setanim(tvT4);
            toast(getString(R.string.notice_code));
            return;
        } else {
            if (code.matches("")) {
                setanim(tvT4);
                toast(getString(R.string.notice_codeformat));
                return;
            }
        }

        String birthday = tvDate.getText().toString();
        if (birthday == null || "".equals(birthday.trim())) {
            setanim(tvT5);
            toast(getString(R.string.notice_bithday));
            return;
        }


        String jiaoyu = tvXl.getText().toString();
        if (jiaoyu == null || "".equals(jiaoyu.trim())) {
            setanim(tvT19);
            toast(getString(R.string.jiaoyu_xlkong));
            return;
        }


        String ctiy = tvCity.getText().toString();
        if (ctiy == null || "".equals(ctiy.trim())) {
            setanim(tvT6);
            toast(getString(R.string.notice_city));
            return;
        }

        String jobstate = vtJobstate.getText().toString();
        if (jobstate == null || "".equals(jobstate.trim())) {
            setanim(tvT7);
            toast(getString(R.string.notice_jobstate));
            return;
        }


        String jobtime = tvJobtime.getText().toString();
        if (jobtime == null || "".equals(jobtime.trim())) {
            setanim(tvT8);
            toast(getString(R.string.notice_jobtime));
            return;
        }

        String pj = tvPj.getText().toString();
        if (pj == null || "".equals(pj.trim())) {
            setanim(tvT9);
            toast(getString(R.string.notice_zwpj));
            return;
        }
        // Work start may not come before the birth month. Both dates are non-null here because
        // onCreate fills any missing default.
        if (bydate.getTime() < ruxdate.getTime()) {
            Toast.makeText(this, "工作时间必须大于出生年月", Toast.LENGTH_SHORT).show();
            return;
        }


        // From here until the callback, iswork blocks input and resubmission and the progress bar
        // is shown.
        iswork = true;
        progressBar.setVisibility(View.VISIBLE);

        //头像  姓名 性别  电话 证件 出生年月 地址 学历 状态 工作时间 自我评价
        if (filepath != null && !"".equals(filepath.trim())) {
            File file = new File(filepath);
            cvUserInfoNetModel.setUser_logo(file);
        }
        cvUserInfoNetModel.setUser_name(name.trim());
        cvUserInfoNetModel.setUser_sex(sextag);
        cvUserInfoNetModel.setUser_tel(phone.trim());
        cvUserInfoNetModel.setCard_number(code.trim());
        cvUserInfoNetModel.setBirthday(birthday.trim());
        // City is the only value sent without trimming.
        cvUserInfoNetModel.setCity(ctiy);
        cvUserInfoNetModel.setWork_status(jobstate.trim());
        cvUserInfoNetModel.setWork_time(jobtime.trim());
        cvUserInfoNetModel.setEvaluation(pj.trim());
        //学历
        cvUserInfoNetModel.setEducation(jiaoyu.trim());
        // getdata sends the request; its result comes back through the OnDone set in initNetModel.
        cvUserInfoNetModel.getdata();

    }

    private void initNetModel() {
        // Request callback. Both branches hide the progress bar and clear iswork so the form can
        // be used again; only a code of "1" is treated as success, and any other code just shows
        // the server message.
        cvUserInfoNetModel.setOnDone(new OnDone<CVIdRoot>() {
            @Override
            public void onSuccess(CVIdRoot list, boolean hasData) {
                progressBar.setVisibility(View.GONE);
                String code = list.getCode();

                toast(list.getMsg());
                iswork = false;
                if ("1".equals(code)) {
                    // Editing: post InfoUpEvent with 7 so listeners can refresh, then close.
                    if (cvInfo != null) {
                        EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(7)));
                        finish();
                    } else {
                        // Creating through "next": post the event, open the second creation step,
                        // make the current values the new baselines and clear the dirty flags,
                        // then close. Creating through tv_sure simply closes without posting.
                        if (type == 1) {
                            EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(7)));

                            Intent intent = new Intent(CVCreate1Activity.this, CVCreate2Activity.class);
                            startActivity(intent);
                            setnewdata();
                            setallfalse();
                            finish();
                        } else {
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onError(int type, String error) {
                // Errors keep the screen open with the user's input intact so the save can be
                // retried.
                toast(error);
                progressBar.setVisibility(View.GONE);
                iswork = false;

            }
        });
    }

    /**
     * Bottom sheet offering the camera (cropped 1:1 to 300 x 300) or the gallery list through
     * single(), plus a cancel item.
     */
    private void showDialog() {
        Dialog dialog = new Dialog(this, R.style.custom_dialog2);
        View view = View.inflate(this, R.layout.dialog_touxiang, null);
        LinearLayout ll1 = (LinearLayout) view.findViewById(R.id.ll_pz);
        LinearLayout ll2 = (LinearLayout) view.findViewById(R.id.ll_xc);
        TextView tvqx = (TextView) view.findViewById(R.id.tv_qx);

        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ISCameraConfig config = new ISCameraConfig.Builder()
                        .needCrop(true)
                        .cropSize(1, 1, 300, 300)
                        .build();

                ISNav.getInstance().toCameraActivity(CVCreate1Activity.this, config, REQUEST_CAMERA_CODE);
            }
        });

        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                single();
            }
        });

        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();

        // Window attributes are changed after show() so the sheet sits at the bottom and spans the
        // full width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    /**
     * Builds a new wheel on every call, preselected at curCheckWork. A pick shows the text and
     * sets jobstateflag by comparing it with the baseline zhiye.
     */
    private void showPickerView() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(CVCreate1Activity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String str = workstates.get(options1);

                curCheckWork = options1;
                vtJobstate.setText(str);
                if (!str.equals(zhiye)) {
                    jobstateflag = true;
                } else {
                    jobstateflag = false;
                }
            }
        })
                .setTitleText(getResources().getString(R.string.workstate_check))
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))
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
     * Same as showPickerView but for education, using xuelis, curxuli and xueliflag against the
     * baseline xueli.
     */
    private void showxlPickerView() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(CVCreate1Activity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String str = xuelis.get(options1);
                curxuli = options1;

                tvXl.setText(str);
                if (!str.equals(xueli)) {
                    xueliflag = true;
                } else {
                    xueliflag = false;
                }
            }
        })
                .setTitleText(getResources().getString(R.string.cv_creat_jyxueli))
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))
                .setContentTextSize(16)
                .setSubmitText(getResources().getString(R.string.workstate_ok))
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))
                .setSubCalSize(16)
                .setCancelText(getResources().getString(R.string.workstate_cancle))
                .setCancelColor(getResources().getColor(R.color.text_999999))
                .setLineSpacingMultiplier(2.5f)
                .setTextColorOut(getResources().getColor(R.color.text_999999))
                .build();
        pvOptions.setPicker(xuelis);
        pvOptions.setSelectOptions(curxuli);
        pvOptions.show();
    }


    /**
     * Builds the birth-month picker with only year and month wheels. The range runs from day 0 of
     * January a hundred years back (the last day of the year before) up to today, so future months
     * cannot be picked.
     */
    private void initTimePicker(Calendar calendar) {//Dialog 模式下，在底部弹出
        Calendar startDate = Calendar.getInstance();

        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is kept whole for the comparison in creadJianliHttp, but only
                // "yyyy-MM" is shown and sent.
                ruxdate = date;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String ss = sdf.format(date);
                tvDate.setText(ss);


                // A baseline that is empty, null or starts with "0000" always counts as changed;
                // otherwise the flag is set only if the new month text differs.
                if (chusheng == null || chusheng.startsWith("0000") || !ss.equals(chusheng) || "".equals(chusheng)) {
                    birthdflag = true;
                } else {
                    birthdflag = false;
                }


            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setRangDate(startDate, endDate)
                .setDate(calendar)
                .setTitleText(getResources().getString(R.string.date_check))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))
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

        // In dialog mode the container is made full width with no side margins and the window is
        // anchored to the bottom, so the wheel slides up from the screen edge.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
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
     * Work-start picker: same range and layout as the birth picker but with year, month and day
     * wheels, and the value is shown as "yyyy-MM-dd".
     */
    private void initTimePicker1(Calendar calendar) {//Dialog 模式下，在底部弹出
        Calendar startDate = Calendar.getInstance();

        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        pvCustomTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A date before the birth month is refused with a toast, leaving bydate and the
                // shown text unchanged.
                if (date.getTime() < ruxdate.getTime()) {
                    Toast.makeText(CVCreate1Activity.this, "工作时间必须大于出生年月", Toast.LENGTH_SHORT).show();
                    return;
                }
                bydate = date;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String ss = sdf.format(bydate);
                tvJobtime.setText(ss);

                // Same change test as the birth picker, using startwork as the baseline.
                if (startwork == null || startwork.startsWith("0000") || !ss.equals(startwork) || "".equals(startwork)) {
                    worktimeflag = true;
                } else {
                    worktimeflag = false;
                }


            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setRangDate(startDate, endDate)
                .setDate(calendar)
                .setTitleText(getResources().getString(R.string.jobstarttime))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))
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

        Dialog mDialog = pvCustomTime1.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime1.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }


    /**
     * Opens the gallery list with cropping to 1:1 at 300 x 300 and a camera entry. The reply
     * arrives in onActivityResult under REQUEST_LIST_CODE as a "result" string list.
     */
    public void single() {
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .btnText(getResources().getString(R.string.confirm))
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.mipmap.back)
                .title(getResources().getString(R.string.images))
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .allImagesText(getResources().getString(R.string.allimages))
                .needCrop(true)
                .cropSize(1, 1, 300, 300)
                .needCamera(true)
                .maxNum(3)
                .build();

        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery reply: only the first path is used. The file must exist, be non-empty and decode
        // as an image before it is passed to withLs.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            String path = pathList.get(0);

            File file = new File(path);
            if (file.isFile()) {
                //文件大小
                long fileS = file.length();
                if (fileS <= 0) {
                    toast(getResources().getString(R.string.img_geterror));
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the header, so the MIME type is known without
                // loading the pixels; an empty type means the file is not a decodable image.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                String mimeType = options.outMimeType;
                if (TextUtils.isEmpty(mimeType)) {
                    toast(getResources().getString(R.string.tp_format));
                    return;
                }
                List<File> ls = new ArrayList<>();
                ls.add(file);
                withLs(ls);
            } else {
                toast(getResources().getString(R.string.img_geterror));
            }
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("result");
            File file = new File(path);
            if (file.isFile()) {
                //文件大小
                long fileS = file.length();
                if (fileS <= 0) {
                    toast(getResources().getString(R.string.img_geterror));
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                String mimeType = options.outMimeType;
                if (TextUtils.isEmpty(mimeType)) {
                    toast(getResources().getString(R.string.tp_format));
                    return;
                }

                List<File> ls = new ArrayList<>();
                ls.add(file);
                progressBar.setVisibility(View.VISIBLE);
                withLs(ls);

            } else {
                toast(getResources().getString(R.string.img_geterror));
            }

        } else if (requestCode == 1 && requestCode == 1 && data != null) {
            // Name editor reply: an empty or blank value is ignored, so the name can never be
            // cleared from here.
            String name = data.getStringExtra("text");
            if (name != null && !"".equals(name.trim())) {
                tvNickname.setText(name);
                if (!name.equals(this.name)) {
                    nameflag = true;
                } else {
                    nameflag = false;
                }

            }

        } else if (requestCode == 2 && resultCode == 1 && data != null) {
            String name = data.getStringExtra("text");
            if (name != null && !"".equals(name.trim())) {
                if ("1".equals(name)) {
                    tvSex.setText(getString(R.string.person_sex_man));
                } else if ("2".equals(name)) {
                    tvSex.setText(getString(R.string.person_sex_women));
                }
                if (!name.equals(sexwork)) {
                    sexflag = true;
                    sextag = name;
                } else {
                    sexflag = false;
                    sextag = name;
                }

            }

        } else if (requestCode == 3 && resultCode == 1 && data != null) {
            String name = data.getStringExtra("text");
            if (name != null && !"".equals(name.trim())) {
                tvCode.setText(name);
                if (!name.equals(this.code)) {
                    codeflag = true;
                } else {
                    codeflag = false;
                }

            }

        } else if (requestCode == 4 && resultCode == 1 && data != null) {
            String name = data.getStringExtra("text");
            if (name != null && !"".equals(name.trim())) {
                tvCity.setText(name);
                if (!name.equals(this.city)) {
                    cityflag = true;
                } else {
                    cityflag = false;
                }

            }

        } else if (requestCode == 5 && resultCode == 1 && data != null) {
            String name = data.getStringExtra("text");
            if (name != null && !"".equals(name.trim())) {
                tvPj.setText(name);
                if (!name.equals(pj)) {
                    pjflag = true;
                } else {
                    pjflag = false;
                }

            }

        } else if (requestCode == 6 && resultCode == 1 && data != null) {
            String name = data.getStringExtra("text");
            if (name != null && !"".equals(name.trim())) {
                tvPhonetel.setText(name);
                if (!name.equals(phone)) {
                    phoneflag = true;
                } else {
                    phoneflag = false;
                }

            }

        }

    }

    /**
     * Shakes a label sideways by 10 px. Each run lasts 120 ms and is repeated 3 times in reverse,
     * so four passes take about 480 ms and the view ends back at 0.
     */
    private void setanim(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f, 10f, -10f, 0f);
        animator.setDuration(120);
        animator.setRepeatCount(3);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
    }


    /**
     * Compresses the chosen photo with Luban into the folder from getPath, then in onSuccess makes
     * sure the result carries an image extension before storing it in filepath and showing it.
     * Both callbacks hide the progress bar.
     */
    private <T> void withLs(List<T> ls) {
        Luban.with(this)
                .load(ls)
                .ignoreBy(50)
                .setTargetDir(getPath())
                .setFocusAlpha(false)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String path = file.getAbsolutePath();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        String mimeType = options.outMimeType;
                        String s1 = file.getName();
                        progressBar.setVisibility(View.GONE);

                        if (TextUtils.isEmpty(mimeType)) {
                            toast(getResources().getString(R.string.tp_format));
                            return;
                        }
                        // The MIME type has the form "image/xxx", so skipping its first six
                        // characters gives the subtype, for example "png" from "image/png".
                        String sfix = mimeType.substring(6, mimeType.length());
                        File file2;
                        if (sfix.equalsIgnoreCase("jpeg") || sfix.equalsIgnoreCase("gif") || sfix.equalsIgnoreCase("jpg") || sfix.equalsIgnoreCase("png")) {
                            int st = s1.lastIndexOf(".");
                            if (st < 0) {
                                // A compressed file with no extension is written again by
                                // PicUtils.convertToJpg to the same path with ".subtype" appended,
                                // and that copy is used.
                                String ss = path + "." + sfix;
                                PicUtils.convertToJpg(path, ss);
                                file2 = new File(ss);
                            } else {
                                String s3 = s1.substring(st + 1);
                                if (s3.equalsIgnoreCase("jpeg") || s3.equalsIgnoreCase("gif") || s3.equalsIgnoreCase("jpg") || s3.equalsIgnoreCase("png")) {
                                    file2 = file;
                                } else {
                                    String ss = path + "." + sfix;
                                    PicUtils.convertToJpg(path, ss);
                                    file2 = new File(ss);
                                }
                            }
                        } else {
                            // Other subtypes replace everything after the last dot with "jpg", for
                            // example "a/b.webp" becomes "a/b.jpg", which is written by
                            // PicUtils.convertToJpg.
                            String ss = path.substring(0, path.lastIndexOf('.') + 1) + "jpg";
                            PicUtils.convertToJpg(path, ss);
                            file2 = new File(ss);
                        }
                        // From here the form counts as having a photo; creadJianliHttp reads
                        // filepath to attach the logo, and the avatar preview is reloaded from the
                        // file URI.
                        filepath = file2.getAbsolutePath();
                        GlideUtil.loadUserLogo(getApplicationContext(), Uri.parse("file://" + filepath), ivTouxiang);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(getResources().getString(R.string.img_error));
                        progressBar.setVisibility(View.GONE);
                    }
                }).launch();
    }

    /**
     * Builds the compression folder under external storage and creates it if absent; the same path
     * is returned whether or not mkdirs made anything.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name1) + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Clears every dirty flag; called after a successful create so the screen is treated as
     * unchanged.
     */
    private void setallfalse() {
        nameflag = false;
        sexflag = false;
        phoneflag = false;
        birthdflag = false;
        codeflag = false;
        cityflag = false;
        jobstateflag = false;
        worktimeflag = false;
        pjflag = false;
        xueliflag = false;
    }

    /**
     * Makes the values now on screen the new baselines, so later comparisons measure changes from
     * what was saved.
     */
    private void setnewdata() {
        name = tvNickname.getText().toString();
        phone = tvPhonetel.getText().toString();
        code = tvCode.getText().toString();
        chusheng = tvDate.getText().toString();
        city = tvCity.getText().toString();
        zhiye = vtJobstate.getText().toString();
        startwork = tvJobtime.getText().toString();
        pj = tvPj.getText().toString();
        sexwork = sextag;

    }

    @Override
    public void onBackPressed() {
        // While a save is running the back key is ignored, so the request result always finds the
        // activity alive.
        if (iswork) {
            return;
        }
        excusefun();

    }

    /**
     * Leaves at once when nothing was changed; otherwise shows the discard confirmation.
     */
    private void excusefun() {
        boolean isup = isup();
        if (isup) {
            dilaog();
        } else {
            finish();
        }
    }

    /**
     * True when any field differs from its baseline since loading or the last successful create.
     */
    private boolean isup() {
        boolean isup = nameflag || sexflag || phoneflag || codeflag || birthdflag || cityflag || jobstateflag || worktimeflag || pjflag || xueliflag;
        return isup;
    }

    /**
     * Confirmation before discarding edits. The set button closes the activity, cancel only
     * dismisses the dialog, and touches outside are ignored so the choice must be explicit.
     */
    private void dilaog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent1 = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) view.findViewById(R.id.tv_set);
        tvTitle.setText(getString(R.string.edit_tstit));
        tvContent1.setText(getString(R.string.edit_tishi));

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
