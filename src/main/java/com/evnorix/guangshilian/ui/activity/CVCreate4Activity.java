/*
 * Collects one project entry for a résumé: a name, a role, a start month, an optional end month
 * and a description. Name, role and description are edited in separate activities, started for
 * result with request codes 1, 2 and 3, and the two months come from bottom-sheet time pickers.
 * The submit button checks the fields, fills CVXMNetModel and calls getdata; the OnDone callback
 * set in initNetModel then finishes the screen or moves on to CVCreate5Activity. While a request
 * is running, iswork blocks every click and back press. Per-field change flags decide whether
 * leaving asks for confirmation first.
 */
package com.evnorix.guangshilian.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.CVId;
import com.evnorix.guangshilian.entry.CVIdRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVXMNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class CVCreate4Activity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_xmname)
    TextView tvXmname;
    @BindView(R.id.rl_xmmc)
    RelativeLayout rlXmmc;
    @BindView(R.id.iv_go1)
    ImageView ivGo1;
    @BindView(R.id.tv_xmjob)
    TextView tvXmjob;
    @BindView(R.id.rl_xmzw)
    RelativeLayout rlXmzw;
    @BindView(R.id.iv_go2)
    ImageView ivGo2;
    @BindView(R.id.tv_xmstime)
    TextView tvXmstime;
    @BindView(R.id.rl_xmstime)
    RelativeLayout rlXmstime;
    @BindView(R.id.iv_go3)
    ImageView ivGo3;
    @BindView(R.id.tv_xmetime)
    TextView tvXmetime;
    @BindView(R.id.rl_etime)
    RelativeLayout rlEtime;
    @BindView(R.id.iv_go4)
    ImageView ivGo4;
    @BindView(R.id.tv_xmcontent)
    TextView tvXmcontent;
    @BindView(R.id.rl_xmwhat)
    RelativeLayout rlXmwhat;
    @BindView(R.id.iv_go5)
    ImageView ivGo5;
    @BindView(R.id.tv_t1)
    TextView tvT1;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_t2)
    TextView tvT2;
    @BindView(R.id.tv_t3)
    TextView tvT3;
    @BindView(R.id.tv_t5)
    TextView tvT5;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_t4)
    TextView tvT4;

    /**
     * Baseline values that each field's change flag is compared against. They start empty, and
     * setnewdata copies the on-screen text into them after a successful save.
     */
    private String xmname = "";
    private String xmjob = "";
    private String xmstime = "";
    private String xmetime = "";
    private String xmcontent = "";

    /**
     * Change flags, set in onActivityResult and in the picker callbacks. isup ORs them to decide
     * whether leaving needs the discard dialog, and setallfalse clears them.
     */
    private boolean nameflag = false;
    private boolean jobflag = false;
    private boolean stimeflag = false;
    private boolean etimeflag = false;
    private boolean contentflag = false;

    /**
     * Busy flag. It is true from submit until onSuccess or onError runs, and every click handler
     * and onBackPressed return early while it is set, so a second request cannot be started on top
     * of the first.
     */
    private boolean iswork = false;
    /**
     * Server id of this entry, taken from the response data when the code is "1". The submit
     * handler passes it to the model only when it is non-empty.
     */
    private String id;
    private CVXMNetModel cvxmNetModel;
    /**
     * Read from the intent extra "type", defaulting to 0. A value of 1 shows the OK label and
     * closes the screen after saving; any other value shows the Next label and continues to
     * CVCreate5Activity.
     */
    private int type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create4);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.cv_creat_xm));
        type = getIntent().getIntExtra("type",0);
        if (type==1){
            tvNext.setText(getString(R.string.jiaoyu_ok));
        }else {
            tvNext.setText(getString(R.string.cv_creat_next));
        }
        // Field initializers leave ruxdate null, so on a new instance this sets the start picker's
        // default. set(year - 6, 0, 0) uses month 0 (January) and day 0, which a lenient Calendar
        // rolls back to the last day of the previous month. For a current year of 2024 this gives
        // 2017-12-31 at the current time of day.
        if (ruxdate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(calendar.get(Calendar.YEAR) - 6, 0, 0);
            ruxdate = calendar.getTime();
        }
        // The end picker starts at the current date and time.
        if (bydate == null) {
            bydate = new Date();
        }
        cvxmNetModel = new CVXMNetModel(getApplicationContext());
        initNetModel();
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cvxmNetModel is created in onCreate, so it is never null here.
        cvxmNetModel.cancleAll();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a save is in flight, so the screen cannot close under a running
                // request.
                if (iswork){
                    return;
                }
                excusefun();
            }
        });
        rlXmmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork){
                    return;
                }
                // The current text is passed as "text" so the editor can show it. The answer comes
                // back in onActivityResult under request code 1.
                Intent intent = new Intent(CVCreate4Activity.this, XmNameActivity.class);
                intent.putExtra("text", tvXmname.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        rlXmzw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork){
                    return;
                }
                Intent intent = new Intent(CVCreate4Activity.this, XmxmZhiwActivity.class);
                intent.putExtra("text", tvXmjob.getText().toString());
                startActivityForResult(intent, 2);
            }
        });
        rlXmstime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork){
                    return;
                }
                // The picker is built lazily on the first tap. On every tap it is then reset to
                // ruxdate, which onTimeSelect updates, so reopening the picker shows the last
                // confirmed month rather than where the wheel was left.
                if (pvCustomTime == null) {
                    Calendar selectedDtae = Calendar.getInstance();
                    selectedDtae.setTime(ruxdate);
                    initTimePicker(selectedDtae);
                }
                Calendar selectedDtae = Calendar.getInstance();
                selectedDtae.setTime(ruxdate);
                pvCustomTime.setDate(selectedDtae);
                pvCustomTime.show();
            }
        });
        rlEtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork){
                    return;
                }
                // Same lazy build and reset as the start picker, using pvCustomTime1 and bydate.
                if (pvCustomTime1 == null) {
                    Calendar selectedDtae = Calendar.getInstance();
                    selectedDtae.setTime(bydate);
                    initTimePicker1(selectedDtae);
                }
                Calendar selectedDtae = Calendar.getInstance();
                selectedDtae.setTime(bydate);
                pvCustomTime1.setDate(selectedDtae);
                pvCustomTime1.show();
            }
        });
        rlXmwhat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork){
                    return;
                }
                Intent intent = new Intent(CVCreate4Activity.this, WorkxmContentActivity.class);
                intent.putExtra("text", tvXmcontent.getText().toString());
                startActivityForResult(intent, 3);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork){
                    return;
                }
                // Fields are checked in screen order and checking stops at the first failure. Each
                // failing field shakes its label (tvT1, tvT2, tvT3, tvT5) and shows a toast. Name,
                // role, start month and description are required; the end month is optional.
                String xname = tvXmname.getText().toString();
                if (xname == null || "".equals(xname.trim())) {
                    setanim(tvT1);
                    toast(getString(R.string.xm_name));
                    return;
                }
                String xmzhiwei = tvXmjob.getText().toString();
                if (xmzhiwei == null || "".equals(xmzhiwei.trim())) {
                    setanim(tvT2);
                    toast(getString(R.string.work_gszhiwei));
                    return;
                }
                String xstime = tvXmstime.getText().toString();
                if (xstime == null || "".equals(xstime.trim())) {
                    setanim(tvT3);
                    toast(getString(R.string.xm_stime));
                    return;
                }
                // A blank end month is normalised to "" and sent that way, and the ordering check
                // below is skipped for it.
                String xetime = tvXmetime.getText().toString();
                if (xetime == null || "".equals(xetime.trim())) {
                    xetime = "";
                }

                // Both months are parsed as "yyyy-MM", so each becomes the first day of its month,
                // and the start must be strictly earlier. For example, 2020-05 to 2020-05 gives
                // kdx = 0 and is rejected, while 2020-05 to 2020-06 gives a negative kdx and
                // passes. A parse failure shows the same time error.
                if (xetime != null && !"".equals(xetime)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    try {
                        Date s1 = sdf.parse(xstime);
                        Date e1 = sdf.parse(xetime);
                        long kdx = s1.getTime() - e1.getTime();
                        if (kdx >= 0) {
                            toast(getString(R.string.xm_timeerror));
                            return;
                        }
                    } catch (Exception e) {
                        toast(getString(R.string.xm_timeerror));
                        return;
                    }
                }

                // This local xmcontent shadows the baseline field of the same name, which stays
                // untouched here.
                String xmcontent = tvXmcontent.getText().toString();
                if (xmcontent == null || "".equals(xmcontent.trim())) {
                    setanim(tvT5);
                    toast(getString(R.string.xm_contentkong));
                    return;
                }
                // Busy state and the progress bar are turned on before the request. Only onSuccess
                // or onError in initNetModel turns them off again.
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                if (id != null && !"".equals(id)) {
                    cvxmNetModel.setId(id);
                }
                cvxmNetModel.setProject_name(xname);
                cvxmNetModel.setProject_role(xmzhiwei);
                cvxmNetModel.setStart_time(xstime);
                cvxmNetModel.setEnd_time(xetime);
                cvxmNetModel.setDescribe(xmcontent);
                // Sends the request with the values set above; the outcome arrives through the
                // OnDone listener registered in initNetModel.
                cvxmNetModel.getdata();

            }
        });


    }

    private void initNetModel() {
        cvxmNetModel.setOnDone(
                new OnDone<CVIdRoot>() {
                    @Override
                    public void onSuccess(CVIdRoot baseInfo, boolean hasMore) {
                        // The progress bar is hidden, the server message is shown and the busy
                        // flag is cleared for any response code. Only code "1" counts as saved, so
                        // any other code leaves the user on the screen with the entered values,
                        // free to submit again.
                        progressBar.setVisibility(View.GONE);
                        String code = baseInfo.getCode();
                        toast(baseInfo.getMsg());
                        iswork = false;
                        if ("1".equals(code)) {
                            // The returned id is kept when the response carries data.
                            CVId data = baseInfo.getData();
                            if (data != null) {
                                id = data.getId();
                            }
                            if (type==1){
                                // Both branches post InfoUpEvent with 7 so that subscribers can
                                // refresh, then close this screen.
                                EventBus.getDefault().post(new InfoUpEvent<>(7));
                                finish();
                            }else {
                                EventBus.getDefault().post(new InfoUpEvent<>(7));
                                // The next step is started before finishing this screen, so
                                // pressing back from CVCreate5Activity does not return here.
                                // Before finishing, the baselines are reset to what was saved and
                                // the change flags are cleared.
                                Intent intent = new Intent(CVCreate4Activity.this, CVCreate5Activity.class);
                                startActivity(intent);
                                setnewdata();
                                setallfalse();
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(int what, String error) {
                        toast(error);
                        progressBar.setVisibility(View.GONE);
                        iswork = false;
                    }
                }
        );
    }

    private void setallfalse() {
        nameflag = false;
        jobflag = false;
        contentflag = false;
        stimeflag = false;
        etimeflag = false;
    }

    private void setnewdata() {
        xmname = tvXmname.getText().toString();
        xmjob = tvXmjob.getText().toString();
        xmstime = tvXmstime.getText().toString();
        xmetime = tvXmetime.getText().toString();
        xmcontent = tvXmcontent.getText().toString();
    }

    /**
     * Shared by the back button and onBackPressed. Any changed field asks for confirmation first;
     * otherwise the screen closes directly.
     */
    private void excusefun() {
        if (isup()) {
            dilaog();
        } else {
            finish();
        }
    }

    /**
     * The confirm button discards the changes and finishes, and cancel only closes the dialog.
     * Because setCanceledOnTouchOutside is false, a tap outside does not dismiss it. The local
     * tvTitle here shadows the screen's title field.
     */
    private void dilaog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View layout = View.inflate(this, R.layout.dialog_alert_edit, null);

        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) layout.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) layout.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) layout.findViewById(R.id.tv_set);

        tvTitle.setText(getString(R.string.edit_tstit));
        tvContent.setText(getString(R.string.edit_tishi));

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
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * True if any one of the five change flags is set.
     */
    private boolean isup() {
        if (nameflag || jobflag || stimeflag || etimeflag || contentflag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置动画
     */
    private void setanim(View tView) {
        // Shakes a label sideways through 0, 10, -10, 0 pixels in 120 ms. With three repeats in
        // REVERSE mode it plays four passes, about 480 ms, and every pass ends at 0, so the view
        // is left where it started.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(tView, "translationX", 0f, 10f, -10f, 0f);
        translationX.setDuration(120);
        translationX.setRepeatCount(3);
        translationX.setRepeatMode(ValueAnimator.REVERSE);
        translationX.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only result code 1 with non-blank text is accepted, so a field cannot be cleared from
        // its editor. The flag tracks difference from the baseline: if the baseline is "" and "A"
        // comes back, the flag becomes true, and if the baseline value itself comes back, the flag
        // becomes false again.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                String text = data.getStringExtra("text");
                if (text != null && !"".equals(text.trim())) {
                    tvXmname.setText(text);
                    if (!text.equals(xmname)) {
                        nameflag = true;
                    }else {
                        nameflag = false;
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == 1) {
            if (data != null) {
                String text = data.getStringExtra("text");
                if (text != null && !"".equals(text.trim())) {
                    tvXmjob.setText(text);
                    if (!text.equals(xmjob)) {
                        jobflag = true;
                    }else {
                        jobflag = false;
                    }
                }
            }
        } else if (requestCode == 3 && resultCode == 1) {
            if (data != null) {
                String text = data.getStringExtra("text");
                if (text != null && !"".equals(text.trim())) {
                    tvXmcontent.setText(text);
                    if (!text.equals(xmcontent)) {
                        contentflag = true;
                    }else {
                        contentflag = false;
                    }
                }
            }
        }
    }

    /**
     * The last confirmed months, used to position each picker when it opens. The pickers are
     * created on the first tap of their row.
     */
    private Date ruxdate = null;
    private Date bydate = null;
    private TimePickerView pvCustomTime;
    private TimePickerView pvCustomTime1;

    /**
     * 项目开始时间
     */
    private void initTimePicker(Calendar selectedDate) {//Dialog 模式下，在底部弹出
        // The selectable range runs from the last day of the year a century back, again because
        // day 0 rolls back, up to today. A start month cannot lie in the future.
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);

        Calendar nextYear = Calendar.getInstance();
        nextYear.set(nextYear.get(Calendar.YEAR), nextYear.get(Calendar.MONTH), nextYear.get(Calendar.DATE));

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ruxdate = date;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String stim = sdf.format(date);
                tvXmstime.setText(stim);
                // The flag is cleared only when the picked month equals a non-empty baseline that
                // does not start with "0000". With the initial empty baseline, any pick marks the
                // field as changed.
                if (xmstime != null &&
                        !xmstime.startsWith("0000") &&
                        stim.equals(xmstime) &&
                        !"".equals(xmstime)) {
                    stimeflag = false;
                }else {
                    stimeflag = true;
                }
            }
        })
                .setRangDate(startDate, nextYear)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setDate(selectedDate)
                .setTitleText(getResources().getString(R.string.cv_creat_xmkstime))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.text_333333))//设置选中项的颜色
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

        // The picker content fills the width at the bottom of its container, and the dialog window
        // itself is pinned to the bottom with a slide animation.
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
     * 项目结束时间
     */
    private void initTimePicker1(Calendar selectedDate) {//Dialog 模式下，在底部弹出
        // Unlike the start picker, the end range reaches past today, up to December 1 fifty years
        // ahead (month index 11 is December).
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);

        Calendar nextYear = Calendar.getInstance();
        nextYear.set(nextYear.get(Calendar.YEAR) + 50, 11, 1);

        pvCustomTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                bydate = date;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String etim = sdf.format(date);
                tvXmetime.setText(etim);
                if (xmetime != null &&
                        !xmetime.startsWith("0000") &&
                        etim.equals(xmetime) &&
                        !"".equals(xmetime)) {
                    etimeflag = false;
                }else {
                    etimeflag = true;
                }
            }
        })
                .setRangDate(startDate, nextYear)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setDate(selectedDate)
                .setTitleText(getResources().getString(R.string.cv_creat_xmendtime))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.text_333333))//设置选中项的颜色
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

    @Override
    public void onBackPressed() {
        // The system back key follows the same rules as the toolbar back button: it is ignored
        // while saving and asks for confirmation when something changed.
        if (iswork){
            return;
        }
        excusefun();
    }
}
