/*
 * Collects a leave period as a start and an end date-time. Tapping either row builds, on first
 * use, a time picker shown at the bottom of the screen. The picker writes its choice into the
 * matching text view as "yyyy-MM-dd HH:mm". The submit button reads both text views back, checks
 * that both are filled and that the start is strictly earlier, then returns them joined by "~"
 * under "text" with result code 1. The two text views are the only state the pickers and the
 * submit check share, so the picker format and the parse pattern must stay identical.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QjTimeActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.rl_stime)
    RelativeLayout rlStime;
    @BindView(R.id.rl_etime)
    RelativeLayout rlEtime;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_workstime)
    TextView tvWorkstime;
    @BindView(R.id.tv_worketime)
    TextView tvWorketime;
    @BindView(R.id.iv_go1)
    ImageView ivGo1;
    @BindView(R.id.iv_go2)
    ImageView ivGo2;
    @BindView(R.id.tv_t1)
    TextView tvT1;
    @BindView(R.id.tv_t2)
    TextView tvT2;
    /**
     * Both are null until their row is first tapped, then kept and reused for later taps.
     */
    private TimePickerView pvCustomTime,pvCustomTime1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qjtime);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.qingjia_time1));
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setting a result, so the caller sees a cancelled result, unlike
                // after submit.
                finish();
            }
        });


        rlStime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built on first tap only; later taps show the instance already
                // built.
                if (pvCustomTime == null) {
                    initTimePicker();
                }
                pvCustomTime.show();
            }
        });

        rlEtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pvCustomTime1==null){
                    initTimePicker1();
                }
                pvCustomTime1.show();
            }
        });

        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content1 = tvWorkstime.getText().toString();
                // An unset start shows a prompt and shakes its label. It returns before the end
                // time is checked, so only one problem is flagged per tap.
                if (content1 == null || "".equals(content1.trim())) {
                    toast(getString(R.string.qj_stime1));
                    setanim(tvT1);
                    return;
                }

                String content2 = tvWorketime.getText().toString();
                if (content2 == null || "".equals(content2.trim())) {
                    toast(getString(R.string.qj_etime2));
                    setanim(tvT2);
                    return;
                }
                // Must match the pattern the pickers format with. Any text this pattern cannot
                // parse falls into the catch and shows the check-time prompt.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try{
                    Date s1= sdf.parse(content1);
                    Date e1 = sdf.parse(content2);
                    // Start minus end in milliseconds. Equal times give 0 and a later start gives
                    // a positive value, and both are refused. For example, 09:00 to 09:00 on the
                    // same day is refused, while 09:00 to 09:01 gives -60000 and passes.
                    long timediff = s1.getTime() - e1.getTime();
                    if (timediff >= 0) {
                        toast(getString(R.string.qj_timeerr));
                        return;
                    }
                }catch (Exception e){
                    toast(getString(R.string.qj_timecheck));
                    return;
                }
                Intent intent = new Intent();
                // Returns a string like "yyyy-MM-dd HH:mm~yyyy-MM-dd HH:mm", start first.
                intent.putExtra("text", content1+"~"+content2);
                setResult(1, intent);
                finish();
            }
        });
    }


    private void initTimePicker() {
        // selectedDate is the current moment, so the range starts now and earlier times cannot be
        // picked. The type array turns on the first five columns and leaves the last one off, so
        // minutes are the finest unit, matching the format below.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar is lenient: year Y+10 with month 0 and day 0 rolls back to 31 December of year
        // Y+9, which becomes the last selectable day. The hour and minute of now are kept.
        endDate.set(endDate.get(Calendar.YEAR) + 10, 0, 0);
        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same pattern as the submit parser, so text written here can be parsed there.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String content = sdf.format(date);
                tvWorkstime.setText(content);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Scrolling the wheels changes nothing; only confirming through onTimeSelect
                    // writes a value.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setDate(Calendar.getInstance())
                .setRangDate(selectedDate, endDate)
                .setTitleText(getResources().getString(R.string.qj_stime))
                .setType(new boolean[]{true, true, true, true, true, false})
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
                .isDialog(true)//是否显示为对话框样式
                .build();


        // The layout changes below run only when the built picker returns a dialog.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {
            // Stretches the picker container to full width, pinned to the bottom with no side
            // margins, so it sits along the screen's lower edge.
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

    private void initTimePicker1() {
        // The end picker also starts its range at now, so it cannot go earlier than the current
        // moment. Whether the end comes after the start is only checked on submit.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR) - 10, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // Same lenient roll-back as the start picker: the range ends on 31 December nine years
        // ahead.
        endDate.set(endDate.get(Calendar.YEAR) + 10, 0, 0);
        //时间选择器
        pvCustomTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String content = sdf.format(date);
                // Writes only the end field and leaves the start field alone. An end before the
                // start can be picked here and is rejected at submit.
                tvWorketime.setText(content);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setDate(Calendar.getInstance())
                .setRangDate(selectedDate, endDate)
                .setTitleText(getResources().getString(R.string.qj_etime))
                .setType(new boolean[]{true, true, true, true, true, false})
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
                .isDialog(true)//是否显示为对话框样式
                .build();


        // Same bottom-edge layout and window setup as the start picker, applied only when a dialog
        // is returned.
        Dialog mDialog = pvCustomTime1.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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
     * 左右抖动提示
     * @param view
     */
    private void setanim(View view){
        // Keyframes 0, 10, -10, 0 pixels move the label right, then left, then back to where it
        // began.
        ObjectAnimator animator= ObjectAnimator.ofFloat(view, "translationX",0.0f, 10.0f, -10.0f,0.0f);
        animator.setDuration(120);
        // Three repeats give four runs in total, about 480 ms at 120 ms each. REVERSE plays every
        // other run backwards, and the label still ends at 0 because the keyframes start and end
        // there.
        animator.setRepeatCount(3);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
    }
}
