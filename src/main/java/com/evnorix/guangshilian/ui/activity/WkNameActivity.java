/*
 * 工作简介里的单项文字编辑（公司名称）：读 "text"，提交时去掉首尾空格，以结果 1 和 "text" 返回；
 * 返回键不带结果。WkAddressActivity、WkContentActivity 只换布局、标题和空值提示。
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.ui.BaseActivity;

public class WkNameActivity extends BaseActivity {

    /**
     * Protected so subclasses can reach it; it is only set once onCreate has run.
     */
    protected EditText etContent;

    /**
     * Any layout returned here must contain tv_title, et_content, ib_back and tv_subok, because
     * onCreate looks all of them up and casts two of them.
     */
    protected int layoutId() {
        return R.layout.activity_workgsname;
    }

    protected int titleId() {
        return R.string.cv_creat_gzgs;
    }

    /**
     * 内容为空时的提示
     */
    protected int emptyId() {
        return R.string.work_gsname;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ((TextView) findViewById(R.id.tv_title)).setText(getString(titleId()));
        etContent = (EditText) findViewById(R.id.et_content);
        String text = getIntent().getStringExtra("text");
        // A null or whitespace-only "text" leaves the field empty; any other value is shown
        // untrimmed.
        if (text != null && !"".equals(text.trim())) {
            etContent.setText(text);
            etContent.setSelection(etContent.length());
        }
        // Finishing without setResult gives the caller RESULT_CANCELED.
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_subok).setOnClickListener(v -> {
            String px = etContent.getText().toString().trim();
            if ("".equals(px)) {
                toast(getString(emptyId()));
                return;
            }
            // The result code is 1, not RESULT_OK, so callers must test for 1; typing "  abc  "
            // returns the extra "text" as "abc".
            setResult(1, new Intent().putExtra("text", px));
            finish();
        });
    }
}
