/*
 * One day's air quality for a city, saved locally through LitePal with cityId linking it to the
 * city. aqi holds the index value and airQuality a separate text value. Both are strings as
 * received, so choosing a color by level needs parsing.
 */
package com.alrefen.weather.ui.bean;

import org.litepal.crud.DataSupport;

/**
 * 单日空气质量
 */
public class WeatherQualityDtoBean extends DataSupport {
    public int id;
    public int cityId;
    public String aqi;
    public String airQuality;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public String getAirQuality() {
        return airQuality;
    }

    public void setAirQuality(String airQuality) {
        this.airQuality = airQuality;
    }
}
