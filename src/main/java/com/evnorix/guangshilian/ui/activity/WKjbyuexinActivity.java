/*
 * Lets the user edit one positive decimal amount; the title is the workedit_jiabansale string. The
 * current value arrives as the "text" extra and is shown in an EditText, and the new value is
 * returned under the same key with result code 1. While the user types, DecimalDigitsInputFilter1
 * and a TextWatcher strip a leading dot, extra dots and leading zeros. On submit, a trailing dot
 * is dropped and empty, zero, negative or unparseable input is rejected with a toast. Both the top
 * back button and the hardware back key close the screen without setting a result.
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

/**
 * 加班工作界面
 */
public class WKjbyuexinActivity extends BaseActivity {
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
     * The initial value from the intent. It is never null after onCreate, and excusefun compares
     * the edited text against it.
     */
    private String text = "";

    private EditPersonNetModel editPersonNetModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wkjbyuexin);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.workedit_jiabansale));

        // A missing extra and one made only of spaces both leave the field empty and text set to
        // "".
        text = getIntent().getStringExtra("text");
        if (text == null || "".equals(text.trim())) {
            text = "";
            etContent.setText("");
        } else {//传过来的文本不为空
            try {
                etContent.setText(text);
                // Moves the cursor after the prefilled text so further typing appends to it.
                etContent.setSelection(etContent.length());
            } catch (Exception e) {
                text = "";
                etContent.setText("");
            }
        }
        // Filters are installed after the initial setText, so the value passed in is shown as
        // given and only later edits go through DecimalDigitsInputFilter1. The TextWatcher is
        // likewise added afterwards in initOnclick, so it never corrects the prefilled text.
        etContent.setFilters(new InputFilter[]{new DecimalDigitsInputFilter1(8, 2)});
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

        //输入的框的限制，小数问题、0开头问题限制
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //第一个判断  以 . 开头   去掉所有的 .

                String input = s.toString();
                // Example: ".5" becomes "5". setText runs this watcher again on the new text, so
                // returning here leaves the remaining checks to that nested call.
                if (input != null && input.trim().startsWith(".")) {
                    etContent.setText(input.trim().replace(".", ""));
                    return;
                }

                //这一段 判断是不是有两个 .
                if (s != null) {
                    String source = s.toString().trim();
                    if (source.contains(".")) {
                        int lastDot = source.lastIndexOf(".");
                        int firstDot = source.indexOf(".");
                        // The first and last dot positions differ only when there are two or more
                        // dots. The text is then cut just before the last dot; for example,
                        // "1.2.3" has its last dot at index 3 and becomes "1.2".
                        if (lastDot != firstDot) {
                            source = source.substring(0, lastDot);
                            etContent.setText(source);
                            int len = source.length();
                            if (len > 0) {
                                // setText puts the cursor back at the start, so it is moved to the
                                // end so typing continues where it was.
                                etContent.setSelection(len);
                            }
                            return;
                        }
                    }
                }


                //这一段判断是不是以 0 开头
                if (s != null) {
                    String trimmed = s.toString().trim();
                    boolean isStart0 = isStartwith0(trimmed);
                    // Example: "05" becomes "5". The cursor is then put at the end, as in the dot
                    // check above.
                    if (isStart0) {
                        String val = trimmed.replaceFirst("^0+(?=\\d)", "");
                        etContent.setText(val);
                        int len = val.length();
                        if (len > 0) {
                            etContent.setSelection(len);
                        }
                    }
                }
            }
        });
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tags = etContent.getText().toString();
                // Blank or whitespace-only input shows the workedit_yuexinjb toast and leaves the
                // screen open.
                if (tags != null && !"".equals(tags.trim())) {                //有数据
                    tags = tags.trim();

                    //判断输入的是不是 0.0   0  0.   0.00 等等
                    if (tags.endsWith(".")) {
                        // A trailing dot is dropped, so "12." is submitted as "12"; the field is
                        // updated to show the same value.
                        tags = tags.substring(0, tags.length() - 1);
                        etContent.setText(tags);
                    }
                    try {
                        // Double.valueOf throws on text it cannot parse, such as "-", which ends
                        // in the format toast. "0", "0.0" and "0.00" all parse to 0 and get the
                        // zero toast instead.
                        double pr = Double.valueOf(tags);
                        if (pr <= 0) {
                            toast(getString(R.string.workedit_yuexinjbzero));
                            return;
                        }
                    } catch (Exception e) {
                        toast(getString(R.string.workedit_yuexinformat));
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("text", tags.trim());
                    // Uses result code 1 rather than RESULT_OK; the caller reads the value from
                    // the "text" extra.
                    setResult(1, intent);
                    finish();
                } else {
                    toast(getResources().getString(R.string.workedit_yuexinjb));
                }
            }
        });
    }

    private void initNetModel() {
        // Both outcomes re-enable the submit button and hide the progress bar. Only the error path
        // shows a toast, with the message it receives.
        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String o, boolean autoToast) {
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(int errorCode, String message) {
                toast(message);
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    //m手机后退健
    @Override
    public void onBackPressed() {
        // Routes the hardware back key through the same path as the top back button instead of the
        // default handling.
        excusefun();
    }

    private void excusefun() {
        // The activity finishes whether or not the edited text differs from the initial value in
        // text.
        if (!(("" + etContent.getText().toString()).trim()).equals(text)) {
            finish();
        } else {
            finish();
        }
    }

    //弹出对话框
    private void dilaog() {
        // Builds a confirmation dialog: the set button dismisses it and finishes the activity,
        // cancel only dismisses it, and touching outside does not close it.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View contentView = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        TextView tv_set = contentView.findViewById(R.id.tv_set);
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
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //以0开头
    private boolean isStartwith0(String mString) {
        // True only when a '0' is followed by another digit. "0", "0.5" and "" return false, so a
        // single zero before the decimal point is kept.
        if (mString == null) return false;
        //以0开头
        if (mString.startsWith("00")
                || mString.startsWith("01")
                || mString.startsWith("02")
                || mString.startsWith("03")
                || mString.startsWith("04")
                || mString.startsWith("05")
                || mString.startsWith("06")
                || mString.startsWith("07")
                || mString.startsWith("08")
                || mString.startsWith("09")) {
            return true;
        }
        return false;
    }
}
