/*
 * Lets the user edit a text value that arrives in the "text" extra, and returns it to the caller.
 * onCreate loads the value into the edit box using the activity_workqzzhiwei layout. The submit
 * button returns the trimmed text with result code 1 when it is not blank; otherwise it prompts
 * and stays open. Both back paths close the screen without a result. The field text keeps the
 * starting value for the comparison made on exit.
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

public class WkqzZhiwActivity extends BaseActivity {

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
     * Set to the empty string in onCreate when the extra is null or blank, so the exit comparison
     * never sees null.
     */
    private String text = ""; //传入的原始内容

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workqzzhiwei);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.workedit_job));
        text = getIntent().getStringExtra("text");

        // Blank input leaves the box empty; otherwise the cursor goes to the end of the shown
        // text.
        if (text != null && !"".equals(text.trim())) {
            etContent.setText(text);
            etContent.setSelection(etContent.length());
        } else {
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

                // Any non-blank input is returned trimmed, so surrounding spaces never reach the
                // caller; its length and characters are not checked.
                if (content != null && !"".equals(content.trim())) {
                    Intent intent = new Intent();
                    intent.putExtra("text", content.trim());
                    WkqzZhiwActivity.this.setResult(1, intent);
                    WkqzZhiwActivity.this.finish();
                    return;
                }

                // Reached only when nothing but whitespace was entered.
                toast(getResources().getString(R.string.work_gszhiwei));
            }
        });
    }

    private void initNetModel() {
        // Either outcome enables submit again and hides the progress bar; on error the message is
        // toasted first.
        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String data, boolean isSuccess) {
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(int type, String errorStr) {
                toast(errorStr);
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
     * Both branches finish without setting a result, so nothing typed here reaches the caller
     * through this path.
     */
    private void excusefun() {
        String txt = "" + etContent.getText().toString();
        txt = txt.trim();

        if (txt.equals(text)) {
            WkqzZhiwActivity.this.finish();
            return;
        }
        WkqzZhiwActivity.this.finish();
    }


    private void dilaog() {
        // Confirm dismisses the dialog and closes the activity, cancel only dismisses it, and
        // outside touches do not close it.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        final TextView tv_set = (TextView) view.findViewById(R.id.tv_set);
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
                WkqzZhiwActivity.this.finish();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
