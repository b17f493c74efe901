// Stand-in replacement of the XTabLayout library, written for this project.
// A row of text tabs; the selected one is drawn in blue and underlined; optionally kept in step with a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF1E88E5;
    /**
     * Text and indicator colours are fixed here, and the AttributeSet is only passed to
     * LinearLayout. The library reads tab colours from its layout attributes.
     */
    private static final ColorStateList TEXT_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{SELECTED_COLOR, 0xFF666666});
    private final Paint indicator = new Paint();
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;
    private ViewPager viewPager;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        indicator.setColor(SELECTED_COLOR);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null) {
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(selected.view.getLeft(), getHeight() - h, selected.view.getRight(), getHeight(), indicator);
        }
    }

    public void setxTabDisplayNum(int num) {
        setWeightSum(num);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // The first tab added becomes selected without calling the listener. In TabLayout-style
        // layouts, selecting it reports onTabSelected.
        if (selected == null) {
            selected = tab;
            tab.view.setSelected(true);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener l) {
        listener = l;
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        tabs.clear();
        removeAllViews();
        selected = null;
        PagerAdapter a = pager.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) addTab(newTab().setText(a.getPageTitle(i)));
        if (!tabs.isEmpty()) selectTab(tabs.get(Math.min(pager.getCurrentItem(), tabs.size() - 1)));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab t = getTabAt(position);
                if (t != null && t != selected) selectTab(t);
            }
        });
    }

    void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            if (listener != null) listener.onTabReselected(tab);
            return;
        }
        selected = tab;
        if (old != null) old.view.setSelected(false);
        tab.view.setSelected(true);
        invalidate();
        if (listener != null) {
            if (old != null) listener.onTabUnselected(old);
            listener.onTabSelected(tab);
        }
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) viewPager.setCurrentItem(tab.position);
    }

    public class Tab {
        final TextView view;
        int position = -1;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextColor(TEXT_COLORS);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            if (position >= 0) selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
