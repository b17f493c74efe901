/*
 * Lets the user edit a single phone number. onCreate fills the field from the "text" extra. The
 * submit button checks the input and hands it back with result code 1 under the same "text" key.
 * The on-screen back button and the system back key both go through excusefun, which closes the
 * screen without setting a result. All bound views are assigned by ButterKnife.bind, so no view
 * may be touched before that call in onCreate.
 */
package com.evnorix.guangshilian.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.model.EditPersonNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;

public class QiuzhiPhoneActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private EditPersonNetModel editPersonNetModel;
    @BindView(R.id.tv_subok)
    TextView tvSubok;

    /**
     * Holds the value the screen opened with. onCreate replaces a missing or blank extra with the
     * empty string, so later comparisons never see null.
     */
    private String text="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiuzhiphone);
        ButterKnife.bind(this);
        tvTitle.setText( getResources().getString(R.string.meqiuzhi_tel2));
        // getStringExtra returns null when the caller passed no "text" extra; the check below
        // handles that case.
        text=getIntent().getStringExtra("text");
        if(null!=text&&!"".equals(text.trim())){
            etContent.setText(text);
            // Moves the cursor past the prefilled number, so typing adds to the end instead of
            // inserting at the start.
            etContent.setSelection(etContent.length());
        }else{
            text="";
            etContent.setText("");
        }
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                excusefun();
            }
        });

        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString();
                // A blank or whitespace-only field shows the empty-number prompt and leaves the
                // screen open.
                if (content == null || "".equals(content.trim())) {
                    toast(getResources().getString(R.string.notice_phone));
                } else {
                    // Accepts two shapes. The first is an 11-digit number: a listed
                    // three-character prefix plus eight digits, e.g. 13812345678 is 138 followed
                    // by 12345678. The second is an 8-digit number: 5, 6, 8 or 9 followed by seven
                    // digits, e.g. 61234567. Any other input shows the format notice and keeps the
                    // screen open.
                    if (content.trim().matches("^(13[0-9]|14[579]|15[0-35-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")||content.trim().matches("^(5|6|8|9)\\d{7}$") ) {
                        Intent intent = new Intent();
                        // The value is trimmed and returned under the same "text" key the screen
                        // reads on entry, so the caller can pass it straight back in next time.
                        intent.putExtra("text", content.trim());
                        setResult(1, intent);
                        finish();
                    } else {
                        toast(getResources().getString(R.string.notice_phoneformat));
                    }

                }
            }
        });
    }



    private void initNetModel() {
        // Whether the request succeeds or fails, the submit button is re-enabled and the progress
        // bar hidden; on error the message is shown first.
        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String data, boolean hasMore) {
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        excusefun();
    }

    /**
     * Compares the field with the opening value, but both branches call finish without setResult,
     * so the caller always receives the default cancelled result.
     */
    private void excusefun() {
        String content=""+etContent.getText().toString();
        if(!content.equals(this.text)){
            finish();
        }else{
            finish();
        }
    }

    /**
     * 退出编辑确认对话框
     */
    private void dilaog() {
        // Builds the confirmation dialog from dialog_alert_edit. Cancel only dismisses it; confirm
        // dismisses it and closes the screen without a result.
        final Dialog dialog = new Dialog(QiuzhiPhoneActivity.this, R.style.CustomDialog);
        View view = View.inflate(QiuzhiPhoneActivity.this, R.layout.dialog_alert_edit, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_set = (TextView) view.findViewById(R.id.tv_set);
        tv_title.setText(getString(R.string.edit_tstit));
        tv_content.setText(getString(R.string.edit_tishi));
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_set.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setContentView(view);
        // Touching outside the dialog does not close it, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
