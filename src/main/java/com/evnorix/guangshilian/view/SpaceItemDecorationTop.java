/*
 * Adds a fixed top offset in pixels to every item.
 */
package com.evnorix.guangshilian.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每个条目上方留出 space 像素
 */
public class SpaceItemDecorationTop extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecorationTop(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item gets the gap too, so the list content starts space pixels below the top
        // edge.
        outRect.top = space;
    }
}
