/*
 * Server reply wrapping the current WeatherBean for one city as data.
 */
package com.alrefen.weather.ui.bean;

/**
 * 当前天气
 */
public class WeatherModelBean extends BaseBean {
    public WeatherBean data;

    public WeatherBean getData() {
        return data;
    }

    public void setData(WeatherBean data) {
        this.data = data;
    }
}
