/*
 * Binds each WeatherListBean to one row of the home weather list. The base adapter inflates
 * layout_weather_item for every item and calls convert with that row's holder. convert fills in
 * the day and time text, takes the weather, temperature, wind and sun-time fields from the air
 * DTO, takes the air quality value and grade from the quality DTO, and picks a background image
 * from the weather description. Every view is written on every call, left blank or set to a
 * default when its source is null, so nothing depends on what a recycled row showed before.
 */
package com.alrefen.weather.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrefen.weather.R;
import com.alrefen.weather.ui.bean.WeatherListBean;

import java.util.List;

/**
 * 主页天气列表适配器
 */

public class WeatherAdapter extends BaseQuickAdapter<WeatherListBean, BaseViewHolder>{
    /**
     * The list, which may be null, goes to the base adapter together with the single row layout
     * that all items share; the adapter keeps no state of its own.
     */
    public WeatherAdapter(@Nullable List<WeatherListBean> data) {
        super(R.layout.layout_weather_item, data);
    }

    /**
     * Called for each bound row. Each setText returns the holder, so the calls can chain. The bean
     * is only read here and never changed.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, WeatherListBean weatherListBean) {
        baseViewHolder.setText(R.id.txt_weather_item_day,weatherListBean.getToday())
                .setText(R.id.txt_weather_item_time,weatherListBean.getDateTime());
        // Cleared when the air DTO is null, so a recycled holder keeps nothing of the row it
        // showed last. Temperature reads min~max, e.g. 3 and 12 give "3~12℃".
        // Sunrise and sunset are joined the same way.
        if(weatherListBean.getWeatherAirDto()!=null){
            baseViewHolder.setText(R.id.txt_weather_item_status,weatherListBean.getWeatherAirDto().getWeather())
                    .setText(R.id.txt_weather_item_temperature,weatherListBean.getWeatherAirDto().getMinTmp()+"~"+weatherListBean.getWeatherAirDto().getMaxTmp()+"℃")
                    .setText(R.id.txt_weather_item_wind,weatherListBean.getWeatherAirDto().getWindDir())
                    .setText(R.id.txt_weather_item_windrate,weatherListBean.getWeatherAirDto().getWindSc())
                    .setText(R.id.txt_weather_item_time_range,weatherListBean.getWeatherAirDto().getSunriseTime()+"~"+weatherListBean.getWeatherAirDto().getSunsetTime());
        }else{
            baseViewHolder.setText(R.id.txt_weather_item_status,"")
                    .setText(R.id.txt_weather_item_temperature,"")
                    .setText(R.id.txt_weather_item_wind,"")
                    .setText(R.id.txt_weather_item_windrate,"")
                    .setText(R.id.txt_weather_item_time_range,"");
        }
        // Same rule here: both are cleared when the quality DTO is null.
        if(weatherListBean.getWeatherQualityDto()!=null){
            baseViewHolder.setText(R.id.txt_weather_item_air_quality_value,weatherListBean.getWeatherQualityDto().getAqi())
                    .setText(R.id.txt_weather_item_air_quality_grade,weatherListBean.getWeatherQualityDto().getAirQuality());
        }else{
            baseViewHolder.setText(R.id.txt_weather_item_air_quality_value,"")
                    .setText(R.id.txt_weather_item_air_quality_grade,"");
        }
        ImageView imageView = baseViewHolder.getView(R.id.img_weather_item_bg);
        // Sun is the fallback. It stays when the air DTO is null or when the description matches
        // none of the cases below, so an unlisted description still gets an image.
        int backImg = R.mipmap.bg_sun;
        if(weatherListBean.getWeatherAirDto()!=null){
            // The whole description must match exactly. For example, "多云" selects bg_cloudy, while
            // a combined or reworded description falls through every case and keeps the default.
            // Each case breaks, so only one assignment happens.
            switch (weatherListBean.getWeatherAirDto()
                    .getWeather()){
                case "晴":
                    backImg = R.mipmap.bg_sun;
                    break;
                case "多云":
                    backImg = R.mipmap.bg_cloudy;
                    break;
                case "阴":
                    backImg = R.mipmap.bg_overcast;
                    break;
                case "阵雪":
                    backImg = R.mipmap.bg_shower_snow;
                    break;
                case "雨加雪":
                    backImg = R.mipmap.bg_rain_plus_snow;
                    break;
                case "小雪":
                    backImg = R.mipmap.bg_little_snow;
                    break;
                case "中雪":
                    backImg = R.mipmap.bg_middle_snow;
                    break;
                case "大雪":
                    backImg = R.mipmap.bg_heavy_snow;
                    break;
                case "暴雪":
                    backImg = R.mipmap.bg_blizzard;
                    break;
                case "大雨":
                    backImg = R.mipmap.bg_heavy_rain;
                    break;
                case "雷阵雨":
                    backImg = R.mipmap.bg_rain_and_thunder;
                    break;
                case "雾":
                    backImg = R.mipmap.bg_fog;
                    break;
                case "浮尘":
                    backImg = R.mipmap.bg_float_dust;
                    break;
                case "沙尘暴":
                    backImg = R.mipmap.bg_bg_dust_weather;
                    break;
                case "暴雨":
                    backImg = R.mipmap.bg_rain_storm;
                    break;
                case "小雨":
                    backImg = R.mipmap.bg_little_rain;
                    break;
                case "中雨":
                    backImg = R.mipmap.bg_middle_rain;
                    break;
                case "霾":
                    backImg = R.mipmap.bg_haze;
                    break;
                case "阵雨":
                    backImg = R.mipmap.bg_shower_rain;
                    break;
            }
        }

        // Set on every call, whichever branch ran, so a recycled row's old background is always
        // replaced.
        imageView.setImageResource(backImg);
    }
}
