package com.evnorix.guangshilian.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Hangye;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * Highlights the industry whose id equals checkid and records it as checkHangye when that row is
 * bound.
 */
public class Hangye1Adapter extends CommonAdapter<Hangye> {

    /**
     * Id of the selected industry. Each bound row's id is compared to it with equals.
     */
    private String checkid = "";
    /**
     * Set during binding from the matching row. It stays null until a row with an id equal to
     * checkid has been bound.
     */
    private Hangye checkHangye = null;

    public Hangye1Adapter(Context context, int layoutId, List<Hangye> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Hangye hangye, int position) {
        TextView tvhy = (TextView) holder.getView(R.id.tv_hy);
        String id = hangye.getId();
        String name = hangye.getName();

        // The selected row gets the green background and white text. All other rows are reset to
        // the gray style so that recycled views lose an old highlight.
        if (id.equals(checkid)) {
            tvhy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_luse));
            tvhy.setTextColor(mContext.getResources().getColor(R.color.bg_white));
            setCheckHangye(hangye);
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

    public Hangye getCheckHangye() {
        return checkHangye;
    }

    public void setCheckHangye(Hangye checkHangye) {
        this.checkHangye = checkHangye;
    }
}
