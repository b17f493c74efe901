/*
 * Lets the user type or correct one value passed in by the caller and returns the trimmed result.
 * onCreate sets the layout, binds the views, sets the header title and fills etContent from the
 * "text" extra before installing the listeners. On submit, non-blank text goes back under the
 * "text" key with result code 1 and the screen finishes. Blank text triggers a toast. Both back
 * paths call excusefun.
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

public class WorkZhiwActivity extends BaseActivity {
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
    /**
     * Initial value from the caller; never null after onCreate, since a missing or blank extra is
     * stored as an empty string.
     */
    private String text = "";
    private EditPersonNetModel editPersonNetModel;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workgszhiwei);
        // Populates the @BindView fields; it needs the layout already set, so it cannot move above
        // setContentView.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.cv_creat_gzzw));
        // Returns null if the caller sent no "text" extra. The check below treats that like
        // whitespace-only input, e.g. "\t " trims to empty and clears the field.
        text = getIntent().getStringExtra("text");
        if (null != text && !"".equals(text.trim())) {
            etContent.setText(text);
            // Puts the cursor at the end of the prefilled value, e.g. index 3 for "abc".
            etContent.setSelection(etContent.length());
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


    /**
     * Installs the click handlers once, after the views are bound in onCreate.
     */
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

                // Trimming decides both acceptance and the returned value: "  lead  " comes back
                // as "lead", while an all-space entry is refused.
                String px = etContent.getText().toString();
                if (px != null && !"".equals(px.trim())) {
                    Intent intent = new Intent();
                    intent.putExtra("text", px.trim());
                    // The caller sees result code 1, not RESULT_OK, and must check for 1 to find
                    // the "text" extra.
                    setResult(1, intent);
                    finish();
                } else {
                    // Rejected input leaves the screen open with no result set.
                    toast(getResources().getString(R.string.work_gszhiwei));
                }
            }
        });
    }


    private void initNetModel() {
        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String model, boolean success) {
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Makes the system back key behave like the header back button by calling the same handler.
     */
    @Override
    public void onBackPressed() {
        excusefun();
    }

    private void excusefun() {
        if (!("" + etContent.getText().toString()).trim().equals(text)) {
            finish();
        } else {
            finish();
        }
    }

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
