/*
 * Lists map type names and colours the selected one with color_pm and the others with
 * second_word_color.
 */
package com.alrefen.weather.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrefen.weather.R;

import java.util.List;

public class MapTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setSelectPos is called with another
     * position.
     */
    public int selectPos;
    public MapTypeAdapter(@Nullable List<String> data) {
        super(R.layout.item_map_type, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type, item);
        if (selectPos == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_pm));
        } else {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.second_word_color));
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Every row is rebound, so the old selection loses its colour and the new one gains it.
        notifyDataSetChanged();
    }
}
