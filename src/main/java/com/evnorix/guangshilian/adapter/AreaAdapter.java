/*
 * List adapter for Area items that marks one area as selected. The row whose id equals checkid
 * gets the highlighted drawable and white text, and every other row gets the plain drawable and
 * gray text. Binding the matching row also records it in checkArea, so getCheckArea reports the
 * selection only once that row has been bound.
 */
package com.evnorix.guangshilian.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Area;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class AreaAdapter extends CommonAdapter<Area> {

    private String checkid = "";
    private Area checkArea = null;

    public AreaAdapter(Context context, int layoutId, List<Area> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Area area, final int position) {

        TextView tv_hy = (TextView) holder.getView(R.id.tv_hy);

        final String id = area.getId();
        final String name = area.getName();

        // Area ids must be non-null because equals is called on them. With the default empty
        // checkid, no row is highlighted unless an area's id is itself empty.
        if (id.equals(checkid)) {
            tv_hy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_luse));
            tv_hy.setTextColor(mContext.getResources().getColor(R.color.bg_white));
            // checkArea is only written here and is not cleared for non-matching rows, so after
            // checkid changes it keeps the old area until the new one is bound.
            checkArea = area;
        } else {
            tv_hy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_whitegray));
            tv_hy.setTextColor(mContext.getResources().getColor(R.color.text_666666));
        }

        tv_hy.setText(name);

    }

    public String getCheckid() {
        return checkid;
    }

    /**
     * Only stores the id. The highlight changes on the next rebind, so callers need to refresh the
     * list afterwards, for example with notifyDataSetChanged.
     */
    public void setCheckid(String checkid) {
        this.checkid = checkid;
    }

    public Area getCheckArea() {
        return checkArea;
    }

    public void setCheckArea(Area checkArea) {
        this.checkArea = checkArea;
    }
}
