/*
 * Runs a sign-up screen where the user enters a phone number, a password twice and an SMS code,
 * accepts the agreement and submits. Two network models share one pattern: the form is locked and
 * a progress bar is shown, the model is fired, and its OnDone callback hides the progress bar and
 * unlocks the form. The code request runs first and starts a 60-second countdown, and the isWait
 * flag blocks repeat requests during it. A successful registration stores the login, posts an
 * update event, registers a push alias, sets result 1 and closes the screen.
 */
package com.evnorix.guangshilian.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Login;
import com.evnorix.guangshilian.entry.LoginRoot;
import com.evnorix.guangshilian.entry.YzmRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.RegistNetModel;
import com.evnorix.guangshilian.model.YzmNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.evnorix.guangshilian.utils.TagAliasOperatorHelper;

import org.greenrobot.eventbus.EventBus;

public class RegistActivity extends BaseActivity {


    @BindView(R.id.tv_areac)
    TextView tvAreac;
    @BindView(R.id.fl_phone)
    FrameLayout flPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.iv_pwd2)
    ImageView ivPwd2;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_getyzm)
    TextView tvGetyzm;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.cb_state)
    CheckBox cbState;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    private RegistNetModel registNetModel;
    private YzmNetModel yzmNetModel;
    /**
     * True while the code-request countdown is running; the code button's click handler returns
     * early while it is set.
     */
    private boolean isWait = false;
    private CountDownTimer yzmTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regiset);
        ButterKnife.bind(this);
        registNetModel = new RegistNetModel(this);
        yzmNetModel = new YzmNetModel(getApplicationContext());
        // Callbacks must be attached before any button can trigger a request, so this runs before
        // the click listeners are wired.
        initNetModel();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each field's clear icon is shown only while that field holds text, so an empty
                // field never offers a clear action.
                if (s.length() > 0) {
                    ivPhone.setVisibility(View.VISIBLE);
                } else {
                    ivPhone.setVisibility(View.GONE);
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivPwd.setVisibility(View.VISIBLE);
                } else {
                    ivPwd.setVisibility(View.GONE);
                }
            }
        });
        etPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivPwd2.setVisibility(View.VISIBLE);
                } else {
                    ivPwd2.setVisibility(View.GONE);
                }
            }
        });

        ivPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwd.setText("");
            }
        });

        ivPwd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwd2.setText("");
            }
        });

        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.setText("");
            }
        });

        tvGetyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // still counting down from the last request
                if (isWait) {


                    return;
                }
                // The area label carries a leading plus sign, which is stripped for validation, so
                // "+86" becomes "86".
                String area = tvAreac.getText().toString().replaceAll("\\+", "");

                if (!isgetyzm(area, etPhone.getText().toString())) {

                    return;
                }


                // The whole form is locked until the code model's callback calls setTrue. The zone
                // is sent as the raw label text, plus sign included.
                tvGetyzm.setEnabled(false);
                setfalse();
                progressBar.setVisibility(View.VISIBLE);
                yzmNetModel.setUser_tel(etPhone.getText().toString());
                yzmNetModel.setType("11");
                yzmNetModel.setZone(tvAreac.getText().toString());
                yzmNetModel.getdata1();
            }
        });


        // Opens the agreement text; the activity started here is told which page to show through
        // the "type" extra, set to 3.
        tvXieyi.setOnClickListener(v -> {
            Intent intent = new Intent(this, SysContentActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);

        });


        //注册
        /**
         *user_pass 用户密码
         *
         *user_tel 手机号码
         *
         *verify_code短信验证码
         *
         *zonecode 国内或国外
         *
         */

        tvRegist.setOnClickListener(v -> {
            // Checks run in a fixed order: phone, password, confirmation, code, agreement. The
            // first failure shakes its field or shows a toast and stops the submit, so at most one
            // problem is reported per tap.
            String phone = etPhone.getText().toString();


            if (phone == null || "".equals(phone)) {
                setanim(etPhone);
                return;
            }
            String area = tvAreac.getText().toString().replaceAll("\\+", "");
            // For area 86 the number must have 11 digits with one of the listed three-digit
            // prefixes; any other area needs 8 digits starting with 5, 6, 8 or 9.
            if ("86".equals(area)) {
                if (!phone.matches("^(13[0-9]|14[579]|15[0-35-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")) {
                    toast(getString(R.string.phone_format));
                    setanim(etPhone);
                    return;
                }
            } else {
                if (!phone.matches("^(5|6|8|9)\\d{7}$")) {
                    toast(getString(R.string.phone_format));
                    setanim(etPhone);
                    return;
                }
            }


            // The password is trimmed before its length is checked, so " abcd1234 " counts as 8
            // characters and passes; the trimmed value is what gets sent.
            String pwd = "" + etPwd.getText().toString();
            pwd = pwd.trim();

            if (pwd == null || "".equals(pwd)) {
                setanim(etPwd);
                return;
            }
            int pwdlen = pwd.length();
            // Accepts lengths 8 through 20 inclusive; 7 or 21 characters are rejected.
            if (pwdlen < 8 || pwdlen > 20) {
                toast(getString(R.string.pwd_notice_length));
                setanim(etPwd);
                return;
            }


            String pwd2 = "" + etPwd2.getText().toString();
            pwd2 = pwd2.trim();
            if (pwd2 == null || "".equals(pwd2)) {
                setanim(etPwd2);
                return;
            }

            // The trimmed confirmation must match the trimmed password exactly.
            if (!pwd2.equals(pwd)) {
                toast(getString(R.string.pwd_noyz));
                setanim(etPwd2);
                return;
            }


            String yzm = etYzm.getText().toString();
            if (yzm == null || "".equals(yzm)) {
                setanim(etYzm);
                return;
            }
            // Only a minimum of 4 characters is enforced for the code; there is no upper bound or
            // digit check.
            if (yzm.length() < 4) {
                toast(getString(R.string.yzm_format));
                setanim(etYzm);
                return;
            }
            // The agreement box is checked last, and a failure here shows a toast without shaking
            // any field.
            if (!cbState.isChecked()) {
                toast(getResources().getString(R.string.chakanxieyi));
                return;
            }
            setfalse();
            progressBar.setVisibility(View.VISIBLE);
            // The zone code sent here is the plus-stripped area, unlike the code request, which
            // sends the raw label.
            registNetModel.setZonecode(area);
            registNetModel.setUser_tel(phone);
            registNetModel.setUser_pass(pwd);
            registNetModel.setVerify_code(yzm);
            registNetModel.getdata();

        });


    }

    /**
     * Locks every input and button while a request is in flight, so the same request cannot be
     * submitted twice; setTrue undoes it.
     */
    private void setfalse() {
        flPhone.setEnabled(false);
        etPwd.setEnabled(false);
        etPwd2.setEnabled(false);
        etPhone.setEnabled(false);
        ivPhone.setEnabled(false);
        ivPwd.setEnabled(false);
        tvGetyzm.setEnabled(false);
        etYzm.setEnabled(false);
        cbState.setEnabled(false);
        tvRegist.setEnabled(false);
        tvXieyi.setEnabled(false);
    }

    private void setTrue() {
        flPhone.setEnabled(true);
        etPwd.setEnabled(true);
        etPwd2.setEnabled(true);
        etPhone.setEnabled(true);
        ivPhone.setEnabled(true);
        ivPwd.setEnabled(true);
        tvGetyzm.setEnabled(true);
        etYzm.setEnabled(true);
        tvRegist.setEnabled(true);
        cbState.setEnabled(true);
        tvXieyi.setEnabled(true);
    }


    private boolean istrue(String org, String dest) {
        if (TextUtils.isEmpty(org)) {
            return false;
        }
        if (TextUtils.isEmpty(dest)) {
            return false;
        }

        return true;
    }


    /**
     * Applies the same phone rules as the register button but only shows a toast, with no shake
     * animation, and returns whether the number is acceptable.
     */
    private boolean isgetyzm(String area, String phone) {

        if ("86".equals(area)) {
            if (!phone.matches("^(13[0-9]|14[579]|15[0-35-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")) {
                toast(getString(R.string.phone_format));
                return false;
            }

        } else {
            if (!phone.matches("^(5|6|8|9)\\d{7}$")) {
                toast(getString(R.string.phone_format));
                return false;
            }

        }


        return true;
    }

    private void initNetModel() {
        registNetModel.setOnDone(new OnDone<LoginRoot>() {
            @Override
            public void onSuccess(LoginRoot obj, boolean fresh) {
                // Success needs both code "1" and a non-null data object; anything else re-enables
                // the form and shows the server message.
                String code = obj.getCode();
                Login data = obj.getData();
                progressBar.setVisibility(View.GONE);
                if ("1".equals(code) && data != null) {
                    PreferencesLoginUtils.put(RegistActivity.this, data);
                    // The "" + prefix in the failure branch prevents a null message from reaching
                    // toast.
                    EventBus.getDefault().post(new InfoUpEvent<>(new Integer(1)));
                    TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper
                            .TagAliasBean();

                    // Registers the new user's id as the push alias through the helper's shared
                    // instance.
                    bean.action = 2;
                    bean.alias = data.getId();
                    bean.isAliasAction = true;
                    TagAliasOperatorHelper.getInstance().handleAction
                            (getApplicationContext(), 0, bean);
                    // Result 1 tells the caller that registration completed before this screen
                    // closes.
                    setResult(1);
                    finish();
                } else {
                    setTrue();
                    toast("" + obj.getMsg());

                }

            }

            @Override
            public void onError(int code, String msg) {
                toast("" + msg);
                progressBar.setVisibility(View.GONE);
                setTrue();
            }
        });
        yzmNetModel.setOnDone(new OnDone<YzmRoot>() {
            @Override
            public void onSuccess(YzmRoot obj, boolean fresh) {

                // The server message is shown whether or not the request succeeded. setTrue
                // re-enables the code button too, and during the countdown only isWait keeps it
                // from sending again.
                toast(obj.getMsg());
                progressBar.setVisibility(View.GONE);

                String code = obj.getCode();

                setTrue();
                if ("1".equals(code)) {
                    obj.getData();

                    daojishi();


                } else {
                    tvGetyzm.setEnabled(true);
                }


            }

            @Override
            public void onError(int code, String msg) {
                tvGetyzm.setEnabled(true);

                toast(msg);
                progressBar.setVisibility(View.GONE);
                setTrue();

            }
        });
    }


    /**
     * Calls cancleAll on both models when the screen is destroyed, so their requests are not left
     * tied to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        registNetModel.cancleAll();
        yzmNetModel.cancleAll();
        if (yzmTimer != null) {
            yzmTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When an activity started with request code 1 returns result 1, this screen closes as
        // well.
        if (requestCode == 1 && resultCode == 1) {
            finish();
        }
    }

    /**
     * Shakes the view sideways between -10 and +10 pixels. With 3 reversing repeats the 120 ms
     * animation plays 4 times, about 480 ms in total.
     */
    private void setanim(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", -10, 10, -10);
        objectAnimator.setDuration(120);
        objectAnimator.setRepeatCount(3);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.start();
    }

    private void daojishi() {
        // Counts down 60 seconds in 1-second ticks. The label shows whole seconds left, so 59400
        // ms remaining displays as 59 followed by the seconds suffix.
        yzmTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetyzm.setText(l / 1000 + getString(R.string.miao));
                isWait = true;
            }

            @Override
            public void onFinish() {
                tvGetyzm.setText(getString(R.string.find_getyzm));
                tvGetyzm.setEnabled(true);
                isWait = false;
            }
        }.start();
    }
}
