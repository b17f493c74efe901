/*
 * Binds leave requests to rows: the leave time and reason always, plus a status badge whose text,
 * color and background depend on leave_status. A refusal-reason block appears only for a rejected
 * request that carries a reason.
 */
package com.evnorix.guangshilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Qingjia;

import java.util.List;

/**
 * 请假记录适配器
 */
public class QingjiaAdapter extends BaseQuickAdapter<Qingjia, BaseViewHolder> {
    public QingjiaAdapter(int layoutResId, @Nullable List<Qingjia> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Qingjia item) {
        TextView tvTime= helper.getView(R.id.tv_time);
        TextView tv_qjstate= helper.getView(R.id.tv_qjstate);
        TextView tvYuanyin= helper.getView(R.id.tv_yuanyin);
        LinearLayout ll_juliyou= helper.getView(R.id.ll_juliyou);
        TextView tvLiyou= helper.getView(R.id.tv_liyou);
        View view2=helper.getView(R.id.view2);
        //状态  0待审批 1驳回 2准假
        String  leave_status= item.getLeave_status();
        String leave_time= item.getLeave_time();
        String content= item.getContent();
        tvTime.setText(leave_time);
        tvYuanyin.setText(content);
        // Every branch sets the visibility of the badge, the reason block and its divider view2,
        // so a recycled row never keeps another request's visibility settings.
        if ("0".equals(leave_status)){
            tv_qjstate.setText(mContext.getResources().getString(R.string.qj_daish1));
            tv_qjstate.setTextColor(mContext.getResources().getColor(R.color.text_999999));
            tv_qjstate.setBackground(mContext.getResources().getDrawable(R.drawable.bg_whitegray));
            tv_qjstate.setVisibility(View.VISIBLE);
            ll_juliyou.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }else if ("1".equals(leave_status)){
            // The refusal reason is read only in this branch; a null or whitespace-only reason
            // hides the block and clears its text, and anything else is shown under the divider.
            String refuse= item.getRefuse();
            tv_qjstate.setText(mContext.getResources().getString(R.string.qingjia_wpizhuen));
            tv_qjstate.setTextColor(mContext.getResources().getColor(R.color.text_999999));
            tv_qjstate.setBackground(mContext.getResources().getDrawable(R.drawable.bg_whitegray));
            tv_qjstate.setVisibility(View.VISIBLE);
            if (refuse==null||"".equals(refuse.trim())){
                ll_juliyou.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                tvLiyou.setText("");
            }else{
                ll_juliyou.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                tvLiyou.setText(refuse);
            }
        }else if ("2".equals(leave_status)){
            tv_qjstate.setText(mContext.getResources().getString(R.string.qingjia_pizhuen));
            tv_qjstate.setTextColor(mContext.getResources().getColor(R.color.colorpeise1));
            tv_qjstate.setBackground(mContext.getResources().getDrawable(R.drawable.bg_oragleline));
            tv_qjstate.setVisibility(View.VISIBLE);
            ll_juliyou.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }else{
            tv_qjstate.setVisibility(View.GONE);
            ll_juliyou.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }
}
