/*
 * Edits one text value taken from the "text" extra and returns the trimmed input under that same
 * key with result code 1. onCreate binds the views, prefills the field with the cursor at the end
 * and installs the click listeners. Submit refuses blank input and shows a toast. Leaving through
 * the on-screen back button or the system back key always finishes at once without setting a
 * result, so the caller gets a cancelled result whether or not the text was edited.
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

public class XmNameActivity extends BaseActivity {

    private EditPersonNetModel editPersonNetModel;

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
     * Holds the starting value, which onCreate normalises to "" when the extra is missing or
     * blank; excusefun reads it.
     */
    private String text = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmname);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.cv_creat_xmmc));
        // A missing extra yields null here; the check below treats null the same way as blank
        // text.
        text = getIntent().getStringExtra("text");
        if (text == null || "".equals(text.trim())) {
            text = "";
            etContent.setText("");
        } else {
            etContent.setText(text);
            // Places the cursor after the last character of the prefilled value.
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
                // Blank or whitespace-only input is rejected and the activity stays open for more
                // editing.
                if (edit == null || "".equals(edit.trim())) {
                    toast(getResources().getString(R.string.xm_name));
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("text", edit.trim());
                    // Result code 1 equals RESULT_FIRST_USER; the caller must check for that
                    // value, not RESULT_OK, to read "text".
                    setResult(1, intent);
                    finish();
                }
            }
        });
    }


    /**
     * Restores the submit button and hides the progress bar on either outcome, with a toast on
     * error; it assumes editPersonNetModel has been assigned.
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
     * Both branches end in finish, so leaving discards the edits whether or not the trimmed input
     * differs from text.
     */
    private void excusefun() {
        String c = etContent.getText().toString() + "";
        String c2 = c.trim() + "";
        if (!c2.equals(text)) {
            finish();
        }else {
            finish();
        }
    }
    /**
     * Builds a confirmation dialog from dialog_alert_edit: cancel only closes it, while set closes
     * it and finishes the activity without a result.
     */
    private void dilaog() {
        final Dialog dialog = new Dialog(XmNameActivity.this, R.style.CustomDialog);
        View view = View.inflate(XmNameActivity.this, R.layout.dialog_alert_edit, null);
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
        // Touches outside the dialog do not dismiss it, so only its buttons or the back key close
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
