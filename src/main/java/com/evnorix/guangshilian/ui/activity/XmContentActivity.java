/*
 * Edits one text value passed in through the "text" extra and returns the trimmed result to the
 * caller under the same key with result code 1. onCreate binds the views, shows the starting text
 * with the cursor at its end, and then wires the back and submit buttons. Submit shows a toast and
 * stays open when the input is blank. The on-screen back button and the system back key share one
 * check: when the trimmed input differs from the starting text, a confirmation dialog opens, and
 * the activity finishes only when the user confirms.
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

public class XmContentActivity extends BaseActivity {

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
     * The starting value, set from the intent in onCreate and never null afterwards; excusefun
     * compares the trimmed input against it to decide whether anything changed.
     */
    private String text = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmcontent);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.cv_creat_xmwhat));
        // getStringExtra returns null when the extra is missing; both the null case and the blank
        // case end up as "" below, so they count the same.
        text = getIntent().getStringExtra("text");
        if (text == null || "".equals(text.trim())) {
            text = "";
            etContent.setText("");
        } else {
            etContent.setText(text);
            // Moves the cursor to the end of the prefilled text so that typing appends to it.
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
                // Whitespace-only input counts as empty, so "   " gets the toast and the activity
                // stays open.
                if (edit == null || "".equals(edit.trim())) {
                    toast(getResources().getString(R.string.work_contentkong));
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("text", edit.trim());
                    // The result code is 1, the value of Activity.RESULT_FIRST_USER and not
                    // RESULT_OK, so the caller has to test for 1 to accept the returned text.
                    setResult(1, intent);
                    finish();
                }

            }
        });
    }


    /**
     * Re-enables submit and hides the progress bar on both success and error, and also shows the
     * message on error; editPersonNetModel must be assigned before this is called.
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
     * Finishes at once when the trimmed field equals text: a start of "abc" with a field of "abc
     * " trims to "abc" and closes, while any other difference opens the dialog.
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
        // Cancel only closes the dialog and keeps the edits. Set finishes without calling
        // setResult, so the caller gets a cancelled result and no text.
        final Dialog dialog = new Dialog(XmContentActivity.this, R.style.CustomDialog);
        View view = View.inflate(XmContentActivity.this, R.layout.dialog_alert_edit, null);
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
        // A touch outside does not close the dialog, so the user has to pick one of its buttons or
        // press back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
