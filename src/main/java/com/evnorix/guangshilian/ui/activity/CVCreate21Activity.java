/*
 * Creates a new Education entry or edits an existing one. If the "bean" extra holds an Education,
 * its fields prefill five rows; otherwise the form starts empty. Tapping a row does one of three
 * things: opens SchoolActivity or ZhuanyeActivity for a result, shows an options picker over
 * R.array.jiaoyu, or shows one of two month pickers that are built on first use. Each result
 * writes its TextView and sets a change flag by comparing the new value with the one loaded at
 * start. Save validates the TextViews and sends them through CVJiaoyuNetModel. Delete confirms
 * first and then sends the id through CVJYDELNetModel. While either request runs, iswork blocks
 * every tap.
 */
package com.evnorix.guangshilian.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.evnorix.guangshilian.entry.CVIdRoot;
import com.evnorix.guangshilian.entry.Education;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVJYDELNetModel;
import com.evnorix.guangshilian.model.CVJiaoyuNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建简历教育信息
 */
public class CVCreate21Activity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so they stay null until that call runs
     * after setContentView.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rl_jy_xuexiao)
    RelativeLayout rlJyXuexiao;
    @BindView(R.id.rl_jyxueli)
    RelativeLayout rlJyxueli;
    @BindView(R.id.rl_jxzhuanye)
    RelativeLayout rlJxzhuanye;
    @BindView(R.id.rl_jyrxtime)
    RelativeLayout rlJyrxtime;
    @BindView(R.id.rl_jxbytime)
    RelativeLayout rlJxbytime;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_zhuanye)
    TextView tvZhuanye;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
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
    @BindView(R.id.iv_go1)
    ImageView ivGo1;
    @BindView(R.id.iv_go4)
    ImageView ivGo4;
    @BindView(R.id.iv_go5)
    ImageView ivGo5;
    @BindView(R.id.iv_go2)
    ImageView ivGo2;
    @BindView(R.id.iv_go3)
    ImageView ivGo3;
    //编辑状态下访问数据的封装
    private Education education;

    //网络请求
    private CVJiaoyuNetModel cvJiaoyuNetModel;
    private CVJYDELNetModel cvjydelNetModel;

    /**
     * Baseline values taken from the incoming Education. The pickers and onActivityResult compare
     * each new pick against them to decide whether a change flag is set.
     */
    private String school = "";
    private String xueli = "";
    private String zhuanye = "";
    private String starttime = "";
    private String endtime = "";

    /**
     * One change flag per row. isup ORs them, so a single true flag makes back navigation ask
     * before discarding. A flag goes back to false when the user picks the baseline value again.
     */
    private boolean schoolflag = false;
    private boolean xueliflag = false;
    private boolean zhuanyeflag = false;
    private boolean stimeflag = false;
    private boolean etimeflag = false;
    /**
     * True from the moment a save or delete request starts until its OnDone callback runs. Every
     * click listener and onBackPressed returns early while it is set, so only one request runs at
     * a time and the form cannot change mid-request.
     */
    private boolean iswork = false;

    /**
     * Built on the first tap of the start or end row and reused after that. Each later tap only
     * re-seeds the date.
     */
    private TimePickerView pvCustomTime;
    private TimePickerView pvCustomTime1;
    /**
     * Items of the xueli options picker, filled from R.array.jiaoyu in onCreate. curCheckWork is
     * an index into this list.
     */
    private ArrayList<String> workstates = new ArrayList<>();

    /**
     * Taken from the "size" extra, defaulting to 1. It only decides whether the delete button is
     * shown.
     */
    private int size = 1;
    /**
     * Dates that the two month pickers open on. onCreate sets them from the parsed experience time
     * or a default, and each pick replaces them.
     */
    private Date ruxdate = null;
    private Date bydate = null;
    /**
     * Index of the chosen xueli item in workstates, 0 by default. It preselects the options
     * picker, and save lets zhuanye stay empty only when it is 0 or 2.
     */
    private int curCheckWork = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create21);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.cv_creat_jy));

        Intent intent = getIntent();
        // Null when no "bean" extra was sent, which puts the screen in create mode: nothing is
        // prefilled and no id is sent with the save.
        education = (Education) intent.getSerializableExtra("bean");
        size = intent.getIntExtra("size", 1);
        tvNext.setText(getString(R.string.cv_del));
        // Delete is offered only when editing and size is at least 2. For example, size 1 with an
        // Education hides it, and size 3 with an Education shows it.
        if (size < 2 || education == null) {
            tvNext.setVisibility(View.GONE);
        } else {
            tvNext.setVisibility(View.VISIBLE);
        }
        tvSubok.setText(getString(R.string.cv_save));

        if (education != null) {
            school = education.getName();
            xueli = education.getEducation();
            String jiaoyu11 = getString(R.string.jiaoyu_xueli11);
            String jiaoyu12 = getString(R.string.jiaoyu_xueli12);
            String jiaoyu21 = getString(R.string.jiaoyu_xueli21);
            String jiaoyu22 = getString(R.string.jiaoyu_xueli22);
            String jiaoyu31 = getString(R.string.jiaoyu_xueli31);
            String jiaoyu32 = getString(R.string.jiaoyu_xueli32);
            String jiaoyu41 = getString(R.string.jiaoyu_xueli41);
            String jiaoyu42 = getString(R.string.jiaoyu_xueli42);
            String jiaoyu51 = getString(R.string.jiaoyu_xueli51);
            String jiaoyu52 = getString(R.string.jiaoyu_xueli52);
            String jiaoyu61 = getString(R.string.jiaoyu_xueli61);
            String jiaoyu62 = getString(R.string.jiaoyu_xueli62);
            String jiaoyu71 = getString(R.string.jiaoyu_xueli71);
            String jiaoyu72 = getString(R.string.jiaoyu_xueli72);
            // Turns the stored xueli text back into a picker index by comparing it against string
            // pairs. Either string of pair N gives curCheckWork N-1; for example, matching
            // jiaoyu_xueli31 gives 2. If nothing matches, curCheckWork stays 0 and the zhuanye row
            // is left as the layout defines it.
            if (xueli != null && !"".equals(xueli.trim())) {
                if (xueli.equals(jiaoyu11) || xueli.equals(jiaoyu12)) {
                    curCheckWork = 0;
                    // Enables the zhuanye row and darkens its label, the same thing a pick in
                    // showPickerView does.
                    rlJxzhuanye.setEnabled(true);
                    tvT3.setTextColor(getResources().getColor(R.color.text_333333));
                } else {
                    if (xueli.equals(jiaoyu21) || xueli.equals(jiaoyu22)) {
                        curCheckWork = 1;
                        rlJxzhuanye.setEnabled(true);
                        tvT3.setTextColor(getResources().getColor(R.color.text_333333));
                    } else {
                        if (xueli.equals(jiaoyu31) || xueli.equals(jiaoyu32)) {
                            curCheckWork = 2;
                            rlJxzhuanye.setEnabled(true);
                            tvT3.setTextColor(getResources().getColor(R.color.text_333333));
                        } else {
                            if (xueli.equals(jiaoyu41) || xueli.equals(jiaoyu42)) {
                                curCheckWork = 3;
                                rlJxzhuanye.setEnabled(true);
                                tvT3.setTextColor(getResources().getColor(R.color.text_333333));
                            } else {
                                if (xueli.equals(jiaoyu51) || xueli.equals(jiaoyu52)) {
                                    curCheckWork = 4;
                                    rlJxzhuanye.setEnabled(true);
                                    tvT3.setTextColor(getResources().getColor(R.color.text_333333));
                                } else {
                                    if (xueli.equals(jiaoyu61) || xueli.equals(jiaoyu62)) {
                                        curCheckWork = 5;
                                        rlJxzhuanye.setEnabled(true);
                                        tvT3.setTextColor(getResources().getColor(R.color.text_333333));
                                    } else {
                                        if (xueli.equals(jiaoyu71) || xueli.equals(jiaoyu72)) {
                                            curCheckWork = 6;
                                            rlJxzhuanye.setEnabled(true);
                                            tvT3.setTextColor(getResources().getColor(R.color.text_333333));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            zhuanye = education.getProfessional();
            // Both halves of experience_time are parsed as year-month. A parse failure is
            // swallowed and leaves ruxdate or bydate null, and the defaults below then apply.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
            // Expects "start~end". For example, "2015-09~2019-06" gives starttime "2015-09", and
            // the tail "~2019-06" loses its tilde to give endtime "2019-06". A string without "~"
            // is taken whole as the start, with an empty end.
            String timestr = education.getExperience_time();
            if (timestr != null && !"".equals(timestr)) {
                if (timestr.contains("~")) {
                    Date date = null;
                    starttime = timestr.substring(0, timestr.indexOf("~"));
                    try {
                        date = sf.parse(starttime);
                        ruxdate = date;
                    } catch (Exception e) {

                    }
                    // This substring starts at the tilde and keeps it, which is why replace is
                    // needed on the next step to strip it.
                    String timeeds = timestr.substring(timestr.indexOf("~"));
                    if (timeeds != null && !"".equals(timeeds)) {
                        endtime = timeeds.replace("~", "");
                        Date date1 = null;
                        try {
                            date1 = sf.parse(endtime);
                            bydate = date1;
                        } catch (Exception e) {

                        }
                    } else {
                        endtime = "";
                    }
                } else {
                    starttime = timestr;
                    endtime = "";
                    Date date = null;
                    try {
                        date = sf.parse(starttime);
                        ruxdate = date;
                    } catch (Exception e) {

                    }
                }
            }


            tvSchool.setText(school);
            tvXueli.setText(xueli);
            tvZhuanye.setText(zhuanye);
            tvStarttime.setText(starttime);
            tvEndtime.setText(endtime);
        }
        // The default start is January day 0 of six years back. A lenient Calendar rolls that to
        // 31 December of the year before; for example, in 2024 it becomes 31 Dec 2017, keeping the
        // current time of day.
        if (ruxdate == null) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(selectedDate.get(Calendar.YEAR) - 6, 0, 0);
            ruxdate = selectedDate.getTime();
        }
        // The default end date is now, so a blank end picker opens on the current month.
        if (bydate == null) {
            bydate = new Date();
        }

        // Because curCheckWork, whether derived from the string pairs above or from a pick,
        // indexes into this list, the position of each item here decides which item the picker
        // preselects.
        String[] workstate0 = getResources().getStringArray(R.array.jiaoyu);
        workstates.addAll(Arrays.asList(workstate0));

        cvJiaoyuNetModel = new CVJiaoyuNetModel(getApplicationContext());
        cvjydelNetModel = new CVJYDELNetModel(getApplicationContext());

        // The OnDone callbacks are attached before any listener exists, so no request can start
        // without a handler to clear iswork.
        initNetModel();
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cvJiaoyuNetModel.cancleAll();
        cvjydelNetModel.cancleAll();
    }

    //控件监听
    private void initOnclick() {
        // The toolbar back button shares the system back path: it is ignored mid-request and asks
        // for confirmation only when a change flag is set.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                excusefun();
            }
        });
        rlJyXuexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // Sends the current text as "text". The reply comes back to onActivityResult under
                // request code 1.
                Intent intent = new Intent(CVCreate21Activity.this, SchoolActivity.class);
                intent.putExtra("text", tvSchool.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        //学历
        rlJyxueli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                showPickerView();
            }
        });
        //专业
        rlJxzhuanye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                Intent intent = new Intent(CVCreate21Activity.this, ZhuanyeActivity.class);
                intent.putExtra("text", tvZhuanye.getText().toString());
                startActivityForResult(intent, 2);
            }
        });
        //入学时间
        rlJyrxtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // The first tap builds the picker seeded from ruxdate. Every tap then re-seeds it
                // from ruxdate, so it opens on the last pick, the loaded date or the default.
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
        //毕业时间
        rlJxbytime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // Same lazy build and re-seed as the start picker, but driven by bydate and
                // pvCustomTime1.
                if (pvCustomTime1 == null) {
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(bydate);
                    initTimePicker1(selectedDate);
                }
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(bydate);
                pvCustomTime1.setDate(selectedDate);
                pvCustomTime1.show();
            }
        });
        //删除
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                deldilaog();
            }
        });
        //保存提交
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // Validation reads the visible TextViews, not the baseline fields, whose names
                // these locals shadow. Checks run in row order, and the first empty row shakes its
                // label, shows its message and stops the save.
                String school = tvSchool.getText().toString();
                if (school == null || "".equals(school.trim())) {
                    setanim(tvT1);
                    toast(getString(R.string.jiaoyu_xuexkong));
                    return;
                }
                String xueli = tvXueli.getText().toString();
                if (xueli == null || "".equals(xueli.trim())) {
                    setanim(tvT2);
                    toast(getString(R.string.jiaoyu_xlkong));
                    return;
                }
                String zhuanye = tvZhuanye.getText().toString();
                // zhuanye may stay empty only when curCheckWork is 0 or 2. Every other index needs
                // it filled.
                if (curCheckWork != 0 && curCheckWork != 2) {
                    if (zhuanye == null || "".equals(zhuanye.trim())) {
                        setanim(tvT3);
                        toast(getString(R.string.jiaoyu_zhuanykong));
                        return;
                    }
                }
                String starttime = tvStarttime.getText().toString();
                if (starttime == null || "".equals(starttime.trim())) {
                    setanim(tvT4);
                    toast(getString(R.string.jiaoyu_starttkong));
                    return;
                }
                String endtime = tvEndtime.getText().toString();
                if (endtime == null || "".equals(endtime.trim())) {
                    setanim(tvT5);
                    toast(getString(R.string.jiaoyu_endtkong));
                    return;
                }

                // Both months are parsed and the start must be strictly earlier. For example,
                // "2015-09" to "2019-06" gives a negative diff and passes, while "2019-06" to
                // "2019-06" gives 0 and is rejected. Unparsable text shows the same message.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
                try {
                    Date date1 = sf.parse(starttime);
                    Date date2 = sf.parse(endtime);

                    long diff = date1.getTime() - date2.getTime();
                    if (diff >= 0) {
                        toast(getString(R.string.jiaoyu_timesize));
                        return;
                    }
                } catch (Exception e) {
                    toast(getString(R.string.jiaoyu_timesize));
                    return;
                }


                // Locks the form and shows progress before sending. Both paths in the
                // CVJiaoyuNetModel callback undo this.
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                // In edit mode the request carries the existing id. In create mode setId is never
                // called here.
                if (education != null) {
                    cvJiaoyuNetModel.setId(education.getId());
                }
                cvJiaoyuNetModel.setName(school);
                cvJiaoyuNetModel.setEducation(xueli);
                cvJiaoyuNetModel.setProfessional(zhuanye);
                cvJiaoyuNetModel.setEntrance_time(starttime);
                cvJiaoyuNetModel.setGraduate_time(endtime);
                // The outcome arrives in the OnDone set in initNetModel, not as a return value.
                cvJiaoyuNetModel.getdata();
            }
        });
    }

    /**
     * Copies the current TextView texts into the baseline fields, after which later picks are
     * compared against these values.
     */
    private void setnewdata() {
        school = tvSchool.getText().toString();
        xueli = tvXueli.getText().toString();
        zhuanye = tvZhuanye.getText().toString();
        starttime = tvStarttime.getText().toString();
        endtime = tvEndtime.getText().toString();
    }

    /**
     * Shakes the view sideways through 0, 10, -10 and 0 pixels in 120 ms. With repeat count 3 in
     * REVERSE mode it plays four times, about 480 ms in all.
     */
    private void setanim(View v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", 0f, 10f, -10f, 0);
        animator.setDuration(120);
        animator.setRepeatCount(3);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
    }

    /**
     * 初始化联网返回数据
     */
    private void initNetModel() {
        // On a save reply, the server message is always shown and the form unlocked. Only code "1"
        // posts InfoUpEvent with 7 and closes the screen; any other code leaves the form open for
        // another try.
        cvJiaoyuNetModel.setOnDone(new OnDone<CVIdRoot>() {
            @Override
            public void onSuccess(CVIdRoot bean, boolean isLoadMore) {
                progressBar.setVisibility(View.GONE);
                String code = bean.getCode();
                toast(bean.getMsg());
                iswork = false;
                if ("1".equals(code)) {
                    EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(7)));
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On a failed save, the message is shown and the form unlocked, and the screen
                // stays open.
                toast(msg);
                progressBar.setVisibility(View.GONE);
                iswork = false;
            }
        });

        // The delete reply is handled the same way as save: only code "1" posts InfoUpEvent with 7
        // and finishes.
        cvjydelNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean, boolean isLoadMore) {
                progressBar.setVisibility(View.GONE);
                String code = bean.getCode();
                toast(bean.getMsg());
                iswork = false;
                if ("1".equals(code)) {
                    EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(7)));
                    finish();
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

    //全部默认大多false
    private void setallfalse() {
        // Clears all five change flags at once, after which isup returns false and back closes
        // without asking.
        schoolflag = false;
        xueliflag = false;
        zhuanyeflag = false;
        stimeflag = false;
        etimeflag = false;
    }

    /**
     * 入学时间
     *
     * @param date
     */
    private void initTimePicker(Calendar date) {//Dialog 模式下，在底部弹出
        // Both pickers start their range at January day 0 of 100 years back, which a lenient
        // Calendar rolls to 31 December of the year before that.
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);
        //endDate可以不设置，默认是当前
        Calendar endDate = Calendar.getInstance();
        // Re-setting today's year, month and date caps the start picker at the current day. The
        // builder then shows only the year and month wheels, bounded by startDate and endDate.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));

        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Stores the pick in ruxdate and shows it as yyyy-MM. stimeflag is set to true unless
            // the baseline is a non-empty string equal to the pick. For example, with baseline
            // "2015-09", picking Sept 2015 clears it and picking Oct 2015 sets it. A baseline
            // starting with "0000" always counts as changed.
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
                String rTime = sf.format(date);
                tvStarttime.setText(rTime);
                ruxdate = date;

                if (starttime == null || starttime.startsWith("0000")) {
                    stimeflag = true;
                } else if (!rTime.equals(starttime) || "".equals(starttime)) {
                    stimeflag = true;
                } else {
                    stimeflag = false;
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setRangDate(startDate, endDate)
                .setDate(date)
                .setTitleText(getResources().getString(R.string.jiaoyu_startime))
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
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件
                .build();

        //dialog模式下，设置dialog窗口属性
        Dialog mDialog = pvCustomTime.getDialog();
        // isDialog(true) makes the picker run in its own Dialog. Its container is given full width
        // at the bottom, and the window gets a slide animation and bottom gravity.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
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
     * 毕业时间
     *
     * @param date
     */
    private void initTimePicker1(Calendar date) {//Dialog 模式下，在底部弹出
        // The end picker shares the start picker's lower bound, 31 December of the year before the
        // one 100 years back.
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // Month 11, day 1, six years ahead gives 1 December of that year, so future graduation
        // months can be chosen.
        endDate.set(endDate.get(Calendar.YEAR) + 6, 11, 1);

        //时间选择器
        pvCustomTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Stores the pick in bydate and shows it as yyyy-MM. etimeflag follows the same rule
            // as stimeflag, but compared against the endtime baseline.
            @Override
            public void onTimeSelect(Date date, View v) {
                bydate = date;
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
                String rTime = sf.format(date);
                tvEndtime.setText(rTime);

                if (endtime == null || endtime.startsWith("0000")) {
                    etimeflag = true;
                } else if (!rTime.equals(endtime) || "".equals(endtime)) {
                    etimeflag = true;
                } else {
                    etimeflag = false;
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setRangDate(startDate, endDate)
                .setDate(date)
                .setTitleText(getResources().getString(R.string.jiaoyu_endtime))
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
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件
                .build();

        //dialog模式下，设置dialog窗口属性
        Dialog mDialog = pvCustomTime1.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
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
     * 学历的pickerview
     */
    private void showPickerView() {// 弹出选择器
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(CVCreate21Activity.this, new OnOptionsSelectListener() {
            // options1 indexes workstates. It is stored in curCheckWork, which changes whether
            // save requires zhuanye. xueliflag compares the pick against the baseline xueli, and
            // every pick enables the zhuanye row.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String timetext = workstates.get(options1);

                curCheckWork = options1;
                tvXueli.setText(timetext);
                if (!timetext.equals(xueli)) {
                    xueliflag = true;
                } else {
                    xueliflag = false;
                }
                rlJxzhuanye.setEnabled(true);
                tvT3.setTextColor(getResources().getColor(R.color.text_333333));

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

        // A new options picker is built on every tap and preselected at curCheckWork, so it opens
        // on the current choice.
        pvOptions.setPicker(workstates);//一级选择器
        pvOptions.setSelectOptions(curCheckWork);//设置选择框的位置
        pvOptions.show();
    }

    /**
     * Goes through the discard confirmation only when isup reports a change. Otherwise it closes
     * the screen at once.
     */
    private void excusefun() {
        if (isup()) {
            dilaog();
        } else {
            finish();
        }
    }

    private boolean isup() {
        return schoolflag || xueliflag || zhuanyeflag || stimeflag || etimeflag;
    }

    /**
     * Discard confirmation. Cancel only dismisses it, and confirm dismisses it and finishes
     * without saving. Touches outside do not close it, so the user must choose.
     */
    private void dilaog() {
        final Dialog dialog = new Dialog(CVCreate21Activity.this, R.style.CustomDialog);
        View contentView = View.inflate(CVCreate21Activity.this, R.layout.dialog_alert_edit, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) contentView.findViewById(R.id.tv_set);
        tvTitle.setText(getString(R.string.edit_tstit));
        tvContent.setText(getString(R.string.edit_tishi));

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Delete confirmation. Only the confirm button starts the request, after which the screen
     * locks until the CVJYDELNetModel callback runs.
     */
    private void deldilaog() {
        final Dialog dialog = new Dialog(CVCreate21Activity.this, R.style.CustomDialog);
        View contentView = View.inflate(CVCreate21Activity.this, R.layout.dialog_alert_edit, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) contentView.findViewById(R.id.tv_set);
        tvTitle.setText(getString(R.string.edit_tstit));
        tvContent.setText(getString(R.string.notice_cv_del));

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                // Sends the Education id, or an empty id when no Education was passed.
                if (education != null) {
                    cvjydelNetModel.setId(education.getId());
                } else {
                    cvjydelNetModel.setId("");
                }
                cvjydelNetModel.getdata();
            }
        });

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * super is not called, so leaving always goes through excusefun, and back presses during a
     * request are dropped.
     */
    @Override
    public void onBackPressed() {
        if (iswork) {
            return;
        }
        excusefun();
    }

    /**
     * Request code 1 is the school row and 2 the zhuanye row. Only resultCode 1 with non-blank
     * "text" is accepted; anything else leaves the row and its flag unchanged. Picking the
     * baseline value again clears the flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String text = data.getStringExtra("text");
            if (text != null && !"".equals(text.trim())) {
                tvSchool.setText(text);
                if (!text.equals(school)) {
                    schoolflag = true;
                } else {
                    schoolflag = false;
                }
            }
        } else if (requestCode == 2 && resultCode == 1 && data != null) {
            String text = data.getStringExtra("text");
            if (text != null && !"".equals(text.trim())) {
                tvZhuanye.setText(text);
                if (!text.equals(zhuanye)) {
                    zhuanyeflag = true;
                } else {
                    zhuanyeflag = false;
                }
            }
        }
    }
}
