/*
 * 登录：手机号 + 密码，LoginNetModel 请求。成功后保存登录信息、发 InfoUpEvent(1)、设置推送别名，
 * setResult(1) 并关闭；注册链接打开 RegistActivity，注册成功同样以结果 1 返回；忘记密码链接打开 FindpwdActivity。
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Login;
import com.evnorix.guangshilian.entry.LoginRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.LoginNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.evnorix.guangshilian.utils.TagAliasOperatorHelper;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPwd;
    private TextView tvLogin;
    private TextView tvRegist;
    private TextView tvFindpwd;
    private ProgressBar progressBar;
    private LoginNetModel loginNetModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ImageButton ibBack = (ImageButton) findViewById(R.id.ib_back);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.login_title));
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        tvLogin = (TextView) findViewById(R.id.tv_sub);
        tvRegist = (TextView) findViewById(R.id.tv_regist);
        tvFindpwd = (TextView) findViewById(R.id.tv_findpwd);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        loginNetModel = new LoginNetModel(this);
        initNetModel();
        ibBack.setOnClickListener(v -> finish());
        // Request code 1 is matched in onActivityResult, where a registration returning result 1
        // also closes this screen.
        tvRegist.setOnClickListener(v -> startActivityForResult(new Intent(this, RegistActivity.class), 1));
        tvFindpwd.setOnClickListener(v -> startActivity(new Intent(this, FindpwdActivity.class)));
        tvLogin.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // Only emptiness is checked here, unlike the format and length checks in
            // FindpwdActivity.
            if ("".equals(phone)) {
                toast(getString(R.string.notice_phone));
                return;
            }
            String pwd = etPwd.getText().toString().trim();
            if ("".equals(pwd)) {
                toast(getString(R.string.login_pwdkong));
                return;
            }
            // Locks the form until the callback set in initNetModel calls setWork(false).
            setWork(true);
            loginNetModel.setUser_tel(phone);
            loginNetModel.setUser_pass(pwd);
            loginNetModel.getdata();
        });
    }

    private void initNetModel() {
        loginNetModel.setOnDone(new OnDone<LoginRoot>() {
            @Override
            public void onSuccess(LoginRoot obj, boolean fresh) {
                // The form is unlocked on every reply, including a refused code.
                setWork(false);
                Login data = obj.getData();
                // Success needs both code "1" and a non-null data object; otherwise the message is
                // shown and the screen stays open.
                if ("1".equals(obj.getCode()) && data != null) {
                    // The login is saved before event 1 is posted, so subscribers reacting to the
                    // event can read it.
                    PreferencesLoginUtils.put(LoginActivity.this, data);
                    EventBus.getDefault().post(new InfoUpEvent<>(new Integer(1)));
                    // 推送别名设为用户 id
                    TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
                    bean.action = 2;
                    bean.alias = data.getId();
                    bean.isAliasAction = true;
                    TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, bean);
                    // Result 1 tells the opener that login succeeded; the same value is forwarded
                    // after a registration.
                    setResult(1);
                    finish();
                } else {
                    // The "" + prefix shows a null message as the text "null" rather than passing
                    // null, which toast would silently drop.
                    toast("" + obj.getMsg());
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
        progressBar.setVisibility(work ? View.VISIBLE : View.GONE);
        etPhone.setEnabled(!work);
        etPwd.setEnabled(!work);
        tvLogin.setEnabled(!work);
        tvRegist.setEnabled(!work);
        tvFindpwd.setEnabled(!work);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册成功（已保存登录）即视为登录成功
        if (requestCode == 1 && resultCode == 1) {
            // Forwards the same result code 1, so the opener handles login and registration alike.
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginNetModel.cancleAll();
    }
}
