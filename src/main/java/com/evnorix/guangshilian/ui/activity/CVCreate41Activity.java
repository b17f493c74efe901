/*
 * Lets the user create or edit one project entry of a résumé, and delete it when editing. onCreate
 * reads an optional Project and an entry count from the launching Intent. It splits the project's
 * start~end experience time into year-month strings and seed dates, then fills the rows. Name,
 * role and description are edited in separate screens that report back through onActivityResult,
 * while the two dates come from year-month pickers that are built on first use and open at the
 * bottom of the screen. Each edit sets a per-field change flag measured against the loaded values,
 * which back navigation checks before discarding. Save validates the rows and submits through
 * CVXMNetModel, delete goes through CVXMDELNetModel, and the shared iswork flag blocks every click
 * and back press until the matching OnDone callback clears it.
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
import com.evnorix.guangshilian.entry.CVIdRoot;
import com.evnorix.guangshilian.entry.Project;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVXMDELNetModel;
import com.evnorix.guangshilian.model.CVXMNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/*cv 项目  添加、编辑*/
public class CVCreate41Activity extends BaseActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so nothing
     * may touch them earlier. tvT1, tvT2, tvT3 and tvT5 are the views shaken by setanim when their
     * row fails validation.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_xmmc)
    RelativeLayout rlXmmc;
    @BindView(R.id.rl_xmzw)
    RelativeLayout rlXmzw;
    @BindView(R.id.rl_xmstime)
    RelativeLayout rlXmstime;
    @BindView(R.id.rl_etime)
    RelativeLayout rlEtime;
    @BindView(R.id.rl_xmwhat)
    RelativeLayout rlXmwhat;
    @BindView(R.id.tv_xmname)
    TextView tvXmname;
    @BindView(R.id.tv_xmjob)
    TextView tvXmjob;
    @BindView(R.id.tv_xmstime)
    TextView tvXmstime;
    @BindView(R.id.tv_xmetime)
    TextView tvXmetime;
    @BindView(R.id.tv_xmcontent)
    TextView tvXmcontent;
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

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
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
    /**
     * Values loaded from the incoming Project. Returned or picked values are compared with them to
     * decide whether a field changed. They stay empty strings when creating a new entry.
     */
    private String xmname = "";
    private String xmjob = "";
    private String xmstime = "";
    private String xmetime = "";
    private String xmcontent = "";
    /**
     * Per-field change flags. isup ORs them, so a single true flag makes back navigation show the
     * discard dialog instead of finishing.
     */
    private boolean nameflag = false;
    private boolean jobflag = false;
    private boolean stimeflag = false;
    private boolean etimeflag = false;
    private boolean contentflag = false;
    private Project project;
    /**
     * True while a save or delete request is in flight. Every click handler and onBackPressed
     * return early while it is set, and only the OnDone callbacks clear it.
     */
    private boolean iswork = false;
    /**
     * Count of entries passed by the caller, defaulting to 1. The delete button is shown only when
     * this is at least 2, so the only remaining entry cannot be deleted from this screen.
     */
    private int size = 1;
    //添加修改、删除涉及的网络
    private CVXMNetModel cvxmNetModel;
    private CVXMDELNetModel cvxmdelNetModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create41);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.cv_creat_xm));
        Intent intent = getIntent();
        // A null bean means create mode: no id is set on save and the delete button stays hidden.
        project = (Project) intent.getSerializableExtra("bean");
        size = intent.getIntExtra("size", 1);
        // tvNext is relabelled as the delete action; its click handler opens the delete
        // confirmation.
        tvNext.setText(getString(R.string.cv_del));
        if (size < 2 || project == null) {
            tvNext.setVisibility(View.GONE);
        } else {
            tvNext.setVisibility(View.VISIBLE);
        }
        tvSubok.setText(getString(R.string.cv_save));
        if (project != null) {
            xmname = project.getProject_name();
            xmjob = project.getProject_role();
            xmcontent = project.getDescribe();
            // Experience time is held as start~end in yyyy-MM form. Parse failures are swallowed
            // and leave the seed date null, so the defaults after this block apply.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            String exptime = project.getExperience_time();
            if (exptime != null && !("").equals(exptime)) {
                String time1;
                String time2;
                // time1 is everything before the first ~, and time2 starts at the ~ itself, so
                // removing ~ leaves the end text. A value ending in ~ gives an empty end time,
                // while the start still seeds ruxdate.
                if (exptime.contains("~")) {
                    time1 = exptime.substring(0, exptime.indexOf("~"));
                    xmstime = time1;
                    try {
                        ruxdate = format.parse(xmstime);
                    } catch (Exception e) {
                    }
                    time2 = exptime.substring(exptime.indexOf("~"));
                    if (time2 != null && !("").equals(time2)) {
                        xmetime = time2.replace("~", "");

                        try {
                            bydate = format.parse(xmetime);
                        } catch (Exception e) {

                        }
                    } else {
                        xmetime = "";
                    }
                } else {
                    // Without a ~ the whole value is the start time and the end is left blank, so
                    // bydate falls back to the current date below.
                    xmstime = exptime;
                    xmetime = "";
                    try {
                        ruxdate = format.parse(xmstime);
                    } catch (Exception e) {

                    }
                }
            }

            tvXmname.setText(xmname);
            tvXmjob.setText(xmjob);
            tvXmstime.setText(xmstime);
            tvXmetime.setText(xmetime);

            tvXmcontent.setText(xmcontent);
        }
        // Default start seed: month 0, day 0 of the year six back. The lenient Calendar rolls day
        // 0 back to the last day of the previous month, so with current year Y the start picker
        // opens at December of Y−7.
        if (ruxdate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(calendar.get(Calendar.YEAR) - 6, 0, 0);
            ruxdate = calendar.getTime();
        }
        // The end picker opens at the current month when no end time was loaded or none could be
        // parsed.
        if (bydate == null) {
            bydate = new Date();
        }

        // Both models use the application context rather than this activity. initNetModel wires
        // their callbacks before initOnclick makes any request possible.
        cvxmNetModel = new CVXMNetModel(getApplicationContext());
        cvxmdelNetModel = new CVXMDELNetModel(getApplicationContext());
        initNetModel();
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both models get cancleAll when the screen is destroyed, matching their creation in
        // onCreate.
        cvxmNetModel.cancleAll();
        cvxmdelNetModel.cancleAll();
    }

    /**
     * Registers every click handler. Each one starts with the iswork guard, so nothing can be
     * edited or submitted again while a request is in flight.
     */
    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                excusefun();
            }
        });
        rlXmmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // Request codes 1, 2 and 3 select the name, role and description branches in
                // onActivityResult. The current text is passed along so the editor can start from
                // it.
                Intent intent = new Intent(CVCreate41Activity.this, XmNameActivity.class);
                intent.putExtra("text", tvXmname.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        rlXmzw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                Intent intent = new Intent(CVCreate41Activity.this, XmxmZhiwActivity.class);
                intent.putExtra("text", tvXmjob.getText().toString());
                startActivityForResult(intent, 2);
            }
        });
        rlXmstime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // The picker is built once, on first use, seeded from ruxdate. On every open its
                // wheel is reset to ruxdate, which the select callback keeps updating, so it
                // reopens at the last chosen month.
                if (pvCustomTime == null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(ruxdate);
                    initTimePicker(calendar);
                }
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(ruxdate);
                pvCustomTime.setDate(calendar1);
                pvCustomTime.show();
            }
        });
        rlEtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // Same lazy build and reset as the start picker, but driven by bydate and
                // pvCustomTime1.
                if (pvCustomTime1 == null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(bydate);
                    initTimePicker1(calendar);
                }
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(bydate);
                pvCustomTime1.setDate(calendar1);
                pvCustomTime1.show();
            }
        });
        rlXmwhat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                Intent intent = new Intent(CVCreate41Activity.this, WorkxmContentActivity.class);
                intent.putExtra("text", tvXmcontent.getText().toString());
                startActivityForResult(intent, 3);
            }
        });
        //删除按钮
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                deldilaog();
            }
        });
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // Validation runs in row order and stops at the first failure, shaking that row's
                // view and showing a toast. Name, role, start and description are required; the
                // end time is optional.
                String name = tvXmname.getText().toString();
                if (name == null || ("").equals(name.trim())) {
                    setanim(tvT1);
                    toast(getString(R.string.xm_name));
                    return;
                }
                String job = tvXmjob.getText().toString();
                if (job == null || ("").equals(job.trim())) {
                    setanim(tvT2);
                    toast(getString(R.string.work_gszhiwei));
                    return;
                }
                String stime = tvXmstime.getText().toString();
                if (stime == null || ("").equals(stime.trim())) {
                    setanim(tvT3);
                    toast(getString(R.string.xm_stime));
                    return;
                }

                // A blank end time becomes an empty string, is sent as such, and skips the order
                // check.
                String etime = tvXmetime.getText().toString();
                if (etime == null || ("").equals(etime.trim())) {
                    etime = "";
                }

                // Both months are parsed as yyyy-MM and the end must be strictly later. A start
                // and end in the same month give a difference of 0 and are rejected, so the end
                // must be at least one month after the start; any parse failure is rejected too.
                if (etime != null && !("").equals(etime)) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                    try {
                        Date date1 = format.parse(stime);
                        Date date2 = format.parse(etime);
                        if (date1.getTime() - date2.getTime() >= 0) {
                            toast(getString(R.string.xm_timeerror));
                            return;
                        }
                    } catch (Exception e) {
                        toast(getString(R.string.xm_timeerror));
                        return;
                    }
                }

                String content = tvXmcontent.getText().toString();
                if (content == null || ("").equals(content.trim())) {
                    setanim(tvT5);
                    toast(getString(R.string.xm_contentkong));
                    return;
                }

                // iswork and the progress bar are set before getdata, so the guard is already
                // active when a callback arrives.
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                // Only edit mode sets an id on the model here; create mode leaves it untouched.
                if (project != null) {
                    cvxmNetModel.setId(project.getId());
                }
                cvxmNetModel.setProject_name(name);
                cvxmNetModel.setProject_role(job);
                cvxmNetModel.setStart_time(stime);
                cvxmNetModel.setEnd_time(etime);
                cvxmNetModel.setDescribe(content);
                cvxmNetModel.getdata();
            }
        });
    }

    /**
     * Wires both request callbacks. Each hides the progress bar, shows the server message and
     * clears iswork. A code of "1" also posts InfoUpEvent and closes the screen, while any other
     * code keeps the screen open for another try.
     */
    private void initNetModel() {
        cvxmNetModel.setOnDone(new OnDone<CVIdRoot>() {
            @Override
            public void onSuccess(CVIdRoot baseResponse, boolean isCache) {
                //提交结果返回
                progressBar.setVisibility(View.GONE);
                String code = baseResponse.getCode();
                toast(baseResponse.getMsg());
                iswork = false;
                if ("1".equals(code)) {
                    // Posted before finish, so subscribers on the default EventBus are told of the
                    // change even though this screen is closing.
                    EventBus.getDefault().post(new InfoUpEvent<>(new Integer(7)));
                    finish();
                }

            }

            // On failure the message is shown and the screen stays open with iswork cleared, so
            // the user can retry.
            @Override
            public void onError(int code, String msg) {
                //修改失败原因
                toast(msg);
                progressBar.setVisibility(View.GONE);
                iswork = false;
            }
        });
        // The delete callback follows the same steps as the save callback, so a successful delete
        // posts the same event and closes the screen.
        cvxmdelNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseResponse, boolean isCache) {
                progressBar.setVisibility(View.GONE);
                String code = baseResponse.getCode();
                toast(baseResponse.getMsg());
                iswork = false;
                if ("1".equals(code)) {
                    EventBus.getDefault().post(new InfoUpEvent<>(new Integer(7)));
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

    /**
     * Clears every change flag, after which isup returns false and back finishes without asking.
     */
    private void setallfalse() {
        nameflag = false;
        jobflag = false;
        contentflag = false;
        stimeflag = false;
        etimeflag = false;
    }

    /**
     * Copies the displayed texts into the baseline fields, so later results and picks are compared
     * against what is on screen now rather than against the loaded Project.
     */
    private void setnewdata() {
        xmname = tvXmname.getText().toString();
        xmjob = tvXmjob.getText().toString();
        xmstime = tvXmstime.getText().toString();
        xmetime = tvXmetime.getText().toString();
        xmcontent = tvXmcontent.getText().toString();
    }

    /**
     * Back handling shared by the back button and onBackPressed: it asks for confirmation only
     * when isup reports an edit, otherwise it closes at once.
     */
    private void excusefun() {
        if (isup()) {
            dilaog();
        } else {
            finish();
        }
    }

    //有未保存的修改时，确认是否放弃
    private void dilaog() {
        // The confirm button dismisses the dialog before finishing; cancel only dismisses and
        // keeps the edits. Touching outside is disabled, so the user must choose explicitly.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);// 加载布局
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) view.findViewById(R.id.tv_set);
        tvTitle.setText(getString(R.string.edit_tstit));
        tvContent.setText(getString(R.string.edit_tishi));
        //取消 跳出dialog
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //确认退出 结束当前界面
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setContentView(view);// 设置布局
        dialog.setCanceledOnTouchOutside(false);//点击外部不消失
        dialog.show();
    }

    private boolean isup() {
        return nameflag || jobflag || stimeflag || etimeflag || contentflag;
    }

    /**
     * Shakes a view sideways: translationX goes 0, 10, -10, 0 over 120 ms, repeated 3 times in
     * reverse. The four passes take about 480 ms and end back at 0.
     */
    private void setanim(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f, 10f, -10f, 0f);
        animator.setDuration(120);
        animator.setRepeatCount(3);
        animator.setRepeatMode(ObjectAnimator.REVERSE);//设置动画重复模式：往返
        animator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is accepted. A blank or missing text is ignored, so these fields
        // cannot be cleared once set. The flag is compared against the loaded baseline, so
        // returning the original text clears it again.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                String text = data.getStringExtra("text");
                if (text != null && !("").equals(text.trim())) {
                    tvXmname.setText(text);
                    if (!text.equals(xmname)) {
                        nameflag = true;
                    } else {
                        nameflag = false;
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == 1) {
            if (data != null) {
                String text = data.getStringExtra("text");
                if (text != null && !("").equals(text.trim())) {
                    tvXmjob.setText(text);
                    if (!text.equals(xmjob)) {
                        jobflag = true;
                    } else {
                        jobflag = false;
                    }
                }
            }
        } else if (requestCode == 3 && resultCode == 1) {
            if (data != null) {
                String text = data.getStringExtra("text");
                if (text != null && !("").equals(text.trim())) {
                    tvXmcontent.setText(text);
                    if (!text.equals(xmcontent)) {
                        contentflag = true;
                    } else {
                        contentflag = false;
                    }
                }
            }
        }
    }

    /**
     * Seed dates for the two pickers. They are set in onCreate from the loaded times or defaults,
     * and each pick updates them.
     */
    private Date ruxdate = null;
    private Date bydate = null;

    /**
     * Start-month picker, null until the first tap on the start row.
     */
    private TimePickerView pvCustomTime;

    private void initTimePicker(Calendar calendar) {
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from 100 years back to today. The end is the current year,
        // month and day, so a start month later than the current one cannot be picked.
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Updates ruxdate so the next open starts here, and writes the month as yyyy-MM.
                // stimeflag is false only when a non-empty loaded start that does not begin with
                // 0000 equals the pick; in create mode any pick counts as a change.
                ruxdate = date;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String stime = format.format(date);
                tvXmstime.setText(stime);
                if (xmstime != null && !xmstime.startsWith("0000") && stime.equals(xmstime) && !("").equals(xmstime)) {
                    stimeflag = false;
                } else {
                    stimeflag = true;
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
                .setTitleText(getResources().getString(R.string.cv_creat_xmkstime))
                .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))//设置选中项的颜色
                .setContentTextSize(16)
                .setSubmitText(getResources().getString(R.string.workstate_ok))//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))//确定按钮文字颜色
                .setSubCalSize(16)//确定和取消文本大小
                .setCancelText(getResources().getString(R.string.workstate_cancle))//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.text_999999))//取消按钮文字颜色
                .setTextColorOut(getResources().getColor(R.color.text_999999))
                .setLineSpacingMultiplier((float) 2.5)//行间距
                .isDialog(true)
                .build();


        // Makes the picker dialog span the full width and slide in at the bottom. This is skipped
        // if the picker returns no dialog.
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
     * End-month picker, built on the first tap on the end row.
     */
    private TimePickerView pvCustomTime1;

    private void initTimePicker1(Calendar calendar) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // Unlike the start picker, the end range reaches December 1 of the year 50 ahead, so
        // future end months can be picked.
        endDate.set(endDate.get(Calendar.YEAR) + 50, 11, 1);

        //时间选择器
        pvCustomTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Same comparison as the start picker, but against the loaded xmetime; an empty
                // loaded end makes any pick count as a change.
                bydate = date;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String etime = format.format(date);
                tvXmetime.setText(etime);
                if (xmetime!=null&&!xmetime.startsWith("0000")&&etime.equals(xmetime) && !("").equals(xmetime)) {
                    etimeflag = false;
                } else {
                    etimeflag = true;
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
                .setTitleText(getResources().getString(R.string.cv_creat_xmendtime))
                .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))//设置选中项的颜色
                .setContentTextSize(16)
                .setSubmitText(getResources().getString(R.string.workstate_ok))//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))//确定按钮文字颜色
                .setSubCalSize(16)//确定和取消文本大小
                .setCancelText(getResources().getString(R.string.workstate_cancle))//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.text_999999))//取消按钮文字颜色
                .setTextColorOut(getResources().getColor(R.color.text_999999))
                .setLineSpacingMultiplier((float) 2.5)//行间距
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

    @Override
    public void onBackPressed() {
        // Back is ignored while a request runs; otherwise it takes the same path as the back
        // button.
        if (iswork) {
            return;
        }
        excusefun();
    }

    /**
     * Delete confirmation: only the confirm button starts the request, and it sets iswork and the
     * progress bar first. With no project an empty id is sent, though the button is hidden in that
     * case.
     */
    private void deldilaog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);// 加载布局
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) view.findViewById(R.id.tv_set);
        tvTitle.setText(getString(R.string.edit_tstit));
        tvContent.setText(getString(R.string.notice_cv_del));
        //取消 跳出dialog
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //确认删除
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                if (project != null) {
                    cvxmdelNetModel.setId(project.getId());
                } else {
                    cvxmdelNetModel.setId("");
                }
                cvxmdelNetModel.getdata();
            }
        });

        dialog.setContentView(view);// 设置布局
        dialog.setCanceledOnTouchOutside(false);//点击外部不消失
        dialog.show();
    }
}
