/*
 * Binds job postings (JobBean) into list rows. It fills in the title, pay, headcount, summary,
 * time and company, and computes the straight-line distance from the App's last BDLocation to the
 * job's coordinates, also recording that distance on the bean. A pixel budget worked out once in
 * the constructor caps the title's width so that the title, the pay text and an optional status
 * label share one line. The type field, set through setType, picks between a mode that hides the
 * status label (1) and one that shows a label chosen from the status code.
 */
package com.evnorix.guangshilian.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.JobBean;
import com.evnorix.guangshilian.utils.DisplayUtils;
import com.evnorix.guangshilian.utils.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

public class Job1Adapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {

    /**
     * Pixel width budget for the title line, fixed at construction from the screen width.
     */
    private int width;
    /**
     * Row mode: 1 hides the status label and lets the title use the whole budget; any other value
     * shows a label derived from the status code.
     */
    private int type;
    /**
     * Extra pixels reserved beside the title when the status label is in use.
     */
    private int w40;
    private Context context;
    App app = App.get();

    public Job1Adapter(int layoutResId, @Nullable List<JobBean> data, Context context) {
        super(layoutResId, data);
        width = 0;
        type = 0;
        w40 = 0;

        this.context = context;

        // w1dp and w5dp hold dip2px(16) and dip2px(10); if these return 32 and 20, w40 is 240 and
        // a 1080 px screen gives width = 1080 − 64 − 80 = 936.
        int w1dp = DisplayUtils.dip2px(16);
        int w5dp = DisplayUtils.dip2px(10);
        w40 = w5dp * 12;
        width = DisplayUtils.getWidth(context) - w1dp * 2 - w5dp * 4;


    }


    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {


        TextView tv_zhaopin = helper.getView(R.id.tv_zhaopin);
        TextView tv_xinzi = helper.getView(R.id.tv_xinzi);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_distance = helper.getView(R.id.tv_distance);
        TextView tv_jobstate = helper.getView(R.id.tv_jobstate);
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        TextView tv_zpshu = helper.getView(R.id.tv_zpshu);

        TextView tv_jobdir = helper.getView(R.id.tv_jobdir);


        String pname = item.getPname();
        String person = item.getPerson();
        String payname = item.getPayname();
        String workplace = item.getWorkplace();
        String wid = item.getWid();
        String edu_name = item.getEname();
        String recruitment_time = item.getRecruitment_time();
        String company = item.getCompany();
        String distance = item.getDistance();
        String logo = item.getLogo();
        String status = item.getStatus();
        String deliver_type = item.getDeliver_type();



        String p_lat = item.getP_lat();
        String p_lng = item.getP_lng();
        if (pname == null) pname = "";


        // Puts the headcount into the zhaopnum format string.
        String zpnum = String.format(mContext.getResources().getString(R.string.zhaopnum), person);

        tv_xinzi.setText(payname);

        tv_zpshu.setText(zpnum);
        // Joins place, wid and education with " | "; a null part is concatenated as the text null.
        tv_content.setText(workplace + " | " + wid + " | " + edu_name);
        tv_time.setText(recruitment_time);
        tv_address.setText(company);


        BDLocation bdLocation = app.getBdLocation();


        // The catch covers Double.valueOf failing on coordinate text that is not a number, falling
        // back to hiding the distance and recording "0.00".
        try {

            // With either coordinate blank or no location fix, the distance is hidden and "0.00"
            // is recorded on the bean.
            if (p_lat == null || "".equals(p_lat.trim()) ||
                    p_lng == null || "".equals(p_lng.trim()) ||
                    bdLocation == null) {
                tv_distance.setVisibility(View.GONE);
                item.setP_distance("0.00");


            } else {


                double blat = bdLocation.getLatitude();
                double blnt = bdLocation.getLongitude();

                // DistanceUtil.getDistance returns metres between the job's position and the
                // device's last fix.
                double distance1 = DistanceUtil.getDistance(new LatLng(Double.valueOf(p_lat), Double.valueOf(p_lng)), new LatLng(blat, blnt));

                String mdis = "";

                // Up to 1000 m the value is shown in metres, e.g. 850.456 → "850.46m"; above that
                // it is shown in kilometres, e.g. 2345.6 → "2.35km".
                if (distance1 <= 1000) {//小于1公里
                    mdis = new DecimalFormat("0.00").format(distance1) + "m";

                } else {//大于1公里

                    mdis = new DecimalFormat("0.00").format(distance1 / 1000) + "km";
                }


                tv_distance.setText(mdis);
                // Records the raw metre value as text (e.g. "2345.6"), not the formatted label.
                item.setP_distance(distance1 + "");
                tv_distance.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            tv_distance.setVisibility(View.GONE);
            item.setP_distance("0.00");
        }


        GlideUtil.loadGs(mContext, logo, iv_logo);


        // Measures the pay text in the pixels of tv_xinzi's paint; null pay counts as empty.
        float w2 = tv_xinzi.getPaint().measureText(payname == null ? "" : payname);
        float w3 = 0f;
        // Delivery type "2" shows the tv_jobdir label; otherwise INVISIBLE hides it but keeps its
        // space in the layout.
        if ("2".equals(deliver_type)) {
            tv_jobdir.setVisibility(View.VISIBLE);
            tv_jobdir.setText(mContext.getResources().getString(R.string.gs_zhudong));
        } else {
            tv_jobdir.setVisibility(View.INVISIBLE);
        }
        // In type 1 the status label is removed and the title may use the full width.
        if (1 == type) {

            tv_jobstate.setVisibility(View.GONE);
            tv_zhaopin.setMaxWidth(width);
        } else {
            // Status codes "0" and "1" share one label; any other unknown code hides the label and
            // leaves w3 at 0.
            if ("0".equals(status) || "1".equals(status)) {
                tv_jobstate.setVisibility(View.VISIBLE);
                tv_jobstate.setText(mContext.getResources().getString(R.string.td_dyq));
                w3 = tv_jobstate.getPaint().measureText(mContext.getResources().getString(R.string.td_dyq));
            } else if ("2".equals(status)) {
                tv_jobstate.setVisibility(View.VISIBLE);
                tv_jobstate.setText(mContext.getResources().getString(R.string.td_yqms));
                w3 = tv_jobstate.getPaint().measureText(mContext.getResources().getString(R.string.td_yqms));
            } else if ("3".equals(status)) {
                tv_jobstate.setVisibility(View.VISIBLE);
                tv_jobstate.setText(mContext.getResources().getString(R.string.td_yqrz));
                w3 = tv_jobstate.getPaint().measureText(mContext.getResources().getString(R.string.td_yqrz));
            } else if ("4".equals(status)) {
                tv_jobstate.setVisibility(View.VISIBLE);
                tv_jobstate.setText(mContext.getResources().getString(R.string.td_juj));
                w3 = tv_jobstate.getPaint().measureText(mContext.getResources().getString(R.string.td_juj));
            } else {
                tv_jobstate.setVisibility(View.GONE);
                tv_jobstate.setText("");
            }

            // Title cap = budget − pay width − status width − w40; e.g. 936 − 150 − 100 − 240 =
            // 446 px.
            tv_zhaopin.setMaxWidth((int) (width - w2 - w3 - w40));


        }
        // Set after the max width, so the title is laid out under the current cap.
        tv_zhaopin.setText(pname);


    }

    public int getType() {
        return type;
    }

    /**
     * Only stores the mode; it takes effect when rows are next bound.
     */
    public void setType(int type) {
        this.type = type;
    }
}
