/*
 * Edits one positive decimal amount under the workedit_yuexin title, passed in and returned
 * through the "text" extra. The returned value comes with result code 1. A
 * DecimalDigitsInputFilter1 and a TextWatcher reshape the text as it is typed by removing a
 * leading dot, a second dot and leading zeros. The submit button checks the trimmed value: a
 * trailing dot is removed, and blank, zero, negative and unparseable values each produce their own
 * toast. Back, from either the top button or the hardware key, finishes without setting a result.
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
 * 工作月薪界面
 */
public class WKyuexinActivity extends BaseActivity {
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
     * The value received from the intent, normalised to "" when missing or blank; excusefun
     * compares the edited text against it.
     */
    private String text = "";

    private EditPersonNetModel editPersonNetModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wkyuexin);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.workedit_yuexin));

        text = getIntent().getStringExtra("text");

        // Text made only of spaces counts as empty, so the field starts blank.
        if (text == null || "".equals(text.trim())) {
            text = "";
            etContent.setText("");
        } else {//传过来的文本不为空
            try {
                etContent.setText(text);

                // Places the cursor at the end of the prefilled value.
                etContent.setSelection(etContent.length());

            } catch (Exception e) {
                text = "";
                etContent.setText("");
            }
        }
        // Set after the initial setText, so the prefilled value is not passed through the filter.
        // The TextWatcher is also attached later, in initOnclick.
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

        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tags = etContent.getText().toString();
                // Empty or whitespace-only input shows the workedit_yuexinkong toast and keeps the
                // screen open.
                if (tags != null && !"".equals(tags.trim())) {                //有数据
                    tags = tags.trim();

                    //判断输入的是不是 0.0   0  0.   0.00 等等
                    if (tags.endsWith(".")) {
                        // Example: "3000." becomes "3000", and the field is updated to match.
                        tags = tags.substring(0, tags.length() - 1);
                        etContent.setText(tags);
                    }
                    try {
                        // Unparseable text such as "-" throws and shows the format toast. Values
                        // that parse to zero or below, e.g. "0.00", show the workedit_yuexinzero
                        // toast.
                        double pr = Double.valueOf(tags);
                        if (pr <= 0) {
                            toast(getString(R.string.workedit_yuexinzero));
                            return;
                        }
                    } catch (Exception e) {
                        toast(getString(R.string.workedit_yuexinformat));
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("text", tags);
                    // Result code 1 with the trimmed value in the "text" extra.
                    setResult(1, intent);
                    finish();
                } else {
                    toast(getResources().getString(R.string.workedit_yuexinkong));
                }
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
                // Example: ".8" becomes "8". setText triggers this watcher again on the new text,
                // so the return hands the later checks to that call.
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
                        // Differing first and last dot indexes mean at least two dots. Everything
                        // from the last dot on is dropped, e.g. "2.5.1" becomes "2.5".
                        if (lastDot != firstDot) {
                            source = source.substring(0, lastDot);
                            etContent.setText(source);
                            int len = source.length();
                            if (len > 0) {
                                // Restores the cursor to the end, because setText moves it to the
                                // start.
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
                    // Example: "08" becomes "8", with the cursor moved to the end when text
                    // remains.
                    if (isStart0) {
                        String val = trimmed.substring(1);
                        etContent.setText(val);
                        int len = val.length();
                        if (len > 0) {
                            etContent.setSelection(len);
                        }
                    }
                }
            }
        });
    }

    //网络请求回调
  private void initNetModel() {
    // Success and error both re-enable the submit button and hide the progress bar; the error path
    // also shows its message as a toast.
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
        // Sends the hardware back key through excusefun instead of the default back handling.
        excusefun();
    }

    private void excusefun() {
        // Either branch finishes the activity, whether or not the text was changed.
        if (!(("" + etContent.getText().toString()).trim()).equals(text)) {
            finish();
        } else {
            finish();
        }
    }

    //弹出对话框
    private void dilaog() {
        // The confirm button dismisses the dialog and closes the screen, cancel only dismisses it,
        // and outside touches are ignored.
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
        // Returns true for a '0' followed by a digit, such as "05". "0", "0.5" and the empty
        // string return false, so one leading zero before a dot is allowed.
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
