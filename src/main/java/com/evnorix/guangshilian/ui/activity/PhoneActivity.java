/*
 * Lets the user enter a phone number, pre-filled from the "text" intent extra, and returns it to
 * the caller. The submit button checks the entry against two number patterns. On a match it sets
 * result code 1 with the trimmed number under "text" and finishes; otherwise it shows a notice and
 * stays open. Back, from either the toolbar button or the system key, finishes without calling
 * setResult. ButterKnife binds the views in onCreate, and this must happen before initOnclick
 * registers listeners on them.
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

public class PhoneActivity extends BaseActivity {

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
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    /**
     * The starting text shown in the field. It is set to "" when the extra is missing or blank, so
     * it is never null after onCreate.
     */
    private String text = "";
    private EditPersonNetModel editPersonNetModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.phonecode));
        // getStringExtra returns null when the extra is absent, which is why the null check comes
        // before trim.
        this.text = getIntent().getStringExtra("text");
        if (this.text == null || "".equals(this.text.trim())) {
            this.text = "";
            etContent.setText("");
        } else {
            etContent.setText(this.text);
            // Puts the cursor after the last character, so the user keeps typing at the end of the
            // pre-filled number.
            etContent.setSelection(etContent.length());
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
                // Blank or whitespace-only input shows the empty-number notice and leaves the
                // screen open.
                if (content == null || "".equals(content.trim())) {
                    toast(getResources().getString(R.string.notice_phone));
                    return;
                }
                // Accepts an 11-digit number whose leading digits fall in the listed prefixes,
                // e.g. 13812345678 (13, then 8, then eight more digits). It also accepts an
                // 8-digit number starting with 5, 6, 8 or 9, e.g. 51234567. Matching is done on
                // the trimmed text that is returned, so surrounding spaces do not matter.
                if (content.trim().matches("^(13[0-9]|14[579]|15[0-35-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")
                        || content.trim().matches("^(5|6|8|9)\\d{7}$")) {
                    Intent in = new Intent();
                    in.putExtra("text", content.trim());
                    // Result code 1 is what the caller has to check for. The number comes back
                    // under the same "text" key that was used for input.
                    setResult(1, in);
                    finish();
                } else {
                    toast(getResources().getString(R.string.notice_phoneformat));
                    return;
                }


            }
        });
    }


    private void initNetModel() {
        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String data, boolean isNull) {
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(int stateCode, String errorInfo) {
                toast(errorInfo);
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Sends the system back key through the same path as the toolbar back button.
     */
    @Override
    public void onBackPressed() {

        excusefun();
    }

    private void excusefun() {

        if (!(etContent.getText().toString() + "").equals(text)) {
            finish();
        } else {
            finish();
        }


    }

    private void dilaog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tvtitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvcontent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) view.findViewById(R.id.tv_set);

        tvtitle.setText(getString(R.string.edit_tstit));
        tvcontent.setText(getString(R.string.edit_tishi));

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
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

}
