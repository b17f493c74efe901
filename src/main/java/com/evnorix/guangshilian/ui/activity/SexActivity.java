/*
 * Lets the user pick a sex code, "1" or "2", from a radio group and hands it back to the calling
 * screen. The current code arrives in the "text" extra and pre-checks the matching radio. The
 * radio listener keeps `nowText` in step with the selection. Submit returns `nowText` only when it
 * is "1" or "2". Both the back button and hardware back compare `nowText` with the starting value
 * and ask for confirmation before discarding a change.
 */
package com.evnorix.guangshilian.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.ui.BaseActivity;

/**
 * 功    能：设置性别
 */

public class SexActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_women)
    RadioButton rbWomen;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;

    /**
     * Starting value from the caller, compared with `nowText` in `excusefun` to detect an unsaved
     * change; it becomes null if the extra is absent.
     */
    private String text = "";
    /**
     * Current selection code; null until a radio is preset or checked, otherwise only "1" or "2".
     */
    private String nowText;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.person_sex));
        text = getIntent().getStringExtra("text");
        if ("1".equals(text)) {
            // The radio listener is not registered until `initOnclick` runs, so `nowText` has to
            // be set by hand here to match the preset.
            rbMan.setChecked(true);
            nowText = "1";
        } else if ("2".equals(text)) {
            rbWomen.setChecked(true);
            nowText = "2";
        } else {
            // For a missing or unknown code nothing is checked and `nowText` stays null, so submit
            // shows the hint toast and back exits without a dialog.
            rbMan.setChecked(false);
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
            public void onClick(View view) {
                excusefun();
            }
        });

        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(nowText) || "2".equals(nowText)) {
                    Intent intent = new Intent();
                    intent.putExtra("text", nowText.trim());
                    // Result code 1 rather than RESULT_OK, so the caller must test for 1; the
                    // extra keeps the key "text".
                    setResult(1, intent);
                    finish();
                } else {
                    toast(getResources().getString(R.string.sex_tishi));
                }

            }
        });

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other id, such as -1 when the group is cleared, leaves `nowText` unchanged.
                switch (i) {
                    case R.id.rb_man:
                        nowText = "1";
                        break;
                    case R.id.rb_women:
                        nowText = "2";
                        break;
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Hardware back goes through the same unsaved-change check as the top back button.
        excusefun();
    }

    private void excusefun() {
        // Example: caller passed "1", user taps women, `nowText` is "2", so the dialog shows. With
        // a null `text`, any selection counts as a change because `equals(null)` is false.
        if (null != nowText && !nowText.equals(text)) {
            dilaog();
        } else {
            finish();
        }
    }

    /**
     * Cancel only dismisses the dialog; set dismisses it and finishes without setting a result,
     * which discards the choice. Outside touches do not close it.
     */
    private void dilaog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);

        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        TextView cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView set = (TextView) view.findViewById(R.id.tv_set);
        title.setText(getString(R.string.edit_tstit));
        content.setText(getString(R.string.edit_tishi));
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
