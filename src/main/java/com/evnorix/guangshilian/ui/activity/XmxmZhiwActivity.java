/*
 * Lets the user edit one text value that the caller passes in under the "text" extra, and hands
 * the edited value back. onCreate binds the views, fills the EditText with the incoming value with
 * the cursor at its end, and then wires the back button and the submit view. Submitting a
 * non-blank value returns it trimmed, with result code 1, under the same "text" key. A blank value
 * only shows a toast and keeps the screen open. Leaving by either back control closes the screen
 * without setting a result.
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

public class XmxmZhiwActivity extends BaseActivity {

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
     * Holds the starting value from the intent, set to "" when it is missing or blank; excusefun
     * compares the trimmed edited text against it.
     */
    private String text = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workxmzhiwei);
        // Must run after setContentView, because binding looks the ids up in the layout that is
        // already inflated.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.cv_creat_gzzw));

        text = getIntent().getStringExtra("text");

        // Whitespace-only input such as "   " counts as empty, so the field starts empty instead
        // of showing the spaces.
        if (text == null || "".equals(text.trim())) {
            text = "";
            etContent.setText("");
        } else {
            etContent.setText(text);
            // Puts the cursor after the last character; for example, "Manager" (length 7) gets
            // selection 7.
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
                // Blank means empty after trimming: "  " shows the toast, while "  Lead " is
                // returned as "Lead".
                if (nowtext == null || "".equals(nowtext.trim())) {
                    toast(getResources().getString(R.string.work_gszhiwei));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("text", nowtext.trim());
                    // Uses result code 1 rather than RESULT_OK (-1), so the caller has to test for
                    // 1 before it reads the "text" extra.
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
                // Both callbacks re-enable the submit view and hide the progress bar, so the form
                // is usable again whether the request succeeds or fails.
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
        // Goes through excusefun so that the system back key and the on-screen back button behave
        // the same way.
        excusefun();
    }

    //退出编辑
    private void excusefun() {
        // Neither branch calls setResult, so the caller gets no "text" extra and the edit is
        // discarded.
        String nowtext = ("" + etContent.getText().toString()).trim();
        if (nowtext.equals(text)) {
            finish();
        } else {
            dilaog();
        }
    }

    //退出提示
    private void dilaog() {
        // Builds a confirmation dialog. Cancel only dismisses it, and confirm dismisses it and
        // then closes the activity.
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
        // Touches outside the dialog do not dismiss it, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
