/*
 * Shows six day counts for one record id and one year-month, fetched through KaoqinNetModel, and
 * lets each count open KaoqinlistActivity with that category's day list. onCreate reads cid from
 * the MyJob extra and sets curDate to the current year-month. It then registers the OnDone
 * callback in initNetModel, sends the first request through firstLoad, and wires the clicks. The
 * iswork flag is true while a request is in flight, and it turns the month picker and the count
 * taps into no-ops. Every result path ends in setdata, which fills the six TextViews from the
 * shared kaoqin field and rebinds the row listeners to that result. Picking a month in the lazily
 * built picker rewrites curDate and calls firstLoad again.
 */
package com.evnorix.guangshilian.ui.activity;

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
import android.widget.LinearLayout;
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
import com.evnorix.guangshilian.entry.Kaoqin;
import com.evnorix.guangshilian.entry.Kaoqin1;
import com.evnorix.guangshilian.entry.KaoqinChild;
import com.evnorix.guangshilian.entry.KaoqinChild1;
import com.evnorix.guangshilian.entry.KaoqinChild2;
import com.evnorix.guangshilian.entry.KaoqinChild3;
import com.evnorix.guangshilian.entry.KaoqinChild4;
import com.evnorix.guangshilian.entry.KaoqinChild5;
import com.evnorix.guangshilian.entry.KaoqinRoot;
import com.evnorix.guangshilian.entry.MyJob;
import com.evnorix.guangshilian.model.KaoqinNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 考勤
 */

