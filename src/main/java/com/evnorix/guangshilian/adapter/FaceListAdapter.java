/*
 * Shows a grid or list of titled images in a RecyclerView. The row count comes from titles. When
 * the URL list is empty, each row shows the local drawable at the same index in imageArray;
 * otherwise the URL at that index is loaded with GlideUtil. The three arrays and the list are read
 * by the same position.
 */
package com.evnorix.guangshilian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 展示item
 */
public class FaceListAdapter extends RecyclerView.Adapter<FaceListAdapter.ViewHolder> {
    /**
     * 图片地址，为空时使用 imageArray 中的本地图片
     */
    private List<String> dataAllList =new ArrayList<>();
    /**
     * Row labels. Their length sets getItemCount, so every other source must have at least as many
     * entries as there are titles.
     */
    private String[] titles;
    /**
     * Local drawable ids, used by position only while dataAllList is empty.
     */
    private int[] imageArray;
    Context context;


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image1;
        /**
         * 标题
         */
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title=(TextView) itemView.findViewById(R.id.tv_title);
            iv_image1=(ImageView) itemView.findViewById(R.id.iv_image1);
        }
    }

    public FaceListAdapter(Context _context, List<String> dataAllList, String[] titles, int[] imageArray) {
        context = _context;
        // The caller's list is stored as-is and replaces the default empty list.
        this.dataAllList=dataAllList;
        this.titles=titles;
        this.imageArray=imageArray;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_face_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FaceListAdapter.ViewHolder holder, final int position) {
        holder.tv_title.setText(titles[position]);

        // One switch for the whole adapter: an empty URL list means all rows use local images, and
        // a non-empty list means all rows load from URLs.
        if (dataAllList.size()<=0){
            holder.iv_image1.setImageResource(imageArray[position]);
        }else {
            GlideUtil.loadImage(context,dataAllList.get(position),holder.iv_image1);
        }


    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
