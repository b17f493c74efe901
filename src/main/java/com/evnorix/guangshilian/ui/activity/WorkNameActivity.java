/*
 * Edits a single line of text handed over by the caller and sends the trimmed result back.
 * onCreate inflates the layout, binds the views with ButterKnife, sets the header title and copies
 * the "text" extra into etContent. It then installs the click handlers. The submit view rejects
 * blank input with a toast; otherwise it returns the text under the same "text" key with result
 * code 1 and closes. Header back and system back share excusefun.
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

public class WorkNameActivity extends BaseActivity {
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
     * Caller's starting value. onCreate turns a missing or blank extra into an empty string, so
     * the field is non-null from then on.
     */
    private String text = "";
    private EditPersonNetModel editPersonNetModel;
    @BindView(R.id.tv_subok)
    TextView tvSubok;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workgsname);
        // Must follow setContentView: the bound fields are looked up in the inflated layout and
        // stay null until this call.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.cv_creat_gzgs));
        // Null when the caller put no "text" extra. Null and whitespace-only values such as "  "
        // both fall through to the else branch and leave the field empty.
        text = getIntent().getStringExtra("text");
        if (null != text && !"".equals(text.trim())) {
            etContent.setText(text);
            // Places the cursor after the prefilled text, e.g. at index 4 for "abcd".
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
     * Wires both clickable views; it relies on the binding done earlier in onCreate.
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
                // The blank test and the returned value both use the trimmed text: " Acme " is
                // returned as "Acme", and a field of spaces is refused.
                String px = etContent.getText().toString();
                if (px != null && !"".equals(px.trim())) {
                    Intent intent = new Intent();
                    intent.putExtra("text", px.trim());
                    // Result code 1 instead of RESULT_OK; the caller has to compare against 1
                    // before reading the "text" extra.
                    setResult(1, intent);
                    finish();

                } else {
                    // Nothing is returned on blank input; the toast explains and the activity
                    // keeps running.
                    toast(getResources().getString(R.string.work_gsname));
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
     * Routes the system back key through the same handler as the header back button instead of the
     * default behaviour.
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
