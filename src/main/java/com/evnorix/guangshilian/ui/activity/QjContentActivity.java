/*
 * Lets the user edit a free-text reason. onCreate prefills the field from the "text" extra. The
 * submit button returns any non-blank input, trimmed, with result code 1 under the same "text"
 * key. Both the on-screen back button and the system back key go through excusefun, which closes
 * the screen without a result. The bound views are only valid after ButterKnife.bind in onCreate.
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

public class QjContentActivity extends BaseActivity {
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
    private EditPersonNetModel editPersonNetModel;
    @BindView(R.id.tv_subok)
    TextView tvSubok;

    /**
     * Holds the opening value. onCreate turns a missing or blank extra into the empty string, so
     * excusefun never compares against null.
     */
    private String text="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qjcontent);
        ButterKnife.bind(this);
        tvTitle.setText( getResources().getString(R.string.qingjia_yuanyin1));
        text=getIntent().getStringExtra("text");
        if(null!=text&&!"".equals(text.trim())){
            etContent.setText(text);
            // Places the cursor after the prefilled text, so new typing goes to the end.
            etContent.setSelection(etContent.length());
        }else{
            text="";
            etContent.setText("");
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
            public void onClick(View v) {
                excusefun();
            }
        });

        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString();
                if (content == null || "".equals(content.trim())) {
                    // Only an empty or all-whitespace reason is refused. There is no length or
                    // content check, so anything else is accepted.
                    toast(getResources().getString(R.string.qj_shiyoukong));
                } else {
                    Intent intent = new Intent();
                    // Trimmed before returning, e.g. "  sick  " comes back as "sick".
                    intent.putExtra("text", content.trim());
                    setResult(1, intent);
                    finish();
                }

            }
        });
    }




    private void initNetModel() {
        // Success and error both re-enable submit and hide the progress bar; only the error path
        // shows a message.
        editPersonNetModel.setOnDone(new OnDone<String>() {
            @Override
            public void onSuccess(String data, boolean hasMore) {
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

    @Override
    public void onBackPressed() {
        // Goes through excusefun, so the system back key matches the on-screen back button.
        excusefun();
    }

    private void excusefun() {
        String content=""+etContent.getText().toString();
        // Trimming lines the typed text up with the saved value, which onCreate stores untrimmed,
        // before the comparison. Either branch then calls finish with no result set.
        content=content.trim();
        if(!content.equals(this.text)){
            finish();
        }else{
            finish();
        }
    }

    /**
     * 退出编辑确认对话框
     */
    private void dilaog() {
        // Builds the confirmation dialog from dialog_alert_edit. Cancel just dismisses it; confirm
        // dismisses it and closes the screen without a result.
        final Dialog dialog = new Dialog(QjContentActivity.this, R.style.CustomDialog);
        View view = View.inflate(QjContentActivity.this, R.layout.dialog_alert_edit, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_set = (TextView) view.findViewById(R.id.tv_set);
        tv_title.setText(getString(R.string.edit_tstit));
        tv_content.setText(getString(R.string.edit_tishi));
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_set.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setContentView(view);
        // The dialog ignores outside touches, so only its two buttons can close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
