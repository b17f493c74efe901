/*
 * Binds browsed-company rows: name and time fall back to empty text, the logo loads through
 * GlideUtil, and the distance is computed from the app's last location when possible.
 */
package com.evnorix.guangshilian.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Gongsi;
import com.evnorix.guangshilian.utils.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 足迹：浏览过的公司（logo、名称、浏览时间、距离）
 */
public class ZujiAdapter extends BaseQuickAdapter<Gongsi, BaseViewHolder> {

    public ZujiAdapter(int layoutResId, @Nullable List<Gongsi> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Gongsi item) {
        ImageView ivgslogo = helper.getView(R.id.iv_gslogo);
        TextView tvgsname = helper.getView(R.id.tv_gsname);
        TextView tvdir = helper.getView(R.id.tv_dir);
        TextView tvdis = helper.getView(R.id.tv_dis);
        tvgsname.setText(item.getCompany_name() == null ? "" : item.getCompany_name());
        tvdir.setText(item.getCreate_time() == null ? "" : item.getCreate_time());
        tvdis.setText(distance(item));
        GlideUtil.loadGs(mContext, item.getLogo(), ivgslogo);
    }

    /**
     * 有定位和公司坐标时按实际距离显示，否则用接口给的 distance（km）
     */
    private String distance(Gongsi item) {
        // Read at bind time, so each row uses whatever location App holds when that row is bound.
        BDLocation bdLocation = App.get().getBdLocation();
        try {
            // Missing or blank coordinates go straight to the server distance; a non-numeric one
            // throws in parseDouble and is caught below with the same fallback.
            if (bdLocation != null && item.getLat() != null && item.getLng() != null
                    && !"".equals(item.getLat().trim()) && !"".equals(item.getLng().trim())) {
                double d = DistanceUtil.getDistance(new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng())),
                        new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                // Up to 1000 m shows metres, above that kilometres, both with two decimals: 850.5
                // gives 850.50m and 2400 gives 2.40km.
                return d <= 1000 ? new DecimalFormat("0.00").format(d) + "m" : new DecimalFormat("0.00").format(d / 1000) + "km";
            }
        } catch (Exception ignored) {
        }
        String distance = item.getDistance();
        // The server value is used as is with km appended; null or empty gives an empty string.
        return distance == null || "".equals(distance) ? "" : distance + "km";
    }
}
