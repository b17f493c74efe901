/*
 * Binds job postings (JobBean) into rows showing title, pay, headcount, summary, time, company
 * name and logo. The distance view is always hidden. The distance from the App's last BDLocation
 * to the job is still computed and recorded on the bean as kilometres with two decimals, with
 * "0.00" recorded when coordinates or a fix are missing or unreadable.
 */
package com.evnorix.guangshilian.adapter;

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
import com.evnorix.guangshilian.utils.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

public class JobgsAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {

    App app = App.get();


    public JobgsAdapter(int layoutResId, @Nullable List<JobBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {


        TextView tv_zhaopin = helper.getView(R.id.tv_zhaopin);
        TextView tv_xinzi = helper.getView(R.id.tv_xinzi);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_distance = helper.getView(R.id.tv_distance);

        ImageView iv_logo = helper.getView(R.id.iv_logo);

        TextView tv_zpshu = helper.getView(R.id.tv_zpnum);

        String pname = item.getPname();
        String person = item.getPerson();
        String payname = item.getPayname();
        String workplace = item.getWorkplace();
        String wid = item.getWid();
        String ename = item.getEname();
        String recruitment_time = item.getRecruitment_time();
        String company = item.getCompany_name();
        String distance = item.getDistance();
        String logo = item.getLogo();

        String p_lat = item.getP_lat();
        String p_lng = item.getP_lng();
        if (pname == null) pname = "";


        String zpnum = String.format(mContext.getResources().getString(R.string.zhaopnum), person);
        String content = workplace + " | " + wid + " | " + ename;

        tv_zhaopin.setText(pname);
        tv_xinzi.setText(payname);
        tv_zpshu.setText(zpnum);
        tv_content.setText(content);
        tv_time.setText(recruitment_time);
        tv_address.setText(company);
        // Hidden on every bind; no code here makes it visible again.
        tv_distance.setVisibility(View.GONE);

        BDLocation bdLocation = app.getBdLocation();

        // If Double.valueOf rejects a coordinate, the catch records "0.00".
        try {

            // Blank coordinates or no location fix leave the distance at "0.00".
            if (p_lat == null || "".equals(p_lat.trim()) ||
                    p_lng == null || "".equals(p_lng.trim()) ||
                    bdLocation == null) {
                item.setP_distance("0.00");


            } else {


                double blat = bdLocation.getLatitude();
                double blnt = bdLocation.getLongitude();

                double distance1 = DistanceUtil.getDistance(new LatLng(Double.valueOf(p_lat), Double.valueOf(p_lng)), new LatLng(blat, blnt));

                // distance in kilometres
                double RE = distance1 / 1000;
                // Formats kilometres with two decimals, e.g. 2345.6 m → 2.3456 → "2.35"; unlike
                // the other job adapters, the value stored is in km, not raw metres.
                String distancelt = new DecimalFormat("0.00").format(RE) + "";
                item.setP_distance(distancelt);

            }


        } catch (Exception e) {
            item.setP_distance("0.00");
        }


        // Logo is loaded last, after the text fields and the distance.
        GlideUtil.loadGs(mContext, logo, iv_logo);
    }
}
