/*
 * Binds each company the user works with to an expandable row. The item's isshow flag decides
 * whether the sub-menu list is shown. curstate records whether the row was expanded at its last
 * bind, so the arrow's collapse animation runs only on a change from expanded to collapsed.
 */
package com.evnorix.guangshilian.adapter;

import android.animation.ObjectAnimator;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.MyJob;

import java.util.List;

/**
 * 我的职位
 */
public class MyJobAdapter extends BaseQuickAdapter<MyJob, BaseViewHolder> {
    public MyJobAdapter(int layoutResId, @Nullable List<MyJob> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyJob item) {
        TextView tvGsname = helper.getView(R.id.tv_gsname);
        ImageView iv_updown = helper.getView(R.id.iv_updown);
        LinearLayout llListroot = helper.getView(R.id.ll_listroot);
        RelativeLayout rlGzjj = helper.getView(R.id.rl_gzjj);
        RelativeLayout rlGzkq = helper.getView(R.id.rl_gzkq);
        RelativeLayout rlGzqj = helper.getView(R.id.rl_gzqj);
        RelativeLayout rlGzxinzi = helper.getView(R.id.rl_gzxinzi);
        RelativeLayout rlGzrizhi = helper.getView(R.id.rl_gzrizhi);
        RelativeLayout rlGzzhaop = helper.getView(R.id.rl_gzzhaop);
        // Clicks on the arrow and on the six menu entries are forwarded to the adapter's
        // child-click listener, which decides what each one does; this adapter only draws the
        // state.
        helper.addOnClickListener(R.id.iv_updown);
        helper.addOnClickListener(R.id.rl_gzjj);
        helper.addOnClickListener(R.id.rl_gzkq);
        helper.addOnClickListener(R.id.rl_gzqj);
        helper.addOnClickListener(R.id.rl_gzxinzi);
        helper.addOnClickListener(R.id.rl_gzrizhi);
        helper.addOnClickListener(R.id.rl_gzzhaop);
        boolean isshow = item.isIsshow();
        // Expanding replays the 0 to 180 degree arrow rotation on every bind and marks curstate
        // true, so a later collapse animates back.
        if (isshow){
            //展开 箭头向上
            ivdownorup(iv_updown,0,180);
            llListroot.setVisibility(View.VISIBLE);
            item.setCurstate(true);
        }else {
            boolean state = item.isCurstate();
            if (state){
                //收缩   箭头向下
                ivdownorup(iv_updown,180,0);
                llListroot.setVisibility(View.GONE);
            }else{
                // The row was collapsed before and is collapsed now, so no collapse animation is
                // needed; an arrow still rotated from a row drawn earlier in this view is turned
                // back to 0.
                llListroot.setVisibility(View.GONE);
                try {
                    Float rotation = iv_updown.getRotation();
                    if (rotation>0f){
                        ivdownorup(iv_updown,180,0);
                    }
                } catch (Exception e) {
                }
            }
            item.setCurstate(false);
        }
        tvGsname.setText(item.getCompany_name());
    }

    //属性动画改变箭头方向
    private void ivdownorup(View v,float start,float end){
        if (v == null) return;
        final ObjectAnimator ojbectAnimator = ObjectAnimator.ofFloat(v,"rotation",start,end).setDuration(300);
        ojbectAnimator.setInterpolator(new LinearInterpolator());
        ojbectAnimator.start();

    }
}
