/*
 * Presents one editable text block seeded from the caller and returns the trimmed text. onCreate
 * sets the layout, binds views through ButterKnife, sets the header title and loads the "text"
 * extra into etContent. initOnclick then attaches the back and submit handlers. Submitting
 * non-blank text puts it under the "text" key with result code 1 and finishes. Blank text only
 * shows a toast. Header back and the system back key both run excusefun.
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

public class WorkxmContentActivity extends BaseActivity {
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
     * Value passed in by the caller. Normalised in onCreate so it is an empty string rather than
     * null when the extra is missing or blank.
     */
    private String text = "";
    private EditPersonNetModel editPersonNetModel;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workxmcontent);
        // Has to run after setContentView, because the bound fields are resolved from the inflated
        // layout and are null until then.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.cv_creat_xmwhat));

        // null when the caller supplied no "text" extra. Both that and an all-whitespace value
        // like "  " end in the else branch with an empty field.
        text = getIntent().getStringExtra("text");
        if (null != text && !"".equals(text.trim())) {
            etContent.setText(text);
            // Sets the cursor after the last character, e.g. position 6 for "report".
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
     * Attaches both click handlers. It is called from onCreate after binding, since each listener
     * uses bound views.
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
                // The blank check and the returned value both use the trimmed text: "  plan  "
                // returns "plan", and spaces alone are refused.
                String px = etContent.getText().toString();
                if (px != null && !"".equals(px.trim())) {
                    Intent intent = new Intent();
                    intent.putExtra("text", px.trim());
                    // Result code 1 is used in place of RESULT_OK, so the caller must match on 1
                    // to read the "text" extra.
                    setResult(1, intent);
                    finish();
                } else {
                    // On blank input nothing is returned and the activity stays visible.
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
     * Sends the system back key through the same handler the header back button uses, replacing
     * the default.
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
