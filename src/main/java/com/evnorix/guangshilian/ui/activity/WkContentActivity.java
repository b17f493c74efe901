/*
 * Runs WkNameActivity's prefill, trim and return flow on its own layout, title and empty message;
 * that layout must still hold every id onCreate looks up.
 */
package com.evnorix.guangshilian.ui.activity;

import com.evnorix.guangshilian.R;

/**
 * 工作内容编辑（多行），结果同 WkNameActivity
 */
public class WkContentActivity extends WkNameActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_workcontent;
    }

    @Override
    protected int titleId() {
        return R.string.cv_creat_gzwhat;
    }

    @Override
    protected int emptyId() {
        return R.string.work_contentkong;
    }
}
