/*
 * Collects a time and a content text from two child screens and submits them, with the id of the
 * MyJob passed in, through QJSubNetModel. onCreate reads the job, creates the model and registers
 * its callback before the click handlers exist, so a submit always has a listener. The two rows
 * start QjTimeActivity with request 1 and QjContentActivity with request 2. onActivityResult
 * writes the returned "text" into tvQjtime and tvQjyx, and the submit handler later reads those
 * labels back as its input. Submitting disables the button and shows the progress bar until one of
 * the callbacks restores them.
 */
package com.evnorix.guangshilian.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.MyJob;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.QJSubNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class QjshenqActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rl_qjtime)
    RelativeLayout rlQjtime;
    @BindView(R.id.rl_liyou)
    RelativeLayout rlLiyou;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_qjshenq)
    TextView tvQjshenq;
    @BindView(R.id.tv_t1)
    TextView tvT1;
    @BindView(R.id.tv_qjtime)
    TextView tvQjtime;
    @BindView(R.id.iv_go1)
    ImageView ivGo1;
    @BindView(R.id.tv_t2)
    TextView tvT2;
    @BindView(R.id.tv_qjyx)
    TextView tvQjyx;
    @BindView(R.id.iv_go2)
    ImageView ivGo2;
    private MyJob myJob;
    /**
     * Stays null when the intent carries no "bean" extra, and is then passed to setCid as null.
     */
    private String cid;
    private QJSubNetModel qjSubNetModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qjshenq);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.qingjia_shenq));
        myJob = (MyJob) getIntent().getSerializableExtra("bean");
        if (myJob!=null){
            cid=myJob.getId();
        }
        // The model gets the application context, not this activity.
        qjSubNetModel = new QJSubNetModel(getApplicationContext());
        // Registers the result callback first; getdata is only reachable through the submit click
        // set up next.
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
        rlQjtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QjshenqActivity.this, QjTimeActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        rlLiyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QjshenqActivity.this, QjContentActivity.class);
                // Hands the current reason text to the child screen so it can start from what is
                // already shown.
                intent.putExtra("text", tvQjyx.getText().toString());
                startActivityForResult(intent, 2);

            }
        });

        tvQjshenq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = tvQjtime.getText().toString();
                if (time == null || "".equals(time.trim())) {
                    toast(getString(R.string.qj_timecheck));
                    // Shakes the label of the missing field with setanim, in addition to the
                    // toast.
                    setanim(tvT1);
                    return;
                }
                String content = tvQjyx.getText().toString();
                if (content == null || "".equals(content.trim())) {
                    toast(getString(R.string.qj_shiyoukong));
                    setanim(tvT2);
                    return;
                }
                // Disabling the button blocks a second submit while a request is running; both
                // onSuccess and onError turn it back on.
                tvQjshenq.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                qjSubNetModel.setCid(cid);
                qjSubNetModel.setLeave_time(time);
                qjSubNetModel.setContent(content);
                qjSubNetModel.getdata();
            }
        });
    }

    private void initNetModel() {
        qjSubNetModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data, boolean ishuanc) {
                // Only code "1" closes the screen; any other code leaves the form filled so the
                // user can retry after reading the message.
                String code = data.getCode();
                tvQjshenq.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                // The "" + prefix turns a null message into the text "null" rather than passing
                // null to toast.
                toast("" + data.getMsg());
                if ("1".equals(code)) {
                    // Posts an InfoUpEvent carrying 9 to the default EventBus before closing, so
                    // subscribers can react to the successful submit.
                    EventBus.getDefault().post(new InfoUpEvent<Integer>(new Integer(9)));
                    finish();
                }
            }

            @Override
            public void onError(int error, String msg) {
                tvQjshenq.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                toast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only result code 1 with a non-null intent; a cancelled child screen or a blank
        // returned text keeps the value shown before.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String time = data.getStringExtra("text");
            if (time != null && !"".equals(time.trim())) {
                tvQjtime.setText(time);
            }

        } else if (requestCode == 2 && resultCode == 1 && data != null) {
            String time = data.getStringExtra("text");
            if (time != null && !"".equals(time.trim())) {
                tvQjyx.setText(time);
            }
        }
    }

    private void setanim(View mAs) {

        // Moves the view along x through the keyframes 0, 10, -10, 0. With 120 ms per run, repeat
        // count 3 and reverse mode, it plays 4 runs that alternate direction, for about 480 ms in
        // total, and ends at offset 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mAs, "translationX", 0, 10, -10, 0);
        objectAnimator.setDuration(120);//动画时间
        objectAnimator.setRepeatCount(3);//播放次数
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);//反向
        objectAnimator.start();
    }
}
