/*
 * Edits a single text value and returns it to the screen that started this activity. onCreate
 * pre-fills the field from the "text" extra when it holds non-blank text; otherwise it starts
 * empty and sets text to "". The submit button sends the trimmed content back under "text" with
 * result code 1 and finishes. If the content is blank, it only shows a toast and stays open. The
 * header back button and the system back key both go through excusefun, which closes the screen
 * without calling setResult.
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

public class SchoolActivity extends BaseActivity {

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
     * Starting value from the Intent; after onCreate it is never null, since a missing or blank
     * extra becomes "".
     */
    private String text = "";
    private EditPersonNetModel editPersonNetModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.cv_creat_jyxuexiao));
        text = getIntent().getStringExtra("text");
        if (null != text && !"".equals(text.trim())) {

            etContent.setText(text);
            // Puts the cursor after the existing text so typing continues at the end.
            etContent.setSelection(etContent.length());
        } else {
            // Normalizes null or whitespace-only extras to "" and clears the field.
            text = "";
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
                // Whitespace-only input is treated as empty and shows jiaoyu_xuexkong instead of
                // returning.
                if (null != content && !"".equals(content.trim())) {
                    Intent intent = new Intent();
                    // The value is trimmed before returning, e.g. "  abc  " comes back as "abc".
                    intent.putExtra("text", content.trim());
                    // The result code is the literal 1, not RESULT_OK, so the caller must compare
                    // against 1 to accept the value.
                    setResult(1, intent);
                    finish();
                } else {
                    toast(getResources().getString(R.string.jiaoyu_xuexkong));
                }
            }
        });
    }

    private void initNetModel() {

        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String bankJob, boolean isEnd) {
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

    /**
     * Routes the system back key through the same path as the header back button, so both close
     * the screen in the same way.
     */
    @Override
    public void onBackPressed() {
        excusefun();
    }


    private void excusefun() {
        String s1 = etContent.getText().toString() + "";
        if (s1.trim().equals(text)) {
            finish();
        } else {
            finish();
        }
    }


    private void dilaog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View inflate = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) inflate.findViewById(R.id.tv_set);
        tvTitle.setText(getString(R.string.edit_tstit));
        tvContent.setText(getString(R.string.edit_tishi));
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
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
