/*
 * One hourly AQI reading for a city. It is stored locally through LitePal and is also the element
 * type of the 24-hour reply list. dateTime and aqi stay the strings as received, so sorting or
 * charting them needs parsing.
 */
package com.alrefen.weather.ui.bean;

import org.litepal.crud.DataSupport;

/**
 * 每小时空气质量
 */
public class QualityListBean extends DataSupport {
    public int id;
    public int cityId;
    public String dateTime;
    public String aqi;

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

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }
}
