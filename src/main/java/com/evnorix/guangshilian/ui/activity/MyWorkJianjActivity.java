/*
 * Edits one work-experience entry. The entry is prefilled from a serialized bean passed in the
 * launching intent. Each row opens its own sub-screen through startActivityForResult with a
 * distinct request code, and onActivityResult writes the returned text back and sets a per-field
 * changed flag. The start date comes from a bottom-sheet date picker. Submit checks the fields in
 * a fixed order and hands them to WKJJEditNetModel; a result code of "1" posts an InfoUpEvent and
 * closes the screen. Back navigation asks for confirmation when any flag is set, and the iswork
 * flag blocks all taps while a request is in flight.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.Workjianj;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.WKJJEditNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MyWorkJianjActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_workname)
    TextView tvWorkname;
    @BindView(R.id.iv_go1)
    ImageView ivGo1;
    @BindView(R.id.rl_gz_gs)
    RelativeLayout rlGzGs;
    @BindView(R.id.tv_yuexin)
    TextView tvYuexin;
    @BindView(R.id.iv_go2)
    ImageView ivGo2;
    @BindView(R.id.rl_yuexin)
    RelativeLayout rlYuexin;
    @BindView(R.id.tv_workstime)
    TextView tvWorkstime;
    @BindView(R.id.iv_go3)
    ImageView ivGo3;
    @BindView(R.id.rl_gzrztime)
    RelativeLayout rlGzrztime;
    @BindView(R.id.tv_workjob)
    TextView tvWorkjob;
    @BindView(R.id.iv_go4)
    ImageView ivGo4;
    @BindView(R.id.rl_gzzw)
    RelativeLayout rlGzzw;
    @BindView(R.id.tv_worketime)
    TextView tvWorketime;
    @BindView(R.id.iv_go9)
    ImageView ivGo9;
    @BindView(R.id.rl_wktime)
    RelativeLayout rlWktime;
    @BindView(R.id.tv_workejbsale)
    TextView tvWorkejbsale;
    @BindView(R.id.iv_go5)
    ImageView ivGo5;
    @BindView(R.id.rl_wkjbsale)
    RelativeLayout rlWkjbsale;
    @BindView(R.id.tv_workaddress)
    TextView tvWorkaddress;
    @BindView(R.id.iv_go7)
    ImageView ivGo7;
    @BindView(R.id.iv_go8)
    ImageView ivGo8;
    @BindView(R.id.rl_wkaddress)
    RelativeLayout rlWkaddress;
    @BindView(R.id.tv_workcontent)
    TextView tvWorkcontent;
    @BindView(R.id.rl_gzwhat)
    RelativeLayout rlGzwhat;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_next)
    TextView tvNext;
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
    @BindView(R.id.tv_t7)
    TextView tvT7;
    @BindView(R.id.tv_t8)
    TextView tvT8;
    @BindView(R.id.tv_t9)
    TextView tvT9;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in onCreate and released in onDestroy; its OnDone callback is registered once in
     * initNetModel before any click can call getdata.
     */
    private WKJJEditNetModel wkjjEditNetModel;
    /**
     * Set to true when submit sends the request and reset to false by onSuccess or onError. Every
     * click handler and onBackPressed return early while it is true, so neither a second request
     * nor navigation can start mid-request.
     */
    private boolean iswork = false;
    /**
     * The original values loaded from the bean, with null normalised to "". They are compared
     * against returned values to decide the changed flags and are not reassigned after onCreate.
     */
    private String workname = "";
    /**
     * The raw monthly pay as loaded, used only as the baseline for the numeric comparison in
     * onActivityResult.
     */
    private String worksale = "";
    /**
     * The current raw monthly pay. It is kept apart from tvYuexin because the label carries a unit
     * suffix; this value is what the editor receives and what is submitted.
     */
    private String worksale1 = "";
    private String workjob = "";
    private String workstime = "";
    /**
     * The hourly-pay pair works like worksale/worksale1: the first field is the baseline and the
     * second is the current raw value that gets submitted.
     */
    private String workejbsale = "";
    private String workejbsale1 = "";
    /**
     * The work-time pair follows the same baseline and current-value pattern as the pay fields.
     */
    private String worketime = "";
    private String worketime1 = "";
    private String workeaddress = "";
    private String workcontent = "";
    /**
     * Each flag is true when its field's latest returned value differs from the loaded one. isup
     * ORs them to decide whether leaving needs confirmation.
     */
    private boolean nameflag = false;
    private boolean saleflag = false;
    private boolean jobflag = false;
    private boolean stimeflag = false;
    private boolean jbsaleflag = false;
    private boolean timeflag = false;
    private boolean addressflag = false;
    private boolean contentflag = false;
    /**
     * Holds the bean's own id, and stays "" when no bean was passed. The intent's "id" extra goes
     * into cid instead.
     */
    private String id = "";
    private String cid = "";
    private Workjianj workjianj = null;
    private TimePickerView pvCustomTime;
    /**
     * The date the picker opens on: the parsed entry time, a default otherwise, and replaced by
     * each confirmed selection.
     */
    private Date ruxdate = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editworkjianj);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.workedit_add));
        Intent intent=getIntent();
        cid=intent.getStringExtra("id");
        // When no bean is passed, every field stays empty, the labels keep their layout text, and
        // only the default picker date is set.
        workjianj= (Workjianj) intent.getSerializableExtra("bean");
        if(workjianj!=null){
            id=workjianj.getId();
            String string1=workjianj.getCompany_name();
            if(string1==null){
                string1="";
            }
            workname=string1;
            // Same pattern the picker uses when formatting, so a date the picker produced parses
            // back into the same day.
            SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd");
            String string2=workjianj.getPay();
            if(string2==null){
                string2="";
                worksale="";
            }else {
                worksale=string2;
            }
            // After the null check, worksale1 starts equal to worksale; it only diverges once the
            // pay editor returns a value.
            worksale1=string2;
            String string3=workjianj.getProfessional();
            if(string3==null){
                string3="";
            }
            workjob=string3;
            String string4=workjianj.getEntry_time();
            if(string4==null){
                string4="";
            }
            workstime=string4;
            String string5=workjianj.getHour_pay();
            if(string5==null){
                string5="";
                workejbsale="";
            }else {
                workejbsale=string5;
            }
            workejbsale1=string5;
            String string6=workjianj.getWork_time();
            if(string6==null){
                string6="";
            }
            worketime=string6;
            worketime1=worketime;
            String string7=workjianj.getWork_address();
            if(string7==null){
                string7="";
            }
            workeaddress=string7;
            String string8=workjianj.getContent();
            if(string8==null){
                string8="";
            }
            workcontent=string8;
            tvWorkname.setText(workname);
                // Empty values are shown bare so no lone unit appears. Non-empty ones get a
                // suffix; for example, a pay of "5000" is shown as "5000" followed by the hb_money
                // string.
                if("".equals(worksale.trim())){
                    tvYuexin.setText(worksale);
                }else {
                    tvYuexin.setText(worksale+getString(R.string.hb_money));
                }
            tvWorkjob.setText(workjob);
            tvWorkstime.setText(workstime);
            if("".equals(workejbsale.trim())){
                tvWorkejbsale.setText(workejbsale);
            }else {
                tvWorkejbsale.setText(workejbsale+getString(R.string.workedit_unity));
            }
            if("".equals(worketime.trim())){
                tvWorketime.setText(worketime);
            }else {
                tvWorketime.setText(worketime+getString(R.string.unit_dayhour));
            }
            tvWorkaddress.setText(workeaddress);
            tvWorkcontent.setText(workcontent);
            // A malformed entry time throws inside parse. The exception is swallowed and ruxdate
            // stays null, so the default below takes over.
            if(workstime!=null&&!"".equals(workstime)){
                try {
                    ruxdate=ft.parse(workstime);
                }catch (Exception e){

                }
            }
        }
        // The fallback date is built with a lenient Calendar.set(year-2, 0, 0). Month 0 is January
        // and day 0 rolls back one day, so with current year Y the picker opens on the last day of
        // December of Y-3, keeping the current time of day.
        if(ruxdate==null){
            Calendar c = Calendar.getInstance();
            c.set(c.get(Calendar.YEAR)-2, 0,  0);
            ruxdate=c.getTime();
        }
        // The model must exist and have its callback before initOnclick wires submit, because
        // submit calls getdata on it directly.
        wkjjEditNetModel=new WKJJEditNetModel(getApplicationContext());
        initNetModel();
        initOnclick();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

            // Tells the model to drop outstanding work when the screen is torn down.
            wkjjEditNetModel.cancleAll();

    }

    /**
     * Every editor row returns early while iswork is set and passes its current value under
     * "text". Request codes are 1 name, 2 job, 3 content, 4 monthly pay, 5 hourly pay, 6 work time
     * and 7 address, and onActivityResult matches them.
     */
    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork){
                    return;
                }
                excusefun();
            }
        });
        rlGzGs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork){
                    return;
                }
                Intent intent=new Intent(MyWorkJianjActivity.this,WkNameActivity.class);
                intent.putExtra("text",tvWorkname.getText().toString());
                startActivityForResult(intent,1);
            }
        });
        rlGzzw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork){
                    return;
                }
                Intent intent=new Intent(MyWorkJianjActivity.this,WkqzZhiwActivity.class);
                intent.putExtra("text",tvWorkjob.getText().toString());
                startActivityForResult(intent,2);
            }
        });
        rlYuexin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork){
                    return;
                }
                Intent intent=new Intent(MyWorkJianjActivity.this,WKyuexinActivity.class);
                // Passes the raw worksale1 rather than the label text, because the label has the
                // currency suffix appended.
                intent.putExtra("text",worksale1);
                startActivityForResult(intent,4);
            }
        });
        rlGzrztime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork){
                    return;
                }
                // The picker is built lazily on the first tap and reused afterwards. Every show
                // resets it to ruxdate, so it reopens on the last confirmed or loaded date.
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
        rlWkjbsale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork){
                    return;
                }
                Intent intent=new Intent(MyWorkJianjActivity.this,WKjbyuexinActivity.class);
                intent.putExtra("text",workejbsale1);
                startActivityForResult(intent,5);
            }
        });
        rlWktime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork){
                    return;
                }
                Intent intent=new Intent(MyWorkJianjActivity.this,WkTimelangActivity.class);
                intent.putExtra("text",worketime1);
                startActivityForResult(intent,6);
            }
        });
        rlWkaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork){
                    return;
                }
                Intent intent=new Intent(MyWorkJianjActivity.this,WkAddressActivity.class);
                intent.putExtra("text",tvWorkaddress.getText().toString());
                startActivityForResult(intent,7);
            }
        });
        rlGzwhat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork){
                    return;
                }
                Intent intent=new Intent(MyWorkJianjActivity.this,WkContentActivity.class);
                intent.putExtra("text",tvWorkcontent.getText().toString());
                startActivityForResult(intent,3);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork){
                    return;
                }
                // Checks run in a fixed order: name, monthly pay, job, start date, hourly pay,
                // work time, address, content. Only the first blank field is reported, by shaking
                // its label and showing a toast; nothing is sent.
                String gsname=tvWorkname.getText().toString();
                if(gsname==null||"".equals(gsname.trim())){
                    setanim(tvT1);
                    toast(getString(R.string.work_gsname));
                    return;
                }
                // Pay, hourly pay and work time are checked on their raw fields, since the labels
                // may hold a unit suffix.
                if(worksale1==null||"".equals(worksale1.trim())){
                    setanim(tvT9);
                    toast(getString(R.string.workedit_yuexinkong));
                    return;
                }
                String jsuezhiwei=tvWorkjob.getText().toString();
                if(jsuezhiwei==null||"".equals(jsuezhiwei.trim())){
                    setanim(tvT2);
                    toast(getString(R.string.work_gszhiwei));
                    return;
                }
                String stime=tvWorkstime.getText().toString();
                if(stime==null||"".equals(stime.trim())){
                    setanim(tvT3);
                    toast(getString(R.string.work_stime));
                    return;
                }
                if(workejbsale1==null||"".equals(workejbsale1.trim())){
                    setanim(tvT4);
                    toast(getString(R.string.workedit_yuexinjb));
                    return;
                }
                if(worketime1==null||"".equals(worketime1.trim())){
                    setanim(tvT8);
                    toast(getString(R.string.workedit_timekong1));
                    return;
                }
                String place=tvWorkaddress.getText().toString();
                if(place==null||"".equals(place.trim())){
                    setanim(tvT7);
                    toast(getString(R.string.workedit_addkong));
                    return;
                }
                String content=tvWorkcontent.getText().toString();
                if(content==null||"".equals(content.trim())){
                    setanim(tvT5);
                    toast(getString(R.string.work_contentkong));
                    return;
                }
                // The busy flag and spinner are set before sending and are cleared only in the
                // OnDone callbacks.
                iswork=true;
                progressBar.setVisibility(View.VISIBLE);
                wkjjEditNetModel.setId(id);
                wkjjEditNetModel.setCid(cid);
                // Name and job are sent trimmed, while address and content are sent exactly as
                // displayed. The two pay values and work time go out without their display
                // suffixes.
                wkjjEditNetModel.setCompany_name(gsname.trim());
                wkjjEditNetModel.setProfessional(jsuezhiwei.trim());
                wkjjEditNetModel.setPay(worksale1);
                wkjjEditNetModel.setHour_pay(workejbsale1);
                wkjjEditNetModel.setWork_address(place);
                wkjjEditNetModel.setContent(content);
                wkjjEditNetModel.setWork_time(worketime1);
                wkjjEditNetModel.setEntry_time(stime);
                // The outcome arrives through the OnDone set in initNetModel, not as a return
                // value.
                wkjjEditNetModel.getdata();

            }
        });
    }

    /**
     * Only resultCode 1 is accepted. Any other result, such as leaving an editor without
     * confirming, leaves the field untouched, and a null or blank returned text is also ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1&&resultCode==1){
            if(data!=null){
                String string=data.getStringExtra("text");
                if(string!=null&&!"".equals(string.trim())){
                    tvWorkname.setText(string);
                    // Plain string equality with the loaded value, so returning the original text
                    // clears the flag and no confirmation is asked for it.
                    if(!string.equals(workname)){
                        nameflag=true;
                    }else {
                        nameflag=false;
                    }
                }
            }
        }else if(requestCode==2&&resultCode==1){
            if(data!=null){
                String string=data.getStringExtra("text");
                if(string!=null&&!"".equals(string.trim())){
                    tvWorkjob.setText(string);
                    if(!string.equals(workjob)){
                        jobflag=true;
                    }else {
                        jobflag=false;
                    }
                }
            }
        }else if(requestCode==3&&resultCode==1){
            if(data!=null){
                String string=data.getStringExtra("text");
                if(string!=null&&!"".equals(string.trim())){
                    tvWorkcontent.setText(string);
                    if(!string.equals(workcontent)){
                        contentflag=true;
                    }else {
                        contentflag=false;
                    }
                }
            }
        }else if(requestCode==4&&resultCode==1){
            if(data!=null){
                String string=data.getStringExtra("text");
                if(string!=null&&!"".equals(string.trim())){
                    // The label gets the currency suffix, while the raw string goes into worksale1
                    // for submit and the next edit.
                    tvYuexin.setText(string+getString(R.string.hb_money));
                    worksale1=string;
                    try {
                        // Comparison is numeric, so "5000" against "5000.0" counts as unchanged.
                        // If the loaded value is empty or not a number, Double.valueOf throws and
                        // the flag is set, so any value entered for a new entry counts as a
                        // change.
                        double x=Double.valueOf(worksale);
                        double y=Double.valueOf(string);
                        if(x!=y){
                            saleflag=true;
                        }else {
                            saleflag=false;
                        }
                    }catch (Exception e){
                        saleflag=true;
                    }
                }
            }
        }else if(requestCode==5&&resultCode==1){
            if(data!=null){
                String string=data.getStringExtra("text");
                if(string!=null&&!"".equals(string.trim())){
                    // Same pattern as monthly pay: the suffixed label is shown, the raw value is
                    // stored, and the comparison is numeric with the flag set when parsing fails.
                    tvWorkejbsale.setText(string+getString(R.string.workedit_unity));
                    workejbsale1=string;
                    try {
                        double x=Double.valueOf(workejbsale);
                        double y=Double.valueOf(string);
                        if(x!=y){
                            jbsaleflag=true;
                        }else {
                            jbsaleflag=false;
                        }
                    }catch (Exception e){
                        jbsaleflag=true;
                    }
                }
            }
        }else if(requestCode==6&&resultCode==1){
            if(data!=null){
                String string=data.getStringExtra("text");
                if(string!=null&&!"".equals(string.trim())){
                    // Work time follows the same numeric rule; for example, a loaded "8" with a
                    // returned "8.0" keeps timeflag false.
                    tvWorketime.setText(string+getString(R.string.unit_dayhour));
                    worketime1=string;
                    try {
                        double x=Double.valueOf(worketime);
                        double y=Double.valueOf(string);
                        if(x!=y){
                            timeflag=true;
                        }else {
                            timeflag=false;
                        }
                    }catch (Exception e){
                        timeflag=true;
                    }
                }
            }
        }else if(requestCode==7&&resultCode==1){
            if(data!=null){
                String string=data.getStringExtra("text");
                if(string!=null&&!"".equals(string.trim())){
                    // Address uses exact string equality with the loaded value, like name and job.
                    tvWorkaddress.setText(string);
                    if(!string.equals(workeaddress)){
                        addressflag=true;
                    }else {
                        addressflag=false;
                    }
                }
            }
        }
    }
    /**
     * Builds a year/month/day picker limited to roughly the last hundred years up to today. It is
     * shown as a dialog that slides up from the bottom edge.
     */
    private void initTimePicker(Calendar selectedDate) {//Dialog 模式下，在底部弹出
        Calendar startDate = Calendar.getInstance();
        // Day 0 of January rolls back to the last day of the previous December, so the lower bound
        // is 31 December of the year 101 years before the current one.
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is today, so a future start date cannot be chosen.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));

        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the selection so the next opening starts on it, then shows it as
                // yyyy-MM-dd, the same pattern onCreate parses.
                ruxdate=date;
                SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd");
                String nstartime=ft.format(date);
                tvWorkstime.setText(nstartime);
                // A change is assumed when the loaded start date is empty or begins with "0000";
                // otherwise the formatted text is compared to the loaded string.
                if(workstime==null||workstime.startsWith("0000")||!nstartime.equals(workstime)||"".equals(workstime)) {
                    stimeflag = true;
                }else {
                    stimeflag = false;
                }

            }
        }) .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setRangDate(startDate, endDate).setDate(selectedDate)
                .setTitleText(getResources().getString(R.string.cv_creat_gzrztime))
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

        // In dialog mode the picker's container is stretched to full width and anchored to the
        // bottom. Its window also gets the slide animation style.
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
     * Both outcomes hide the spinner, show the returned message and clear iswork so the form
     * becomes usable again.
     */
    private void initNetModel() {
        wkjjEditNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean arg, boolean isCache) {
                progressBar.setVisibility(View.GONE);
                String code=arg.getCode();
                toast(arg.getMsg());
                iswork=false;
                // Only code "1" counts as saved: it broadcasts InfoUpEvent carrying 8 and closes
                // the screen. Any other code keeps the screen open with its edits so the user can
                // retry.
                if("1".equals(code)){
                    EventBus.getDefault().post(new InfoUpEvent<>(new Integer(8)));
                    MyWorkJianjActivity.this.finish();
                }
            }

            @Override
            public void onError(int error_code, String error_msg) {
                toast(error_msg);
                progressBar.setVisibility(View.GONE);
                iswork=false;
            }
        });
    }
    /**
     * Shakes a label horizontally to point at the blank field: 0 to 10 to -10 to 0 px in 120 ms,
     * played once plus three reversed repeats, for about 480 ms in total.
     */
    private void setanim(View view){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"translationX",0,10,-10,0);
        animator.setDuration(120);
        animator.setRepeatCount(3);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
    }
    /**
     * The shared leave path for the top back button and the system back key: it confirms when
     * there are unsaved changes and finishes straight away otherwise.
     */
    private void excusefun() {
        if (isup()) {
            dilaog();
        } else {
            finish();
        }
    }

    /**
     * Cancel only closes the dialog and keeps editing. Confirm closes it and finishes, discarding
     * the edits. Touching outside does not dismiss it, so a choice is required.
     */
    private void dilaog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View contentView = View.inflate(this, R.layout.dialog_alert_edit, null);
        final TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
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
                MyWorkJianjActivity.this.finish();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * True when any field's flag is set. Each flag reflects only the most recent value returned
     * for its field.
     */
    private boolean isup() {
        if(nameflag||saleflag||jobflag||stimeflag||jbsaleflag||timeflag||addressflag||contentflag){
           return true;
        }else {
            return false;
        }

    }
    /**
     * Routes the system back key through the same confirmation as the top back button, and does
     * nothing while a request is in flight.
     */
    @Override
    public void onBackPressed() {
        if(iswork){
            return;
        }
        excusefun();
    }
}
