/*
 * Lets the user enter or edit a code and returns it only when it matches one of three accepted
 * formats. The starting value comes from the "text" intent extra and is shown with the cursor at
 * its end. Submitting trims the input and checks it. On success the screen finishes with result
 * code 1 and the trimmed text under "text"; otherwise a toast is shown and the screen stays open.
 * Back, from the button or the system key, closes the screen without setting a result.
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
import com.evnorix.guangshilian.ui.BaseActivity;

public class CodeActivity extends BaseActivity {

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
     * Holds the value passed in; set to an empty string when the extra is missing or blank, so
     * later comparisons never see null.
     */
    private String text = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.person_code));
        text = getIntent().getStringExtra("text");
        if (text != null && !"".equals(text.trim())) {
            etContent.setText(text);
            etContent.setSelection(etContent.length());     //将光标移至文字末尾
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
                String s = etContent.getText().toString();
                if (s != null && !"".equals(s.trim())) {
                    // The first pattern takes 18 characters: a six-digit prefix not starting with
                    // 0, a year starting 18, 19, 2 or 3, a month from 01 to 12, a day, three
                    // digits and a last digit or X. The second takes 15 characters with a
                    // two-digit year.
                    String regex = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";
                    String regex15 = "^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$";
                    // String.matches must match the whole string, so this pattern works without
                    // anchors: "AB1234567" (two letters, six digits, then 7) passes, while an
                    // extra trailing character fails.
                    String regex16 = "[A-Z]{1,2}[0-9]{6}([0-9A])";
                    String trim = s.trim();
                    if (trim.matches(regex) || trim.matches(regex15) || trim.matches(regex16)) {
                        Intent intent = new Intent();
                        intent.putExtra("text", s.trim());
                        setResult(1, intent);
                        finish();
                    } else {
                        toast(getResources().getString(R.string.codeformat));
                    }

                } else {
                    toast(getResources().getString(R.string.hint_code));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        excusefun();
    }

    private void excusefun() {
        // Prefixing "" gives a non-null string for the comparison; either branch ends the
        // activity.
        String ntext = "";
        ntext = ntext + etContent.getText().toString();
        text.trim();
        if (!ntext.equals(text)) {
            finish();
        } else {
            finish();
        }
    }

    /**
     * Shows a confirmation dialog that touching outside does not close. Its confirm button
     * dismisses the dialog and closes the activity, while cancel only dismisses it.
     */
    private void dilaog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSet = (TextView) view.findViewById(R.id.tv_set);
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
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
