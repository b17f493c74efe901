/*
 * Binds the user's job-seeking posts to rows showing name, phone, type, pay, status, city and
 * description, with edit and delete buttons on each row.
 */
package com.evnorix.guangshilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Qiuzhi;

import java.util.List;

/**
 * 我的求职信息
 */
public class QiuzhiAdapter extends BaseQuickAdapter<Qiuzhi, BaseViewHolder> {
    public QiuzhiAdapter(int layoutResId, @Nullable List<Qiuzhi> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Qiuzhi item) {
        TextView tvqiuzhiMc=helper.getView(R.id.tvqiuzhi_mc);
        TextView tvqiuzhiTel=helper.getView(R.id.tvqiuzhi_tel);
        TextView tvqiuzhiType=helper.getView(R.id.tvqiuzhi_type);
        TextView tvqiuzhiXinzi=helper.getView(R.id.tvqiuzhi_xinzi);
        TextView tvqiuzhiState=helper.getView(R.id.tvqiuzhi_state);
        TextView tvqiuzhiAddress=helper.getView(R.id.tvqiuzhi_address);
        TextView tvqiuzhiDir=helper.getView(R.id.tvqiuzhi_dir);
        TextView tv_edit=helper.getView(R.id.tv_edit);
        TextView tv_del=helper.getView(R.id.tv_del);
        View viewLast=helper.getView(R.id.viewlast);
        // Taps on edit and delete are passed to the adapter's child-click listener, which receives
        // the tapped view and the row position and so knows which post to act on.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_del);
        String position_name= item.getPosition_name();
        String position_title= item.getPosition_title();
        String position_tel= item.getPosition_tel();
        String position_type= item.getPosition_type();
        String position_pay= item.getPosition_pay();
        String position_time= item.getPosition_time();
        String position_city= item.getPosition_city();
        String position_status= item.getPosition_status();
        String position_describe= item.getPosition_describe();
        // Each value is joined to an empty string before setText, so a null field shows as the
        // text "null"; non-null values are shown unchanged.
        tvqiuzhiMc.setText(""+position_name);
        tvqiuzhiTel.setText(""+position_tel);
        tvqiuzhiType.setText(""+position_type);
        tvqiuzhiXinzi.setText(""+position_pay);
        tvqiuzhiState.setText(""+position_status);
        tvqiuzhiAddress.setText(""+position_city);
        tvqiuzhiDir.setText(""+position_describe);
    }
}
