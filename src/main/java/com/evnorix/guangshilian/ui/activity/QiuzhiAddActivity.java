/*
 * Shows a form for creating or editing an entry with seven fields: position name, phone, type,
 * pay, status, city and description. Each row either opens another activity, whose reply
 * onActivityResult writes into the row's TextView, or opens a picker whose callback does the same.
 * Every reply is compared with the value the screen opened with, and a per-field flag records
 * whether it now differs, so leaving the screen asks for confirmation only when something changed.
 * Submitting checks the fields in order, then sends them through QiuzhiSubNetModel. While any
 * request is running, iswork makes every tap and the back key do nothing.
 */
package com.evnorix.guangshilian.ui.activity;

import android.animation.ObjectAnimator;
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
import com.evnorix.guangshilian.entry.Qiuzhi;
import com.evnorix.guangshilian.entry.QzSale;
import com.evnorix.guangshilian.entry.QzSaleList;
import com.evnorix.guangshilian.entry.QzSaleRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.QiuzhiSubNetModel;
import com.evnorix.guangshilian.model.QzSaleNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class QiuzhiAddActivity extends BaseActivity {


    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.tv_qiuzhiname)
    TextView tv_qiuzhiname;

    @BindView(R.id.tv_qiuzhitel)
    TextView tv_qiuzhitel;

    @BindView(R.id.tv_qiuzhitype)
    TextView tv_qiuzhitype;


    @BindView(R.id.tv_qiuzhisale)
    TextView tv_qiuzhisale;


    @BindView(R.id.tv_qiuzhistate)
    TextView tv_qiuzhistate;


    @BindView(R.id.tv_qiuzhiaddress)
    TextView tv_qiuzhiaddress;



    @BindView(R.id.tv_qiuzhicontent)
    TextView tv_qiuzhicontent;

    @BindView(R.id.rl_tou)
    RelativeLayout rl_tou;

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @BindView(R.id.tv_t1)
    TextView tv_t1;

    @BindView(R.id.tv_t2)
    TextView tv_t2;

    @BindView(R.id.tv_t3)
    TextView tv_t3;

    @BindView(R.id.tv_t4)
    TextView tv_t4;

    @BindView(R.id.tv_t5)
    TextView tv_t5;


    @BindView(R.id.tv_t6)
    TextView tv_t6;

    @BindView(R.id.tv_t7)
    TextView tv_t7;

    @BindView(R.id.rl_qzmc)
    RelativeLayout rl_qzmc;

    @BindView(R.id.rl_qztel)
    RelativeLayout rl_qztel;

    @BindView(R.id.rl_qztype)
    RelativeLayout rl_qztype;


    @BindView(R.id.rl_qzxinzi)
    RelativeLayout rl_qzxinzi;


    @BindView(R.id.rl_qzstate)
    RelativeLayout rl_qzstate;

    @BindView(R.id.rl_qzaddress)
    RelativeLayout rl_qzaddress;




    @BindView(R.id.rl_qzdir)
    RelativeLayout rl_qzdir;


    @BindView(R.id.iv_go1)
    ImageView iv_go1;

    @BindView(R.id.iv_go2)
    ImageView iv_go2;

    @BindView(R.id.iv_go3)
    ImageView iv_go3;


    @BindView(R.id.iv_go4)
    ImageView iv_go4;

    @BindView(R.id.iv_go5)
    ImageView iv_go5;


    @BindView(R.id.iv_go6)
    ImageView iv_go6;


    @BindView(R.id.iv_go7)
    ImageView iv_go7;

    /**
     * True from the moment a request starts until its onSuccess or onError runs. Every click
     * handler and onBackPressed return early while it is set, so the form cannot be changed or
     * left mid-request.
     */
    private boolean iswork=false;

    private OptionsPickerView pvOptions;

    private QiuzhiSubNetModel qiuzhiSubNetModel;
    private QzSaleNetModel qzSaleNetModel;

    /**
     * The entry passed in the "bean" extra. Null means the screen creates a new entry; otherwise
     * it edits this one.
     */
    private Qiuzhi qiuzhi=null;

    /**
     * Baselines for the change flags: the values the screen opened with. In add mode they stay "",
     * except user_tel, which holds the login mobile. They are set only in onCreate, so repeated
     * edits are always compared with the opening value, not with the previous edit.
     */
    private String position_name="";
    private String user_tel = "";
    private  String position_type="";
    private String position_pay="";
    private String position_state="";
    private String position_city="";
    private String position_describe="";

    /**
     * One change flag per field. Each is set true when a returned value differs from its baseline
     * and false when it matches, and isup ORs them all.
     */
    private boolean nameflag=false;
    private boolean telflag=false;
    private boolean typeflag=false;
    private boolean payflag=false;
    private boolean timeflag=false;
    private boolean cityflag=false;
    private boolean describeflag=false;

    private ArrayList<String> items1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> items2 = new ArrayList<>();
    /**
     * Pay options fetched from the server. An empty list means they are not loaded yet; after one
     * successful fetch they are reused for the life of the screen.
     */
    private ArrayList<QzSale> qzSales = new ArrayList<>();

    /**
     * Status labels from the workstate string array. A picker index maps directly to a position in
     * this list.
     */
    private ArrayList<String> workstates = new ArrayList<>();


    /**
     * Index last chosen in the pay picker (curCheckWork11) and the status picker (curCheckWork).
     * Reopening a picker preselects it; both start at 0, the first option.
     */
    private int curCheckWork11 = 0;
    private int curCheckWork = 0;

    /**
     * Server id of the edited entry. It stays null in add mode and is passed to setId either way.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiuzhiadd);
        ButterKnife.bind(this);
        tv_title.setText(getString(R.string.meqiuzhi_addqiuzhi));
        // getSerializableExtra returns null when the extra is absent, and that null is what
        // selects add mode.
        qiuzhi= (Qiuzhi) getIntent().getSerializableExtra("bean");
        String[] strs = getResources().getStringArray(R.array.workstate);
        workstates.addAll(Arrays.asList(strs));

        // The default phone is the login mobile from preferences. Edit mode below may replace it
        // with the stored phone.
        user_tel= PreferencesLoginUtils.getMobile(getApplicationContext());
        tv_qiuzhitel.setText(user_tel);


        if (qiuzhi!=null){
            tv_title.setText(getString(R.string.qiuzhi_edit));
            // Every getter result is mapped from null to "" so the baselines are never null. That
            // keeps the equals comparisons in onActivityResult and the pickers valid.
            position_name=qiuzhi.getPosition_name()==null?"":qiuzhi.getPosition_name();
            tv_qiuzhiname.setText(position_name);

            // If the stored phone is null or empty, it falls back to the login mobile. The
            // baseline then equals the text shown, so an untouched phone never counts as changed.
            user_tel=qiuzhi.getPosition_tel();
            if (user_tel==null||"".equals(user_tel)){
                user_tel=PreferencesLoginUtils.getMobile(getApplicationContext());
            }
            tv_qiuzhitel.setText(user_tel);

            position_type=qiuzhi.getPosition_type()==null?"":qiuzhi.getPosition_type();
            tv_qiuzhitype.setText(position_type);

            position_pay=qiuzhi.getPosition_pay()==null?"":qiuzhi.getPosition_pay();
            tv_qiuzhisale.setText(position_pay);


            position_state=qiuzhi.getPosition_status()==null?"":qiuzhi.getPosition_status();
            tv_qiuzhistate.setText(position_state);


            position_city=qiuzhi.getPosition_city()==null?"":qiuzhi.getPosition_city();
            tv_qiuzhiaddress.setText(position_city);


            position_describe=qiuzhi.getPosition_describe()==null?"":qiuzhi.getPosition_describe();
            tv_qiuzhicontent.setText(position_describe);


            id=qiuzhi.getId();

        }

        // Both models must exist before initNetModel attaches callbacks to them. The callbacks
        // must be attached before any click can start a request.
        qiuzhiSubNetModel = new QiuzhiSubNetModel(getApplicationContext());
        qzSaleNetModel = new QzSaleNetModel(getApplicationContext());

        initNetModel();
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each row opens its editor with a request code that onActivityResult maps back to a field: 1
     * name, 2 phone, 3 description, 4 type, 8 city. Pay and status use in-screen pickers instead.
     */
    private void initOnclick(){

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back is ignored while busy, so the activity cannot finish before a pending
                // callback updates it.
                if (iswork){
                    return;
                }

                excusefun();
            }
        });

        rl_qzmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (iswork){
                    return;
                }

                Intent intent=new Intent(QiuzhiAddActivity.this,QiuzhiNameActivity.class);
                // The current text goes out as the "text" extra so the editor can show it; the
                // edited value comes back under the same key.
                intent.putExtra("text",tv_qiuzhiname.getText().toString());
                startActivityForResult(intent,1);
            }
        });

        rl_qztel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iswork){
                    return;
                }
                Intent intent=new Intent(QiuzhiAddActivity.this,QiuzhiPhoneActivity.class);
                intent.putExtra("text",tv_qiuzhitel.getText().toString());
                startActivityForResult(intent,2);
            }
        });

        rl_qztype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iswork){
                    return;
                }

                Intent intent=new Intent(QiuzhiAddActivity.this,HangyeAllActivity.class);
                // No current value is sent to the type screen. Its reply is a Hangye object in
                // "bean", not a string.
                startActivityForResult(intent,4);
            }
        });

        rl_qzxinzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork){
                    return;
                }


                // The first tap fetches the pay list, and the success callback opens the picker.
                // Setting iswork here stops a second tap from starting a parallel fetch. Later
                // taps use the cached list directly.
                if (qzSales.size()<=0){
                    progress_bar.setVisibility(View.VISIBLE);
                    iswork=true;
                    qzSaleNetModel.getdata();

                }else {

                    showPickerView11();
                }


            }
        });

        rl_qzstate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iswork){
                    return;
                }
                // The status picker needs no network, since its options come from resources.
                showPickerView();
            }
        });

        rl_qzaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iswork){
                    return;
                }

                Intent intent=new Intent(QiuzhiAddActivity.this,CityActivity.class);
                intent.putExtra("text",tv_qiuzhiaddress.getText().toString());
                startActivityForResult(intent,8);
            }
        });

        rl_qzdir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iswork){
                    return;
                }
                Intent intent=new Intent(QiuzhiAddActivity.this,QiuzhiContentActivity.class);
                intent.putExtra("text",tv_qiuzhicontent.getText().toString());
                startActivityForResult(intent,3);
            }
        });


        // Fields are checked top to bottom. The first empty or invalid one shakes its label, shows
        // a toast and stops the submit, so only one problem is reported per tap.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iswork){
                    return;
                }
                String str1=tv_qiuzhiname.getText().toString();
                if (str1==null|| "".equals(str1.trim())){

                    setanim(tv_t1);
                    toast(getResources().getString(R.string.myqiuzhi_namekong));
                    return;
                }

                String str2=tv_qiuzhitel.getText().toString();
                if (str2==null|| "".equals(str2.trim())){

                    setanim(tv_t2);
                    toast(getResources().getString(R.string.myqiuzhi_telkong11));
                    return;
                }

                // The phone passes if either pattern matches the whole string: 11 digits starting
                // with one of the listed 1x prefixes, or 8 digits starting with 5, 6, 8 or 9. For
                // example "13812345678" matches the first (13 then 8, plus eight more digits) and
                // "61234567" matches the second, while "1234567" matches neither.
                if (!str2.matches("^(13[0-9]|14[579]|15[0-35-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")&&!str2.matches("^(5|6|8|9)\\d{7}$")){
                    setanim(tv_t2);
                    toast(getResources().getString(R.string.notice_phoneformat));
                    return;
                }


                String str3=tv_qiuzhitype.getText().toString();
                if (str3==null|| "".equals(str3.trim())){

                    setanim(tv_t3);
                    toast(getString(R.string.qiuzhi_typekong));
                    return;
                }

                String str4=tv_qiuzhisale.getText().toString();
                if (str4==null|| "".equals(str4.trim())){

                    setanim(tv_t4);
                    toast(getString(R.string.qiuzhi_salekong));
                    return;
                }

                String str5=tv_qiuzhistate.getText().toString();
                if (str5==null|| "".equals(str5.trim())){

                    setanim(tv_t5);
                    toast(getString(R.string.qiuzhi_statekong));
                    return;
                }


                String str6=tv_qiuzhiaddress.getText().toString();
                if (str6==null|| "".equals(str6.trim())){

                    setanim(tv_t6);
                    toast(getString(R.string.qiuzhi_citykong));
                    return;
                }

                String str7=tv_qiuzhicontent.getText().toString();
                if (str7==null|| "".equals(str7.trim())){

                    setanim(tv_t7);
                    toast(getString(R.string.qiuzhi_dirkong));
                    return;
                }

                // The button is disabled and iswork set before the request starts so a double tap
                // cannot submit twice. Both callbacks in initNetModel undo this.
                tv_ok.setEnabled(false);
                iswork=true;
                progress_bar.setVisibility(View.VISIBLE);


                // The status text is sent as position_time, and only the description is trimmed;
                // the other fields go out exactly as displayed.
                qiuzhiSubNetModel.setId(id);
                qiuzhiSubNetModel.setPosition_name(str1);
                qiuzhiSubNetModel.setPosition_tel(str2);
                qiuzhiSubNetModel.setPosition_type(str3);
                qiuzhiSubNetModel.setPosition_pay(str4);
                qiuzhiSubNetModel.setPosition_time(str5);
                qiuzhiSubNetModel.setPosition_city(str6);
                qiuzhiSubNetModel.setPosition_describe(str7.trim());
                qiuzhiSubNetModel.getdata();
            }
        });


    }

    /**
     * Only resultCode 1 is handled. Any other result, including a plain back press in the editor,
     * leaves the field unchanged. Blank returned strings are ignored too, so a field can never be
     * cleared through its editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==1&&resultCode==1){

            if (data!=null){
                String str=data.getStringExtra("text");
                if (str!=null&&!"".equals(str.trim())){
                    tv_qiuzhiname.setText(str);

                    // Because the comparison is with the baseline, restoring the original value
                    // clears the flag. For example, with baseline "A", returning "B" sets nameflag
                    // true, and returning "A" again sets it false.
                    if (!str.equals(position_name)){
                        nameflag=true;
                    }else {
                        nameflag=false;
                    }
                }
            }
        }else  if (requestCode==2&&resultCode==1){

            if (data!=null){
                String str=data.getStringExtra("text");
                if (str!=null&&!"".equals(str.trim())){
                    tv_qiuzhitel.setText(str);

                    if (!str.equals(user_tel)){
                        telflag=true;
                    }else {
                        telflag=false;
                    }
                }
            }
        }else if (requestCode==3&&resultCode==1){

            if (data!=null){
                String str=data.getStringExtra("text");
                if (str!=null&&!"".equals(str.trim())){
                    tv_qiuzhicontent.setText(str);
                    if (!str.equals(position_describe)){
                        describeflag=true;
                    }else {
                        describeflag=false;
                    }

                }
            }
        }else if (requestCode==4&&resultCode==1){
            if (data!=null){
                // The type shown and compared is the name of the returned Hangye object.
                Hangye hangye= (Hangye) data.getSerializableExtra("bean");
                String str=hangye.getName();
                if (str!=null&&!"".equals(str.trim())){
                    tv_qiuzhitype.setText(str);
                    if (!str.equals(position_type)){
                        typeflag=true;
                    }else {
                        typeflag=false;
                    }

                }
            }
        }else if (requestCode==8&&resultCode==1){

            if (data!=null){
                String str=data.getStringExtra("text");
                if (str!=null&&!"".equals(str.trim())){
                    tv_qiuzhiaddress.setText(str);
                    if (!str.equals(position_city)){
                        cityflag=true;
                    }else {
                        cityflag=false;
                    }

                }
            }
        }

    }

    private void xinzi(){

        int looptime = 50;
        for (int i = 1; i <= looptime; i++) {
            items1.add(i + "k");
            ArrayList<String> tempitems2 = new ArrayList<>();
            for (int j = i + 1; j <= 2 * i; j++) {
                tempitems2.add(j + "k");
            }
            items2.add(tempitems2);
        }

        int looptime2 = 190;
        for (int i = 60; i <= looptime2; i = i + 10) {
            items1.add(i + "k");
            ArrayList<String> tempitems2 = new ArrayList<>();
            for (int j = i + 10; j <= i + 50; j = j + 10) {

                if (j<=200){
                    tempitems2.add(j + "k");
                }


            }
            items2.add(tempitems2);
        }

    }

    private void initOptionPicker() {
        pvOptions = new OptionsPickerBuilder(QiuzhiAddActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str1=items1.get(options1);
                String str2=items2.get(options1).get(options2);
                tv_qiuzhisale.setText(str1+"~"+str2);

                if (!(str1+"~"+str2).equals(position_pay)){
                    payflag=true;
                }else {
                    payflag=false;
                }
            }
        }).setTitleText(getString(R.string.xinzi_check)).setDividerColor(getResources().getColor(R.color.line_e0e0e0))
                .setTextColorCenter(getResources().getColor(R.color.text_333333)) //设置字体颜色
                .setContentTextSize(16)
                .setSubmitText(getResources().getString(R.string.workstate_ok))
                .setSubmitColor(getResources().getColor(R.color.colorpeise1))
                .setSubCalSize(16)
                .setCancelText(getResources().getString(R.string.workstate_cancle))
                .setCancelColor(getResources().getColor(R.color.text_999999))
                .setLineSpacingMultiplier(2.5f)
                .setTextColorOut(getResources().getColor(R.color.text_999999))
                .build();

        pvOptions.setPicker(items1, items2);//二级选择器
    }

    /**
     * A new picker is built on every call over the cached qzSales. Each option is labelled by
     * getPickerViewText, and the chosen label becomes the pay text.
     */
    private void showPickerView11() {// 弹出条件选择器

        OptionsPickerView pvOptions1 = new OptionsPickerBuilder(QiuzhiAddActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str = "";

                str += qzSales.get(options1).getPickerViewText();
                // The index is remembered so the next opening starts on the same option.
                curCheckWork11 = options1;

                tv_qiuzhisale.setText(str);

                // The result is compared with the pay baseline, like the editor results in
                // onActivityResult.
                if (!str.equals(position_pay)){
                    payflag=true;
                }else {
                    payflag=false;
                }
            }
        }).setTitleText(getResources().getString(R.string.xinzi_check))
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

        pvOptions1.setPicker(qzSales);

        pvOptions1.setSelectOptions(curCheckWork11);
        pvOptions1.show();
    }


    /**
     * Same construction as the pay picker, but over workstates. Its result drives timeflag,
     * because the status text is later sent as position_time.
     */
    private void showPickerView() {// 弹出条件选择器

        OptionsPickerView pvOptions1 = new OptionsPickerBuilder(QiuzhiAddActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str = "";
                str += workstates.get(options1);

                curCheckWork = options1;
                tv_qiuzhistate.setText(str);

                if (!str.equals(position_state)){
                    timeflag=true;
                }else {
                    timeflag=false;
                }
            }
        }).setTitleText(getResources().getString(R.string.person_state))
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

        pvOptions1.setPicker(workstates);

        pvOptions1.setSelectOptions(curCheckWork);
        pvOptions1.show();
    }

    /**
     * Behaves exactly like the title-bar back button: ignored while busy, otherwise it goes
     * through the unsaved-changes check.
     */
    @Override
    public void onBackPressed() {

        if (iswork){
            return;
        }

        excusefun();
    }

    /**
     * Shakes a label sideways: translationX runs 0, 10, -10, 0 over 120 ms. With 3 repeats in
     * REVERSE mode it plays four passes, about 480 ms, and both ends of the path are 0, so the
     * view always comes to rest where it started.
     */
    private void setanim(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, 10, -10, 0);
        animator.setDuration(120);
        animator.setRepeatCount(3);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
    }

    /**
     * Finishes at once when nothing changed; otherwise the confirmation dialog decides.
     */
    private void excusefun(){

        if (isup()){
            dilaog();
        }else {
            finish();
        }

    }

    /**
     * Add mode counts too: its baselines are empty, so filling in any field through an editor or
     * picker makes this true.
     */
    private boolean isup(){

     return    nameflag||telflag||typeflag||payflag||timeflag||cityflag||describeflag;

    }

    /**
     * Modal confirmation before discarding edits. Touching outside is disabled, so the user must
     * pick a button.
     */
    private void dilaog() {

        final Dialog dialog = new Dialog(QiuzhiAddActivity.this, R.style.CustomDialog);

        View view = View.inflate(QiuzhiAddActivity.this, R.layout.dialog_alert_edit, null);

        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // The view with id tv_cancle is stored as tv_true, and the one with id tv_set as
        // tv_cansle. The handlers below follow these ids.
        TextView tv_true = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_cansle = (TextView) view.findViewById(R.id.tv_set);

        title.setText(getString(R.string.edit_tstit));
        tv_content.setText(getString(R.string.edit_tishi));

        // Dismisses only, so the user stays on the form with the edits kept.
        tv_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击取消按钮步骤
                dialog.dismiss();
            }
        });

        // Dismisses and finishes, discarding the unsaved edits.
        tv_cansle.setOnClickListener(new View.OnClickListener() {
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


    /**
     * The submit callback and the pay-list callback both clear the progress bar and iswork on
     * every outcome, so the screen never stays locked after a reply.
     */
    private void initNetModel(){

        qiuzhiSubNetModel.setOnDone(new OnDone<BaseBean>() {

            @Override
            public void onSuccess(BaseBean data, boolean isEmptyData) {

                progress_bar.setVisibility(View.GONE);
                String code = data.getCode();
                // The server message is shown for any code, success or not.
                toast(data.getMsg());
                iswork=false;

                tv_ok.setEnabled(true);
                // Only code "1" counts as success. Any other code leaves the screen open with the
                // button re-enabled so the user can submit again.
                if ("1".equals(code)) {

                    // Broadcasts an InfoUpEvent carrying 11 through the default EventBus before
                    // closing. Subscribers registered for that event receive it.
                    EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(11)));
                    QiuzhiAddActivity.this.finish();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                toast(msg);
                progress_bar.setVisibility(View.GONE);
                iswork=false;

                tv_ok.setEnabled(true);
            }
        });


        qzSaleNetModel.setOnDone(new OnDone<QzSaleRoot>() {
            @Override
            public void onSuccess(QzSaleRoot obj, boolean isEmptyData) {
                // Code and data are read before the busy state is cleared, and the picker opens
                // only on code "1" with a non-empty list.
                String code = obj.getCode();

                QzSaleList qzSaleList=obj.getData();

                progress_bar.setVisibility(View.GONE);
                iswork=false;
                if ("1".equals(code)) {
                    if (qzSaleList!=null&&qzSaleList.getList()!=null&&qzSaleList.getList().size()>0){

                        // Clearing before addAll means the cache holds only the latest list and
                        // never duplicates entries.
                        qzSales.clear();
                        qzSales.addAll(qzSaleList.getList());
                        showPickerView11();
                    }else {
                        // Prefixing "" turns a null message into the text "null" instead of
                        // passing null to toast.
                        toast(""+obj.getMsg());
                    }

                }else {

                    toast(""+obj.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

                // The cache stays empty after an error, so the next tap on the pay row fetches
                // again.
                progress_bar.setVisibility(View.GONE);
                iswork=false;
                toast(""+msg);
            }
        });
    }

}
