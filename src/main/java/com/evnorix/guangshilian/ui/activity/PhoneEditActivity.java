/*
 * Changes the user's phone number in two steps: first request a verification code for the entered
 * number, then submit the number together with that code. Both buttons check the number against a
 * pattern chosen by the area code shown in tvAreac. The code request goes through yzmNetModel, and
 * a server code of "1" starts a 60-second countdown that blocks further requests. Submission goes
 * through phoneNetModel, and on code "1" it stores the new number locally and posts an
 * InfoUpEvent. Both network models are created and given their callbacks in onCreate, before any
 * click can use them.
 */
package com.evnorix.guangshilian.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.YzmRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.PhoneNetModel;
import com.evnorix.guangshilian.model.YzmNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用：修改手机号码
 */

public class PhoneEditActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_areac)
    TextView tvAreac;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.fl_phone)
    FrameLayout flPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_getyzm)
    TextView tvGetyzm;
    @BindView(R.id.ll_pwd1)
    LinearLayout llPwd1;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private YzmNetModel yzmNetModel;

    private PhoneNetModel phoneNetModel;
    /**
     * True while the countdown runs; the code-request click returns at once while it is set.
     */
    private boolean isWait = false;

    /**
     * The number captured at submit time, so the success callback stores the number that was sent
     * even if the field has changed since.
     */
    private String tempPhone = "";
    private String tempCode = "";

    private CountDownTimer cdt;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phoneedit);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.phone_edit));
        phoneNetModel = new PhoneNetModel(getApplicationContext());
        yzmNetModel = new YzmNetModel(getApplicationContext());
        initOnclick();
        initNetModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        phoneNetModel.cancleAll();
        if (cdt != null) {
            cdt.cancel();
        }

    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the button at once so repeated taps cannot send twice. Every early
                // return below re-enables it, and both phoneNetModel callbacks re-enable it once a
                // reply arrives.
                tvSub.setEnabled(false);
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    tvSub.setEnabled(true);
                    setanim(etPhone);
                    return;
                } else {

                    // Strips any plus sign, so "+86" becomes "86". Only exactly "86" selects the
                    // 11-digit pattern; any other area code selects the 8-digit one starting with
                    // 5, 6, 8 or 9.
                    String areaCode = tvAreac.getText().toString().replaceAll("\\+", "");
                    if ("86".equals(areaCode)) {
                        // For example, 13812345678 passes: prefix 13, then 8, then eight more
                        // digits, eleven in all.
                        if (!phone.matches("^(13[0-9]|14[579]|15[0-35-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")) {
                            toast(getString(R.string.phone_format));
                            tvSub.setEnabled(true);
                            setanim(etPhone);
                            return;
                        }
                    } else {
                        if (!phone.matches("^(5|6|8|9)\\d{7}$")) {
                            toast(getString(R.string.phone_format));
                            tvSub.setEnabled(true);
                            setanim(etPhone);
                            return;
                        }
                    }

                    String yzm = etYzm.getText().toString();
                    // An empty or blank code, or one shorter than 4 characters such as "123",
                    // shakes the code field and keeps the screen open. Codes of 4 or more
                    // characters pass this check.
                    if (yzm == null || "".equals(yzm.trim())) {
                        setanim(etYzm);
                        tvSub.setEnabled(true);
                        return;
                    }
                    if (yzm.length() < 4) {
                        setanim(etYzm);
                        toast(getString(R.string.yzm_format));
                        tvSub.setEnabled(true);
                        return;
                    }


                    tempPhone = phone;
                    tempCode = areaCode;

                    // The progress bar stays visible until one of the phoneNetModel callbacks
                    // hides it.
                    progressBar.setVisibility(View.VISIBLE);
                    phoneNetModel.setUser_tel(phone);
                    phoneNetModel.setVerify_code(yzm);
                    phoneNetModel.setZone(areaCode);
                    phoneNetModel.getdata();

                }
            }
        });


        tvGetyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWait) {
                    return;
                }
                String areaCode = tvAreac.getText().toString().replaceAll("\\+", "");
                if (!isgetyzm(areaCode, etPhone.getText().toString())) {
                    return;
                }

                // The request button stays disabled from here until the request fails, the server
                // code is not "1", or the countdown finishes.
                tvGetyzm.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);

                yzmNetModel.setUser_tel(etPhone.getText().toString());
                yzmNetModel.setType("13");
                yzmNetModel.setZone(tvAreac.getText().toString());
                yzmNetModel.getdata1();
            }
        });
    }


    /**
     * Returns true when the number fits the pattern for the area code: "86" selects the 11-digit
     * pattern, anything else the 8-digit one. Otherwise it shows the format notice and returns
     * false.
     */
    private boolean isgetyzm(String areaCode, String phone) {

        if ("86".equals(areaCode)) {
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


    /**
     * Shakes the given view sideways using keyframes of -10, 10 and -10 pixels over 120 ms. The
     * animation plays once and then repeats three times in reverse, about 480 ms in total, as a
     * cue that the field is invalid.
     */
    private void setanim(View mEt) {
        ObjectAnimator moAnim = ObjectAnimator.ofFloat(mEt, "translationX", -10f, 10f, -10f);
        moAnim.setDuration(120);
        moAnim.setRepeatCount(3);
        moAnim.setRepeatMode(ValueAnimator.REVERSE);
        moAnim.start();

    }


    private void initNetModel() {
        phoneNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data, boolean isNull) {
                tvSub.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                toast(data.getMsg());
                if ("1".equals(data.getCode())) {
                    // Saves the submitted number from tempPhone in preferences, then posts an
                    // InfoUpEvent carrying the value 2 to subscribers on the default EventBus.
                    PreferencesLoginUtils.pueMobile(getApplicationContext(), tempPhone);
                    EventBus.getDefault().post(new InfoUpEvent( new Integer(2)));
                }


            }

            @Override
            public void onError(int stateCode, String errorInfo) {
                toast(errorInfo);
                tvSub.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });


        yzmNetModel.setOnDone(new OnDone<YzmRoot>() {
            @Override
            public void onSuccess(YzmRoot data, boolean isNull) {
                toast(data.getMsg());
                progressBar.setVisibility(View.GONE);
                if ("1".equals(data.getCode())) {
                    data.getData();
                    daojishi();

                } else
                    tvGetyzm.setEnabled(true);
            }

            @Override
            public void onError(int stateCode, String errorInfo) {
                tvGetyzm.setEnabled(true);
                toast(errorInfo);
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Counts 60 s down in 1 s steps. Each tick shows the whole seconds left, e.g. 59400 ms / 1000
     * = 59, followed by the seconds suffix. The finish restores the label, re-enables the button
     * and clears isWait.
     */
    private void daojishi() {
        cdt = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetyzm.setText(millisUntilFinished / 1000 + getString(R.string.miao));
                // isWait is set on each tick rather than at start. The button is already disabled
                // from the request, so taps before the first tick are still blocked.
                isWait = true;
            }


            @Override
            public void onFinish() {
                tvGetyzm.setText(getString(R.string.find_getyzm));
                tvGetyzm.setEnabled(true);
                isWait = false;
            }
        };
        cdt.start();
    }

}
