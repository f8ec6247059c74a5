// Stand-in for indexablerv (me.yokeyword.indexablerv) IndexableLayout: entities sorted by the pinyin initial of
// getFieldIndexBy() under A-Z (and #) titles in a RecyclerView, with a tappable letter index on the right.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    private final RecyclerView recycler;
    private final LinearLayout indexBar;
    private IndexableAdapter adapter;
    // a row is a title (String) or an entity; origins holds the entity's position in the data, -1 for a title
    private final List<Object> rows = new ArrayList<>();
    private final List<Integer> origins = new ArrayList<>();

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    @SuppressWarnings("unchecked")
    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return origins.get(position) < 0 ? 0 : 1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewType == 0 ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                if (origins.get(position) < 0) {
                    adapter.onBindTitleViewHolder(holder, (String) rows.get(position));
                    return;
                }
                final T entity = (T) rows.get(position);
                final int origin = origins.get(position);
                adapter.onBindContentViewHolder(holder, entity);
                holder.itemView.setOnClickListener(v -> {
                    if (adapter.listener != null) {
                        adapter.listener.onItemClick(v, origin, holder.getAdapterPosition(), entity);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        refresh();
    }

    /**
     * Sorts and rebuilds on the calling thread, so the rows are ready when setDatas returns; the
     * library sorts in the background and reports through a callback.
     */
    void refresh() {
        final List<? extends IndexableEntity> datas = adapter.datas;
        final String[] keys = new String[datas.size()];
        String[] letters = new String[datas.size()];
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String pinyin = pinyin(datas.get(i).getFieldIndexBy());
            datas.get(i).setFieldPinyinIndexBy(pinyin);
            letters[i] = letter(pinyin);
            keys[i] = letters[i].equals("#") ? "~" + pinyin : pinyin.toLowerCase();
            order.add(i);
        }
        Collections.sort(order, (a, b) -> keys[a].compareTo(keys[b]));
        rows.clear();
        origins.clear();
        indexBar.removeAllViews();
        String last = null;
        for (int i : order) {
            if (!letters[i].equals(last)) {
                last = letters[i];
                addIndex(last, rows.size());
                rows.add(last);
                origins.add(-1);
            }
            rows.add(datas.get(i));
            origins.add(i);
        }
        recycler.getAdapter().notifyDataSetChanged();
    }

    private void addIndex(String letter, final int position) {
        TextView tv = new TextView(getContext());
        tv.setText(letter);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        tv.setOnClickListener(v -> {
            if (recycler.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) recycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                recycler.scrollToPosition(position);
            }
        });
        indexBar.addView(tv);
    }

    static String pinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(reading(c));
        }
        return sb.toString();
    }

    private static String reading(char c) {
        // place-name readings of polyphones for which pinyin4j lists another reading first
        switch (c) {
            case '重': return "chong";
            case '长': return "chang";
            case '厦': return "xia";
        }
        String[] py = PinyinHelper.toHanyuPinyinStringArray(c);
        return py == null || py.length == 0 ? String.valueOf(c) : py[0].replaceAll("[^a-z]", "");
    }

    static String letter(String pinyin) {
        char c = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
