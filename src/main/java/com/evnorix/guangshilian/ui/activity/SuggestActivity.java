/*
 * Feedback form: an `EditText` with a live "count/max" counter and a submit button that is enabled
 * only while the box has text. Submit sends the trimmed text through `SuggessNetModel` when the
 * user is logged in. Otherwise it starts `LoginActivity` for a result and sends again in
 * `onActivityResult` once the user returns logged in. The server message is always toasted, and
 * the screen closes only on code "1".
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.SuggessNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;

/**
 * 功    能：问题反馈
 */

public class SuggestActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.et_suggess)
    EditText etSuggess;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    private SuggessNetModel suggessNetModel;
    /**
     * Maximum length read from an integer resource; it is used only for the counter text, and
     * nothing here enforces it.
     */
    int length ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.set_suggest));
        // Starts disabled because the box is empty; `afterTextChanged` toggles it from then on.
        tvSub.setEnabled(false);
        length = getResources().getInteger(R.integer.suggess_text_length);
        tvNum.setText("0/"+length);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        suggessNetModel = new SuggessNetModel(SuggestActivity.this);
        initNetModel();

        etSuggess.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int num = editable.length();
                tvNum.setText(num + "/" + length);
                // Counts raw characters, so whitespace alone enables the button; the click handler
                // catches that case with its trimmed check.
                if(num > 0) {
                    tvSub.setAlpha(1);
                    tvSub.setEnabled(true);
                } else {
                    tvSub.setAlpha((float) 0.6);
                    tvSub.setEnabled(false);
                }
            }
        });

        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = ""+etSuggess.getText().toString();
                // Whitespace-only input ends here with the hint toast.
                if(null == content || "".equals(content.trim())||content.trim().length() == 0) {
                    toast(getResources().getString(R.string.suggest_tishi));
                } else {
                    if(PreferencesLoginUtils.isLogin(getApplicationContext())) {
                        suggessNetModel.setContent(content.trim());
                        suggessNetModel.getdata();
                    } else {
                        Intent intent = new Intent(SuggestActivity.this, LoginActivity.class);

                        // Request code 1 is the one `onActivityResult` waits for before resending.
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so their callbacks do not run against a finished screen.
        suggessNetModel.cancleAll();
    }

    private void initNetModel() {
        suggessNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, boolean isCache) {
                // Runs on both success and error, so the button is usable again either way.
                tvSub.setEnabled(true);
                String code = baseBean.getCode();
                toast("" + baseBean.getMsg());
                // Any other code keeps the screen and the text, so the user can retry after
                // reading the toast.
                if ("1".equals(code)) {
                    finish();
                }
            }

            @Override
            public void onError(int errorType, String result) {
                tvSub.setEnabled(true);
                toast(""+result);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the login request triggers a resend. The input and the login
        // state are checked again, so a still-logged-out user gets no request and no message.
        if(requestCode == 1 && resultCode == 1) {
            String content = ""+etSuggess.getText().toString();
            if(null == content || "".equals(content.trim())||content.trim().length() == 0) {
                toast(getResources().getString(R.string.suggest_tishi));
            } else {
                if(PreferencesLoginUtils.isLogin(getApplicationContext())) {
                    suggessNetModel.setContent(content.trim());
                    suggessNetModel.getdata();
                }
            }
        }
    }
}
