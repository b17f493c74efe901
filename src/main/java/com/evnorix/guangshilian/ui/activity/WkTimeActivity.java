/*
 * Declares a BaseActivity whose only members are Butter Knife–bound view fields for the header,
 * input, progress bar and submit button; it sets no layout and adds no behavior of its own.
 */
package com.evnorix.guangshilian.ui.activity;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.ui.BaseActivity;

/**
 * 只为 WkTimeActivity_ViewBinding 保留的字段；工作时长由 WkTimelangActivity 编辑，本界面没有入口
 */
public class WkTimeActivity extends BaseActivity {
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
}
