/*
 * Changes the account password from a form holding the old password and the new one entered twice.
 * The submit handler checks the fields in order. On the first invalid field it shakes that field
 * and re-enables the button. Only when every check passes does it give the trimmed old and new
 * passwords to PwdEditNetModel and start the request. The callbacks registered in initNetModel
 * then restore the button and spinner, toast the server's message, and close the screen when the
 * response code is "1".
 */
package com.evnorix.guangshilian.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.PwdEditNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;

public class PwdEditActivity extends BaseActivity {
    private PwdEditNetModel pwdEditNetModel;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.et_oldpwd)
    EditText etOldpwd;
    @BindView(R.id.ll_pwd1)
    LinearLayout llPwd1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.ll_pwd2)
    LinearLayout llPwd2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.et_newpwd2)
    EditText etNewpwd2;
    @BindView(R.id.ll_pwd3)
    LinearLayout llPwd3;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwdedit);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.pwd_edit));
        pwdEditNetModel = new PwdEditNetModel(getApplicationContext());
        initOnclick();
        // initNetModel must run after pwdEditNetModel is created above, because it registers the
        // callback on that instance.
        initNetModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pwdEditNetModel.cancleAll();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling first blocks a double submit. Every failing branch below re-enables
                // the button; on the request path it stays disabled until one of the network
                // callbacks turns it back on.
                tvSub.setEnabled(false);
                String oldpwd = etOldpwd.getText().toString();
                if (TextUtils.isEmpty(oldpwd) || "".equals(oldpwd.trim())) {
                    setanim(etOldpwd);
                    tvSub.setEnabled(true);
                } else if (TextUtils.isEmpty(String.valueOf(etNewpwd.getText().toString())) || "".equals(String.valueOf(etNewpwd.getText()).trim())) {
                    setanim(etNewpwd);
                    tvSub.setEnabled(true);
                } else if (etNewpwd.getText().toString().trim().length() < 8 || etNewpwd.getText().toString().trim().length() > 20) {
                    toast(getResources().getString(R.string.pwd_notice_length));
                    setanim(etNewpwd);
                    tvSub.setEnabled(true);
                } else if (TextUtils.isEmpty(etNewpwd2.getText() + "") || "".equals((etNewpwd2.getText() + "").trim())) {
                    setanim(etNewpwd2);
                    tvSub.setEnabled(true);
                } else if (!(etNewpwd2.getText() + "").equals(etNewpwd.getText().toString())) {
                    toast(getResources().getString(R.string.pwd_noyz));
                    setanim(etNewpwd2);
                    tvSub.setEnabled(true);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    // Both passwords are sent trimmed, consistent with how the length rule
                    // measured them.
                    pwdEditNetModel.setOld_password(oldpwd.trim());
                    pwdEditNetModel.setNew_password(etNewpwd.getText().toString().trim());
                    pwdEditNetModel.getdata();
                }
            }
        });
    }

    private void initNetModel() {
        pwdEditNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean, boolean isCache) {
                tvSub.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                String code = bean.getCode();
                toast(bean.getMsg());
                // Any other code leaves the form open with the server's message shown, so the user
                // can correct the entries and submit again.
                if ("1".equals(code)) {
                    finish();
                }
            }

            @Override
            public void onError(int error, String msg) {
                toast(msg);
                tvSub.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setanim(View view) {
        // Shakes the view sideways. Each pass runs from -10 to 10 and back to -10 pixels in 120
        // ms. A repeat count of 3 in REVERSE mode gives four passes, about 480 ms in all.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX", -10, 10, -10);
        oa.setDuration(120);
        oa.setRepeatCount(4 - 1);
        oa.setRepeatMode(ValueAnimator.REVERSE);
        oa.start();
    }
}
