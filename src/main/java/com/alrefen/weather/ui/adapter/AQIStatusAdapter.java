/*
 * Binds each AQIStatusBean to an item_aqi_status row, showing its status text and using its colour
 * as the row background.
 */
package com.alrefen.weather.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrefen.weather.R;
import com.alrefen.weather.ui.bean.AQIStatusBean;

import java.util.List;

public class AQIStatusAdapter extends BaseQuickAdapter<AQIStatusBean, BaseViewHolder> {
    public AQIStatusAdapter(@Nullable List<AQIStatusBean> data) {
        super(R.layout.item_aqi_status, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AQIStatusBean item) {
        helper.setText(R.id.tv_quality, item.getStatus());
        // setBackgroundRes takes a resource id, so getColor must return a resource id rather than
        // a packed colour.
        helper.setBackgroundRes(R.id.ll_aqi_status, item.getColor());
    }
}
