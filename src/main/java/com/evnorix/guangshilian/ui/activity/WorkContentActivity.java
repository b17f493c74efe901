/*
 * Shows one text field prefilled from the caller and returns the edited, trimmed text to it.
 * onCreate sets the layout, binds the views, sets the header title and seeds etContent from the
 * "text" extra, then initOnclick wires the header back button and the submit view. Submit only
 * succeeds for non-blank input: it puts the trimmed text under the same "text" key, sets result
 * code 1 and finishes. The header back button and the system back key both go through excusefun.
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

public class WorkContentActivity extends BaseActivity {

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
    /**
     * Value received from the caller. After onCreate it is never null, because a missing or blank
     * extra is replaced by an empty string.
     */
    private String text = "";
    private EditPersonNetModel editPersonNetModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workcontent);
        // Fills every @BindView field from the layout that was just inflated, so this call must
        // follow setContentView. Touching a view field before it would hit null.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.cv_creat_gzwhat));
        // getStringExtra gives null when the caller sent no "text" extra. The check below covers
        // that case and whitespace-only input: "   " trims to empty and takes the else branch.
        text = getIntent().getStringExtra("text");
        if (text != null && !"".equals(text.trim())) {
            etContent.setText(text);
            // Moves the cursor past the last character, e.g. to position 5 for "hello", so typing
            // continues the existing text.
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
     * Called once from onCreate after binding, because both listeners use bound views.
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
                // Reads the current field text. "  ok  " passes the blank check and is sent back
                // as "ok", while "   " is rejected.
                String px = etContent.getText().toString();
                if (px != null && !"".equals(px.trim())) {
                    Intent intent = new Intent();
                    intent.putExtra("text", px.trim());
                    // Uses result code 1 rather than RESULT_OK, so the caller's onActivityResult
                    // must test for 1 to read the "text" extra.
                    setResult(1, intent);
                    finish();
                } else {
                    // Blank input only shows a toast; the screen stays open and no result is set.
                    toast(getResources().getString(R.string.work_contentkong));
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
     * Replaces the default back handling so the system back key takes the same path as the header
     * back button.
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
