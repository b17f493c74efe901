/*
 * Supplies city rows to an indexed RecyclerView through IndexableAdapter. The library creates and
 * binds two kinds of rows: index headers, which show the index title string it passes in, and
 * content rows, which show a City's name. Each holder looks up its TextView once when created, so
 * binding only sets the text.
 */
package com.evnorix.guangshilian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.City;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<City> {
    private LayoutInflater mInflater;

    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }

    /**
     * The cast relies on the library passing holders built by onCreateTitleViewHolder to this
     * method.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ( (IndexVH) holder).tv.setText(indexTitle);
    }

    /**
     * The cast relies on content rows receiving holders built by onCreateContentViewHolder.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, City entity) {
        ( (ContentVH) holder).tv.setText(entity.getName());
    }

    /**
     * Holder for index header rows; caches the tv_index text view.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Holder for city rows; caches the tv_name text view.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;

        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
