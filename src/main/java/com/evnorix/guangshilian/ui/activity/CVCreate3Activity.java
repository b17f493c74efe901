/*
 * Collects one work-history entry (company name, position, entry month, optional leave month and a
 * description) and submits it through CVWorkNetModel. The three text values come back from child
 * activities in onActivityResult, and the two months come from year-month pickers that are built
 * on first use and slide up from the bottom. The next button checks the fields in order, sets
 * iswork to lock every handler, and hands the values to the model. The OnDone callback clears the
 * lock, and on result code "1" posts an InfoUpEvent and either closes or opens CVCreate4Activity.
 * Per-field change flags decide whether leaving first asks for confirmation.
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
import com.evnorix.guangshilian.model.CVWorkNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class CVCreate3Activity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rl_gz_gs)
    RelativeLayout rlGzGs;
    @BindView(R.id.rl_gzzw)
    RelativeLayout rlGzzw;
    @BindView(R.id.rl_gzrztime)
    RelativeLayout rlGzrztime;
    @BindView(R.id.rl_gzlztime)
    RelativeLayout rlGzlztime;
    @BindView(R.id.rl_gzwhat)
    RelativeLayout rlGzwhat;
    @BindView(R.id.tv_next)
    TextView tvNext;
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
    @BindView(R.id.tv_workname)
    TextView tvWorkname;
    @BindView(R.id.tv_workjob)
    TextView tvWorkjob;
    @BindView(R.id.tv_workstime)
    TextView tvWorkstime;
    @BindView(R.id.tv_worketime)
    TextView tvWorketime;
    @BindView(R.id.tv_workcontent)
    TextView tvWorkcontent;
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
    private TimePickerView pvCustomTime;
    /**
     * True while a save request is in flight; every click handler and onBackPressed return early
     * while it is set, so a second submit or leaving mid-request is ignored until onSuccess or
     * onError clears it.
     */
    private boolean iswork=false;
    /**
     * Last recorded values of the five fields, used as the baseline that the change flags compare
     * against; they start empty and are only rewritten by setnewdata after a successful save.
     */
    private String workname="";
    private String workjob="";
    private String workstime="";
    private String worketime="";
    private String workcontent="";
    /**
     * One flag per field, true when the shown value differs from its baseline; isup ORs them to
     * decide whether leaving needs a confirmation dialog.
     */
    private boolean nameflag=false,jobflag=false,stimeflag=false,etimeflag=false,contentflag=false;
    private TimePickerView pvCustomTime1;
    /**
     * Read from the "type" extra: 1 means the button confirms and the screen just closes after
     * saving, and any other value (default 0) continues to the next step.
     */
    private int type=0;
    /**
     * Dates the entry and leave pickers open on; each is replaced by the month last chosen in its
     * picker.
     */
    private Date ruxdate=null;
    private Date bydate=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create3);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.cv_creat_gz));
        // A missing extra yields 0, so callers that pass nothing get the continue-to-next-step
        // behaviour.
        type=getIntent().getIntExtra("type",0);
        if(type==1){
            tvNext.setText(getString(R.string.jiaoyu_ok));
        }else {
            tvNext.setText(getString(R.string.cv_creat_next));
        }
        // The model must exist before initNetModel runs, because that method registers the result
        // callback on this instance.
        cvWorkNetModel=new CVWorkNetModel(getApplicationContext());
        initNetModel();
        initOnclick();
        if(ruxdate==null){
            Calendar instance = Calendar.getInstance();
            // Calendar is lenient by default, so year minus six with January and day 0 rolls back
            // to 31 December of the year before, making the default entry date seven calendar
            // years back at the end of that year.
            instance.set(instance.get(Calendar.YEAR)-6,0,0);
            ruxdate = instance.getTime();
        }
        if(bydate==null){
            bydate=new Date();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the model's outstanding requests so their callbacks are not delivered to this
        // closed screen.
        cvWorkNetModel.cancleAll();
    }

    private void initOnclick() {
        //返回
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iswork){return;}
                // Back arrow and hardware back share excusefun, so both ask for confirmation when
                // something was edited.
                excusefun();
            }
        });
        //名字选择
        rlGzGs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iswork){return;}
                // The current text is passed as "text" so the child screen can start from it;
                // request code 1 routes the answer to the company-name branch of onActivityResult.
                Intent intent=new Intent(CVCreate3Activity.this,WorkNameActivity.class);
                intent.putExtra("text",tvWorkname.getText().toString());
                startActivityForResult(intent,1);
            }
        });
        //职务选择
        rlGzzw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iswork){return;}
                Intent intent=new Intent(CVCreate3Activity.this,WorkZhiwActivity.class);
                intent.putExtra("text",tvWorkjob.getText().toString());
                startActivityForResult(intent,2);
            }
        });
        //入职时间
        rlGzrztime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iswork){return;}
                // The picker is built once and then reused; the date is set again on every click
                // because the date passed at build time only applies to the first show.
                if(pvCustomTime==null){
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(ruxdate);
                    initTimePicker(calendar);
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(ruxdate);
                // Reopening always starts at ruxdate, which is the last confirmed entry month or
                // the seven-years-back default.
                pvCustomTime.setDate(calendar);
                pvCustomTime.show();
            }
        });
        //离职时间
        rlGzlztime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iswork){return;}
                if(pvCustomTime1==null){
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
        //做了些什么
        rlGzwhat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iswork){return;}
                // Request code 3 routes the returned description to tvWorkcontent.
                Intent intent=new Intent(CVCreate3Activity.this,WorkContentActivity.class);
                intent.putExtra("text",tvWorkcontent.getText().toString());
                startActivityForResult(intent,3);
            }
        });
        //继续
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iswork){return;}
                // Checks run in screen order and stop at the first gap, shaking that field's label
                // and showing its message, so only one problem is reported per tap.
                String gsname = tvWorkname.getText().toString();
                if(gsname==null||"".equals(gsname.trim())){
                    setanim(tvT1);
                    toast(getString(R.string.work_gsname));
                    return;
                }
                String gszw = tvWorkjob.getText().toString();
                if(gszw==null||"".equals(gszw.trim())){
                    setanim(tvT2);
                    toast(getString(R.string.work_gszhiwei));
                    return;
                }
                String rztime = tvWorkstime.getText().toString();
                if(rztime==null||"".equals(rztime.trim())){
                    setanim(tvT3);
                    toast(getString(R.string.work_stime));
                    return;
                }
                String lztime = tvWorketime.getText().toString();
                // A blank leave month is normalised to "", sent as an empty leave time, and skips
                // the ordering check below.
                if(lztime==null||"".equals(lztime.trim())){
                    lztime="";//允许空
                }
                if(lztime!=null&&!"".equals(lztime)){//允许空
                    // Uses the same "yyyy-MM" pattern the pickers write, so both labels parse back
                    // to the first day of their month.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    try {
                        Date parse = sdf.parse(rztime);
                        Date parse1 = sdf.parse(lztime);
                        // The difference must be negative, so the leave month has to be strictly
                        // later than the entry month; the same month for both gives 0 and is
                        // rejected.
                        if(parse.getTime()-parse1.getTime()>=0){//入职时间离职时间判断
                            toast(getString(R.string.work_timeerror));
                            return;
                        }
                    }catch (Exception e){
                        toast(getString(R.string.work_timeerror));
                        return;
                    }
                }
                String workcontent = tvWorkcontent.getText().toString();
                if(workcontent==null||"".equals(workcontent.trim())){
                    setanim(tvT5);
                    toast(getString(R.string.work_contentkong));
                    return;
                }
                // The lock and spinner are set before the request starts and are only undone in
                // the OnDone callbacks.
                iswork=true;
                progressBar.setVisibility(View.VISIBLE);
                // id is only filled by a successful save response; when it holds a value it is
                // passed to the model before the other fields.
                if(id!=null&&!"".equals(id)){
                    cvWorkNetModel.setId(id);//可空
                }
                cvWorkNetModel.setName(gsname);
                cvWorkNetModel.setProfessional(gszw);
                cvWorkNetModel.setEntry_time(rztime);
                cvWorkNetModel.setLeave_time(lztime);//可空
                cvWorkNetModel.setDescribe(workcontent);
                cvWorkNetModel.getdata();
            }
        });
    }

    /**
     * activity返回数据接收
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 with a non-blank "text" is taken; a cancelled or empty answer
        // leaves both the label and its flag untouched.
        if(requestCode==1&&resultCode==1&&data!=null){
            String text = data.getStringExtra("text");
            if(text!=null&&!"".equals(text.trim())){
                tvWorkname.setText(text);
                // The flag is cleared when the user picks the baseline value again, so returning
                // to the saved text no longer counts as an edit.
                if(!text.equals(workname)){
                    nameflag=true;
                } else {
                    nameflag=false;
                }
            }
        } else if(requestCode==2&&resultCode==1&&data!=null){
            String text = data.getStringExtra("text");
            if(text!=null&&!"".equals(text.trim())){
                tvWorkjob.setText(text);
                if(!text.equals(workjob)){
                    jobflag=true;
                } else {
                    jobflag=false;
                }
            }
        } else if(requestCode==3&&resultCode==1&&data!=null){
            String text = data.getStringExtra("text");
            if(text!=null&&!"".equals(text.trim())){
                tvWorkcontent.setText(text);
                if(!text.equals(workcontent)){
                    contentflag=true;
                } else {
                    contentflag=false;
                }
            }
        }
    }

    /**
     * 时间选择器
     * 以默认时间做逻辑判断
     */
    private void initTimePicker(Calendar calendar) {//Dialog 模式下，在底部弹出
        // Lower bound of the range: year minus one hundred, day 0 of January, which rolls to 31
        // December of the year before.
        Calendar instance1 = Calendar.getInstance();
        instance1.set(instance1.get(Calendar.YEAR)-100,0,0);
        Calendar instance2 = Calendar.getInstance();
        // Upper bound is today, so no future month can be selected.
        instance2.set(instance2.get(Calendar.YEAR),instance2.get(Calendar.MONTH),instance2.get(Calendar.DAY_OF_MONTH));
        // Builds a year-and-month-only picker, shown as a dialog and limited to the range above;
        // confirming stores the date, writes it as "yyyy-MM" and updates stimeflag.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ruxdate=date;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String format = sdf.format(date);
                tvWorkstime.setText(format);
                // The flag is cleared only when the chosen month equals a non-empty baseline that
                // does not start with "0000"; with the empty starting baseline, any selection
                // marks the field as edited.
                if(workstime!=null&&!workstime.startsWith("0000")&&format.equals(workstime)&&!"".equals(workstime)){
                    stimeflag=false;
                } else {
                    stimeflag=true;
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setRangDate(instance1,instance2)
                .setDate(calendar)
                .setTitleText(getResources().getString(R.string.cv_creat_gzrztime))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))
                .setContentTextSize(16) //设置滚轮文字大小
                .setSubmitText(getResources().getString(R.string.workstate_ok))
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))
                .setSubCalSize(16)//确定和取消文字大小
                .setCancelText(getResources().getString(R.string.workstate_cancle))
                .setCancelColor(getResources().getColor(R.color.text_999999))
                .setTextColorOut(getResources().getColor(R.color.text_999999))//滚轮外部文字颜色
                .setLineSpacingMultiplier(2.5f)//行距
                .isDialog(true)//是否显示为对话框样式
                .build();
        // In dialog mode the picker content is stretched to full width and pinned to the bottom,
        // and its window uses the slide animation and bottom gravity so it rises from the screen
        // edge.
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
     * 时间选择器
     * 以默认时间做逻辑判断
     */
    private void initTimePicker1(Calendar calendar) {//Dialog 模式下，在底部弹出
        Calendar instance1 = Calendar.getInstance();
        instance1.set(instance1.get(Calendar.YEAR)-100,0,0);
        Calendar instance2 = Calendar.getInstance();
        instance2.set(instance2.get(Calendar.YEAR),instance2.get(Calendar.MONTH),instance2.get(Calendar.DAY_OF_MONTH));
        // Same setup as the entry picker, except that it stores bydate, fills tvWorketime and
        // drives etimeflag; it has its own title and does not check against the entry month, which
        // is only compared on submit.
        pvCustomTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                bydate=date;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String format = sdf.format(date);
                tvWorketime.setText(format);
                // Same rule as the entry month: a match with a real, non-"0000" baseline means no
                // edit.
                if(worketime!=null&&!worketime.startsWith("0000")&&format.equals(worketime)&&!"".equals(worketime)){
                    etimeflag=false;
                } else {
                    etimeflag=true;
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setRangDate(instance1,instance2)
                .setDate(calendar)
                .setTitleText(getResources().getString(R.string.cv_creat_gzlztime))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))
                .setContentTextSize(16) //设置滚轮文字大小
                .setSubmitText(getResources().getString(R.string.workstate_ok))
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))
                .setSubCalSize(16)//确定和取消文字大小
                .setCancelText(getResources().getString(R.string.workstate_cancle))
                .setCancelColor(getResources().getColor(R.color.text_999999))
                .setTextColorOut(getResources().getColor(R.color.text_999999))//滚轮外部文字颜色
                .setLineSpacingMultiplier(2.5f)//行距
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

    private CVWorkNetModel cvWorkNetModel;
    private String id;
    private void initNetModel() {
        // Both callbacks hide the spinner and clear iswork, so the form can be tapped again after
        // any outcome, including a server reply whose code is not "1".
        cvWorkNetModel.setOnDone(new OnDone<CVIdRoot>() {
            @Override
            public void onSuccess(CVIdRoot data, boolean success) {
                progressBar.setVisibility(View.GONE);
                String code = data.getCode();
                // The server message is shown for every reply, success or not.
                toast(data.getMsg());
                iswork=false;
                // Only code "1" counts as saved; any other code leaves the screen open with its
                // edits and flags as they are.
                if("1".equals(code)){
                    CVId data1 = data.getData();
                    if(data1!=null){
                        id = data1.getId();
                    }
                    if(type==1){
                        // Both branches post the same InfoUpEvent carrying 7 before leaving this
                        // screen.
                        EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(7 )));
                        finish();
                    } else {
                        EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(7 )));
                        Intent intent=new Intent(CVCreate3Activity.this,CVCreate4Activity.class);
                        startActivity(intent);
                        // The baseline is recorded and the flags cleared before finishing, so
                        // nothing counts as unsaved at that point.
                        setnewdata();//记录最新数据
                        setallfalse();
                        finish();
                    }
                }
            }
            @Override
            public void onError(int statusCode, String error) {
                toast(error);
                progressBar.setVisibility(View.GONE);
                iswork=false;
            }
        });
    }

    private void setallfalse() {
        nameflag=false;
        jobflag=false;
        contentflag=false;
        stimeflag=false;
        etimeflag=false;
    }

    private void setnewdata() {
        workname = tvWorkname.getText().toString();
        workjob = tvWorkjob.getText().toString();
        workstime = tvWorkstime.getText().toString();
        worketime = tvWorketime.getText().toString();
        workcontent = tvWorkcontent.getText().toString();
    }

    private void setanim(View ewhat) {
        // Shakes the view sideways through 0, 10, -10 and 0 pixels; 120 ms per pass with 3 reverse
        // repeats gives four passes, about 480 ms in total.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ewhat, "translationX", new float[]{0, 10, -10, 0});
        animator.setDuration(120);
        animator.setRepeatCount(3);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while a save is in flight.
        if(iswork){return;}
        excusefun();
    }

    private void excusefun() {
        // With no flag set the screen closes at once; otherwise the user has to confirm losing the
        // edits.
        boolean up = isup();
        if(up){
            dilaog();
            return;
        }
        finish();
    }

    private void dilaog() {
        // Confirmation dialog built from dialog_alert_edit: tv_cancle only dismisses and keeps the
        // edits, while tv_set dismisses and closes the screen without saving.
        final Dialog dialog=new Dialog(this,R.style.CustomDialog);
        View inflate = View.inflate(this,R.layout.dialog_alert_edit,null);
        TextView tvtit = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvcontent = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tvcancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        TextView tvset = (TextView) inflate.findViewById(R.id.tv_set);
        tvtit.setText(getString(R.string.edit_tstit));
        tvcontent.setText(getString(R.string.edit_tishi));
        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setContentView(inflate);
        // Touching outside does not dismiss it, so the user has to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * True when at least one field differs from its recorded baseline.
     */
    private boolean isup(){
        if(nameflag||jobflag||stimeflag||etimeflag||contentflag){
            return true;
        } else {
            return false;
        }
    }

}
