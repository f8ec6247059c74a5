/*
 * Server reply whose data lists several days as WeatherListBean entries, in the order received.
 */
package com.alrefen.weather.ui.bean;

import java.util.List;

/**
 * 多天天气
 */
public class WeatherListModelBean extends BaseBean {
    public List<WeatherListBean> data;

    public List<WeatherListBean> getData() {
        return data;
    }

    public void setData(List<WeatherListBean> data) {
        this.data = data;
    }
}
