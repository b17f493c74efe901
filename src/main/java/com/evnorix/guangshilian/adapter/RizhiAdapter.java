/*
 * Binds work-log entries to rows with content, creation time, a status badge and a checkbox for
 * selection. The isshow flag, changed from outside, controls checkbox visibility for all rows on
 * their next bind. Each checkbox's checked state comes from its item.
 */
package com.evnorix.guangshilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Rizhi;

import java.util.List;

public class RizhiAdapter extends BaseQuickAdapter<Rizhi,BaseViewHolder> {
    private boolean isshow=false;

    public RizhiAdapter(int layoutResId, @Nullable List<Rizhi> data ) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rizhi item) {
        CheckBox checkbox=helper.getView(R.id.cb_rizhi);
        TextView tv_rizhicont=helper.getView(R.id.tv_rizhicont);
        TextView tvTime=helper.getView(R.id.tv_time);
        TextView tv_rizhistate=helper.getView(R.id.tv_rizhistate);
        View viewLast=helper.getView(R.id.view2);
        String  content= item.getContent();
        String create_time= item.getCreate_time();
        //1 未处理 2 已处理
        String state= item.getWork_status();
        boolean isCheck = item.isCheck();
        helper.addOnClickListener(R.id.cb_rizhi);
        tv_rizhicont.setText(content);
        tvTime.setText(create_time);
        // Only statuses "1" and "2" restyle the badge, each setting text, color and background
        // together; any other value leaves the badge as it already was.
        if ("1".equals(state)){
            tv_rizhistate.setText(mContext.getResources().getString(R.string.gzrizhi_wfin));
            tv_rizhistate.setTextColor(mContext.getResources().getColor(R.color.text_999999));
            tv_rizhistate.setBackground(mContext.getResources().getDrawable(R.drawable.bg_whitegray));
        }else if("2".equals(state)){
            tv_rizhistate.setText(mContext.getResources().getString(R.string.gzrizhi_yfin));
            tv_rizhistate.setTextColor(mContext.getResources().getColor(R.color.colorpeise1));
            tv_rizhistate.setBackground(mContext.getResources().getDrawable(R.drawable.bg_oragleline));
        }

        if (isshow){
            checkbox.setVisibility(View.VISIBLE);
        }else{
            checkbox.setVisibility(View.GONE);
        }
        // The check mark is redrawn from the item on every bind, so a toggle that is not stored in
        // the item is lost when the row is rebound.
        checkbox.setChecked(isCheck);
    }

    public boolean isIsshow() {
        return isshow;
    }

    /**
     * Does not refresh the list; visible rows change only when they are bound again.
     */
    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }
}
