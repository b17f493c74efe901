/*
 * Lets the user create or edit one job-expectation entry made of job, salary, industry and city,
 * then save or delete it on the server. A Position passed in the intent pre-fills the four labels
 * and becomes the baseline that each new pick is compared against. Job, industry and city come
 * back from child activities under request codes 1–3, and salary comes from a server list shown in
 * a wheel picker. One dirty flag per field decides whether the back button asks for confirmation.
 * The iswork flag marks a request in flight, and a save or delete whose response code is "1" posts
 * InfoUpEvent(7) and closes the screen.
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
import com.evnorix.guangshilian.entry.Position;
import com.evnorix.guangshilian.entry.QzSale;
import com.evnorix.guangshilian.entry.QzSaleList;
import com.evnorix.guangshilian.entry.QzSaleRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVPOSDELNetModel;
import com.evnorix.guangshilian.model.CVQWNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.QzSaleNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/*
求职期望
*/
public class CVCreate51Activity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.rl_qwzw)
    RelativeLayout rlQwzw;
    @BindView(R.id.tv_qwjob)
    TextView tvQwjob;
    @BindView(R.id.rl_qwsale)
    RelativeLayout rlQwsale;
    @BindView(R.id.tv_qwsale)
    TextView tvQwsale;
    @BindView(R.id.rl_qwzdyx)
    RelativeLayout rlQwzdyx;
    @BindView(R.id.rl_qwzgyx)
    RelativeLayout rlQwzgyx;
    @BindView(R.id.rl_qwhy)
    RelativeLayout rlQwhy;
    @BindView(R.id.tv_qwhy)
    TextView tvQwhy;
    @BindView(R.id.rl_qwcity)
    RelativeLayout rlQwcity;
    @BindView(R.id.tv_qwcity)
    TextView tvQwcity;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    //删除
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.iv_go1)
    ImageView ivGo1;
    @BindView(R.id.iv_go2)
    ImageView ivGo2;
    @BindView(R.id.iv_go3)
    ImageView ivGo3;
    @BindView(R.id.iv_go4)
    ImageView ivGo4;

    @BindView(R.id.tv_t1)
    TextView tvT1;
    @BindView(R.id.tv_t2)
    TextView tvT2;
    @BindView(R.id.tv_t3)
    TextView tvT3;
    @BindView(R.id.tv_t4)
    TextView tvT4;


    /**
     * True from the start of a network request until its callback runs; the back, job-row and
     * delete handlers return early while it is set.
     */
    private boolean iswork=false;

    private QzSaleNetModel qzSaleNetModel;
    private CVQWNetModel cvqwNetModel;
    private CVPOSDELNetModel cvposdelNetModel;

    /**
     * Null when creating a new entry; when present, its id is sent with both save and delete.
     */
    private Position position;

    /**
     * Baseline values from the passed Position; onActivityResult and the pickers compare each new
     * pick with these to set the matching dirty flag.
     */
    private String qwjob="";
    private String qwsale="";
    private String qwhy="";
    private String qwcity="";


    /**
     * Dirty flags, one per field, each true only while the shown value differs from its baseline;
     * isup ORs them.
     */
    private boolean saleflag=false;
    private boolean jobflag=false;
    private boolean hyflag=false;
    private boolean cityflag=false;

    /**
     * Assigned only by initOptionPicker; showPickerView11 builds its own local picker and does not
     * touch this field.
     */
    private OptionsPickerView pvOptions;

    /**
     * Parallel to items2: items2.get(i) holds the upper-bound choices for the lower bound
     * items1.get(i).
     */
    private ArrayList<String> items1 = new ArrayList<>();

    private ArrayList<ArrayList<String>> items2 = new ArrayList<>();

    /**
     * Bounds last chosen in the two-level picker, stored without the joining dash.
     */
    private String saleh="";
    private String salsl="";
    /**
     * Defaults to 1 when the intent carries no count.
     */
    private int size=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create51);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.cv_creat_qw));
        Intent intent=getIntent();
        position=(Position) intent.getSerializableExtra("bean");
        size=intent.getIntExtra("size",1);
        tvNext.setText(getString(R.string.cv_del));
        // Delete is offered only for an existing entry when at least two exist, so size 1 or a
        // null position hides the button.
        if(size>=2&&position!=null) {
            tvNext.setVisibility(View.VISIBLE);
        }else {
            tvNext.setVisibility(View.GONE);
        }
        tvSubok.setText(getString(R.string.cv_save));
        if(position!=null){
            qwjob=position.getProfessional();
            qwsale=position.getPayname();
            qwhy=position.getPname();
            qwcity=position.getAname();
            // A missing pay name becomes an empty baseline instead of null.
            if(qwsale==null|| "".equals(qwsale))qwsale="";
            tvQwjob.setText(qwjob);
            tvQwsale.setText(qwsale);
            tvQwhy.setText(qwhy);
            tvQwcity.setText(qwcity);
        }
        // All three models use the application context, and initNetModel attaches their callbacks
        // before any click can call getdata.
        cvqwNetModel=new CVQWNetModel(getApplicationContext());
        cvposdelNetModel=new CVPOSDELNetModel(getApplicationContext());
        qzSaleNetModel=new QzSaleNetModel(getApplicationContext());
        initNetModel();
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cvqwNetModel.cancleAll();
        cvposdelNetModel.cancleAll();
        qzSaleNetModel.cancleAll();
    }

    private void initOnclick(){
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A back press during a request is ignored so the screen cannot close before the
                // callback hides the progress bar.
                if(iswork)return;
                excusefun();
            }
        });
        rlQwzw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork)return;
               // The current job text goes to the picker screen; its answer returns through
               // onActivityResult with request code 1.
               Intent intent=new Intent(CVCreate51Activity.this,QwZhiwActivity.class);
                intent.putExtra("text",tvQwjob.getText().toString());
                startActivityForResult(intent,1);
            }
        });
        rlQwsale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The salary list is fetched only on the first tap; the success callback fills
                // qzSales and opens the picker, and later taps reuse the cached list.
                if(qzSales.size()>0){
                    showPickerView11();
                }else{
                    if(iswork)return;
                    progressBar.setVisibility(View.VISIBLE);
                    iswork=true;
                    qzSaleNetModel.getdata();
                }

            }
        });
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
                // Industry uses request code 2 and, unlike job and city, passes no current text.
                Intent intent=new Intent(CVCreate51Activity.this,HangyeAllActivity.class);
                startActivityForResult(intent,2);
            }
        });
        rlQwcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(CVCreate51Activity.this,CityActivity.class);
                intent.putExtra("text",tvQwcity.getText().toString());
                startActivityForResult(intent,3);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork)return;

                deldilaog();
            }
        });
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iswork)return;
                // Fields are checked in the order job, salary, industry, city; the first blank one
                // (whitespace counts as blank) shakes its label, shows a toast and stops the save.
                String job=tvQwjob.getText().toString();
                if(job==null||"".equals(job.trim())){
                    setanim(tvT1);
                    toast(getString(R.string.qw_jobkong));
                    return;
                }

                String sale=tvQwsale.getText().toString();
                if(sale==null||"".equals(sale.trim())){
                    setanim(tvT2);
                    toast(getString(R.string.qw_salekong));
                    return;
                }

                String hy=tvQwhy.getText().toString();
                if(hy==null||"".equals(hy.trim())){
                    setanim(tvT3);
                    toast(getString(R.string.qw_hykong));
                    return;
                }

                String city=tvQwcity.getText().toString();
                if(city==null||"".equals(city.trim())){
                    setanim(tvT4);
                    toast(getString(R.string.qw_citykong));
                    return;
                }
                // Busy is set before the request so the back and delete handlers ignore taps until
                // the callback clears it.
                iswork=true;
                progressBar.setVisibility(View.VISIBLE);
                // The id is set only when editing; for a new entry the model keeps whatever id it
                // already holds.
                if(position!=null)cvqwNetModel.setId(position.getId());
                cvqwNetModel.setAname(city);
                cvqwNetModel.setPname(hy);
                cvqwNetModel.setProfessional(job);
                cvqwNetModel.setPayname(sale);
                cvqwNetModel.getdata();

            }
        });
    }

    private void initNetModel(){
        // Save result: the progress bar is hidden, the server message is toasted and busy is
        // cleared whatever the code; only code "1" notifies listeners and closes the screen.
        cvqwNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean, boolean jsonstr) {
                progressBar.setVisibility(View.GONE);
                String suc=bean.getCode();
                toast(bean.getMsg());
                iswork=false;
                String a=suc,b="1";
                if(b.equals(a)){
                    if("1".equals(suc)){
                    EventBus.getDefault().post(new InfoUpEvent<>(new Integer(7)));
                    finish();
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                progressBar.setVisibility(View.GONE);
                iswork=false;
            }
        });
        // Delete result follows the same path as save: always toast and clear busy, and on "1"
        // post event 7 and finish.
        cvposdelNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean, boolean jsonstr) {
                progressBar.setVisibility(View.GONE);
                String suc=bean.getCode();
                toast(bean.getMsg());
                iswork=false;
                String a=suc,b="1";
                if(b.equals(a)){
                    EventBus.getDefault().post(new InfoUpEvent<>(new Integer(7)));
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                progressBar.setVisibility(View.GONE);
                iswork=false;
            }
        });

        // A salary list is accepted only when the code is "1" and the list is non-empty; it then
        // replaces the cache and opens the picker, otherwise the server message is toasted.
        qzSaleNetModel.setOnDone(new OnDone<QzSaleRoot>() {
            @Override
            public void onSuccess(QzSaleRoot qzSaleRoot, boolean jsonstr) {
                String suc=qzSaleRoot.getCode();
                QzSaleList qzSaleList=qzSaleRoot.getData();
                progressBar.setVisibility(View.GONE);
                iswork=false;
                String a=suc,b="1";
                if(b.equals(a)&&qzSaleList!=null&&qzSaleList.getList()!=null&&qzSaleList.getList().size()>0){
                    qzSales.clear();
                    qzSales.addAll(qzSaleList.getList());
                    showPickerView11();
                }else {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // passing null.
                    toast(""+qzSaleRoot.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                progressBar.setVisibility(View.GONE);
                iswork=false;
                toast(""+msg);
            }
        });
    }

    /**
     * Clears every dirty flag so isup reports no unsaved changes.
     */
    private void setallfalse(){
        saleflag=false;
        jobflag=false;
        cityflag=false;
        hyflag=false;
    }

    /**
     * Copies the shown labels into the baselines, so later picks are compared with the current
     * state instead of the entry as opened.
     */
    private void setnewdata(){
        qwjob=tvQwjob.getText().toString();
        qwsale=tvQwsale.getText().toString();
        qwcity=tvQwcity.getText().toString();
        qwhy=tvQwhy.getText().toString();
    }

    /**
     * Handles back: with any dirty flag set the user must confirm discarding, otherwise the screen
     * closes at once.
     */
    private void excusefun(){
        if(isup()){
            dilaog();
        }else{
            finish();
        }
    }

    /**
     * Discard-changes dialog: cancel only dismisses, confirm dismisses and finishes without
     * saving; touching outside does not close it.
     */
    private void dilaog() {
        final Dialog dialog = new Dialog(this,R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_set = (TextView) view.findViewById(R.id.tv_set);

        tv_title.setText(getString(R.string.edit_tstit));
        tv_content.setText(getString(R.string.edit_tishi));

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();

            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private boolean isup(){
        return saleflag||jobflag||cityflag||hyflag;
    }

    /**
     * Shakes a label horizontally through the keyframes 0, 10, -10, 0 px over 120 ms; three
     * reversing repeats give four passes, about 480 ms in all.
     */
    private void setanim(View view){
        ObjectAnimator anim = ObjectAnimator.ofFloat(view,"translationX",0, 10,-10,0);
        anim.setDuration(120);
        anim.setRepeatCount(3);//设置动画重复次数
        anim.setRepeatMode(ValueAnimator.REVERSE);//动画重复模式
        anim.start();
    }

    /**
     * Each branch needs result code 1 and non-null data; a blank result leaves the label and its
     * flag unchanged. Picking the baseline value again sets the flag back to false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String t;
        if (requestCode == 1 && resultCode == 1&&data!=null) {
            t=data.getStringExtra("text");
            if(t!=null&&!"".equals(t.trim())){
                tvQwjob.setText(t);
                if(!t.equals(qwjob)){
                    jobflag=true;
                }else {
                    jobflag=false;
                }
            }
        } else if (requestCode == 2 && resultCode == 1&&data!=null) {
            // The industry arrives as a serialized Hangye under "bean", and only its name is shown
            // and compared.
            Hangye hangye= (Hangye) data.getSerializableExtra("bean");
            t=hangye.getName();
            if(t!=null&&!"".equals(t.trim())){
                tvQwhy.setText(t);
                if(!t.equals(qwhy)){
                    hyflag=true;
                }else {
                    hyflag=false;
                }
            }
        } else if (requestCode == 3 && resultCode == 1&&data!=null) {
            t=data.getStringExtra("text");
            if(t!=null&&!"".equals(t.trim())){
                tvQwcity.setText(t);
                if(!t.equals(qwcity)){
                    cityflag=true;
                }else {
                    cityflag=false;
                }
            }
        }
    }

    /**
     * Cache of salary options from the server; it stays empty until the first successful fetch.
     */
    private ArrayList<QzSale> qzSales=new ArrayList<>();
    /**
     * Index of the last chosen salary, preselected the next time the picker opens; starts at 0,
     * the first option.
     */
    private int curCheckWork11=0;
    /**
     * Builds a new one-level picker over qzSales on every call; the chosen item's
     * getPickerViewText becomes the label and is compared with the salary baseline.
     */
    private void showPickerView11() {// 弹出条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(CVCreate51Activity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View v) {
                //返回的分别是三个级别的选中位置
                String text = qzSales.get(options1).getPickerViewText()+"";
                curCheckWork11=options1;
                tvQwsale.setText(text);
                if(!text.equals(qwsale)){
                    saleflag=true;
                }else {
                    saleflag=false;
                }
            }
        })
                .setTitleText(getResources().getString(R.string.xinzi_check))
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))
                .setContentTextSize(16)
                .setSubmitText(getResources().getString(R.string.workstate_ok))
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))
                .setSubCalSize(16)
                .setCancelText(getResources().getString(R.string.workstate_cancle))
                .setCancelColor(getResources().getColor(R.color.text_999999))
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setTextColorOut(getResources().getColor(R.color.text_999999))
                .build();
        pvOptions.setPicker(qzSales);
        pvOptions.setSelectOptions(curCheckWork11);
        pvOptions.show();
    }



    /**
     * Fills the two-level salary lists, appending on every call. From 1k to 50k the upper choices
     * run from i+1 to 2i, so 1k gives [2k] and 3k gives [4k, 5k, 6k]. From 60k to 190k in steps of
     * 10 the uppers run from i+10 to i+50 and are capped at 200, so 60k gives 70k–110k and 190k
     * gives [200k]. items1 ends with 64 entries.
     */
    private void xinzi() {
        for (int i = 1; i <= 50; i++) {
            //添加选项1的数据
            items1.add(i + "k");
            ArrayList<String> person = new ArrayList<>();//该集合存放选项2的数据
            for (int j = i + 1; j <= i * 2; j++) {
                person.add(j + "k");
            }
           items2.add(person);
        }

        for (int i = 60; i <=190 ; i+=10) {
            items1.add(i + "k");
            ArrayList<String> person = new ArrayList<>();//该集合存放选项2的数据
            for (int j = i + 10; j <= i + 50&&j<=200; j += 10) {
                person.add(j + "k");
            }
            items2.add(person);
        }
    }

    /**
     * Two-level salary picker whose label is "lower-upper", e.g. "3k" and "5k" give "3k-5k", which
     * is then compared with the baseline. xinzi must fill items1 and items2 first or the picker
     * has no options.
     */
    private void initOptionPicker(){
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sal=items1.get(options1);
                String ship=items2.get(options1).get(option2);
                saleh=ship;
                salsl=sal;
                tvQwsale.setText(sal+"-"+ship);
                if(!(sal+"-"+ship).equals(qwsale)){
                    saleflag=true;
                }else {
                    saleflag=false;
                }
            }
        }).setTitleText(getString(R.string.xinzi_check))
                .setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333))
                .setContentTextSize(16)
                .setSubmitText(getResources().getString(R.string.workstate_ok))
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))
                .setSubCalSize(16)
                .setCancelText(getResources().getString(R.string.workstate_cancle))
                .setCancelColor(getResources().getColor(R.color.text_999999))
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setTextColorOut(getResources().getColor(R.color.text_999999))
                .build();

        pvOptions.setPicker(items1, items2);//二级选择器
    }

    /**
     * Delete confirmation: confirm marks the screen busy, shows progress and sends the entry id,
     * or an empty id when there is no position; cancel only dismisses.
     */
    private void deldilaog() {
        final Dialog dialog = new Dialog(this,R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_set = (TextView) view.findViewById(R.id.tv_set);

        tv_title.setText(getString(R.string.edit_tstit));
        tv_content.setText(getString(R.string.notice_cv_del));

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                iswork=true;
                progressBar.setVisibility(View.VISIBLE);
                if(position!=null)cvposdelNetModel.setId(position.getId());
                else cvposdelNetModel.setId("");
                cvposdelNetModel.getdata();

            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
