/*
 * One day's weather for a city, parsed from the server and saved locally through LitePal. cityId
 * links each row to its city. Every reading, temperatures and times included, is kept as the
 * string received.
 */
package com.alrefen.weather.ui.bean;

import org.litepal.crud.DataSupport;

/**
 * 单日天气
 */
public class WeatherAirDtoBean extends DataSupport {
    public int id;
    public int cityId;
    public String weather;
    /**
     * minTmp and maxTmp are strings, so they must be parsed before comparing them or drawing a
     * range; compared as text, "10" would sort before "9".
     */
    public String minTmp;
    public String maxTmp;
    public String windDir;
    public String windSc;
    /**
     * sunriseTime and sunsetTime keep whatever text form the server sends.
     */
    public String sunriseTime;
    public String sunsetTime;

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

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getMinTmp() {
        return minTmp;
    }

    public void setMinTmp(String minTmp) {
        this.minTmp = minTmp;
    }

    public String getMaxTmp() {
        return maxTmp;
    }

    public void setMaxTmp(String maxTmp) {
        this.maxTmp = maxTmp;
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

    public String getSunriseTime() {
        return sunriseTime;
    }

    public void setSunriseTime(String sunriseTime) {
        this.sunriseTime = sunriseTime;
    }

    public String getSunsetTime() {
        return sunsetTime;
    }

    public void setSunsetTime(String sunsetTime) {
        this.sunsetTime = sunsetTime;
    }
}
