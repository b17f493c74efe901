/*
 * List adapter for salary filter items that highlights at most one entry, picked by its title. The
 * selection is kept as a title string, so it survives a data reload as long as a matching title
 * still exists. getCheckSalary maps it back to an item.
 */
package com.evnorix.guangshilian.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Salary;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 薪资筛选，按 title 选中一项（同 Hangye1Adapter 的样式）
 */
public class SalaryAdapter extends CommonAdapter<Salary.DataBean.ListBean> {

    /**
     * null means nothing is selected; matching uses exact string equality.
     */
    private String checkName = null;

    public SalaryAdapter(Context context, int layoutId, List<Salary.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Salary.DataBean.ListBean item, int position) {
        TextView tvhy = (TextView) holder.getView(R.id.tv_hy);
        String title = item.getTitle();
        // A null title never matches, so items without a title are always drawn unselected.
        if (title != null && title.equals(checkName)) {
            tvhy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_luse));
            tvhy.setTextColor(mContext.getResources().getColor(R.color.bg_white));
        } else {
            tvhy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_whitegray));
            tvhy.setTextColor(mContext.getResources().getColor(R.color.text_666666));
        }
        tvhy.setText(title);
    }

    public String getCheckName() {
        return checkName;
    }

    /**
     * null 取消选中
     */
    public void setCheckName(String checkName) {
        // Only stores the name; the list has to be refreshed before the highlight changes.
        this.checkName = checkName;
    }

    /**
     * 选中的那一项，没有时为 null
     */
    public Salary.DataBean.ListBean getCheckSalary() {
        if (checkName == null || mDatas == null) {
            return null;
        }
        // Linear scan that returns the first match, so duplicate titles resolve to the earliest
        // item.
        for (Salary.DataBean.ListBean bean : mDatas) {
            if (checkName.equals(bean.getTitle())) {
                return bean;
            }
        }
        return null;
    }
}
