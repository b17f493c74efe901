/*
 * Binds each job entry to a list row showing title, pay, headcount line, a joined
 * workplace/wid/ename line, recruitment time, company name and logo. It also measures how far the
 * job's coordinates are from the location held by the App singleton and shows that distance. It
 * writes the distance back into the item through setP_distance, so every item that has been bound
 * carries a distance value.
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

/**
 * 更多职位适配器
 */
public class JobmoreAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder>{
    /**
     * Taken once when the adapter is built; the location itself is read from it on every bind, so
     * each row uses whatever location the App holds at that moment.
     */
    App app= App.get();
    public JobmoreAdapter(int layoutResId, @Nullable List<JobBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {
        TextView tvZhaopin= helper.getView(R.id.tv_zhaopin);
        TextView tvXinzi= helper.getView(R.id.tv_xinzi);
        TextView tvContent= helper.getView(R.id.tv_content);
        TextView tvTime= helper.getView(R.id.tv_time);
        TextView tvAddress= helper.getView(R.id.tv_address);
        TextView tvDistance= helper.getView(R.id.tv_distance);
        ImageView ivLogo= helper.getView(R.id.iv_logo);
        TextView tvZpnum= helper.getView(R.id.tv_zpnum);
        String pname = item.getPname();
        String person = item.getPerson();
        String payname = item.getPayname();
        String companyscale = item.getWorkplace();
        String  wid= item.getWid();
        String  ename= item.getEname();
        String  recruitment_time= item.getRecruitment_time();
        String  company_name= item.getCompany_name();
        item.getDistance();
        String logo= item.getLogo();
        String  p_lat= item.getP_lat();
        String  p_lng= item.getP_lng();
        // Only the title is defaulted to empty; the other fields go to setText as they are, and in
        // the joined content line a null part becomes the text null.
        if (pname==null) pname="";
        // The headcount is inserted into the zhaopnum string resource with String.format.
        String format = String.format(mContext.getResources().getString(R.string.zhaopnum), person);
        tvZhaopin.setText(pname);
        tvXinzi.setText(payname);
        tvZpnum.setText(format);
        String content = companyscale + " | " + wid+" | "+ename;
        tvContent.setText(content);
        tvTime.setText(recruitment_time);
        tvAddress.setText(company_name);
        //取到定位信息
        BDLocation bdLocation = app.getBdLocation();
        //计算距离 创建一个点
        try {
            // A distance is computed only when both coordinates are non-blank and a location is
            // available; otherwise the label is hidden and the item gets "0.00".
            if(p_lat!=null&&!"".equals(p_lat.trim())&&p_lng!=null&&!"".equals(p_lng.trim())&&bdLocation!=null){
                //创建一个描述当前点的LatLng
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                LatLng mylatlng = new LatLng(latitude,longitude);
                // Double.valueOf throws on a non-numeric coordinate; the catch below then hides
                // the label and stores "0.00", the same as for missing data.
                double distance = DistanceUtil.getDistance(new LatLng(Double.valueOf(p_lat), Double.valueOf(p_lng)), mylatlng);
                // DistanceUtil returns meters. Up to 1000 m the value is shown in meters, above
                // that in kilometers, both with two decimals: 856.4 gives "856.40m", 2345.678
                // gives "2.35km".
                if (distance<=1000) {
                     tvDistance.setText(new DecimalFormat("0.00").format(distance)+"m");
                }else{
                     tvDistance.setText(new DecimalFormat("0.00").format(distance/1000)+"km");
                }
                // The raw meter value is stored, not the rounded text, e.g. "2345.678" rather than
                // "2.35km".
                item.setP_distance(""+distance);
                tvDistance.setVisibility(View.VISIBLE);
            }else {
                tvDistance.setVisibility(View.GONE);
                item.setP_distance("0.00");
            }
        } catch (Exception e) {
            tvDistance.setVisibility(View.GONE);
            item.setP_distance("0.00");
        }
        GlideUtil.loadGs(mContext, logo,ivLogo);
    }

}
