/*
 * Binds each AQIBean to an item_aqi row by setting its title and description, then showing a stick
 * drawable and a background drawable, each tinted with a colour taken from the item. On API 21 and
 * above the tint goes through the ImageViews' tint lists. Below that, each drawable is loaded,
 * wrapped with DrawableCompat, tinted and then set on the view.
 */
package com.alrefen.weather.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrefen.weather.R;
import com.alrefen.weather.ui.bean.AQIBean;

import java.util.List;

public class AQIAdapter extends BaseQuickAdapter<AQIBean, BaseViewHolder> {
    public AQIAdapter(@Nullable List<AQIBean> data) {
        super(R.layout.item_aqi, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AQIBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDesc());
        // ImageView.setImageTintList exists only from API 21, so older devices take the
        // DrawableCompat branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ImageView iv_stick = helper.getView(R.id.iv_stick);
            ImageView iv_bg = helper.getView(R.id.iv_bg);
            iv_stick.setImageResource(R.drawable.ic_aqi_stick);
            // getStickColor and getBgColor go through ContextCompat.getColor, so they must hold
            // colour resource ids, not packed ARGB values.
            iv_stick.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, item.getStickColor())));
            iv_bg.setImageResource(R.drawable.ic_aqi_bg);
            iv_bg.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, item.getBgColor())));
        } else {
            Drawable stickDrawable_tmp = ContextCompat.getDrawable(mContext, R.drawable.ic_aqi_stick);
            // The wrapper is what gets tinted and set on the view, so the tint works on pre-21
            // platforms.
            Drawable stickDrawable = DrawableCompat.wrap(stickDrawable_tmp);
            DrawableCompat.setTint(stickDrawable, ContextCompat.getColor(mContext, item.getStickColor()));
            helper.setImageDrawable(R.id.iv_stick, stickDrawable);
            Drawable bgDrawable_tmp = ContextCompat.getDrawable(mContext, R.drawable.ic_aqi_bg);
            Drawable bgDrawable = DrawableCompat.wrap(bgDrawable_tmp);
            DrawableCompat.setTint(bgDrawable, ContextCompat.getColor(mContext, item.getBgColor()));
            helper.setImageDrawable(R.id.iv_bg, bgDrawable);
        }
    }
}
