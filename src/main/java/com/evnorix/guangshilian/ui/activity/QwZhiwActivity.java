/*
 * Edits one line of text passed in through the "text" extra and returns it, trimmed, to the caller
 * under the same key with result code 1. QjshenqActivity's onActivityResult accepts that same key
 * and code. The start value is kept in text, and the toolbar back button and the system back key
 * both go through excusefun, which compares the edited text against it. An empty or blank input is
 * refused with a toast and no result is set.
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

/**
 * 意向职位
 */
public class QwZhiwActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private EditPersonNetModel editPersonNetModel;
    /**
     * Start value of the field; it is "" when the extra is absent or blank, and excusefun compares
     * against it.
     */
    private String text = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qwzhiwei);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.cv_creat_qw));

        // getStringExtra returns null when the caller passed no "text".
        text = getIntent().getStringExtra("text");
        if (text == null || "".equals(text.trim())) {
            text = "";
            etContent.setText("");
        } else {
            etContent.setText(text);
            // Puts the cursor after the existing text so the user can keep typing at the end.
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
                String con = etContent.getText().toString();
                // Rejects blank input. Otherwise the text is trimmed, so "  cook " comes back as
                // "cook".
                if (con == null || "".equals(con.trim())) {
                    toast(getResources().getString(R.string.qw_jobkong));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("text", con.trim());
                // Result code 1 with the "text" extra is what the receiving screen checks before
                // using the value.
                setResult(1, intent);
                finish();
            }
        });
    }

    private void initNetModel() {
        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String o, boolean ishuanc) {
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(int error, String msg) {
                toast(msg);
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the toolbar back button instead of the default
        // finish.
        excusefun();
    }

    private void excusefun() {
        // The "" + prefix and trim make the edited text comparable to the stored start value.
        String s = ("" + etContent.getText().toString()).trim();
        // isOk is true when the trimmed text equals the start value. Neither branch sets a result,
        // so a caller that checks for code 1 gets no data.
        boolean isOk = s.equals(text);
        if (!isOk) {
            finish();
        } else {
            finish();
        }
    }

    private void dilaog() {
        final Dialog dialog = new Dialog(QwZhiwActivity.this, R.style.CustomDialog);
        View dialogView = View.inflate(QwZhiwActivity.this, R.layout.dialog_alert_edit, null);

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) dialogView.findViewById(R.id.tv_set);

        tvTitle.setText(getString(R.string.edit_tstit));
        tvContent.setText(getString(R.string.edit_tishi));

        tvCancel.setOnClickListener(new View.OnClickListener() {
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
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
