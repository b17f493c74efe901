/*
 * 找回密码：手机号 + 短信验证码（YzmNetModel，类型 "12"，60 秒倒计时）+ 新密码两次，FindpwdNetModel 请求。
 * 检查与 RegistActivity 相同（区号 86）；成功后提示并关闭，用户回到登录页用新密码登录。
 */
package com.evnorix.guangshilian.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.YzmRoot;
import com.evnorix.guangshilian.model.FindpwdNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.YzmNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;

public class FindpwdActivity extends BaseActivity {

    /**
     * Accepts exactly eleven digits: a three-digit prefix from the listed ranges followed by eight
     * digits. Input with +86, spaces or dashes inside is rejected; only outer spaces are trimmed
     * before matching.
     */
    private static final String PHONE_86 = "^(13[0-9]|14[579]|15[0-35-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";

    private EditText etPhone;
    private EditText etYzm;
    private EditText etPwd;
    private EditText etPwd2;
    private TextView tvGetyzm;
    private TextView tvSub;
    private ProgressBar progressBar;
    private FindpwdNetModel findpwdNetModel;
    private YzmNetModel yzmNetModel;
    /**
     * Kept so onDestroy can cancel it; otherwise onTick would keep updating the label after the
     * screen closes.
     */
    private CountDownTimer countDownTimer;
    /** 倒计时中不再发送验证码 */
    private boolean isWait = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.findpwd_title));
        etPhone = (EditText) findViewById(R.id.et_phone);
        etYzm = (EditText) findViewById(R.id.et_yzm);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etPwd2 = (EditText) findViewById(R.id.et_pwd2);
        tvGetyzm = (TextView) findViewById(R.id.tv_getyzm);
        tvSub = (TextView) findViewById(R.id.tv_sub);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        findpwdNetModel = new FindpwdNetModel(this);
        yzmNetModel = new YzmNetModel(getApplicationContext());
        // The callbacks must be attached before any button can start a request, so this runs
        // before the click listeners are set.
        initNetModel();
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        tvGetyzm.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // Does nothing while the countdown runs; an invalid number gets the format toast from
            // isPhone.
            if (isWait || !isPhone(phone)) {
                return;
            }
            // Locks the form until the verification-code request reports back through the OnDone
            // set in initNetModel.
            setWork(true);
            yzmNetModel.setUser_tel(phone);
            yzmNetModel.setType("12");
            yzmNetModel.setZone("86");
            yzmNetModel.getdata1();
        });
        tvSub.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // Checks run in the order phone, password length, password match, then code length.
            // Only the first failure is shown.
            if (!isPhone(phone)) {
                return;
            }
            String pwd = etPwd.getText().toString().trim();
            // Length is counted after trimming, 8 to 20 inclusive: 7 characters is rejected, 20
            // passes. The confirmation is also trimmed before comparing.
            if (pwd.length() < 8 || pwd.length() > 20) {
                toast(getString(R.string.pwd_notice_length));
                return;
            }
            if (!pwd.equals(etPwd2.getText().toString().trim())) {
                toast(getString(R.string.pwd_noyz));
                return;
            }
            String yzm = etYzm.getText().toString().trim();
            // Only a minimum of four characters is checked here.
            if (yzm.length() < 4) {
                toast(getString(R.string.yzm_format));
                return;
            }
            setWork(true);
            findpwdNetModel.setZonecode("86");
            findpwdNetModel.setUser_tel(phone);
            findpwdNetModel.setPassword(pwd);
            findpwdNetModel.setVerify_code(yzm);
            findpwdNetModel.getdata();
        });
    }

    /**
     * Shows the format toast itself, so callers simply return on false.
     */
    private boolean isPhone(String phone) {
        if (!phone.matches(PHONE_86)) {
            toast(getString(R.string.phone_format));
            return false;
        }
        return true;
    }

    private void initNetModel() {
        findpwdNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean obj, boolean fresh) {
                setWork(false);
                // Code "1" closes the screen after the success toast; any other code keeps the
                // form open and shows obj.getMsg.
                if ("1".equals(obj.getCode())) {
                    toast(getString(R.string.findpwd_ok));
                    finish();
                } else {
                    // The "" + prefix turns a null message into the text "null", which
                    // BaseActivity.toast still shows instead of dropping.
                    toast("" + obj.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                setWork(false);
                toast("" + msg);
            }
        });
        yzmNetModel.setOnDone(new OnDone<YzmRoot>() {
            @Override
            public void onSuccess(YzmRoot obj, boolean fresh) {
                setWork(false);
                toast("" + obj.getMsg());
                // The countdown starts only on code 1, so after a refused request the button can
                // be used again at once.
                if ("1".equals(obj.getCode())) {
                    daojishi();
                }
            }

            @Override
            public void onError(int code, String msg) {
                setWork(false);
                toast("" + msg);
            }
        });
    }

    /**
     * 请求中锁定输入和按钮
     */
    private void setWork(boolean work) {
        // All inputs and both buttons follow the same flag, so no second request can be started
        // while one is pending.
        progressBar.setVisibility(work ? View.VISIBLE : View.GONE);
        etPhone.setEnabled(!work);
        etYzm.setEnabled(!work);
        etPwd.setEnabled(!work);
        etPwd2.setEnabled(!work);
        tvGetyzm.setEnabled(!work);
        tvSub.setEnabled(!work);
    }

    private void daojishi() {
        isWait = true;
        // 60000 ms in total, with a tick every 1000 ms. The label shows l / 1000 whole seconds,
        // for example 59 then 58, until onFinish restores the text.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetyzm.setText(l / 1000 + getString(R.string.miao));
            }

            @Override
            public void onFinish() {
                tvGetyzm.setText(getString(R.string.find_getyzm));
                // Clearing the flag here is what allows another code to be requested.
                isWait = false;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        findpwdNetModel.cancleAll();
        yzmNetModel.cancleAll();
    }
}
