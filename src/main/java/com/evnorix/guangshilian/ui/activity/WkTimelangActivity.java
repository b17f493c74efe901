/*
 * Lets the user edit a working-hours figure that arrives in the "text" extra, and returns the
 * checked value to the caller. onCreate shows the incoming value and adds a text watcher that
 * cleans each edit as it is typed. The submit button parses the trimmed text as a number. It
 * returns the value with result code 1 only when it is above 0 and at most 24. Both back paths
 * close the screen without setting a result. The field text keeps the starting value so the exit
 * path can compare against it.
 */
package com.evnorix.guangshilian.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.evnorix.guangshilian.view.DecimalDigitsInputFilter1;

public class WkTimelangActivity extends BaseActivity {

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
     * Set in onCreate: a null or blank extra becomes the empty string, so the equals check in
     * excusefun never receives null.
     */
    private String text = ""; //传入的原始内容

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wklongtime);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.work_time_long));
        text = getIntent().getStringExtra("text");

        // Only non-blank input is shown, and the cursor goes to the end so typing continues after
        // the existing value.
        if (text != null && !"".equals(text.trim())) {
            etContent.setText(text);
            etContent.setSelection(etContent.length());
        } else {
            text = "";
            etContent.setText("");
        }
        etContent.setFilters(new InputFilter[]{new DecimalDigitsInputFilter1(4, 1)});

        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initOnclick() {
        //监听限制输入内容
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // A leading dot is removed together with every other dot, e.g. ".5" becomes "5".
                if (temp != null && temp.trim().startsWith(".")) {
                    etContent.setText(temp.trim().replace(".", ""));
                    return;
                }

                if (temp != null) {
                    String traim = temp.trim();
                    // 出现第二个小数点时，截掉最后一个小数点及其后内容
                    if (traim.contains(".")) {
                        int index = traim.lastIndexOf(".");
                        int index2 = traim.indexOf(".");
                        // Different first and last positions mean at least two dots. For "12.3."
                        // the first dot is at 2 and the last at 4, so the text is cut to "12.3".
                        if (index != index2) {
                            traim = traim.substring(0, index);
                            etContent.setText(traim);
                            int len = traim.length();
                            // setText moves the cursor to the start, so it is put back at the end;
                            // an empty result needs no selection.
                            if (len > 0) {
                                etContent.setSelection(len);
                            }
                            return;
                        }
                    }
                }

                //以0开始，后面紧跟数字时去掉0
                if (temp != null) {
                    String t = temp.trim();
                    boolean ishave = isStartwith0(t);
                    // A zero followed by a digit is stripped, e.g. "05" becomes "5". A lone "0" or
                    // "0." does not match and stays as it is.
                    if (ishave) {
                        String txt = t.substring(1);
                        etContent.setText(txt);
                        int len = txt.length();
                        if (len > 0) {
                            etContent.setSelection(len);
                        }
                    }
                }


            }
        });


        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                excusefun();
            }
        });

        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input skips this block and falls through to the toast at the end.
                String content = etContent.getText().toString();

                if (content != null && !"".equals(content.trim())) {
                    String temp = content.trim();
                    // A trailing dot left from typing is dropped before parsing, e.g. "8." becomes
                    // "8".
                    if (temp.endsWith(".")) {
                        temp = temp.substring(0, temp.length() - 1);
                        etContent.setText(temp);
                    }

                    try {
                        // A parse failure and each range check show their own message and keep the
                        // screen open. For example "24" passes, while "24.5" and "0" do not.
                        Double number = Double.valueOf(temp);
                        if (number > 24) {
                            toast(getResources().getString(R.string.workedit_timekong2));
                            return;
                        } else if (number <= 0) {
                            toast(getResources().getString(R.string.workedit_timekong3));
                            return;
                        }
                    } catch (Exception e) {
                        toast(getResources().getString(R.string.workedit_timekong1));
                        return;
                    }

                    // The value goes back under the same "text" key it arrived in, with result
                    // code 1.
                    Intent intent = new Intent();
                    intent.putExtra("text", temp.trim());
                    WkTimelangActivity.this.setResult(1, intent);
                    WkTimelangActivity.this.finish();
                    return;

                }

                toast(getResources().getString(R.string.workedit_timekong1));
            }
        });
    }

    private void initNetModel() {
        // When the model reports success or failure, submit is enabled again and the progress bar
        // is hidden; on failure the error text is toasted first.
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
     * Both branches finish the activity without a result, so nothing typed here reaches the caller
     * by this path.
     */
    private void excusefun() {
        String txt = "" + etContent.getText().toString();
        txt = txt.trim();

        if (txt.equals(text)) {
            WkTimelangActivity.this.finish();
            return;
        }
        WkTimelangActivity.this.finish();
    }


    private void dilaog() {
        // Confirm dismisses the dialog and closes the activity, cancel only dismisses it; touching
        // outside does not close it.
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
                WkTimelangActivity.this.finish();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * True only when the text starts with 0 followed by any digit, "00" included; null gives
     * false.
     */
    private boolean isStartwith0(String content) {
        if (content == null) {
            return false;
        }
        if (content.startsWith("00") || content.startsWith("01") || content.startsWith("02") || content.startsWith("03") || content.startsWith("04") || content.startsWith("05") || content.startsWith("06") || content.startsWith("07") || content.startsWith("08") || content.startsWith("09")) {
            return true;
        }
        return false;
    }

}
