/*
 * Edits one text value received in the "text" extra and hands the trimmed input back under that
 * key with result code 1. onCreate binds the views, prefills the field with the cursor placed at
 * its end, and sets up the two buttons. Submit shows a toast and does nothing else when the input
 * is blank. The on-screen back button and the system back key both compare the trimmed input with
 * the starting value, and they open a confirmation dialog before leaving when the two differ.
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

public class XmZhiwActivity extends BaseActivity {

    private EditPersonNetModel editPersonNetModel;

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
    /**
     * Starting value from the intent, never null after onCreate; it is the baseline for the change
     * check in excusefun.
     */
    private String text = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmzhiwei);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.cv_creat_xmzw));
        // A missing extra comes back as null, and null is handled the same way as a blank value
        // just below.
        text = getIntent().getStringExtra("text");
        if (text == null || "".equals(text.trim())) {
            text = "";
            etContent.setText("");
        } else {
            etContent.setText(text);
            // Places the cursor after the prefilled text so new input goes at the end.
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
            public void onClick(View view) {
                excusefun();
            }
        });
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edit = etContent.getText().toString();
                // Trimming before the emptiness test means spaces alone count as empty input.
                if (edit == null || "".equals(edit.trim())) {
                    toast(getResources().getString(R.string.work_gszhiwei));
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("text", edit.trim());
                    // Code 1 is RESULT_FIRST_USER, so callers must match 1 rather than RESULT_OK
                    // to pick up the returned text.
                    setResult(1, intent);
                    finish();
                }

            }
        });
    }


    /**
     * Both callbacks restore the submit button and hide the progress bar, and onError also shows
     * its message; editPersonNetModel must be set before calling this.
     */
    private void initNetModel() {
        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String data, boolean isLoadMore) {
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
     * Example: a starting value of "abc" with the field holding " abc" trims equal, so the
     * activity finishes; a field holding "abd" opens the dialog.
     */
    private void excusefun() {
        String c = etContent.getText().toString() + "";
        String c2 = c.trim() + "";
        if (!c2.equals(text)) {
            dilaog();
            return;
        }
        finish();
    }

    private void dilaog() {
        // Cancel keeps the activity open with its edits. Set finishes it with no result set, so
        // the caller sees a cancelled result.
        final Dialog dialog = new Dialog(XmZhiwActivity.this, R.style.CustomDialog);
        View view = View.inflate(XmZhiwActivity.this, R.layout.dialog_alert_edit, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        TextView cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView set = (TextView) view.findViewById(R.id.tv_set);
        title.setText(getString(R.string.edit_tstit));
        content.setText(getString(R.string.edit_tishi));
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setContentView(view);
        // Outside touches cannot close the dialog, so a choice between its two buttons, or the
        // back key, is required.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
