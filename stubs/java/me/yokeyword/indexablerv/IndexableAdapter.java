// Stand-in replacement of the IndexableRecyclerView library (IndexableAdapter), written for this project.
// setDatas sorts the entities by the pinyin of getFieldIndexBy() and groups them by first letter ("#" last).
package me.yokeyword.indexablerv;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorting runs on the calling thread; only the row swap, the layout refresh and the callback are
 * posted to the main thread, so rows stay empty until that post runs; the callback gets the sorted
 * entities without title rows.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    final List<EntityWrapper<T>> rows = new ArrayList<>();
    OnItemContentClickListener<T> contentClickListener;
    Runnable onChanged;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Sorts and groups datas; the rows and callback arrive on the main thread. */
    public void setDatas(List<T> datas, final IndexCallback<T> callback) {
        final List<EntityWrapper<T>> items = new ArrayList<>();
        for (int i = 0; datas != null && i < datas.size(); i++) {
            T t = datas.get(i);
            String py = Pinyin.toPinyin(t == null || t.getFieldIndexBy() == null ? "" : t.getFieldIndexBy().trim()).toUpperCase();
            char c = py.isEmpty() ? '#' : py.charAt(0);
            items.add(new EntityWrapper<>(c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#", py, t, i));
        }
        Collections.sort(items, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                boolean ha = "#".equals(a.indexTitle), hb = "#".equals(b.indexTitle);
                if (ha != hb) return ha ? 1 : -1;
                int r = a.indexTitle.compareTo(b.indexTitle);
                return r != 0 ? r : a.pinyin.compareTo(b.pinyin);
            }
        });
        final List<EntityWrapper<T>> all = new ArrayList<>();
        for (EntityWrapper<T> w : items) {
            if (all.isEmpty() || !all.get(all.size() - 1).indexTitle.equals(w.indexTitle))
                all.add(new EntityWrapper<T>(w.indexTitle, null, null, -1));
            all.add(w);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                rows.clear();
                rows.addAll(all);
                if (onChanged != null) onChanged.run();
                if (callback != null) callback.onFinished(items);
            }
        });
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
