/*
 * Renders pollutant readings from QualityDetailBean's nested WeatherQualityDtosBean list into
 * item_aqi_index1 rows, with the same thresholds, drawables and bar maxima as IndexAdapter.
 * convert shows the value text and key, then turns the value into a number by deleting the μg/m³
 * unit and parsing what remains. It passes that number to setProgressBar, which chooses a drawable
 * by key and value, sets the bar's maximum and finally sets the truncated progress.
 */
package com.alrefen.weather.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrefen.weather.R;
import com.alrefen.weather.ui.bean.QualityDetailBean;

import java.util.List;

public class IndexAdapter1 extends BaseQuickAdapter<QualityDetailBean.WeatherQualityDtosBean, BaseViewHolder> {
    public IndexAdapter1(@Nullable List<QualityDetailBean.WeatherQualityDtosBean> data) {
        super(R.layout.item_aqi_index1, data);
    }

    @Override
    public void convert(BaseViewHolder helper, QualityDetailBean.WeatherQualityDtosBean item) {
        ProgressBar progressBar = helper.getView(R.id.progressbar);
        helper.setText(R.id.tv_aqi, item.getWeatherValue())
                .setText(R.id.tv_aqi_index_abbreviation, item.getWeatherKey());
        // new Double needs the remaining text to be a plain decimal such as "12.5"; an empty
        // string or a different unit raises NumberFormatException during binding.
        setProgressBar(progressBar, item.getWeatherKey(), new Double(item.getWeatherValue().replace("μg/m³", "")));
    }

    /**
     * Declared final, so subclasses cannot change the mapping. For each key the if-chain walks
     * upward through five inclusive bounds, so a reading equal to a bound stays in the lower band.
     * For example, PM10 at exactly 150 gets progressbar_good, while 151 gets progressbar_mild.
     */
    public final void setProgressBar(ProgressBar progressBar, String weatherKey, double value) {
        // The string switch compares with equals, so "pm2.5" or "PM2.5 " matches no case, and the
        // bar keeps whatever drawable and max an earlier bind gave it.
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
                // With a max of 500, a PM2.5 reading of 250, the top of heavy_level1, draws the
                // bar half full.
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
                // A PM10 reading above 600 is drawn as a full bar, because ProgressBar limits
                // progress to its max.
                progressBar.setMax(600);
                break;
            case "SO2":
                // For example, SO2 at 520 fails the 150, 300 and 500 bounds and lands in
                // progressbar_moderate.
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
                progressBar.setMax(800);
                break;
            case "NO2":
                // NO2 bands widen sharply: mild covers values above 200 up to 700, and moderate
                // covers those up to 2340.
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
                progressBar.setMax(3090);
                break;
            case "O3":
                // O3 at 180 is above 160 but within 200, so it shows progressbar_good and fills
                // just under a quarter of the 800 scale.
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
                progressBar.setMax(800);
                break;
            case "CO":
                // CO values are small, so the truncation at the end matters most here: 4.8 passes
                // <= 5 as verygood but is drawn as progress 4 of 150.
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
        // The max is already set for the matched key, so the progress is measured against the new
        // scale.
        progressBar.setProgress((int) value);
    }
}
