/*
 * Splash advertisement screen that loads an ad image through SysContentGgNetModel, then moves on
 * to HomeActivity. onCreate registers the OnDone listener before requesting type "5" data, so no
 * result arrives without a handler. A usable image starts a one-second countdown driven by handler
 * messages with what equal to 1. A non-"1" code, a missing or blank image, or an error skips
 * straight ahead. The skip button, the end of the countdown and every failure path all go through
 * redirectTo, which starts HomeActivity only once.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Guanggao;
import com.evnorix.guangshilian.entry.GuanggaoRoot;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.SysContentGgNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.GlideUtil;

public class GuangGaoActivity extends BaseActivity {

    //广告

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_tp)
    ImageView ivTp;
    @BindView(R.id.tv_topt)
    TextView tvTopt;
    @BindView(R.id.tv_djs)
    TextView tvDjs;
    @BindView(R.id.ll_tg)
    LinearLayout llTg;

    // 广告倒计时秒数
    int count = 5;
    private SysContentGgNetModel sysContentNetModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanggao);
        ButterKnife.bind(this);
        sysContentNetModel = new SysContentGgNetModel(getApplicationContext());
        llTg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled and the pending tick removed, so the countdown cannot
                // fire again after a skip. redirectTo's guard still stops a second navigation.
                llTg.setEnabled(false);
                if (handler != null) {
                    handler.removeMessages(1);
                }
                redirectTo();

            }
        });
        tvDjs.setText("5S");
        initNetModel();
        sysContentNetModel.setType("5");
        sysContentNetModel.getdata();
    }

    private void initNetModel() {
        sysContentNetModel.setOnDone(new OnDone<GuanggaoRoot>() {
            @Override
            public void onSuccess(GuanggaoRoot data, boolean isReflash) {
                String code = data.getCode();
                Guanggao guanggao = data.getData();
                // Only code "1" with a non-blank image shows the ad. Every other outcome goes
                // straight to HomeActivity.
                if ("1".equals(code)) {
                    if (guanggao != null) {
                        String img = guanggao.getImg();
                        if (img != null && !"".equals(img.trim())) {
                            GlideUtil.loadguanggaoLogo(GuangGaoActivity.this, img, ivTp);
                            llTg.setVisibility(View.VISIBLE);
                            tvDjs.setVisibility(View.VISIBLE);
                            /**
                             * 让广告图显示5秒
                             */
                            tvDjs.setText("5S");
                            // 1秒后切换
                            Message message = handler.obtainMessage(1);
                            // The countdown starts as soon as the image load is requested, whether
                            // or not the image has finished loading.
                            handler.sendMessageDelayed(message, 1000);
                        } else {
                            redirectTo();
                        }
                    } else {
                        redirectTo();
                    }
                } else {
                    //没有数据
                    redirectTo();
                }

            }

            @Override
            public void onError(int code, String info) {
                System.out.println("code:" + code);
                redirectTo();
            }
        });
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    count--;
                    if (count > 0) {
                        tvDjs.setText(count + "S");
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        tvDjs.setText(count + "S");
                        redirectTo();
                    }

                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Cleared on the first redirectTo call, so later calls from the timer, skip button or
     * callbacks do nothing. synchronized keeps the check and the update together.
     */
    private boolean isstart = true;

    private synchronized void redirectTo() {
        if (isstart) {
            System.out.println("GuangGaoActivity");
            isstart = false;
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }

    }


    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent over ivTp so the ad image can reach the top of the
        // screen.
        StatusBarUtil.setTranslucentForImageView(this, ivTp);
    }


}
