/*
 * Lets the user edit one free-text value and hands it back to the caller. The starting value
 * arrives in the "text" intent extra and is kept as a baseline. Saving returns the trimmed input
 * under the same key with result code 1, and blank input is refused with a toast. Both the
 * on-screen back button and the system back key compare the trimmed input with the baseline. If
 * they differ, a confirm dialog appears before the screen closes without a result.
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

public class QiuzhiContentActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    private EditPersonNetModel editPersonNetModel;
    /**
     * Baseline used to detect edits. After onCreate it is never null: a missing or blank extra
     * becomes "".
     */
    private String text = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workcontentqiuzhi);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.meqiuzhi_dir));
        // getStringExtra gives null when the caller passed no "text"; the check below covers that
        // case.
        text = getIntent().getStringExtra("text");

        // Whitespace-only input counts as empty. For example, "   " resets the baseline to "" and
        // clears the field.
        if (text != null && !"".equals(text.trim())) {
            etContent.setText(text);
            // Puts the cursor after the last character so typing continues the existing text.
            etContent.setSelection(etContent.length());
        }else {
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

                String mtext = etContent.getText().toString();
                if (mtext != null && !"".equals(mtext.trim())) {

                    Intent intent = new Intent();
                    // The caller reads the value back under the key "text". Surrounding spaces are
                    // stripped, so "  hello " is returned as "hello".
                    intent.putExtra("text", mtext.trim());
                    // Result code 1 is used rather than RESULT_OK, so the caller has to test for
                    // 1.
                    setResult(1, intent);
                    finish();
                } else {
                    // Blank input saves nothing and the screen stays open.
                    toast(getResources().getString(R.string.qiuzhi_contentkong));
                }
            }
        });
    }

    private void initNetModel() {
        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String model, boolean fromNet) {
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);


            }

            @Override
            public void onError(int errorNo, String msg) {
                toast(msg);
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Routes the system back key through the same edit check as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        excusefun();
    }

    private void excusefun() {
        // Compares the trimmed current input with the baseline. With baseline "abc", the input
        // "abc  " matches and the screen closes; "abd" does not match and opens the dialog.
        if (!(etContent.getText().toString() + "").trim().equals(text)) {
            dilaog();
        }else {
            finish();
        }
    }

    //提示框
    private void dilaog() {
        // The confirm button closes the screen without calling setResult, so the caller gets
        // RESULT_CANCELED and no text.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_set = (TextView) view.findViewById(R.id.tv_set);
        tv_title.setText(getString(R.string.edit_tstit));
        tv_content.setText(getString(R.string.edit_tishi));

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

        dialog.setContentView(view);
        // A touch outside the dialog does not close it, so the user has to choose cancel or
        // confirm.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
