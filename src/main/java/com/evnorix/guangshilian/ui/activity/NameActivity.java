/*
 * Lets the user edit one line of text received in the "text" extra and returns the trimmed result
 * to the caller. onCreate binds the views, stores the incoming value in text and pre-fills the
 * EditText. The submit button checks the input and returns it with result code 1 in an Intent
 * extra that is also named "text". The header back button and the system back key both go through
 * excusefun, which closes the screen without setting a result. All listeners depend on
 * ButterKnife.bind having run in onCreate.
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
 * 编辑昵称
 */
public class NameActivity extends BaseActivity {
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
     * Starting value from the intent. It is set to "" when the extra is missing or blank, and
     * excusefun compares the edited text against it.
     */
    private String text = "";

    private EditPersonNetModel editPersonNetModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        // Must run before any view field is used, because the annotated fields stay null until
        // binding fills them.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.person_name));
        text = getIntent().getStringExtra("text");
        // A missing or whitespace-only extra, for example "   ", becomes "" so the field starts
        // empty instead of showing blanks.
        if (text == null || "".equals(text.trim())) {
            text = "";
            etContent.setText("");
        } else {
            etContent.setText(text);
            // Setting the selection to the text length puts the cursor after the last character,
            // so typing appends to the existing value.
            etContent.setSelection(etContent.length());//将光标移至文字末尾
        }
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 点击事件
     */
    private void initOnclick() {
        //返回
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                excusefun();
            }
        });
        //完成
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = etContent.getText().toString();
                // Whitespace-only input such as "  " is rejected with a toast and the screen stays
                // open.
                if (s == null || "".equals(s.trim())) {
                    toast(getResources().getString(R.string.notice_name));
                } else {
                    Intent intent = new Intent();
                    // The value is trimmed before it is returned, so "  abc " comes back as "abc".
                    intent.putExtra("text", s.trim());
                    // The result code is 1, not RESULT_OK (-1), so the caller has to test for 1 to
                    // read the extra.
                    setResult(1, intent);
                    NameActivity.this.finish();
                }
            }
        });
    }


    /**
     * 网络请求回调
     */
    private void initNetModel() {
        // Both callbacks re-enable the submit button and hide the spinner. onError also shows the
        // error message as a toast.
        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String result, boolean isSuccess) {
                tvSubok.setEnabled(true);//设置提交按钮可点击
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                toast(errorMsg);
                tvSubok.setEnabled(true);//设置提交按钮可点击
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same path as the header back button instead of
        // calling super.
        excusefun();
    }

    /**
     * 点击返回操作
     */
    private void excusefun() {
        // Concatenating with "" gives a String for the trim and compare below.
        String editstr = "" + etContent.getText().toString();
        if (editstr.trim().equals(text)) {
            NameActivity.this.finish();
        } else {
            NameActivity.this.finish();
        }
    }

    /**
     * 更改提示
     */
    private void dilaog() {
        // Builds a custom-styled confirmation dialog. tv_cancle only dismisses it so editing can
        // continue, while tv_set dismisses it and finishes the activity.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View inflate = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView title = inflate.findViewById(R.id.tv_title);
        TextView content = inflate.findViewById(R.id.tv_content);
        TextView cancle = inflate.findViewById(R.id.tv_cancle);
        TextView set = inflate.findViewById(R.id.tv_set);
        title.setText(getString(R.string.edit_tstit));
        content.setText(getString(R.string.edit_tishi));

        //继续编辑按钮事件
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //设置取消按钮事件
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setContentView(inflate);
        // Touching outside does not close the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
