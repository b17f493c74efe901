/*
 * Shows a list of Fanwei options in which the one whose id equals checkid is drawn highlighted.
 * Besides drawing the row, binding stores that item as checkFanwei. As a result, checkFanwei
 * follows checkid only after the matching row has been bound. Setting checkid does not by itself
 * change checkFanwei.
 */
package com.evnorix.guangshilian.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Fanwei;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class DisAdapter extends CommonAdapter<Fanwei> {
    /**
     * Id of the highlighted option, compared by equals against each item's id during binding.
     */
    private String checkid = "";
    /**
     * Last bound item whose id matched checkid. It stays null until such a row is bound.
     */
    private Fanwei checkFanwei;

    public DisAdapter(Context context, int layoutId, List<Fanwei> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Fanwei fanwei, int position) {
        TextView tvhy = (TextView) holder.getView(R.id.tv_hy);
        String id = fanwei.getId();
        String title = fanwei.getTitle();

        // The matching row gets the green background and white text, and is recorded as the
        // checked item. Every other row is reset to gray and dark text, so recycled views drop any
        // old highlight.
        if (id.equals(checkid)) {
            tvhy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_luse));
            tvhy.setTextColor(mContext.getResources().getColor(R.color.bg_white));
            setCheckFanwei(fanwei);
        } else {
            tvhy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_whitegray));
            tvhy.setTextColor(mContext.getResources().getColor(R.color.text_666666));
        }
        tvhy.setText(title);
    }

    public String getCheckid() {
        return checkid;
    }

    public void setCheckid(String checkid) {
        this.checkid = checkid;
    }

    public Fanwei getCheckFanwei() {
        return checkFanwei;
    }

    public void setCheckFanwei(Fanwei checkFanwei) {
        this.checkFanwei = checkFanwei;
    }
}
