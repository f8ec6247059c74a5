/*
 * Server reply whose data is the full list of CityBean rows for the city picker.
 */
package com.alrefen.weather.ui.bean;

import java.util.List;

/**
 * 全部城市
 */
public class CityListBean extends BaseBean {
    public List<CityBean> data;

    public List<CityBean> getData() {
        return data;
    }

    public void setData(List<CityBean> data) {
        this.data = data;
    }
}
