/*
 * Binds job postings (JobBean) into rows showing title, pay, headcount, a "place | wid |
 * education" summary, time, company name and logo. Distance to the job is computed from the App's
 * last BDLocation, shown as m or km, and the metre value is recorded on the bean with
 * setP_distance.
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

public class JobAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {

    App app = App.get();
    /**
     * Language type read once from App when the adapter is built; later changes in App are not
     * seen here.
     */
    private String lantype;


    public JobAdapter(int layoutResId, @Nullable List<JobBean> data) {
        super(layoutResId, data);
        lantype = app.getLantype();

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
        String logo = item.getLogo();
        String dis = item.getP_distance();

        if (pname == null) pname = "";


        String zpnum = String.format(mContext.getResources().getString(R.string.zhaopnum), person);
        // A null part shows up as the text null in the joined summary.
        String contents = workplace + " | " + wid + " | " + ename;
        tv_zhaopin.setText(pname);
        tv_xinzi.setText(payname);
        tv_zpshu.setText(zpnum);
        tv_content.setText(contents);
        tv_time.setText(recruitment_time);
        tv_address.setText(company);


        String p_lat = item.getP_lat();
        String p_lng = item.getP_lng();

        BDLocation bdLocation = app.getBdLocation();


        // A non-numeric coordinate makes Double.valueOf throw; the catch hides the distance and
        // records "0.00".
        try {

            // Blank coordinates or no location fix: the distance is hidden and "0.00" recorded.
            if (p_lat == null || "".equals(p_lat.trim()) ||
                    p_lng == null || "".equals(p_lng.trim()) ||
                    bdLocation == null) {
                tv_distance.setVisibility(View.GONE);
                item.setP_distance("0.00");


            } else {


                double blat = bdLocation.getLatitude();
                double blnt = bdLocation.getLongitude();

                // Distance in metres between the job's position and the device's last fix.
                double distance1 = DistanceUtil.getDistance(new LatLng(Double.valueOf(p_lat), Double.valueOf(p_lng)), new LatLng(blat, blnt));

                String mdis = "";

                // Up to 1000 m shown in metres (e.g. 999.999 → "1000.00m"), above that in
                // kilometres (e.g. 12 345 → "12.35km").
                if (distance1 <= 1000) {//小于1公里
                    mdis = new DecimalFormat("0.00").format(distance1) + "m";

                } else {//大于1公里

                    mdis = new DecimalFormat("0.00").format(distance1 / 1000) + "km";
                }


                tv_distance.setText(mdis);
                // Replaces whatever p_distance the bean held with the raw metre value as text.
                item.setP_distance(distance1 + "");
                tv_distance.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            tv_distance.setVisibility(View.GONE);
            item.setP_distance("0.00");
        }

        // Loads the company logo into iv_logo through GlideUtil.
        GlideUtil.loadGs(mContext, logo, iv_logo);
    }
}
