/*
 * Reuses WkNameActivity's screen and submit flow, overriding only the title and the empty-input
 * toast resource ids.
 */
package com.evnorix.guangshilian.ui.activity;

import com.evnorix.guangshilian.R;

/**
 * 工作地点编辑，结果同 WkNameActivity
 */
public class WkAddressActivity extends WkNameActivity {

    @Override
    protected int titleId() {
        return R.string.wk_address_title;
    }

    @Override
    protected int emptyId() {
        return R.string.workedit_addkong;
    }
}
