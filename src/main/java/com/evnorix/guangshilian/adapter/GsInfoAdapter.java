/*
 * Binds a company row: name, a "published N positions" line with N in orange, the distance with a
 * "km" suffix, and a logo loaded through GlideUtil. Scope and nature are read from the item but
 * not displayed.
 */
package com.evnorix.guangshilian.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.GsInfo;
import com.evnorix.guangshilian.utils.GlideUtil;

import java.util.List;

public class GsInfoAdapter extends BaseQuickAdapter<GsInfo, BaseViewHolder> {

    public GsInfoAdapter(int layoutResId, @Nullable List<GsInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GsInfo item) {
        ImageView ivgslogo = helper.getView(R.id.iv_gslogo);
        TextView tvgsname = helper.getView(R.id.tv_gsname);
        TextView tvdir = helper.getView(R.id.tv_dir);
        TextView tvdis = helper.getView(R.id.tv_dis);

        String company_name = item.getCompany_name();
        String count = item.getCount();
        String distance = item.getDistance();
        String company_scope = item.getCompany_scope();
        String company_nature = item.getCompany_nature();
        String logo = item.getLogo();

        String gsfabu = mContext.getString(R.string.gs_fabu);
        // Appending "" turns a null count into "null" text, so length() below always has a string
        // to measure.
        String zhiweicount = count + "";
        String gszhiwc = mContext.getString(R.string.gs_zhiwc);

        // The colored span starts right after the prefix and ends after the count. Example: with a
        // 2-character prefix and count "12", characters 2–3 are orange. INCLUSIVE_EXCLUSIVE makes
        // text inserted at the span start take the color, while text inserted at its end does not.
        SpannableStringBuilder style = new SpannableStringBuilder(gsfabu+zhiweicount+gszhiwc);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")), gsfabu.length(), gsfabu.length() + zhiweicount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvgsname.setText(company_name + "");
        tvdir.setText(style);
        tvdis.setText(distance + "km");

        GlideUtil.loadGs(mContext, logo, ivgslogo);
    }
    
}
