/*
 * Feeds an indexable city list. Section headers are inflated from item_index_view and show the
 * index title, and content rows are inflated from item_content_view and show each CityBean's city
 * name. Each content row keeps its CityBean as the name view's tag, so a click handler can read
 * the entity without holding a reference to it. A single OnHeaderItemClickListener receives clicks
 * from rows bound at layout position 1.
 */
package com.alrefen.weather.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrefen.weather.R;
import com.alrefen.weather.ui.bean.CityBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class ContactAdapter extends IndexableAdapter<CityBean> {
    public LayoutInflater mInflater;
    public OnHeaderItemClickListener onHeaderItemClickListener;

    public interface OnHeaderItemClickListener {
        void onClick(CityBean entity);
    }

    /**
     * The inflater is built once from the given context and reused for every header and content
     * holder.
     */
    public ContactAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_view, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_content_view, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final CityBean entity) {
        ContentVH vh = (ContentVH) holder;
        // Only the row at layout position 1 gets the header click listener. It stays on the holder
        // when it is recycled, so it reports the entity bound last (the view's tag).
        if (holder.getLayoutPosition() == 1 ) {
            vh.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored while no listener has been set.
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onClick((CityBean) view.getTag());
                    }
                }
            });
        }
        // The tag is set on every bind, whether or not this row got the click listener.
        vh.tvName.setTag(entity);
        vh.tvName.setText(entity.getCity());
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        public TextView tvName;

        public ContentVH(View itemView) {
            super(itemView);
            // The name view is found by the id tv_aqi_index_abbreviation inside item_content_view.
            tvName = itemView.findViewById(R.id.tv_aqi_index_abbreviation);
        }
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        public TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            // The index title goes into the view with id tv_aqi inside item_index_view.
            tv = itemView.findViewById(R.id.tv_aqi);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns header clicks off, because onClick checks
     * for null.
     */
    public void setOnHeaderItemClickListener(OnHeaderItemClickListener onHeaderItemClickListener) {
        this.onHeaderItemClickListener = onHeaderItemClickListener;
    }
}
