/*
 * Collects an amount no larger than the balance stored in login preferences, validates it and
 * submits it through TixianNetModel. The user picks payout mode 1 or 2 with a pair of mutually
 * exclusive checkboxes. Mode 1 needs an account number plus an SMS code fetched through
 * YzmNetModel. Mode 2 first sends a SendAuth request through App.mWxApi and submits only after an
 * EventBus MessageEvent delivers an openid. The submit button is disabled on tap, and every
 * validation exit, both network callbacks and a sign-in without an openid re-enable it, which
 * guards against duplicate submissions. A successful reply returns the server's result string
 * to the caller with result code 1 and closes the screen.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.MessageEvent;
import com.evnorix.guangshilian.entry.Money;
import com.evnorix.guangshilian.entry.MoneyYe;
import com.evnorix.guangshilian.entry.YzmRoot;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.TixianNetModel;
import com.evnorix.guangshilian.model.YzmNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.evnorix.guangshilian.view.DecimalDigitsInputFilter1;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QianbaoTixianActivity extends BaseActivity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_showst)
    TextView tvShowst;
    @BindView(R.id.tv_txts)
    TextView tvTxts;
    @BindView(R.id.cb_zfb)
    CheckBox cbZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_getyzm)
    TextView tvGetyzm;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.ll_tixian_zhanghu)
    LinearLayout ll_tixian_zhanghu;

    /**
     * Balance read from login preferences in onCreate; it is the upper bound checked before
     * submitting and is shown in the notice text.
     */
    private double account = 0;
    /**
     * Used as the multiplier (1 - txrate) on the typed amount to get the figure in tvShowst;
     * nothing shown assigns it, so with 0 the figure equals the input.
     */
    private double txrate = 0;
    private String mobile;
    /**
     * Either 1 or 2; kept in step with the checkboxes and sent as the request type. Only a box
     * becoming checked changes it, so unchecking a box by tapping it leaves the previous value.
     */
    private int payway = 1;
    /**
     * True while the code countdown runs; it is set on each tick and cleared in onFinish, and it
     * blocks a second code request during the 60 seconds.
     */
    private boolean isWait = false;
    private TixianNetModel tixianNetModel;
    private YzmNetModel yzmNetModel;
    private Object object = new Object();
    /**
     * Set only by the EVENT_CODE_OPENID event and sent only in mode 2.
     */
    private String openid;
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qianbaotixian);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.tixian_shenqing));
        tvSubok.setText(getString(R.string.tixian_shuoming));
        tvSubok.setTextColor(getResources().getColor(R.color.bg_white));
        tvSubok.setVisibility(View.VISIBLE);
        account = PreferencesLoginUtils.getAccount(getApplicationContext());
        yzmNetModel = new YzmNetModel(QianbaoTixianActivity.this);
        tixianNetModel = new TixianNetModel(QianbaoTixianActivity.this);

        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QianbaoTixianActivity.this, SysContentActivity.class);
                intent.putExtra("type", 7);
                startActivity(intent);
            }
        });
        mobile = PreferencesLoginUtils.getMobile(getApplicationContext());
        tvPhone.setText(mobile + "");

        etMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter1(8, 2)});
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes tvShowst on every edit. With txrate 0, typing 12.50 gives 12.50 × 1 =
                // 12.5, shown as "12.5" because the pattern "0.##" keeps at most two decimals and
                // drops trailing zeros. The submit path later sends this text as real_amount.
                try {
                    double m = Double.valueOf(s.toString());
                    double shouxufei = new BigDecimal(m).multiply(new BigDecimal(1 - txrate)).doubleValue();
                    DecimalFormat df = new DecimalFormat();
                    df.applyPattern("0.##");
                    String str = df.format(shouxufei);
                    tvShowst.setText(str);
                } catch (Exception e) {
                    tvShowst.setText("");
                }

            }
        });
        // The notice is filled with the stored balance and a literal "0".
        tvTxts.setText(getResources().getString(R.string.tixian_notice, account + "", "0"));
        /*酬金类型选择*/
        llZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payway = 1;
                cbZfb.setChecked(true);
            }
        });
        // Checking either box unchecks the other, so at most one stays checked; the row click
        // handlers only check their own box and leave the rest to these listeners.
        cbZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The account row is shown only for mode 1, since mode 2 sends no account
                    // number.
                    ll_tixian_zhanghu.setVisibility(View.VISIBLE);
                    payway = 1;
                    cbWx.setChecked(false);
                }
            }
        });
        cbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_tixian_zhanghu.setVisibility(View.GONE);
                    payway = 2;
                    cbZfb.setChecked(false);
                }
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payway = 2;
                cbWx.setChecked(true);
            }
        });
        tvGetyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored mobile must be either an 11-digit number starting with one of the
                // listed prefixes or an 8-digit number starting with 5, 6, 8 or 9. A null mobile
                // is rejected before matching.
                if (mobile == null || !(mobile.matches("^(13[0-9]|14[579]|15[0-35-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$") || mobile.matches("^(5|6|8|9)\\d{7}$"))) {
                    toast(getString(R.string.tel_error));
                    return;
                }
                // tvGetyzm is disabled here and is re-enabled only by a failed reply, a network
                // error or the end of the countdown.
                if (!isWait) {
                    tvGetyzm.setEnabled(false);
                    yzmNetModel.setUser_tel(mobile);
                    yzmNetModel.setType("14");
                    yzmNetModel.getdata();
                }

            }
        });

        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before branching, so every path must re-enable it: a validation
                // failure, the tixianNetModel callbacks, wxLogin when the client is missing, or a
                // sign-in that brings no openid.
                tvSub.setEnabled(false);
                if (payway == 1) {
                    httpTixianRequestion();
                }
                if (payway == 2) {
                    wxLogin();
                }

            }
        });
        initNetModel();

    }

    /**
     * Completes mode 2: the openid delivered after the SendAuth round trip is stored, then the
     * same validation and submit run; a null openid only re-enables tvSub. Events carrying other
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(MessageEvent<String> event) {
        String type = event.getMessage();
        if (type.equals("EVENT_CODE_OPENID")) {
            openid = event.getMessage2();
            // A cancelled or refused sign-in brings no openid: the button is given back for
            // another try.
            if (openid == null) {
                tvSub.setEnabled(true);
                return;
            }
            httpTixianRequestion();
        }


    }
    /**
     * Validates the amount and the mode-specific fields, then fills tixianNetModel and sends it.
     * Every early return shows a toast and re-enables tvSub, because the caller disabled it.
     */
    private void httpTixianRequestion() {

        String money = etMoney.getText().toString();
        if (money == null || "".equals(money.trim())) {
            toast(getString(R.string.input_money));
            tvSub.setEnabled(true);
            return;
        }
        // Rejects text that does not parse, such as "1.2.3", before the range checks run.
        try {
            double j = Double.valueOf(money);
        } catch (Exception e) {
            toast(getString(R.string.input_money));
            tvSub.setEnabled(true);
            return;
        }

        try {
            double j = Double.valueOf(money);
            // Range rule is 0 < amount <= account. With a balance of 50, an amount of 60 is
            // refused and 50 is accepted.
            if (j <= 0) {
                toast(getString(R.string.tixian_money0));
                tvSub.setEnabled(true);
                return;
            }
            if (j > account) {
                toast(getString(R.string.tixian_mno));
                tvSub.setEnabled(true);
                return;
            }
        } catch (Exception e) {
            toast(getString(R.string.input_money));
            tvSub.setEnabled(true);
            return;
        }


        // Mode 1 needs both an account number and the SMS code; mode 2 sends both empty and relies
        // on openid instead.
        if (payway == 1) {
            String zhanghu = etAccount.getText().toString();
            if (zhanghu == null || "".equals(zhanghu.trim())) {
                toast(getString(R.string.input_money_account));
                tvSub.setEnabled(true);
                return;
            }
            String yzm = etYzm.getText().toString();
            if (yzm == null || "".equals(yzm.trim())) {
                toast(getString(R.string.tel_yzm));
                tvSub.setEnabled(true);
                return;
            }
            tixianNetModel.setAccount_num(zhanghu);
            tixianNetModel.setCode(yzm);
        } else if (payway == 2) {
            tixianNetModel.setAccount_num("");
            tixianNetModel.setCode("");

            tixianNetModel.setOpenid(openid);
        }


        // real_amount is taken from the displayed figure rather than recomputed, so the request
        // carries exactly what the user saw.
        String real_amount = tvShowst.getText().toString();
        tixianNetModel.setAmount(money);
        tixianNetModel.setReal_amount(real_amount);
        tixianNetModel.setType(payway + "");
        tixianNetModel.setMobile(mobile);

        tixianNetModel.getdata();
    }

    public void wxLogin() {//第三方登录
        // If the client is not installed, nothing is sent and the button is re-enabled here;
        // otherwise the flow continues in OnEventMainThread.
        boolean isPaySupported = App.mWxApi.isWXAppInstalled();
        if (!isPaySupported) {
            Toast.makeText(QianbaoTixianActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            tvSub.setEnabled(true);
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();

        req.scope = "snsapi_userinfo";
        req.state = "snsapi_login_lnint";
        App.mWxApi.sendReq(req);
    }

    @OnClick(R.id.ib_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }


    private void daojishi() {
        // Runs for 60 seconds with one tick per second; the label shows the whole seconds left, so
        // 45000 ms remaining shows 45 followed by the miao string.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetyzm.setText(millisUntilFinished / 1000 + getString(R.string.miao));
                isWait = true;
            }

            @Override
            public void onFinish() {
                tvGetyzm.setText(getString(R.string.find_getyzm));
                tvGetyzm.setEnabled(true);
                isWait = false;
            }
        };
        timer.start();
    }

    private void initNetModel() {
        yzmNetModel.setOnDone(new OnDone<YzmRoot>() {
            @Override
            public void onSuccess(YzmRoot mData, boolean isNullData) {
                String type = mData.getCode();
                toast(mData.getMsg());
                // Only code "1" starts the countdown; any other code toasts the server message and
                // makes the button usable again.
                if ("1".equals(type)) {
                    mData.getData();
                    daojishi();
                } else {
                    tvGetyzm.setEnabled(true);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                tvGetyzm.setEnabled(true);

            }
        });
        tixianNetModel.setOnDone(new OnDone<Money>() {
            @Override
            public void onSuccess(Money mData, boolean isNullData) {
                // Re-enabled on any reply, so a refused request can be corrected and sent again.
                tvSub.setEnabled(true);
                List<MoneyYe> list = mData.getData();
                String type = mData.getCode();
                toast(mData.getMsg());
                // Success needs code "1" and at least one MoneyYe. The first element's result is
                // handed back to the caller with result code 1 before the screen closes.
                if ("1".equals(type) && list != null && list.size() > 0) {
                    MoneyYe MoneyYe = list.get(0);
                    Intent intent = new Intent();
                    intent.putExtra("result", MoneyYe.getResult());
                    setResult(1, intent);
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                tvSub.setEnabled(true);
                Toast.makeText(QianbaoTixianActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both models' callbacks touch this activity's views, so cancleAll is called on each as
        // the screen is destroyed.
        yzmNetModel.cancleAll();
        tixianNetModel.cancleAll();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
