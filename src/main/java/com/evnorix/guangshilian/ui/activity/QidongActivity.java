/*
 * Shows a start image that fades from 30% to full opacity over two seconds, then opens
 * GuangGaoActivity and finishes itself, so back navigation does not return here. The status bar is
 * made translucent through the base class hook.
 */
package com.evnorix.guangshilian.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.ui.BaseActivity;

public class QidongActivity extends BaseActivity {
    @BindView(R.id.iv_qidong)
    ImageView ivQidong;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qidong);
        ButterKnife.bind(this);

        //欢迎页面渐显两秒钟，然后进入广告页面
        AlphaAnimation animation = new AlphaAnimation(0.3f,1.0f);
        animation.setDuration(2000);
        ivQidong.startAnimation(animation);

        // The listener is attached after startAnimation and still catches the end, because the
        // animation only runs once the view draws.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                redirectTo();//动画结束跳转界面

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }



    private void redirectTo(){
        StartActivity(GuangGaoActivity.class);
        finish();

    }

    @Override
    protected void setStatusBar() {
        // Overrides the base status bar setup with a translucent bar for this screen.
        StatusBarUtil.setTranslucent(this);
    }
}
