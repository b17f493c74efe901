/*
 * Lets the user edit one short text value, titled from meqiuzhi_mc, and return it to the caller.
 * The starting value comes from the "text" intent extra. A non-blank save returns the trimmed
 * input under "text" with result code 1, and blank input is refused with a toast. Leaving by the
 * back key or the on-screen back button always closes the screen at once with no result, whatever
 * was typed.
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

public class QiuzhiNameActivity extends BaseActivity {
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
     * Starting value from the caller. After onCreate it is never null, because a missing or blank
     * extra is replaced by "".
     */
    private String text = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiuzhiname);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.meqiuzhi_mc));
        // This is null when the caller passed no "text" extra; the check below then treats the
        // value as empty.
        text = getIntent().getStringExtra("text");

        // Whitespace-only text counts as empty. For example, "  " leaves an empty field and a
        // baseline of "".
        if (text != null && !"".equals(text.trim())) {
            etContent.setText(text);
            // Puts the cursor at the end of the preset text.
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

                // An EditText's text converts to a non-null string, so in practice this check
                // comes down to the blank test.
                String mtext = etContent.getText().toString();
                if (mtext != null && !"".equals(mtext.trim())) {

                    Intent intent = new Intent();
                    // The returned value is trimmed, so " name " comes back to the caller as
                    // "name".
                    intent.putExtra("text", mtext.trim());
                    // Result code 1, not RESULT_OK; the caller has to check for 1.
                    setResult(1, intent);
                    finish();
                } else {
                    // Blank input shows the myqiuzhi_namekong message and keeps the screen open.
                    toast(getResources().getString(R.string.myqiuzhi_namekong));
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
     * Sends the system back key through the same exit path as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        excusefun();
    }

    private void excusefun() {
        // Both branches call finish, so leaving never asks for confirmation and any edit is
        // dropped without a result.
        if (!(etContent.getText().toString() + "").trim().equals(text)) {
            finish();
        }else {
            finish();
        }
    }

    //提示框
    private void dilaog() {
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
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
