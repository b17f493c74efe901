/*
 * Fills a list row with each record's company name through the CommonAdapter base class, which
 * creates and reuses the row views.
 */
package com.evnorix.guangshilian.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Ruzhi;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class RuzhiAdapter extends CommonAdapter<Ruzhi> {

    public RuzhiAdapter(Context context, int layoutId, List<Ruzhi> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Ruzhi item, int i) {
        TextView tvRuzhi=viewHolder.getView(R.id.tv_ruzhi);
        String company_name= item.getCompany_name();
        tvRuzhi.setText(company_name);
        // Also prints the company name to standard output on every bind.
        System.out.println("company_name:"+company_name);
    }
}
