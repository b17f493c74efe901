/*
 * Binds wallet records to rows with the remark, the creation time and the amount prefixed by the
 * rmb string resource.
 */
package com.evnorix.guangshilian.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Qianbao;

import java.util.List;

/**
 * 钱包适配器
 */
public class QianbaoAdapter extends BaseQuickAdapter<Qianbao,BaseViewHolder> {

    public QianbaoAdapter(int layoutResId, @Nullable List<Qianbao> data ) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Qianbao item) {
        TextView tvQbuse=helper.getView(R.id.tv_qbuse);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tvTime = helper.getView(R.id.tv_time);
        String remark= item.getRemark();
        String amount= item.getAmount();
        String create_time= item.getCreate_time();
        String pay_type= item.getType();
        // 类型为"2"时金额前显示负号
        if ("2".equals(pay_type)){
            // Type "2" puts " -" between the currency text and the amount, so amount "50" shows as
            // the currency text followed by " -50". Any other type, null included, shows the
            // currency text followed by "50".
            tv_money.setText(mContext.getResources().getString(R.string.rmb)+" -"+amount);
        }else{
            tv_money.setText(mContext.getResources().getString(R.string.rmb)+amount);
        }
        tvQbuse.setText(remark);
        tvTime.setText(create_time);
    }
}
