/*
 * Shows a list of Hangye options and highlights the one whose id equals checkid, styling it with
 * the same drawables and colors as Hangye1Adapter. Unlike that adapter, it keeps only the selected
 * id and not the selected item.
 */
package com.evnorix.guangshilian.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Hangye;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HangyeAdapter extends CommonAdapter<Hangye> {

    /**
     * Selected industry id. Each row's id is compared to it with equals on every bind.
     */
    private String checkid = "";

    public HangyeAdapter(Context context, int layoutId, List<Hangye> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Hangye hangye, int position) {
        TextView tvhy = (TextView) holder.getView(R.id.tv_hy);
        String id = hangye.getId();
        String name = hangye.getName();

        // The matching row gets the green background and white text. Every other row is reset to
        // gray and dark text.
        if (id.equals(checkid)) {
            tvhy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_luse));
            tvhy.setTextColor(mContext.getResources().getColor(R.color.bg_white));
        } else {
            tvhy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_whitegray));
            tvhy.setTextColor(mContext.getResources().getColor(R.color.text_666666));
        }
        tvhy.setText(name);
    }

    public String getCheckid() {
        return checkid;
    }

    public void setCheckid(String checkid) {
        this.checkid = checkid;
    }
}
