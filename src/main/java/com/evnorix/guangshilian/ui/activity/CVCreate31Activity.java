/*
 * Lets the user add or edit one work-experience entry (company name, position, start and end
 * month, description), then save it or delete it through two network models. onCreate reads an
 * optional Work and an entry count from the intent, splits the stored "start~end" time into the
 * two month fields, and picks default dates for the pickers. Name, position and description come
 * back from separate text-entry screens through onActivityResult. Months come from two lazily
 * built year-month pickers. Each of these sets a per-field changed flag that decides whether
 * leaving asks for confirmation. The iswork flag blocks every click and the back key from the
 * moment a save or delete request starts until its callback arrives.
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
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.CVIdRoot;
import com.evnorix.guangshilian.entry.Work;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVWorkDELNetModel;
import com.evnorix.guangshilian.model.CVWorkNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Save and delete both report back through the OnDone callbacks set in initNetModel. A result code
 * of "1" ends the screen, and any other result leaves it open so the user can try again.
 */
public class CVCreate31Activity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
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
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;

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
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Busy flag. It is set just before a save or delete request and cleared in every success and
     * error callback, and every listener returns early while it is true, so a second request
     * cannot start during the first.
     */
    private boolean iswork = false;

    /**
     * Entry being edited, read from the "bean" extra. When it is null the screen creates a new
     * entry: no id is sent and the delete button stays hidden.
     */
    private Work work;
    /**
     * Values the screen opened with. The changed flags compare new picks against these, and they
     * stay empty for a new entry.
     */
    private String workname = "";
    private String workjob = "";
    private String workstime = "";
    private String worketime = "";
    private String workcontent = "";

    /**
     * Set when a field's new value differs from its opening value. isup ORs all five together to
     * decide whether leaving needs confirmation.
     */
    private boolean nameflag = false;
    private boolean jobflag = false;
    private boolean stimeflag = false;
    private boolean etimeflag = false;
    private boolean contentflag = false;

    /**
     * Save request model, which is filled with the field values just before getdata is called.
     * cvWorkDELNetModel sends the delete request.
     */
    private CVWorkNetModel cvWorkNetModel;
    private CVWorkDELNetModel cvWorkDELNetModel;
    /**
     * Entry count passed in by the caller, defaulting to 1. Delete is offered only when it is at
     * least 2, so this screen is never used to remove the last entry.
     */
    private int size = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create31);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.cv_creat_gz));
        Intent intent = getIntent();
        work = (Work) intent.getSerializableExtra("bean");
        size = intent.getIntExtra("size", 1);
        tvNext.setText(getString(R.string.cv_del));
        // The delete button needs both conditions: an existing entry to remove and at least one
        // other entry left after it.
        if (size >= 2 && work != null) {
            tvNext.setVisibility(View.VISIBLE);
        } else {
            tvNext.setVisibility(View.GONE);
        }
        tvSubok.setText(getString(R.string.cv_save));

        if (work != null) {
            workname = work.getName();
            workjob = work.getProfessional();
            String time = work.getExperience_time();
            // Months are stored as "yyyy-MM". A parse failure is swallowed and leaves the Date
            // null, which the default block below then replaces.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            if (time != null && !"".equals(time)) {
                // "2015-03~2018-07" gives a start of "2015-03" and an end of "2018-07". Text with
                // no "~" is taken whole as the start, with an empty end.
                if (time.contains("~")) {
                    workstime = time.substring(0, time.indexOf("~"));
                    try {
                        ruxdate = simpleDateFormat.parse(workstime);
                    } catch (Exception e) {
                    }
                    // The substring keeps the "~" itself, so str is never empty here. For
                    // "2015-03~" it is just "~", which becomes an empty end whose parse fails,
                    // leaving bydate null.
                    String str = time.substring(time.indexOf("~"));
                    if (str != null && !"".equals(str)) {
                        worketime = str.replace("~", "");
                        try {
                            bydate = simpleDateFormat.parse(worketime);
                        } catch (Exception e) {
                        }
                    } else {
                        worketime = "";
                    }
                } else {
                    workstime = time;
                    worketime = "";
                    try {
                        ruxdate = simpleDateFormat.parse(workstime);
                    } catch (Exception e) {
                    }
                }
            }
            // The opening values are shown as they are, so the labels and the opening strings
            // start out equal and every flag starts out false.
            workcontent = work.getDescribe();

            tvWorkname.setText(workname);
            tvWorkjob.setText(workjob);
            tvWorkstime.setText(workstime);
            tvWorketime.setText(worketime);
            tvWorkcontent.setText(workcontent);
        }

        // Picker default when no start date was parsed. Calendar is lenient by default, so month 0
        // with day 0 rolls back to the last day of December of the year before, roughly six to
        // seven years ago.
        if (ruxdate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(calendar.get(Calendar.YEAR) - 6, 0, 0);
            ruxdate = calendar.getTime();
        }
        // With no parsed end date, the end picker opens at the current moment.
        if (bydate == null) {
            bydate = new Date();
        }

        cvWorkNetModel = new CVWorkNetModel(getApplicationContext());
        cvWorkDELNetModel = new CVWorkDELNetModel(getApplicationContext());

        // Callbacks must be attached before any click can start a request, which is why
        // initNetModel runs before initOnclick.
        initNetModel();
        initOnclick();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending save and delete requests are cancelled here.
        cvWorkNetModel.cancleAll();
        cvWorkDELNetModel.cancleAll();
    }

    /**
     * Wires every tappable row. Each listener first checks iswork, so the screen is inert while a
     * request is pending.
     */
    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                excusefun();
            }
        });
        rlGzGs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                // The current label text is passed as "text" so the editor opens prefilled.
                // Request codes 1, 2 and 3 tell onActivityResult which label to update.
                Intent intent = new Intent(CVCreate31Activity.this, WorkNameActivity.class);
                intent.putExtra("text", tvWorkname.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        rlGzzw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                Intent intent = new Intent(CVCreate31Activity.this, WorkZhiwActivity.class);
                intent.putExtra("text", tvWorkjob.getText().toString());
                startActivityForResult(intent, 2);
            }
        });
        rlGzrztime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                // The picker is built once and then reused. Every tap afterwards re-applies
                // ruxdate, which holds the last confirmed choice or the parsed or default start.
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
        rlGzlztime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                // The end-month picker follows the same build-once pattern, driven by bydate.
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
        rlGzwhat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                Intent intent = new Intent(CVCreate31Activity.this, WorkContentActivity.class);
                intent.putExtra("text", tvWorkcontent.getText().toString());
                startActivityForResult(intent, 3);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                // Delete happens only after the confirmation dialog is accepted.
                deldilaog();
            }
        });

        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                // Validation stops at the first empty required field, in this order: name,
                // position, start. The failing field's label shakes and a toast explains the
                // problem. Whitespace-only text counts as empty.
                String name = tvWorkname.getText().toString();
                if (name == null || "".equals(name.trim())) {
                    setanim(tvT1);
                    toast(getString(R.string.work_gsname));
                    return;
                }
                String job = tvWorkjob.getText().toString();
                if (job == null || "".equals(job.trim())) {
                    setanim(tvT2);
                    toast(getString(R.string.work_gszhiwei));
                    return;
                }
                String stime = tvWorkstime.getText().toString();
                if (stime == null || "".equals(stime.trim())) {
                    setanim(tvT3);
                    toast(getString(R.string.work_stime));
                    return;
                }
                // The end month is optional. Blank text is normalised to "" so it is sent as an
                // empty leave time.
                String etime = tvWorketime.getText().toString();
                if (etime == null || "".equals(etime.trim())) {
                    etime = "";
                }
                // When an end month is given, it must come strictly after the start. Start
                // "2018-07" with end "2018-07" gives a difference of 0 and is rejected, and so is
                // text that fails to parse.
                if (etime != null && !"".equals(etime)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    try {
                        Date date1 = sdf.parse(stime);
                        Date date2 = sdf.parse(etime);
                        if (date1.getTime() - date2.getTime() >= 0) {
                            toast(getString(R.string.work_timeerror));
                            return;
                        }
                    } catch (Exception e) {
                        toast(getString(R.string.work_timeerror));
                        return;
                    }
                }
                // The description is checked after the dates, so a bad date range is reported
                // before an empty description.
                String content = tvWorkcontent.getText().toString();
                if (content == null || "".equals(content.trim())) {
                    setanim(tvT5);
                    toast(getString(R.string.work_contentkong));
                    return;
                }

                // From here until a callback clears the flag, all input is ignored and the
                // progress bar shows.
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);

                // Only an existing entry sends its id. A new entry leaves the id unset on the
                // model.
                if (work != null) {
                    cvWorkNetModel.setId(work.getId());
                }
                cvWorkNetModel.setName(name);
                cvWorkNetModel.setProfessional(job);
                cvWorkNetModel.setEntry_time(stime);
                cvWorkNetModel.setLeave_time(etime);
                cvWorkNetModel.setDescribe(content);
                cvWorkNetModel.getdata();
            }
        });
    }

    /**
     * Confirmation for deleting the entry. Cancel just closes the dialog, and confirm closes it,
     * marks the screen busy and sends the delete request.
     */
    private void deldilaog() {
        final Dialog builder = new Dialog(this, R.style.CustomDialog);
        View contentView = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) contentView.findViewById(R.id.tv_set);
        tvTitle.setText(getString(R.string.edit_tstit));
        tvContent.setText(getString(R.string.notice_cv_del));
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                // work is never null when this runs from the visible button, but an empty id is
                // sent if it is.
                if (work != null) {
                    cvWorkDELNetModel.setId(work.getId());
                } else {
                    cvWorkDELNetModel.setId("");
                }
                cvWorkDELNetModel.getdata();
            }
        });
        builder.setContentView(contentView);
        // Touches outside the dialog do not close it, so only its buttons decide.
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    /**
     * Results are accepted only with result code 1 and non-null data. A null or blank "text" is
     * ignored, which keeps the previous label and its flag unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String re = data.getStringExtra("text");
            if (re != null && !"".equals(re.trim())) {
                tvWorkname.setText(re);
                // The flag compares against the opening value, not the previous pick. Editing a
                // field and then typing back the original text clears its flag again.
                if (!re.equals(workname)) {
                    nameflag = true;
                } else {
                    nameflag = false;
                }
            }
        } else if (requestCode == 2 && resultCode == 1 && data != null) {
            String re = data.getStringExtra("text");
            if (re != null && !"".equals(re.trim())) {
                tvWorkjob.setText(re);
                if (!re.equals(workjob)) {
                    jobflag = true;
                } else {
                    jobflag = false;
                }
            }
        } else if (requestCode == 3 && resultCode == 1 && data != null) {
            String re = data.getStringExtra("text");
            if (re != null && !"".equals(re.trim())) {
                tvWorkcontent.setText(re);
                if (!re.equals(workcontent)) {
                    contentflag = true;
                } else {
                    contentflag = false;
                }
            }
        }
    }


    /**
     * Dates the two pickers open on. After a pick they are replaced by the chosen Date, so
     * reopening a picker shows the last choice.
     */
    private Date ruxdate = null;
    private Date bydate = null;
    /**
     * Start-month picker, built on first use by initTimePicker.
     */
    private TimePickerView pvCustomTime;

    /**
     * Builds the start-month picker showing only year and month. Its range runs from about 100
     * years back (with the same day-0 rollover as the default) up to the current date, so future
     * months cannot be chosen.
     */
    private void initTimePicker(Calendar selectedDate) {
        //开始日期为100年前 结束日期为今日
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);

        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Keeping the Date lets the next tap reopen on this month. Only the "yyyy-MM" text
                // goes to the label that save reads.
                ruxdate = date;

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String result = format.format(date);
                tvWorkstime.setText(result);

                // The flag stays false only when an opening start month exists and equals the
                // pick. Picking "2015-03" against an opening "2015-03" clears it, while any pick
                // on a new entry (opening "") or against a value starting with "0000" sets it.
                if (workstime == null || workstime.startsWith("0000") || !result.equals(workstime) || "".equals(workstime)) {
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
                .setRangDate(startDate, endDate)//设置起始、结束时间

                .setDate(selectedDate)
                .setTitleText(getResources().getString(R.string.cv_creat_gzrztime))
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))
                .setContentTextSize(16)
                .setSubmitText(getResources().getString(R.string.workstate_ok))
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))
                .setSubCalSize(16)
                .setCancelText(getResources().getString(R.string.workstate_cancle))
                .setCancelColor(getResources().getColor(R.color.text_999999))
                .setTextColorOut(getResources().getColor(R.color.text_999999))//滚轮文字的颜色
                .setLineSpacingMultiplier(2.5f)//行距
                .isDialog(true)//是否显示为对话框样式
                .build();

        // With isDialog(true) the picker lives in a Dialog. Its container is made full-width at
        // the bottom, and the window slides in from the bottom edge.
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
     * End-month picker, built on first use by initTimePicker1.
     */
    private TimePickerView pvCustomTime1;

    /**
     * Same construction as initTimePicker, but it writes bydate and the end-month label and uses
     * its own title.
     */
    private void initTimePicker1(Calendar selectedDate) {
        //开始日期为100年前 结束日期为今日
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);

        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        //时间选择器
        pvCustomTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                bydate = date;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                String result = format.format(date);
                tvWorketime.setText(result);

                // The rule is the same as for the start month, compared against the opening
                // worketime. Any pick on an entry that had no end month counts as a change.
                if (worketime == null || worketime.startsWith("0000") || !result.equals(worketime) || "".equals(worketime)) {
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
                .setRangDate(startDate, endDate)//设置起始、结束时间
                .setDate(selectedDate)
                .setTitleText(getResources().getString(R.string.cv_creat_gzlztime))
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))
                .setContentTextSize(16)
                .setSubmitText(getResources().getString(R.string.workstate_ok))
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))
                .setSubCalSize(16)
                .setCancelText(getResources().getString(R.string.workstate_cancle))
                .setCancelColor(getResources().getColor(R.color.text_999999))
                .setTextColorOut(getResources().getColor(R.color.text_999999))//滚轮文字的颜色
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

    /**
     * Both callbacks hide the progress bar, show the server or error message, and clear iswork, so
     * the user can act again whatever the outcome.
     */
    private void initNetModel() {
        cvWorkNetModel.setOnDone(new OnDone<CVIdRoot>() {
            @Override
            public void onSuccess(CVIdRoot datas, boolean canLoadMore) {
                progressBar.setVisibility(View.GONE);
                String code = datas.getCode();
                toast(datas.getMsg());
                iswork = false;
                // Only code "1" counts as success. The screen then posts an InfoUpEvent carrying 7
                // on the default EventBus and closes; any other code keeps the user's edits on
                // screen.
                if ("1".equals(code)) {
                    EventBus.getDefault().post(new InfoUpEvent(new Integer(7)));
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
        // The delete callbacks mirror the save ones, so a successful delete posts the same event
        // and also closes the screen.
        cvWorkDELNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean datas, boolean canLoadMore) {
                progressBar.setVisibility(View.GONE);
                String code = datas.getCode();
                toast(datas.getMsg());
                iswork = false;
                if ("1".equals(code)) {
                    EventBus.getDefault().post(new InfoUpEvent(new Integer(7)));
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

    private void setallfalse() {
        nameflag = false;
        jobflag = false;
        contentflag = false;
        stimeflag = false;
        etimeflag = false;
    }

    private void setnewdata() {
        workname = tvWorkname.getText().toString();
        workjob = tvWorkjob.getText().toString();
        workstime = tvWorkstime.getText().toString();
        worketime = tvWorketime.getText().toString();
        workcontent = tvWorkcontent.getText().toString();
    }

    /**
     * Shakes a label sideways: 0 to 10 to -10 to 0 pixels over 120 ms. Three reverse repeats make
     * four passes, about 480 ms in all.
     */
    private void setanim(View view) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 10, -10, 0);
        mAnimator.setDuration(120);
        mAnimator.setRepeatCount(3);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);//设置反方向执行
        mAnimator.start();
    }


    /**
     * Shared by the toolbar back button and the system back key. It asks for confirmation only
     * when at least one changed flag is set, and otherwise closes at once.
     */
    private void excusefun() {
        if (isup()) {
            dilaog();
        } else {
            finish();
        }
    }

    /**
     * Asks whether to leave with unsaved changes. Confirm closes the screen without saving, and
     * cancel keeps editing.
     */
    private void dilaog() {
        final Dialog builder = new Dialog(this, R.style.CustomDialog);
        View contentView = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) contentView.findViewById(R.id.tv_set);
        tvTitle.setText(getString(R.string.edit_tstit));
        tvContent.setText(getString(R.string.edit_tishi));
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                finish();
            }
        });
        builder.setContentView(contentView);
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    /**
     * True when any of the five fields was changed from its opening value by a picker or a text
     * editor.
     */
    private boolean isup() {
        if (nameflag || jobflag || stimeflag || etimeflag || contentflag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The system back key is ignored while a request is pending and otherwise follows the same
     * path as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        if (iswork) {
            return;
        }
        excusefun();
    }
}
