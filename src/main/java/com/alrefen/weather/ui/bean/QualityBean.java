/*
 * Current air quality for one city, both parsed from the server and saved locally through LitePal.
 * cityId links the row to its city. weatherQualityDtos holds the per-pollutant key and value pairs
 * behind the headline aqi and aqiLevel.
 */
package com.alrefen.weather.ui.bean;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 当前空气质量
 */
public class QualityBean extends DataSupport {
    public int id;
    public int cityId;
    public String aqi;
    public String aqiLevel;
    public String airQuaDesc;
    public String primary;
    /**
     * Because this is a list of another DataSupport type, LitePal treats it as an association to
     * WeatherQualityDtosBean rows rather than as a plain column.
     */
    public List<WeatherQualityDtosBean> weatherQualityDtos;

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

    public String getAqiLevel() {
        return aqiLevel;
    }

    public void setAqiLevel(String aqiLevel) {
        this.aqiLevel = aqiLevel;
    }

    public String getAirQuaDesc() {
        return airQuaDesc;
    }

    public void setAirQuaDesc(String airQuaDesc) {
        this.airQuaDesc = airQuaDesc;
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public List<WeatherQualityDtosBean> getWeatherQualityDtos() {
        return weatherQualityDtos;
    }

    public void setWeatherQualityDtos(List<WeatherQualityDtosBean> weatherQualityDtos) {
        this.weatherQualityDtos = weatherQualityDtos;
    }
}
