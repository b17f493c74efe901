/*
 * Edits a single value, in the same way as the job-title screen but with its own layout, title and
 * empty-value message. The incoming "text" extra fills the EditText, with null or blank treated as
 * empty. Submitting trims the text and returns it with result code 1 when it is not blank, and
 * otherwise shows a toast and stays open. Both the back button and the system back key go through
 * excusefun, which closes the screen without a result.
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

public class ZhuanyeActivity extends BaseActivity {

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


    private EditPersonNetModel editPersonNetModel;

    /**
     * Holds the value as it was when the screen opened, set to "" for a missing or blank extra;
     * excusefun compares the trimmed current text with it.
     */
    private String text = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanye);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.jiaoyu_zhuanye));

        text = getIntent().getStringExtra("text");

        // getStringExtra gives null when the extra is absent, so the null test comes before trim
        // to avoid a NullPointerException.
        if (text == null || "".equals(text.trim())) {
            text = "";
            etContent.setText("");
        } else {
            etContent.setText(text);
            // Moves the cursor to the end of the prefilled text; for example, "Physics" (length 7)
            // gets selection 7.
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

        //提交表单编辑的信息
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nowtext = "" + etContent.getText().toString();
                // A value of only spaces is refused with a toast. Any other value is trimmed, so "
                // Math " comes back as "Math".
                if (nowtext == null || "".equals(nowtext.trim())) {
                    toast(getResources().getString(R.string.jiaoyu_zhuanykong));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("text", nowtext.trim());
                    // Result code 1 is not RESULT_OK, so the calling screen must compare against 1
                    // to accept the returned text.
                    setResult(1, intent);
                    finish();
                }
            }
        });
    }

    private void initNetModel() {
        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String result, boolean isAll) {
                // Success and error both restore the submit view and hide the spinner, and error
                // also shows the message it was given.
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
        // Sends the system back key through the same exit path as the on-screen back button.
        excusefun();
    }

    //退出编辑
    private void excusefun() {
        // Whether or not the text changed, the activity finishes without setResult, so the caller
        // receives no extra.
        String nowtext = ("" + etContent.getText().toString()).trim();
        if (nowtext.equals(text)) {
            finish();
        } else {
            finish();
        }
    }

    //退出提示
    private void dilaog() {
        // The dialog's cancel button only dismisses it, while its confirm button dismisses it and
        // then finishes the activity.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View localView = View.inflate(this, R.layout.dialog_alert_edit, null);


        TextView tv_tishi = (TextView) localView.findViewById(R.id.tv_title);
        TextView tv_tishi_content = (TextView) localView.findViewById(R.id.tv_content);
        TextView tv_cancle = (TextView) localView.findViewById(R.id.tv_cancle);
        TextView tv_set = (TextView) localView.findViewById(R.id.tv_set);
        tv_tishi.setText(getString(R.string.edit_tstit));
        tv_tishi_content.setText(getString(R.string.edit_tishi));
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setContentView(localView);
        // Turns off dismissal from outside touches, so the dialog closes only through its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
