/*
 * Lets the user write a work-log entry for the job passed in the launching Intent and submit it
 * with a completion state. onCreate reads the serialized MyJob under "bean" to get cid. It then
 * wires the network model's callbacks before the click listeners, so every submit has a result
 * handler. The radio group stores the chosen state in curcheck. The submit button checks the text
 * and the state, disables itself, and hands cid, the trimmed content and the state to
 * RizhiSubNetModel. The OnDone callback re-enables the button and shows the server message; on
 * code "1" it also posts an InfoUpEvent and closes.
 */
package com.evnorix.guangshilian.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.MyJob;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.RizhiSubNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：日志记录添加
 */

public class RizhiRecordActivity extends BaseActivity {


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
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_dir)
    TextView tvDir;
    @BindView(R.id.rb_rzfin)
    RadioButton rbRzfin;
    @BindView(R.id.rb_rzwfin)
    RadioButton rbRzwfin;
    @BindView(R.id.rg_rz)
    RadioGroup rgRz;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Job handed in by the caller; may be null, in which case cid keeps its empty default.
     */
    private MyJob myJob;
    /**
     * Selected state: 0 until a radio button is picked, 1 for rb_rzwfin, 2 for rb_rzfin.
     */
    private int curcheck = 0;
    private RizhiSubNetModel rizhiSubNetModel;
    /**
     * Defaults to "" so setCid receives an empty string rather than null when no job was passed.
     */
    private String cid = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rizhiadd);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.gzrizhi_add));
        myJob = (MyJob) getIntent().getSerializableExtra("bean");
        if (null != myJob) {
            cid = myJob.getId();
        }
        tvSubok.setVisibility(View.VISIBLE);
        tvSubok.setText(getString(R.string.gzrizhi_sub));
        rizhiSubNetModel = new RizhiSubNetModel(getApplicationContext());
        // Must run before any submit so the result of getdata reaches the callback below.
        initNetModel();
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
                finish();
            }
        });

        //保存
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so repeated taps cannot fire duplicate requests; each early
                // return and both network callbacks enable it again.
                tvSubok.setEnabled(false);
                String trim = etContent.getText().toString();
                // Whitespace-only input counts as empty, e.g. "   " shows the gzrizhi_notic toast
                // and sends nothing.
                if (null != trim && !"".equals(trim.trim())) {
                    // No radio button chosen yet, so the request is refused until a state is
                    // picked.
                    if (curcheck == 0) {
                        toast(getString(R.string.gzrizhi_notic_state));
                        tvSubok.setEnabled(true);
                        return;
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    rizhiSubNetModel.setCid(cid);
                    rizhiSubNetModel.setContent(trim.trim());
                    // The state travels as text, e.g. curcheck 2 becomes "2".
                    rizhiSubNetModel.setWork_status(curcheck + "");
                    rizhiSubNetModel.getdata();
                } else {
                    toast(getString(R.string.gzrizhi_notic));
                    tvSubok.setEnabled(true);
                }
            }
        });

        rgRz.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any other checkedId leaves curcheck unchanged.
                if (R.id.rb_rzfin == checkedId) {
                    curcheck = 2;
                } else if (R.id.rb_rzwfin == checkedId) {
                    curcheck = 1;
                }
            }
        });

    }

    private void initNetModel() {

        rizhiSubNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bankJob, boolean isEnd) {
                // Only code "1" closes the screen; any other code still shows the message but
                // keeps the entry open so the user can resubmit.
                String info = bankJob.getCode();
                progressBar.setVisibility(View.GONE);
                tvSubok.setEnabled(true);
                toast("" + bankJob.getMsg());
                if ("1".equals(info)) {
                    // Notifies EventBus subscribers with an InfoUpEvent carrying 10 before the
                    // activity finishes.
                    EventBus.getDefault().post(new InfoUpEvent<>(new Integer(10)));
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                progressBar.setVisibility(View.GONE);
                tvSubok.setEnabled(true);
                toast(msg);
            }
        });
    }



}
