/*
 * Lets the user edit one free-text section and submit it to the server. onCreate reads the section
 * type, the existing text and a record id from the launching Intent, picks the title and hint for
 * type 5, 6 or 7, and prefills the editor. Submitting passes the trimmed text, the type and the id
 * to CVOtherNetModel. Its OnDone callback re-enables the form and, on code "1", posts an
 * InfoUpEvent and closes the screen. The iswork flag is set on submit and cleared in both
 * callbacks, and it blocks leaving while a request is in flight.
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
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVOtherNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class CVOtherActivity extends BaseActivity {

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


    private CVOtherNetModel cvOtherNetModel;
    /**
     * text holds the prefilled content, normalised to an empty string when the extra is null or
     * blank. id is passed to the network model unchanged and is null if the extra is absent.
     */
    private String text = "", id;
    /**
     * Section type sent to the server; the Intent default of 5 applies when no type extra is
     * given.
     */
    private int type = 5;
    /**
     * True from a submit click until onSuccess or onError runs; while true, both the back button
     * and system back are ignored.
     */
    private boolean iswork = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvother);

        // Binding must follow setContentView, because the generated binder searches the window's
        // decor view.
        ButterKnife.bind(this);

        Intent extr = getIntent();
        text = extr.getStringExtra("text");
        type = extr.getIntExtra("type", 5);
        id = extr.getStringExtra("id");

        // A type other than 5, 6 or 7 leaves the title and hint as the layout defines them, but
        // that value is still submitted.
        if (type == 5) {
            tvTitle.setText(getResources().getString(R.string.zaixiao));
            etContent.setHint(getString(R.string.school_hint_content));
        } else if (type == 6) {
            tvTitle.setText(getResources().getString(R.string.jntec));
            etContent.setHint(getString(R.string.jn_hint_content));
        } else if (type == 7) {
            tvTitle.setText(getResources().getString(R.string.fjinfo));
            etContent.setHint(getString(R.string.fujinfo_hint_content));
        }

        if (text == null || "".equals(text.trim())) {
            text = "";
            etContent.setText("");
        } else {
            etContent.setText(text);
            // Puts the cursor after the prefilled text, for example after all 12 characters of a
            // 12-character entry.
            etContent.setSelection(etContent.length());
        }
        cvOtherNetModel = new CVOtherNetModel(getApplicationContext());
        initOnclick();
        // The callback is registered here, before any click can start a request.
        initNetModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iswork) {
                    return;
                }
                excusefun();
            }
        });
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString();
                // Whitespace-only input counts as empty: a toast is shown and nothing is sent.
                if (content == null || "".equals(content.trim())) {
                    toast(getResources().getString(R.string.cvother_content));
                    return;
                }
                // Disabling the button and setting iswork before the request prevents a double
                // submit and blocks leaving until a callback resets them.
                tvSubok.setEnabled(false);
                iswork = true;
                progressBar.setVisibility(View.VISIBLE);
                cvOtherNetModel.setDescribe(content.trim());
                // The type is sent as its decimal string, so 6 becomes "6".
                cvOtherNetModel.setType("" + type);
                cvOtherNetModel.setId(id);
                cvOtherNetModel.getdata();
            }
        });
    }

    private void initNetModel() {
        cvOtherNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean cvNewRoot, boolean hasNext) {
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                String code = cvNewRoot.getCode();
                iswork = false;
                // Only code "1" closes the screen. Any other code re-enables the form and stays
                // open without a message. The event carries 7 whatever the section type.
                if ("1".equals(code)) {
                    EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(7)));
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Shows the model's message and restores the form so the user can submit again.
                toast(msg);
                tvSubok.setEnabled(true);
                iswork = false;
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (iswork) {
            return;
        }
        excusefun();
    }

    /**
     * Compares the trimmed editor content with the prefilled text; whichever way the comparison
     * goes, the screen is finished.
     */
    private void excusefun() {
        String content = "" + etContent.getText().toString();
        if (!content.trim().equals(text)) {
            finish();
        } else {
            finish();
        }
    }

    /**
     * Builds a confirmation dialog that a touch outside does not close. Cancel only dismisses it;
     * confirm dismisses it and finishes the activity.
     */
    private void dilaog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_edit, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_set);

        tvTitle.setText(getString(R.string.edit_tstit));
        tvContent.setText(getString(R.string.edit_tishi));
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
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
