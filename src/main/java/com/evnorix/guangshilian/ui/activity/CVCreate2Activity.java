/*
 * Second step of building a résumé: it collects one education entry and submits it. The school and
 * the major come back from SchoolActivity and ZhuanyeActivity through onActivityResult. The
 * education level comes from a wheel picker over the jiaoyu string array, and the entrance and
 * graduation months come from two month pickers. Submit checks the fields in screen order and
 * sends them through CVJiaoyuNetModel. Its callback either closes the page or moves on to
 * CVCreate3Activity, depending on the launch type. The iswork flag blocks every tap and back press
 * while a request is in flight. The five dirty flags decide whether leaving asks for confirmation.
 */
package com.evnorix.guangshilian.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.evnorix.guangshilian.entry.CVId;
import com.evnorix.guangshilian.entry.CVIdRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVJiaoyuNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

///  简历创建页面2
public class CVCreate2Activity extends BaseActivity {
    @BindView(R.id.iv_go1)
    ImageView ivGo1;
    @BindView(R.id.rl_jy_xuexiao)
    RelativeLayout rlJyXuexiao;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_t1)
    TextView tvT1;
    @BindView(R.id.iv_go2)
    ImageView ivGo2;
    @BindView(R.id.rl_jyxueli)
    RelativeLayout rlJyxueli;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_t2)
    TextView tvT2;
    @BindView(R.id.iv_go3)
    ImageView ivGo3;
    @BindView(R.id.rl_jxzhuanye)
    RelativeLayout rlJxzhuanye;
    @BindView(R.id.tv_zhuanye)
    TextView tvZhuanye;
    @BindView(R.id.tv_t3)
    TextView tvT3;
    @BindView(R.id.iv_go4)
    ImageView ivGo4;
    @BindView(R.id.rl_jyrxtime)
    RelativeLayout rlJyrxtime;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_t4)
    TextView tvT4;
    @BindView(R.id.iv_go5)
    ImageView ivGo5;
    @BindView(R.id.rl_jxbytime)
    RelativeLayout rlJxbytime;
    @BindView(R.id.tv_t5)
    TextView tvT5;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Created once in onCreate and given its callback in initNetModel before any click can submit.
     * Each submit overwrites every field except the id, which is only set when one is known.
     */
    private CVJiaoyuNetModel cvJiaoyuNetModel;

    /**
     * Baseline values that the picker and result handlers compare new choices against to set the
     * dirty flags. They start empty, so the first choice of any field counts as a change.
     * setnewdata is the only method that updates them.
     */
    private String school = "";
    private String xueli = "";
    private String zhuanye = "";
    private String starttime = "";
    private String endtime = "";
    /**
     * Filled only from the data of a successful response. While it is null or empty, submit
     * doesn't call setId on the model.
     */
    private String id;
    /**
     * Both pickers are built lazily on their row's first tap and then reused, so their range and
     * styling are fixed at that moment.
     */
    private TimePickerView pvCustomTime, pvCustomTime1;
    /**
     * Each flag is true when its field's shown value differs from its baseline. isup ORs them to
     * decide whether back needs a confirmation dialog.
     */
    private boolean schoolflag = false, xueliflag = false, zhuanyeflag = false, stimeflag = false, etimeflag = false;

    /**
     * True from the moment a request is sent until onSuccess or onError runs. Every click handler
     * and onBackPressed return early while it is set.
     */
    private boolean iswork = false;
    /**
     * Last confirmed entrance and graduation dates. They seed the pickers each time one opens, so
     * a cancelled picker reopens on the previous choice.
     */
    private Date ruxdate = null;
    private Date bydate = null;
    /**
     * Options for the level picker, loaded from the jiaoyu array. The selected index is kept in
     * curCheckWork.
     */
    private ArrayList<String> workstates = new ArrayList<>();
    /**
     * Launch mode read from the "type" extra. 1 makes the button finish the page after saving; any
     * other value, including the default 0, continues to the next step.
     */
    private int type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create2);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.cv_creat_jy));
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvNext.setText(getString(R.string.jiaoyu_ok));
        } else {
            tvNext.setText(getString(R.string.cv_creat_next));
        }
        // The array must be loaded before the level picker can open, because onOptionsSelect
        // indexes workstates by the chosen position.
        String[] str = getResources().getStringArray(R.array.jiaoyu);
        workstates.addAll(Arrays.asList(str));
        // The application context is passed so the model doesn't hold this activity.
        cvJiaoyuNetModel = new CVJiaoyuNetModel(getApplicationContext());
        // The callback is registered before the click listeners exist, so no submit can reach a
        // model without an OnDone.
        initNetModel();
        initOnclick();
        // The major row stays enabled and its label keeps the normal color whatever level is
        // chosen. Whether a major is required is decided only in the submit check.
        rlJxzhuanye.setEnabled(true);
        tvT3.setTextColor(getResources().getColor(R.color.text_333333));
        if (ruxdate == null) {
            Calendar selectedDate = Calendar.getInstance();
            // Calendar is lenient, so day 0 rolls back to the last day of the previous month. For
            // current year Y this gives December 31 of Y−7, keeping the current time of day.
            selectedDate.set(selectedDate.get(Calendar.YEAR) - 6, 0, 0);
            ruxdate = selectedDate.getTime();
        }

        if (bydate == null) {
            // The graduation picker defaults to the current moment.
            bydate = new Date();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a request is pending, back is ignored so the page can't close before the
                // callback hides the progress bar.
                if (iswork) {
                    return;
                }
                excusefun();
            }
        });
        rlJyXuexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                Intent intent = new Intent(CVCreate2Activity.this, SchoolActivity.class);
                String name = tvSchool.getText().toString();
                intent.putExtra("text", name);
                // Request code 1 is matched in onActivityResult to route the returned text to the
                // school field. The current text is passed along so the chooser can show it.
                startActivityForResult(intent, 1);

            }
        });
        rlJyxueli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                // The level picker is rebuilt on every tap. showPickerView preselects curCheckWork
                // each time.
                showPickerView();
            }
        });
        rlJxzhuanye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                Intent intent = new Intent(CVCreate2Activity.this, ZhuanyeActivity.class);
                String name = tvZhuanye.getText().toString();
                intent.putExtra("text", name);
                // Request code 2 routes the returned text to the major field.
                startActivityForResult(intent, 2);

            }
        });
        rlJyrxtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                // The picker is built only on the first tap. ruxdate is never null here because
                // onCreate fills it.
                if (pvCustomTime == null) {
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(ruxdate);
                    initTimePicker(selectedDate);
                }
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(ruxdate);
                // The date is reset before every show so the wheel starts at the last confirmed
                // month, not at wherever it was scrolled before a cancel.
                pvCustomTime.setDate(selectedDate);
                pvCustomTime.show();
            }
        });
        rlJxbytime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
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
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                //提交
                String school = tvSchool.getText().toString();
                // Checks run in screen order and stop at the first blank field, shaking its label
                // and showing a toast.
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
                // When the chosen level sits at index 0 or 2 of the jiaoyu array, an empty major
                // is allowed. Before any level is picked, curCheckWork is 0, but the level check
                // above has already stopped the submit.
                if (curCheckWork != 0 && curCheckWork != 2) {
                    if (zhuanye == null || "".equals(zhuanye.trim())) {
                        setanim(tvT3);
                        toast(getString(R.string.jiaoyu_zhuanykong));
                        return;
                    }
                }
                String st = tvStarttime.getText().toString();
                if (st == null || "".equals(st.trim())) {
                    setanim(tvT4);
                    toast(getString(R.string.jiaoyu_starttkong));
                    return;
                }

                String et = tvEndtime.getText().toString();
                if (et == null || "".equals(et.trim())) {
                    setanim(tvT5);
                    toast(getString(R.string.jiaoyu_endtkong));
                    return;
                }

                // The pattern matches what both pickers write, and parsing yields the first day of
                // each month. Equal months give a difference of 0 and are rejected, so the
                // graduation month must be strictly later than the entrance month. Text that
                // doesn't parse shows the same message.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                try {
                    Date s_date = sdf.parse(st);
                    Date e_date = sdf.parse(et);
                    long mtimes = s_date.getTime() - e_date.getTime();
                    if (mtimes >= 0) {
                        toast(getString(R.string.jiaoyu_timesize));
                        return;
                    }
                } catch (Exception e) {
                    toast(getString(R.string.jiaoyu_timesize));
                    return;
                }

                // Set before the request starts so repeated taps can't send a second request.
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                if (id != null && !"".equals(id)) {
                    cvJiaoyuNetModel.setId(id);
                }
                cvJiaoyuNetModel.setName(school);
                cvJiaoyuNetModel.setEducation(xueli);
                // The same level rule as validation: for index 0 or 2 an empty major is sent, even
                // if one is shown on screen.
                if (curCheckWork != 0 && curCheckWork != 2) {
                    cvJiaoyuNetModel.setProfessional(zhuanye);
                } else {
                    cvJiaoyuNetModel.setProfessional("");
                }
                cvJiaoyuNetModel.setEntrance_time(st);
                cvJiaoyuNetModel.setGraduate_time(et);
                // The result arrives through the OnDone set in initNetModel. Nothing after this
                // line depends on it.
                cvJiaoyuNetModel.getdata();
            }
        });
    }

    /**
     * Copies the shown text into the baselines so later comparisons treat the saved values as
     * unchanged.
     */
    private void setnewdata() {
        school = tvSchool.getText().toString();
        xueli = tvXueli.getText().toString();
        zhuanye = tvZhuanye.getText().toString();
        starttime = tvStarttime.getText().toString();
        endtime = tvEndtime.getText().toString();
    }

    private void setanim(View view) {
        // Shakes the view sideways through 0, +10, −10 and 0 pixels in 120 ms. With 3 repeats in
        // reverse mode it runs 4 passes, about 480 ms, and returns to its start position.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", 0.0f, 10.0f, -10.0f, 0);
        anim.setDuration(120);
        anim.setRepeatCount(3);
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        anim.start();
    }

    private void initNetModel() {
        cvJiaoyuNetModel.setOnDone(new OnDone<CVIdRoot>() {
            @Override
            public void onSuccess(CVIdRoot object, boolean isRefresh) {
                // The progress bar is hidden and iswork cleared for every response, whatever the
                // code, so a refused save leaves the form editable. The server message is always
                // shown.
                progressBar.setVisibility(View.GONE);
                String code = object.getCode();
                toast(object.getMsg());
                iswork = false;
                // Only the code "1" counts as success. Any other code just leaves the user on the
                // page with the message.
                if ("1".equals(code)) {
                    CVId data = object.getData();
                    if (data != null) {
                        id = data.getId();
                    }
                    if (type == 1) {
                        // The same event with value 7 is posted in both branches, so listeners are
                        // notified whether the page closes or moves on.
                        EventBus.getDefault().post(new InfoUpEvent<>(new Integer(7)));
                        finish();
                    } else {
                        EventBus.getDefault().post(new InfoUpEvent<>(new Integer(7)));
                        Intent intent = new Intent(CVCreate2Activity.this, CVCreate3Activity.class);
                        startActivity(intent);
                        // Baselines are synced and the flags cleared before finish, so isup
                        // reports no unsaved changes.
                        setnewdata();
                        setallfalse();
                        finish();
                    }
                }

            }

            @Override
            public void onError(int code, String error) {
                // The page stays open with all entered values, and iswork is cleared so the user
                // can submit again.
                toast(error);
                progressBar.setVisibility(View.GONE);
                iswork = false;
            }
        });
    }

    /**
     * Clears every dirty flag, making isup false until another choice differs from its baseline.
     */
    private void setallfalse() {
        schoolflag = false;
        xueliflag = false;
        zhuanyeflag = false;
        stimeflag = false;
        etimeflag = false;
    }


    private void initTimePicker(Calendar selectedDate) {
        //入学时间
        Calendar startDate = Calendar.getInstance();
        // Lower bound with day 0 rolls to December 31 of Y−101. The upper bound is set to today's
        // date, so no future entrance month can be picked.
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // ruxdate is stored so the next opening starts on this month.
                ruxdate = date;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String time = format.format(date);
                tvStarttime.setText(time);
                // Marks the entrance time changed when the baseline is empty, starts with "0000",
                // or differs from the new "yyyy-MM" text. Since the baseline is only written in
                // setnewdata, any pick during the page's life sets the flag.
                if (starttime == null || starttime.startsWith("0000") || !time.equals(starttime) || "".equals(starttime)) {
                    stimeflag = true;
                } else {
                    stimeflag = false;
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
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
                .isDialog(true)
                .build();
        // When the picker runs as a dialog, its content is stretched to full width and anchored at
        // the bottom. The window slides in from the bottom too.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private void initTimePicker1(Calendar selectedDate) {
        //结束时间
        Calendar startDate = Calendar.getInstance();
        // Same lower bound as the entrance picker. The upper bound is December 1 of Y+6, so an
        // expected graduation up to six years ahead can be picked.
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 6, 11, 1);
        pvCustomTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                bydate = date;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String time = format.format(date);
                tvEndtime.setText(time);
                // Same change rule as the entrance picker, applied to the graduation baseline.
                if (endtime == null || endtime.startsWith("0000") || !time.equals(endtime) || "".equals(endtime)) {
                    etimeflag = true;
                } else {
                    etimeflag = false;
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView ptorv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes workstates directly, the list given to setPicker below.
                // curCheckWork keeps the index so validation and submit can apply the index 0 or 2
                // rule.
                String workStatus = workstates.get(options1);
                curCheckWork = options1;
                tvXueli.setText(workStatus);
                // xueli here is the baseline field. Choosing the same text as the baseline clears
                // the flag again.
                if (!workStatus.equals(xueli)) {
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
        ptorv.setPicker(workstates);
        // Preselects the last chosen index, or the first entry before any choice.
        ptorv.setSelectOptions(curCheckWork);

        ptorv.show();
    }

    private void excusefun() {
        // With any unsaved change, a confirmation dialog is shown instead of closing straight
        // away.
        if (isup()) {
            dilaog();
        } else {
            finish();
        }
    }

    ///判断页面信息是否有改变
    private boolean isup() {
        // Any single changed field is enough to ask before leaving.
        return schoolflag || xueliflag || zhuanyeflag || stimeflag || etimeflag;
    }

    private void dilaog() {
        // Cancel dismisses the dialog and keeps the page. The confirm button discards the changes
        // and finishes. Outside touches don't dismiss it, so one of the two must be chosen.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_set = view.findViewById(R.id.tv_set);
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
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Uses the same guard and exit path as the back button in the title bar.
        if (iswork) {
            return;
        }
        excusefun();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data is accepted. A returned blank string is ignored, so an
        // empty return never clears a chosen school or major.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String text = data.getStringExtra("text");
            if (text != null && !"".equals(text.trim())) {
                tvSchool.setText(text);
                // Choosing text equal to the baseline clears the dirty flag, so picking the saved
                // value again doesn't trigger the exit dialog.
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

    /**
     * Index of the chosen education level in workstates, written only by the level picker. It
     * stays 0 until the user picks a level.
     */
    private int curCheckWork = 0;


}
