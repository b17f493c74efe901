/*
 * Binds child industry entries (Hangye) into a single-select list, the same way as the first-level
 * list: the row whose id text equals ckeckId gets the highlight colour and the others get the grey
 * text colour. The selection is set from outside through setCkeckId and shows once rows are
 * rebound. The divider is hidden on the last row only.
 */
package com.evnorix.guangshilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Hangye;

import java.util.List;

/**
 * 所属行业2
 */
public class HychildAdapter extends BaseQuickAdapter<Hangye, BaseViewHolder> {

    /**
     * Selected child industry id as text; starts empty, so no selection is applied until
     * setCkeckId is called.
     */
    private String ckeckId;

    public HychildAdapter(int layoutResId, @Nullable List<Hangye> data) {
        super(layoutResId, data);
        ckeckId = "";
    }


    @Override
    protected void convert(BaseViewHolder helper, Hangye item) {
        TextView tv_hy = helper.getView(R.id.tv_hy);
        View view_line = helper.getView(R.id.view_line);

        String name = item.getName();
        // Appending "" gives the id's text form for the equals check against ckeckId.
        String id = item.getId() + "";
        int layoutPosition = helper.getLayoutPosition();

        int size = mData.size() - 1;

        // With 4 items size is 3, so only the row at layoutPosition 3 loses its divider.
        if (layoutPosition == size) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        // Text and colour are set in both branches, so a recycled row always shows the state of
        // its current item.
        if (id.equals(ckeckId)) {
            tv_hy.setTextColor(mContext.getResources().getColor(R.color.colorpeise1));
            tv_hy.setText(name);

        } else {
            tv_hy.setTextColor(mContext.getResources().getColor(R.color.text_666666));
            tv_hy.setText(name);
        }


    }

    public String getCkeckId() {
        return ckeckId;
    }

    /**
     * Stores the selection only; a rebind is needed before the colours change.
     */
    public void setCkeckId(String ckeckId) {
        this.ckeckId = ckeckId;
    }
}