public class KaoqinActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_kqdir)
    TextView tvKqdir;
    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;
    @BindView(R.id.tv_kqshm)
    TextView tvKqshm;
    @BindView(R.id.tvday_all)
    TextView tvdayAll;
    @BindView(R.id.tvday_comm)
    TextView tvdayComm;
    @BindView(R.id.tvday_chidao)
    TextView tvdayChidao;
    @BindView(R.id.ll_day1)
    LinearLayout llDay1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view12)
    View view12;
    @BindView(R.id.tvday_zaotui)
    TextView tvdayZaotui;
    @BindView(R.id.tvday_qingjia)
    TextView tvdayQingjia;
    @BindView(R.id.tvday_jueqin)
    TextView tvdayJueqin;
    @BindView(R.id.ll_day2)
    LinearLayout llDay2;
    @BindView(R.id.iv_bit)
    ImageView ivBit;
    @BindView(R.id.tv_bit_title)
    TextView tvBitTitle;
    @BindView(R.id.tv_bit_dir)
    TextView tvBitDir;
    @BindView(R.id.tv_bit_action)
    TextView tvBitAction;
    @BindView(R.id.ll_bit)
    LinearLayout llBit;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_yearmon)
    TextView tvYearmon;

    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_comm)
    RelativeLayout rlComm;
    @BindView(R.id.rl_chidao)
    RelativeLayout rlChidao;
    @BindView(R.id.rl_zaotui)
    RelativeLayout rlZaotui;
    @BindView(R.id.rl_qingjia)
    RelativeLayout rlQingjia;
    @BindView(R.id.rl_jueqin)
    RelativeLayout rlJueqin;

    private boolean isfirst = true;
    /**
     * Read from the "bean" extra. When it is absent, cid keeps its initial value and requests are
     * still sent with it.
     */
    private MyJob myJob;
    /**
     * The last result handed to setdata. It is null after onError, after an offline firstLoad, or
     * when the response carried no data, and setdata then shows "0" for every count.
     */
    Kaoqin kaoqin = null;
    /**
     * Set just before each getdata call and cleared in both callbacks. While it is true, the month
     * picker and all six count rows ignore taps, so neither curDate nor the shown lists change
     * mid-load.
     */
    private boolean iswork = false;
    /**
     * Always in the SimpleDateFormat "yyyy-MM" form, four-digit year, dash, two-digit month. It is
     * sent as the attence_date of every request and mirrored in tvYearmon.
     */
    private String curDate = "";//当前选择的时间 年月
    /**
     * Built on the first rlMonth tap and reused afterwards, so the picker reopens on its last
     * selection.
     */
    private TimePickerView pvCustomTime;
    private String cid = "";
    /**
     * One instance serves every month. Its cid and date are set again before each getdata call,
     * and its requests are cancelled in onDestroy.
     */
    private KaoqinNetModel kaoqinNetModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoqin);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.myjob_kq));

        myJob = (MyJob) getIntent().getSerializableExtra("bean");
        if (myJob != null) {
            cid = myJob.getId();
        }
        // Starts on the device's current month. Only the picker's select callback changes it
        // later.
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM");
        Date curDate1 = new Date();// 获取当前时间
        curDate = formatter1.format(curDate1);
        tvYearmon.setText(curDate);

        kaoqinNetModel = new KaoqinNetModel(getApplicationContext());

        // The callback must be registered before firstLoad runs, so that the response to the very
        // first request has a handler.
        initNetModel();
        firstLoad();
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the model to drop its outstanding requests when the screen closes.
        kaoqinNetModel.cancleAll();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a load is running, so a new month can't be chosen until the
                // current request has answered.
                if (iswork)
                    return;
                if (pvCustomTime == null) {
                    initTimePicker();
                }
                pvCustomTime.show();
            }
        });

    }


    /**
     * Both callbacks hide the progress bar and clear iswork. Success stores the returned data
     * whatever the code is, while an error discards any earlier result.
     */
    private void initNetModel() {
        kaoqinNetModel.setOnDone(new OnDone<KaoqinRoot>() {
            @Override
            public void onSuccess(KaoqinRoot t, boolean isNetData) {
                progressBar.setVisibility(View.GONE);
                String code = t.getCode();
                kaoqin = t.getData();

                iswork = false;
                // Only code "1" with non-null data also hides the llBit panel. Every branch shows
                // the count rows and refreshes them through setdata, so a non-"1" code with data
                // still displays those counts.
                if ("1".equals(code)) {
                    if (kaoqin == null) {
                        show();
                        setdata();
                    } else {
                        show();
                        llBit.setVisibility(View.GONE);
                        setdata();
                    }
                } else {
                    show();
                    setdata();
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                iswork = false;
                kaoqin = null;
                setdata();
                show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Turns llBit into an error panel. Type 2 shows only the data_fail title and leaves ivBit's
     * image unchanged. Any other type shows the network-error title, the hint and the net_err
     * image. In both forms the action button repeats the request for the current cid and curDate,
     * but only when NetUtils reports a network. Otherwise the tap does nothing.
     */
    private void setErrNet(int type) {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        if (2 == type) {
            tvBitTitle.setText(getString(R.string.data_fail));
            tvBitDir.setVisibility(View.GONE);
        } else {
            tvBitTitle.setText(getString(R.string.net_error_title));
            tvBitDir.setText(getString(R.string.net_error_check));
            ivBit.setImageResource(R.drawable.net_err);
            tvBitDir.setVisibility(View.VISIBLE);
        }

        tvBitAction.setText(getString(R.string.net_load));
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    iswork = true;
                    kaoqinNetModel.setCid(cid);
                    kaoqinNetModel.setAttence_date(curDate);
                    kaoqinNetModel.getdata();
                }
            }
        });
    }

    /**
     * Turns llBit into an empty-state panel with the kong image and the nodata title, and hides
     * both the hint and the retry action.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);

        tvBitAction.setVisibility(View.GONE);
    }


    /**
     * With a network, it hides llBit, shows the progress bar, sets iswork and requests cid for
     * curDate, and the result then arrives through the OnDone callback. Offline, no request is
     * made: kaoqin is cleared and the counts are zeroed right away, without touching the progress
     * bar or iswork.
     */
    private void firstLoad() {
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            iswork = true;
            kaoqinNetModel.setCid(cid);
            kaoqinNetModel.setAttence_date(curDate);
            kaoqinNetModel.getdata();
        } else {
            kaoqin=null;
            setdata();
        }
    }

    /**
     * Collapses the summary text, both count rows and their two dividers. show makes exactly these
     * five views visible again.
     */
    private void hide() {
        tvKqshm.setVisibility(View.GONE);

        llDay1.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        llDay2.setVisibility(View.GONE);
        view12.setVisibility(View.GONE);
    }

    private void show() {
        tvKqshm.setVisibility(View.VISIBLE);

        llDay1.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);
        llDay2.setVisibility(View.VISIBLE);
        view12.setVisibility(View.VISIBLE);
    }


    /**
     * Copies the six counts from kaoqin into their TextViews and then installs one click listener
     * per row. When kaoqin is null, every count reads "0" and all six listeners are removed, so no
     * row reacts to taps until a later result arrives.
     */
    private void setdata() {
        if (kaoqin == null) {
            tvdayAll.setText("0");
            tvdayComm.setText("0");
            tvdayChidao.setText("0");
            tvdayZaotui.setText("0");
            tvdayQingjia.setText("0");
            tvdayJueqin.setText("0");
            rlAll.setOnClickListener(null);
            rlComm.setOnClickListener(null);
            rlChidao.setOnClickListener(null);
            rlZaotui.setOnClickListener(null);
            rlQingjia.setOnClickListener(null);
            rlJueqin.setOnClickListener(null);
            return;
        }
        KaoqinChild work_day = kaoqin.getWork_day();
        if (work_day != null) {
            String work_count = work_day.getWork_count();
            // The server's string is shown as given. Only a missing category, not a missing count
            // inside it, falls back to "0".
            tvdayAll.setText(work_count);
        } else {
            tvdayAll.setText("0");
        }
        KaoqinChild5 normal_day = kaoqin.getNormal_day();
        if (normal_day != null) {
            String normal_day_count = normal_day.getNormal_day_count();
            tvdayComm.setText(normal_day_count);
        } else {
            tvdayComm.setText("0");
        }

        KaoqinChild3 late_day = kaoqin.getLate_day();
        if (late_day != null) {
            String late_count = late_day.getLate_count();
            tvdayChidao.setText(late_count);
        } else {
            tvdayChidao.setText("0");
        }
        KaoqinChild4 leave_early_day = kaoqin.getLeave_early_day();
        if (leave_early_day != null) {
            String leave_early_count = leave_early_day.getLeave_early_count();

            tvdayZaotui.setText(leave_early_count);
        } else {
            tvdayZaotui.setText("0");
        }

        KaoqinChild1 leave_day = kaoqin.getLeave_day();
        if (leave_day != null) {
            String leave_count = leave_day.getLeave_count();
            tvdayQingjia.setText(leave_count);
        } else {
            tvdayQingjia.setText("0");
        }
        KaoqinChild2 absence_day = kaoqin.getAbsence_day();
        if (absence_day != null) {
            String absence_count = absence_day.getAbsence_count();
            tvdayJueqin.setText(absence_count);
        } else {
            tvdayJueqin.setText("0");
        }


        // Each listener captures the category object from this call, so a tap opens the list of
        // the result currently on screen until the next setdata replaces the listeners. A tap does
        // nothing while loading, when the category is missing, or when its count is the text "0".
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork)
                    return;
                if (work_day == null)
                    return;
                // Compared as a string, so only the exact text "0" counts as empty.
                if ("0".equals(work_day.getWork_count()))
                    return;
                // Wraps the category's day list in a Kaoqin1 so it can travel to the list screen
                // as the "bean" extra.
                Kaoqin1 kaoqin1 = new Kaoqin1();
                kaoqin1.setData(work_day.getWork_day_list());
                // The type codes follow the row order: rlAll 0, rlComm 1, rlChidao 2, rlZaotui 3,
                // rlQingjia 4, rlJueqin 5.
                startact(0, kaoqin1);
            }
        });
        rlComm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork)
                    return;
                if (normal_day == null)
                    return;
                if ("0".equals(normal_day.getNormal_day_count()))
                    return;
                Kaoqin1 kaoqin1 = new Kaoqin1();
                kaoqin1.setData(normal_day.getNormal_day_list());
                startact(1, kaoqin1);
            }
        });
        rlChidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork)
                    return;
                if (late_day == null)
                    return;
                if ("0".equals(late_day.getLate_count()))
                    return;
                Kaoqin1 kaoqin1 = new Kaoqin1();
                kaoqin1.setData(late_day.getLate_day_list());
                startact(2, kaoqin1);
            }
        });
        rlZaotui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork)
                    return;
                if (leave_early_day == null)
                    return;
                if ("0".equals(leave_early_day.getLeave_early_count()))
                    return;
                Kaoqin1 kaoqin1 = new Kaoqin1();
                kaoqin1.setData(leave_early_day.getLeave_early_list());
                startact(3, kaoqin1);
            }
        });
        rlQingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork)
                    return;
                if (leave_day == null)
                    return;
                if ("0".equals(leave_day.getLeave_count()))
                    return;
                Kaoqin1 kaoqin1 = new Kaoqin1();
                kaoqin1.setData(leave_day.getLeave_day_list());
                startact(4, kaoqin1);
            }
        });
        rlJueqin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork)
                    return;
                if (absence_day == null)
                    return;
                if ("0".equals(absence_day.getAbsence_count()))
                    return;
                Kaoqin1 kaoqin1 = new Kaoqin1();
                kaoqin1.setData(absence_day.getAbsence_day_list());
                startact(5, kaoqin1);
            }
        });

    }

    /**
     * Puts the row's type code under "type" and its wrapped day list under "bean".
     * KaoqinlistActivity reads these two keys, so renaming either one breaks that screen.
     */
    private void startact(int type, Kaoqin1 kaoqin1) {
        Intent intent = new Intent(KaoqinActivity.this, KaoqinlistActivity.class);
        intent.putExtra("type", type);// 0.全部 ，1.正常,2.迟到，3。早退，4请假，5.旷勤
        intent.putExtra("bean", kaoqin1);
        startActivity(intent);
    }

    /**
     * Builds a picker that shows only its first two columns, year and month, according to the type
     * array. It is laid out as a dialog anchored to the bottom. The range end is today, and the
     * start passed to setRangDate is null.
     */
    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // Today's year, month and day, used as the picker's upper bound.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM");
                curDate = formatter1.format(date);
                tvYearmon.setText(curDate);
                firstLoad();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setRangDate(null, endDate)
                .setTitleText(getResources().getString(R.string.workedit_checktime))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))
                .setContentTextSize(16)
                .setSubmitText(getResources().getString(R.string.workstate_ok))//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))//确定按钮文字颜色
                .setSubCalSize(16)
                .setCancelText(getResources().getString(R.string.workstate_cancle))
                .setCancelColor(getResources().getColor(R.color.text_999999))//取消按钮文字颜色
                .setTextColorOut(getResources().getColor(R.color.text_999999))
                .setLineSpacingMultiplier(2.5f)
                .isDialog(true)//是否显示为对话框样式
                .build();

        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {

            // Stretches the picker's container to full width with no side margins and pins it to
            // the bottom, so the dialog sits along the lower edge of the screen.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // Uses the slide animation style and bottom gravity for the dialog window. This
                // runs only when both the dialog and its window exist.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//修改位置
            }
        }
    }
}
