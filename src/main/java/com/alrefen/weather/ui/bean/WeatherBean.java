/*
 * Current weather for one city, parsed from the server reply and cached locally through LitePal.
 */
package com.alrefen.weather.ui.bean;

import org.litepal.crud.DataSupport;

/**
 * 当前天气
 */
public class WeatherBean extends DataSupport {
    public int id;
    /**
     * cityId matches this cached row to a city; id is LitePal's own row key.
     */
    public int cityId;
    /**
     * curTmp, windSc and humidity are strings as received, so any arithmetic or comparison needs
     * parsing first.
     */
    public String curTmp;
    public String weather;
    public String windDir;
    public String windSc;
    public String humidity;
    public String refreshTime;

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

    public String getCurTmp() {
        return curTmp;
    }

    public void setCurTmp(String curTmp) {
        this.curTmp = curTmp;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWindDir() {
        return windDir;
    }

    public void setWindDir(String windDir) {
        this.windDir = windDir;
    }

    public String getWindSc() {
        return windSc;
    }

    public void setWindSc(String windSc) {
        this.windSc = windSc;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }
}
