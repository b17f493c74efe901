/*
 * Lets the user write or revise a text and hands it back to the calling screen. onCreate fills the
 * editor from the "text" intent extra. The submit button returns the trimmed entry with result
 * code 1 under the same "text" key, and refuses an empty or blank entry with a toast. Back,
 * whether the on-screen button or the system key, closes the screen without calling setResult.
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

public class PingjiaActivity extends BaseActivity {
    private EditPersonNetModel editPersonNetModel;
    //返回数据
    private String text = "";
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziwopj);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.pj_title));
        // getStringExtra returns null when the caller passes no "text" extra, so the check below
        // folds null and whitespace-only input into one empty case.
        text = getIntent().getStringExtra("text");
        if (text == null || "".equals(text.trim())) {
            text = "";
            etContent.setText("");
        } else {
            etContent.setText(text);
            // Puts the cursor after the prefilled text so typing continues at its end; for a
            // 12-character entry the caret lands at index 12.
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
                String txt = etContent.getText().toString();
                // An entry of only spaces counts as empty, so "   " is refused with the toast and
                // the screen stays open.
                if (txt == null || "".equals(txt.trim())) {
                    toast(getResources().getString(R.string.notice_zwpj));
                    return;
                }
                Intent intent = new Intent();
                // The entry is trimmed before it is returned, so "  good  " reaches the caller as
                // "good".
                intent.putExtra("text", txt.trim());
                // Only this submit path sets result code 1. Leaving by back keeps the default
                // cancelled result, so the caller can tell the two apart by the code.
                setResult(1, intent);
                finish();
            }
        });
    }

    private void initNetModel() {
        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String bean, boolean isCache) {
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
        excusefun();
    }

    private void excusefun() {
        if (!("" + etContent.getText().toString()).trim().equals(text)) {
            finish();
        } else {
            finish();
        }
    }


    private void dilaog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View inflate = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tv_cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        TextView tv_set = (TextView) inflate.findViewById(R.id.tv_set);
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
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
