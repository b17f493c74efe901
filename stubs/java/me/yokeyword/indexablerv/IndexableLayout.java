// Stand-in replacement of the IndexableRecyclerView library (IndexableLayout), written for this project.
// A RecyclerView of title and content rows with a clickable letter bar on the right.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the adapter's title and content rows in its RecyclerView and rebuilds the letter bar each
 * time the data changes; tapping a letter scrolls its title to the top and shows the overlay for
 * 500 ms. Letters here answer single taps only, not the finger slide along the bar that the
 * library's index bar follows.
 */
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = 1, TYPE_CONTENT = 2;
    private final RecyclerView recycler;
    private final LinearLayout indexBar;
    private TextView overlay;
    private IndexableAdapter<? extends IndexableEntity> adapter;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        addView(recycler, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    /** Every mode sorts by pinyin. */
    public void setCompareMode(int mode) {
    }

    public void setOverlayStyle_Center() {
        if (overlay != null) return;
        overlay = new TextView(getContext());
        overlay.setTextSize(36);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0x99000000);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(200, 200, Gravity.CENTER));
    }

    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> a) {
        adapter = a;
        // The adapter == a check keeps a replaced adapter's late data post from refreshing the
        // current list.
        a.onChanged = new Runnable() {
            @Override
            public void run() {
                if (adapter == a) {
                    recycler.getAdapter().notifyDataSetChanged();
                    buildIndexBar();
                }
            }
        };
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return a.rows.size();
            }

            @Override
            public int getItemViewType(int position) {
                return a.rows.get(position).data == null ? TYPE_TITLE : TYPE_CONTENT;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == TYPE_TITLE) return a.onCreateTitleViewHolder(parent);
                final RecyclerView.ViewHolder holder = a.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION || a.contentClickListener == null) return;
                        EntityWrapper<T> w = a.rows.get(pos);
                        a.contentClickListener.onItemClick(v, w.originalIndex, pos, w.data);
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                EntityWrapper<T> w = a.rows.get(position);
                if (w.data == null) a.onBindTitleViewHolder(holder, w.indexTitle);
                else a.onBindContentViewHolder(holder, w.data);
            }
        });
        buildIndexBar();
    }

    private void buildIndexBar() {
        indexBar.removeAllViews();
        for (int i = 0; adapter != null && i < adapter.rows.size(); i++) {
            final EntityWrapper<?> w = adapter.rows.get(i);
            if (w.data != null) continue;
            final int position = i;
            TextView t = new TextView(getContext());
            t.setText(w.indexTitle);
            t.setPadding(16, 2, 16, 2);
            t.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecyclerView.LayoutManager lm = recycler.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
                    else recycler.scrollToPosition(position);
                    if (overlay != null) {
                        overlay.setText(w.indexTitle);
                        overlay.setVisibility(VISIBLE);
                        overlay.removeCallbacks(hideOverlay);
                        overlay.postDelayed(hideOverlay, 500);
                    }
                }
            });
            indexBar.addView(t);
        }
    }

    private final Runnable hideOverlay = new Runnable() {
        @Override
        public void run() {
            overlay.setVisibility(GONE);
        }
    };
}
