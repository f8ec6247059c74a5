/*
 * One pollutant reading stored as a key and value pair through LitePal and held in a QualityBean's
 * weatherQualityDtos list. The key names the pollutant and the value holds its reading, both as
 * strings. cityId ties the row to the same city as its QualityBean.
 */
package com.alrefen.weather.ui.bean;

import org.litepal.crud.DataSupport;

/**
 * 污染物指数
 */
public class WeatherQualityDtosBean extends DataSupport {
    public int id;
    public int cityId;
    public String weatherKey;
    public String weatherValue;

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

    public String getWeatherKey() {
        return weatherKey;
    }

    public void setWeatherKey(String weatherKey) {
        this.weatherKey = weatherKey;
    }

    public String getWeatherValue() {
        return weatherValue;
    }

    public void setWeatherValue(String weatherValue) {
        this.weatherValue = weatherValue;
    }
}
