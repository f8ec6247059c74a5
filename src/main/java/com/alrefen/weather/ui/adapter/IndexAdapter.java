/*
 * Shows one pollutant reading per item_aqi_index row: the raw value text, the pollutant key, and a
 * progress bar whose drawable and scale depend on the key. convert removes the μg/m³ unit from the
 * value string, parses the rest as a double and hands it to setProgressBar. setProgressBar picks
 * one of six drawables from that pollutant's thresholds and sets the bar's maximum before setting
 * its progress.
 */
package com.alrefen.weather.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrefen.weather.R;
import com.alrefen.weather.ui.bean.WeatherQualityDtosBean;

import java.util.List;

public class IndexAdapter extends BaseQuickAdapter<WeatherQualityDtosBean, BaseViewHolder> {
    public IndexAdapter(@Nullable List<WeatherQualityDtosBean> data) {
        super(R.layout.item_aqi_index, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WeatherQualityDtosBean item) {
        ProgressBar progressBar = helper.getView(R.id.progressbar);
        helper.setText(R.id.tv_aqi, item.getWeatherValue())
                .setText(R.id.tv_aqi_index_abbreviation, item.getWeatherKey());
        // Only the exact text μg/m³ is removed, so the remaining text must be a plain number; a
        // blank value or any other unit makes the Double constructor throw NumberFormatException.
        // For example, "42μg/m³" becomes 42.0.
        setProgressBar(progressBar, item.getWeatherKey(), new Double(item.getWeatherValue().replace("μg/m³", "")));
    }

    /**
     * Each case checks value against five rising inclusive bounds. The first bound it does not
     * exceed picks a drawable from verygood through heavy_level1, and anything above the fifth
     * bound gets heavy_level2. For example, PM2.5 at 80 fails <= 35 and <= 75, passes <= 115, and
     * so uses progressbar_mild on a scale of 500.
     */
    public final void setProgressBar(ProgressBar progressBar, String weatherKey, double value) {
        // Keys must match exactly, including case. An unknown key matches no case, so a recycled
        // bar keeps the drawable and max from its earlier bind, and a null key throws
        // NullPointerException.
        switch (weatherKey) {
            case "PM2.5":
                if (value <= 35) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_verygood));
                } else if (value <= 75) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_good));
                } else if (value <= 115) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_mild));
                } else if (value <= 150) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_moderate));
                } else if (value <= 250) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_heavy_level1));
                } else {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_heavy_level2));
                }
                // ProgressBar clamps progress to its max, so any PM2.5 reading above 500 shows a
                // full bar.
                progressBar.setMax(500);
                break;
            case "PM10":
                if (value <= 50) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_verygood));
                } else if (value <= 150) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_good));
                } else if (value <= 250) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_mild));
                } else if (value <= 350) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_moderate));
                } else if (value <= 420) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_heavy_level1));
                } else {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_heavy_level2));
                }
                // The PM10 scale runs to 600 while its last threshold is 420, so values between
                // them still show a partly filled bar.
                progressBar.setMax(600);
                break;
            case "SO2":
                if (value <= 150) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_verygood));
                } else if (value <= 300) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_good));
                } else if (value <= 500) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_mild));
                } else if (value <= 650) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_moderate));
                } else if (value <= 800) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_heavy_level1));
                } else {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_heavy_level2));
                }
                // The SO2 max equals its heavy_level1 bound, so every reading in the heavy_level2
                // band fills the bar.
                progressBar.setMax(800);
                break;
            case "NO2":
                if (value <= 100) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_verygood));
                } else if (value <= 200) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_good));
                } else if (value <= 700) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_mild));
                } else if (value <= 2340) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_moderate));
                } else if (value <= 3090) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_heavy_level1));
                } else {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_heavy_level2));
                }
                // NO2 has the widest scale; a reading of 2340, the top of the moderate band, fills
                // about three quarters of the 3090 bar.
                progressBar.setMax(3090);
                break;
            case "O3":
                if (value <= 160) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_verygood));
                } else if (value <= 200) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_good));
                } else if (value <= 300) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_mild));
                } else if (value <= 400) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_moderate));
                } else if (value <= 800) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_heavy_level1));
                } else {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_heavy_level2));
                }
                // O3 bands are narrow at the low end: a reading of 180 is already past verygood
                // and shows progressbar_good.
                progressBar.setMax(800);
                break;
            case "CO":
                // CO uses much smaller bounds than the other keys; a reading of 7 fails <= 5,
                // passes <= 10, and shows progressbar_good on a scale of 150.
                if (value <= 5) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_verygood));
                } else if (value <= 10) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_good));
                } else if (value <= 35) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_mild));
                } else if (value <= 60) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_moderate));
                } else if (value <= 90) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_heavy_level1));
                } else {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_heavy_level2));
                }
                progressBar.setMax(150);
                break;
        }
        // The cast truncates toward zero, so 35.9 shows as 35. This line runs for every key,
        // including unknown ones.
        progressBar.setProgress((int) value);
    }
}
