/*
 * Binds each Help entry into a list row, putting its title and content into two text views with
 * null shown as empty text, and hides the row's bottom divider view only on the last row.
 */
package com.evnorix.guangshilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Help;

import java.util.List;

/**
 * 文字appadapter
 */
public class HelpAdapter extends BaseQuickAdapter<Help, BaseViewHolder> {
    public HelpAdapter(int layoutResId, @Nullable List<Help> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Help item) {
        TextView tv_wen = helper.getView(R.id.tv_wen);
        TextView tv_da = helper.getView(R.id.tv_da);

        View viewlast = helper.getView(R.id.viewlast);


        String title = item.getTitle();
        String content = item.getContent();
        int position = helper.getLayoutPosition();
        // Index of the last row; with 3 items it is 2.
        int size = mData.size() - 1;


        if (content == null) {
            content = "";
        }
        if (title == null) {
            title = "";
        }


        tv_wen.setText(title);
        tv_da.setText(content);

        // Both branches set visibility, so a recycled row that was last before does not keep its
        // divider hidden; with 3 items, only position 2 hides viewlast.
        if (position == size) {
            viewlast.setVisibility(View.GONE);
        } else {
            viewlast.setVisibility(View.VISIBLE);
        }


    }
}
