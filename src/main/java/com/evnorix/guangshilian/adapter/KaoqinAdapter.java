/*
 * Binds one attendance day per row. A row of type "2" shows the leave date with the leave text in
 * place of the punch grid. Any other row shows the current date and fills a MyGridView with one
 * cell per punch. The cells come from collecting the six punch lists into Daka objects through
 * getdata and handing them to a CommonAdapter that colors each cell by whether it has a state.
 */
package com.evnorix.guangshilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Daka;
import com.evnorix.guangshilian.entry.KaoqinFinal;
import com.evnorix.guangshilian.view.MyGridView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class KaoqinAdapter extends BaseQuickAdapter<KaoqinFinal, BaseViewHolder> {
    public KaoqinAdapter(int layoutResId, @Nullable List<KaoqinFinal> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KaoqinFinal item) {
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvNocomm = helper.getView(R.id.tv_nocomm);
        MyGridView mgvCom = helper.getView(R.id.mgv_com);
        String type = item.getType();
        // Each branch sets the visibility of both the grid and the text, since a recycled row may
        // have last been drawn by the other branch.
        if ("2".equals(type)) {
            tvDate.setText(item.getLeave_time());
            mgvCom.setVisibility(View.GONE);
            tvNocomm.setVisibility(View.VISIBLE);
            tvNocomm.setText(mContext.getResources().getString(R.string.qingjia));
        } else {
            String curtime = item.getCurrent_time();
            tvDate.setText(curtime);
            mgvCom.setVisibility(View.VISIBLE);
            tvNocomm.setVisibility(View.GONE);
            /**
             * 需要组装上午、下午、晚上上班下班卡的数据源
             */
            List<String> mor_on = item.getMor_on_duty();
            List<String> mor_off = item.getMor_off_duty();
            List<String> aft_on = item.getAft_on_duty();
            List<String> aft_off = item.getAft_off_duty();
            List<String> nig_on = item.getNig_on_duty();
            List<String> nig_off = item.getNig_off_duty();
            // Cells are added in a fixed order: morning on, morning off, afternoon on, afternoon
            // off, night on, night off, each labeled with its own string resource.
            List<Daka> dakaList = new ArrayList<>();
            // A slot is skipped when its list is null or empty, or when its first element (the
            // punch time) is null or empty; a list with a time but no state still yields a cell.
            if (mor_on != null && mor_on.size() > 0) {
                String string = mor_on.get(0);
                if (string != null && !"".equals(string)) {
                    getdata(mor_on, dakaList, mContext.getResources().getString(R.string.work_shanws));
                }
            }
            if (mor_off != null && mor_off.size() > 0) {
                String string = mor_off.get(0);
                if (string != null && !"".equals(string)) {
                    getdata(mor_off, dakaList, mContext.getResources().getString(R.string.work_shanwx));
                }
            }
            if (aft_on != null && aft_on.size() > 0) {
                String string = aft_on.get(0);
                if (string != null && !"".equals(string)) {
                    getdata(aft_on, dakaList, mContext.getResources().getString(R.string.work_xiaws));
                }
            }
            if (aft_off != null && aft_off.size() > 0) {
                String string = aft_off.get(0);
                if (string != null && !"".equals(string)) {
                    getdata(aft_off, dakaList, mContext.getResources().getString(R.string.work_xiawx));
                }
            }
            if (nig_on != null && nig_on.size() > 0) {
                String string = nig_on.get(0);
                if (string != null && !"".equals(string)) {
                    getdata(nig_on, dakaList, mContext.getResources().getString(R.string.work_jiabs));
                }
            }
            if (nig_off != null && nig_off.size() > 0) {
                String string = nig_off.get(0);
                if (string != null && !"".equals(string)) {
                    getdata(nig_off, dakaList, mContext.getResources().getString(R.string.work_jiabx));
                }
            }
            // With no punches the grid's adapter is cleared, so a recycled row shows nothing
            // left over from another day.
            if (dakaList.size() > 0) {
                // A new CommonAdapter is built on every bind, so the grid's cells come only from
                // this row's dakaList.
                mgvCom.setAdapter(new CommonAdapter<Daka>(mContext, R.layout.item_kaoqin_child, dakaList) {
                    @Override
                    protected void convert(ViewHolder viewHolder, Daka item, int i) {
                        TextView tvTime = viewHolder.getView(R.id.tv_time);
                        TextView tvStatedir = viewHolder.getView(R.id.tv_statedir);
                        String dir = item.getDir();    //上班卡上班    下班卡 下班
                        String time = item.getTime();   //打卡时间
                        String c_cardstate = item.getState();
                        tvTime.setText(dir + " " + time);
                        // No state means a plain punch: the time is drawn in gray and the state
                        // label is hidden. With a state, the time takes the colorpeise1 color and
                        // the state is shown beside it. Both branches set color and visibility, so
                        // no setting carries over between cells.
                        if (c_cardstate == null || "".equals(c_cardstate)) {
                            tvStatedir.setVisibility(View.GONE);
                            tvTime.setTextColor(mContext.getResources().getColor(R.color.text_999999));
                        } else {
                            tvTime.setTextColor(mContext.getResources().getColor(R.color.colorpeise1));
                            tvStatedir.setText(c_cardstate);
                            tvStatedir.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                mgvCom.setAdapter(null);
            }
        }
    }

    /**
     * Turns one punch list into a Daka labeled with type. Element 0 becomes the time and element 1
     * the state; anything after is ignored because the loop breaks at index 1. For [t, s, x] the
     * Daka gets time t and state s; for [t] only the time is set. The Daka is appended to
     * dakaList, so the order of calls sets the order of cells.
     */
    private void getdata(List<String> data, List<Daka> dakaList, String type) {
        Daka kaoqinChild = new Daka();
        kaoqinChild.setDir(type);
        for (int k = 0, size = data.size(); k < size; k++) {
            if (k == 0) {
                String time = data.get(k);
                kaoqinChild.setTime(time);
            } else if (k == 1) {
                String isstate = data.get(k);
                kaoqinChild.setState(isstate);
                break;
            }
        }
        dakaList.add(kaoqinChild);
    }
}
