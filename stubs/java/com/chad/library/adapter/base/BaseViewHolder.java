// Stand-in replacement of the BaseRecyclerViewAdapterHelper library (BaseViewHolder), written for this project.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (V) v;
    }

    /** A click on child view id is reported to the adapter's OnItemChildClickListener with this row's position. */
    public BaseViewHolder addOnClickListener(int id) {
        View v = getView(id);
        if (v != null) {
            v.setClickable(true);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    if (adapter != null && adapter.mOnItemChildClickListener != null && pos != RecyclerView.NO_POSITION)
                        adapter.mOnItemChildClickListener.onItemChildClick(adapter, view, pos);
                }
            });
        }
        return this;
    }
}
