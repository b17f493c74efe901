/*
 * Binds notices to rows showing a type name, title, time, an unread marker and a checkbox. The
 * constructor works out once how much horizontal space a row leaves for the type name. convert
 * narrows that space further by the measured width of each row's time text. The isshow flag, set
 * from outside, shows or hides every row's checkbox when the row is next bound.
 */
package com.evnorix.guangshilian.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Notice;
import com.evnorix.guangshilian.utils.DisplayUtils;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<Notice,BaseViewHolder>{
    private boolean isshow=false;
    private Context context;
    private int width=0;
    public NoticeAdapter(int layoutResId, @Nullable List<Notice> data, Context context) {
        super(layoutResId, data);
        this.context=context;
        int screenWidth= DisplayUtils.getWidth(context);
        int twoMarginDip30Width = DisplayUtils.dip2px(30);
        int twoMarginDip16Width = DisplayUtils.dip2px(16);
        int dip10Width = DisplayUtils.dip2px(10);
        // Space reserved for margins and gaps is 30dp + 2 × 16dp + 13 × 10dp. If dip2px yields 90,
        // 48 and 30 px, dis is 90 + 96 + 390 = 576, which leaves 1080 − 576 = 504 px on a 1080 px
        // wide screen.
        int dis = twoMarginDip30Width+twoMarginDip16Width*2+dip10Width*13;
        width = screenWidth - dis;
    }

    @Override
    protected void convert(BaseViewHolder helper, Notice item) {
        CheckBox checkBox=helper.getView(R.id.cb_notice);
        TextView tvNoticeTitle= helper.getView(R.id.tv_notice_title);
        ImageView ivNotice= helper.getView(R.id.iv_new);
        TextView tv_time= helper.getView(R.id.tv_time);
         TextView notice_content= helper.getView(R.id.notice_content);
        String  create_time= item.getCreate_time()+"";
        tv_time.setText(create_time);
        // 标题最大宽度为剩余宽度减去时间文本宽度
        TextPaint paint = tv_time.getPaint();
        float textWidth = paint.measureText(create_time);
        // With 504 px available and a time 200 px wide, the type name may be at most 304 px; the
        // result is not clamped at zero.
        tvNoticeTitle.setMaxWidth((int)(width-textWidth));
        String  title= item.getTitle()+"";
        String state= item.getStatus()+"";
        String type_name= item.getType_name();
        boolean isCheck = item.isCheck();
        helper.addOnClickListener(R.id.cb_notice);
        tvNoticeTitle.setText(type_name);
        notice_content.setText(title);
        if ("0".equals(state)){
            ivNotice.setVisibility(View.VISIBLE);
        }else{
            ivNotice.setVisibility(View.GONE);
        }
        if (isshow){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }
        // The check mark comes from the item on every bind, so a toggle that is not written back
        // to the item is lost when the row is redrawn.
        checkBox.setChecked(isCheck);
    }

    public boolean isIsshow() {
        return isshow;
    }

    /**
     * Changing the flag does not refresh the list; rows already on screen keep their checkbox
     * visibility until they are bound again.
     */
    public void setIsshow(boolean isshow) {

        this.isshow = isshow;
    }
}
