/*
 * Binds a list of strings into item_default_spinner rows, putting each string into the tv_content
 * text view with no other styling.
 */
package com.alrefen.weather.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrefen.weather.R;

import java.util.List;

public class SpinnerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public boolean isGone = true;
    public SpinnerAdapter(@Nullable List<String> data) {
        super(R.layout.item_default_spinner, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content,item);
    }
}
