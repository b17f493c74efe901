/*
 * Shows a form for a job seeker's expectations: desired position, salary, industry and city, each
 * chosen through another screen or a picker and shown in a TextView. Row clicks launch
 * QwZhiwActivity, HangyeAllActivity or CityActivity for a result, or load salary ranges through
 * QzSaleNetModel into an options picker. onActivityResult and the picker callbacks write the
 * chosen text and set per-field change flags that decide whether leaving needs confirmation. The
 * next button checks that all four texts are non-blank, then sends them through CVQWNetModel. The
 * iswork flag, shared by click handlers and network callbacks, blocks most clicks while a request
 * is pending.
 */
package com.evnorix.guangshilian.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.Hangye;
import com.evnorix.guangshilian.entry.QzSale;
import com.evnorix.guangshilian.entry.QzSaleList;
import com.evnorix.guangshilian.entry.QzSaleRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVQWNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.QzSaleNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 期望页面
 */
public class CVCreate5Activity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rl_qwzw)
    RelativeLayout rlQwzw;
    @BindView(R.id.rl_qwzdyx)
    RelativeLayout rlQwzdyx;
    @BindView(R.id.rl_qwzgyx)
    RelativeLayout rlQwzgyx;
    @BindView(R.id.rl_qwhy)
    RelativeLayout rlQwhy;
    @BindView(R.id.rl_qwcity)
    RelativeLayout rlQwcity;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_t1)
    TextView tvT1;
    @BindView(R.id.tv_qwjob)
    TextView tvQwjob;
    @BindView(R.id.iv_go1)
    ImageView ivGo1;
    @BindView(R.id.tv_t2)
    TextView tvT2;
    @BindView(R.id.tv_qwsale)
    TextView tvQwsale;
    @BindView(R.id.iv_go2)
    ImageView ivGo2;
    @BindView(R.id.rl_qwsale)
    RelativeLayout rlQwsale;
    @BindView(R.id.tv_t3)
    TextView tvT3;
    @BindView(R.id.tv_qwhy)
    TextView tvQwhy;
    @BindView(R.id.iv_go3)
    ImageView ivGo3;
    @BindView(R.id.tv_t4)
    TextView tvT4;
    @BindView(R.id.tv_qwcity)
    TextView tvQwcity;
    @BindView(R.id.iv_go4)
    ImageView ivGo4;
    /**
     * iswork is set true when a request starts and cleared in every success and error callback of
     * both network models.
     */
    private CVQWNetModel cvqwNetModel;
    private boolean iswork = false;

    /**
     * Reference values that the change flags compare against; a new selection that differs from
     * the matching one sets its flag, an equal one clears it.
     */
    private String qwjob = "";
    private String qwsale = "";
    private String qwhy = "";
    private String qwcity = "";
    /**
     * Change flags read by isup; any one being true makes the back button ask for confirmation
     * before the screen closes.
     */
    private boolean saleflag = false;
    private boolean jobflag = false;
    private boolean hyflag = false;
    private boolean cityflag = false;
    private int type = 0;//0是表示生成一个新的简历，1表示添加新的期望职位

    /**
     * ButterKnife.bind must run before any view field is used, and both network models must exist
     * before initNetModel registers their callbacks.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create5);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.cv_creat_qw));
        // A missing "type" extra gives 0; the value picks the next button's label here and what
        // happens after a successful save.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvNext.setText(getString(R.string.jiaoyu_ok));
        } else {
            tvNext.setText(getString(R.string.cv_createok));
        }
        cvqwNetModel = new CVQWNetModel(getApplicationContext());
        qzSaleNetModel = new QzSaleNetModel(getApplicationContext());
        initNetModel();
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a request runs this click is ignored, so the button cannot close the
                // screen under a pending callback.
                if (iswork) {
                    return;
                }
                excusefun();
            }
        });
        rlQwzw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // Passes the current text to the chooser screen; the answer returns through
                // onActivityResult with request code 1.
                Intent intent = new Intent(CVCreate5Activity.this, QwZhiwActivity.class);
                intent.putExtra("text", tvQwjob.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        rlQwsale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // Salary options are fetched only while qzSales is empty: the click starts a
                // request whose success callback fills the list and opens the picker, and later
                // clicks reuse the cached list directly.
                if (qzSales.size()<=0){
                    progressBar.setVisibility(View.VISIBLE);
                    iswork=true;
                    qzSaleNetModel.getdata();
                }else {
                    showPickerView11();
                }
            }
        });
        // The minimum and maximum salary rows have empty click handlers, so tapping them does
        // nothing.
        rlQwzdyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        rlQwzgyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        rlQwhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2; the result is expected to carry a Hangye under the "bean" extra.
                Intent intent = new Intent(CVCreate5Activity.this, HangyeAllActivity.class);
                startActivityForResult(intent, 2);
            }
        });
        rlQwcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // Request code 3; the current city text is passed along and the choice returns
                // under "text".
                Intent intent = new Intent(CVCreate5Activity.this, CityActivity.class);
                intent.putExtra("text", tvQwcity.getText().toString());
                startActivityForResult(intent, 3);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iswork) {
                    return;
                }
                // These locals shadow the fields of the same name, so validation reads only the
                // displayed text. Checks run in the order job, salary, industry, city; the first
                // blank one shakes its label, shows a toast and stops without sending anything.
                String qwjob = tvQwjob.getText().toString();
                if (qwjob == null || "".equals(qwjob.trim())) {
                    setanim(tvT1);
                    toast(getString(R.string.qw_jobkong));
                    return;
                }
                String qwsale = tvQwsale.getText().toString();
                if (qwsale == null || "".equals(qwsale.trim())) {
                    setanim(tvT2);
                    toast(getString(R.string.qw_salekong));
                    return;
                }
                String qwhy = tvQwhy.getText().toString();
                if (qwhy == null || "".equals(qwhy.trim())) {
                    setanim(tvT3);
                    toast(getString(R.string.qw_hykong));
                    return;
                }
                String qwcity = tvQwcity.getText().toString();
                if (qwcity == null || "".equals(qwcity.trim())) {
                    setanim(tvT4);
                    toast(getString(R.string.qw_citykong));
                    return;
                }
                // iswork is raised before the request so repeated taps cannot send twice; both
                // callbacks in initNetModel lower it again.
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                // City goes to Aname, industry to Pname, position to Professional and salary to
                // Payname.
                cvqwNetModel.setAname(qwcity);
                cvqwNetModel.setPname(qwhy);
                cvqwNetModel.setProfessional(qwjob);
                cvqwNetModel.setPayname(qwsale);
                cvqwNetModel.getdata();
            }
        });
    }

    private void initNetModel() {
        cvqwNetModel.setOnDone(new OnDone<BaseBean>() {
            // Every response ends the busy state and shows its message, but only code "1" counts
            // as saved. Both saved branches post an InfoUpEvent carrying 7 for EventBus
            // subscribers. With type 1 the screen then closes; otherwise it opens CVActivity and
            // closes, as steps 1 to 4 do.
            @Override
            public void onSuccess(BaseBean responseBean, boolean isCache) {
                progressBar.setVisibility(View.GONE);
                String code = responseBean.getCode();
                toast(responseBean.getMsg());
                iswork = false;
                if ("1".equals(code)) {
                    if (type == 1) {
                        EventBus.getDefault().post(new InfoUpEvent<>(new Integer(7)));
                        finish();
                    } else {
                        EventBus.getDefault().post(new InfoUpEvent<>(new Integer(7)));
                        Intent intent = new Intent(CVCreate5Activity.this, CVActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            // Errors only restore the form; the entered values stay so the user can try again.
            @Override
            public void onError(int flag, String msg) {
                toast(msg);
                progressBar.setVisibility(View.GONE);
                iswork = false;
            }
        });
        qzSaleNetModel.setOnDone(new OnDone<QzSaleRoot>() {
            @Override
            public void onSuccess(QzSaleRoot responseBean, boolean isCache) {
                String code = responseBean.getCode();
                QzSaleList data = responseBean.getData();
                progressBar.setVisibility(View.GONE);
                iswork = false;
                // The cached list is replaced only when the call succeeds with a non-empty list.
                // Otherwise qzSales keeps its old contents, and if it was empty the next click
                // retries the request.
                if ("1".equals(code) && data != null && data.getList() != null && data.getList().size() > 0) {
                    qzSales.clear();
                    qzSales.addAll(data.getList());
                    showPickerView11();
                } else {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // rather than passing null to toast.
                    toast("" + responseBean.getMsg());
                }
            }

            @Override
            public void onError(int flag, String msg) {
                progressBar.setVisibility(View.GONE);
                iswork = false;
                toast("" + msg);
            }
        });
    }


    private void setallfalse() {
        saleflag = false;
        jobflag = false;
        cityflag = false;
        hyflag = false;
    }

    /**
     * Copies the displayed texts into the reference fields, making the current values the baseline
     * that later selections are compared with.
     */
    private void setnewdata() {
        qwjob = tvQwjob.getText().toString();
        qwsale = tvQwsale.getText().toString();
        qwcity = tvQwcity.getText().toString();
        qwhy = tvQwhy.getText().toString();
    }

    /**
     * Back-button path: when any change flag is set, the user must confirm in a dialog; otherwise
     * the screen closes at once.
     */
    private void excusefun() {
        if (isup()) {
            dilaog();
        } else {
            finish();
        }
    }

    /**
     * Builds a two-button confirmation from the dialog_alert_edit layout. Cancel only dismisses
     * it, while confirm dismisses it and finishes the activity. Touches outside the dialog are
     * ignored, so the user must pick one of the two buttons.
     */
    private void dilaog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) view.findViewById(R.id.tv_set);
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
                CVCreate5Activity.this.finish();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private boolean isup() {
        if (saleflag || jobflag || cityflag || hyflag) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Shakes the view sideways: translationX runs through 0, 10, -10 and 0 pixels in 120 ms. A
     * repeat count of 3 with REVERSE plays it four times in all, about 480 ms, alternating
     * direction and ending back at 0.
     */
    private void setanim(View v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", 0, 10, -10, 0);
        animator.setDuration(120);
        animator.setRepeatCount(3);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs result code 1 and a non-null intent, and a blank returned text leaves
        // both the field and its flag unchanged. The flag is true only when the new text differs
        // from the reference value, so picking the original value again clears it.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String type = data.getStringExtra("text");
            if (type != null && !"".equals(type.trim())) {
                tvQwjob.setText(type);
                if (!type.equals(qwjob)) {
                    jobflag = true;
                } else {
                    jobflag = false;
                }
            }
        } else if (requestCode == 2 && resultCode == 1 && data != null) {
            // The Hangye's name becomes the industry text and is compared with qwhy in the same
            // way as the other fields.
            Hangye hangye = (Hangye) data.getSerializableExtra("bean");
            String type = hangye.getName();
            if (type != null && !"".equals(type.trim())) {
                tvQwhy.setText(type);
                if (!type.equals(qwhy)) {
                    hyflag = true;
                } else {
                    hyflag = false;
                }
            }
        } else if (requestCode == 3 && resultCode == 1 && data != null) {
            String type = data.getStringExtra("text");
            if (type != null && !"".equals(type.trim())) {
                tvQwcity.setText(type);
                if (!type.equals(qwcity)) {
                    cityflag = true;
                } else {
                    cityflag = false;
                }
            }
        }
    }


    /**
     * Parallel lists for a two-level salary picker: items2.get(i) holds the upper bounds offered
     * after lower bound items1.get(i).
     */
    private ArrayList<String> items1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> items2 = new ArrayList<>();
    private OptionsPickerView pvOptions;


    /**
     * Lower bounds 1k to 50k each get uppers from one above up to double; for example, 3k gets 4k,
     * 5k and 6k, and 1k gets only 2k. Lower bounds 60k to 190k in steps of 10 get up to five
     * uppers in steps of 10, capped at 200k. For example, 60k gets 70k to 110k and 190k gets only
     * 200k. That makes 64 entries in each list.
     */
    private void xinzi() {
        for (int i = 1; i <= 50;) {
            items1.add(i + "k");
            ArrayList<String> typlist = new ArrayList<String>();
            for (int j = i + 1; j <= i * 2; j++) {
                typlist.add(j + "k");
            }
            i = i + 1;
            items2.add(typlist);
        }
        for (int i = 60; i <= 190;) {
            items1.add(i + "k");
            ArrayList<String> typlist = new ArrayList<String>();
            for (int j = i + 10; j <= i + 50 && j <= 200; j = j + 10) {
                typlist.add(j + "k");
            }
            i = i + 10;
            items2.add(typlist);
        }
    }

    /**
     * Builds a two-column picker over items1 and items2, so xinzi must have filled them first.
     * Choosing 3k and 6k shows "3k~6k", stores the two bounds in salsl and saleh, and compares the
     * text with qwsale to set saleflag.
     */
    private void initOptionPicker() {//条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sallty1 = items1.get(options1);
                String sall2 = items2.get(options1).get(option2);

                saleh = sall2;
                salsl = sallty1;

                tvQwsale.setText(sallty1 + "~" + sall2);
                if (!(sallty1 + "~" + sall2).equals(qwsale)) {
                    saleflag = true;
                } else {
                    saleflag = false;
                }
            }
        })
                .setTitleText(getString(R.string.xinzi_check))
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))
                .setContentTextSize(16)
                .setSubmitText(getResources().getString(R.string.workstate_ok))
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))//确定按钮文字颜色
                .setSubCalSize(16)
                .setCancelText(getResources().getString(R.string.workstate_cancle))
                .setCancelColor(getResources().getColor(R.color.text_999999))//取消按钮文字颜色
                .setLineSpacingMultiplier(2.5f)
                .setTextColorOut(getResources().getColor(R.color.text_999999))
                .build();
        pvOptions.setPicker(items1, items2);//添加数据源
    }

    private String saleh = "";
    private String salsl = "";
    private ArrayList<QzSale> qzSales = new ArrayList<>();
    private QzSaleNetModel qzSaleNetModel;

    /**
     * Builds a new single-column picker on every call over qzSales, which must be non-empty,
     * labelled by each QzSale's getPickerViewText.
     */
    private void showPickerView11() {

        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override

            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //返回的分别是三个级别的选中位置

                String tx = "" + qzSales.get(options1).getPickerViewText();

                // Remembering the index lets the next opening preselect the previous choice
                // through setSelectOptions.
                curCheckWork11 = options1;
                tvQwsale.setText(tx);
                if (!tx.equals(qwsale)) {
                    saleflag = true;
                } else {

                    saleflag = false;
                }

            }

        })

                .setTitleText(getResources().getString(R.string.xinzi_check))

                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))

                .setTextColorCenter(getResources().getColor(R.color.text_333333))

                .setContentTextSize(16)

                .setSubmitText(getResources().getString(R.string.workstate_ok))

                .setSubmitColor(getResources().getColor(R.color.colorpeise1))//确定按钮文字颜色

                .setSubCalSize(16)


                .setCancelText(getResources().getString(R.string.workstate_cancle))

                .setCancelColor(getResources().getColor(R.color.text_999999))//取消按钮文字颜色

                .setLineSpacingMultiplier(2.5f)

                .setTextColorOut(getResources().getColor(R.color.text_999999))

                .build();


        pvCustomOptions.setPicker(qzSales);

        pvCustomOptions.setSelectOptions(curCheckWork11);
        pvCustomOptions.show();
    }

    /**
     * Index of the last salary choice in qzSales; it starts at 0, the first entry.
     */
    private int curCheckWork11 = 0;


}
