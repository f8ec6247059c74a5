/*
 * LitePal-persisted row that records a collected city by cityId and name. DataSupport supplies its
 * save and query methods, and id is the local row key, which is separate from cityId.
 */
package com.alrefen.weather.ui.bean;

import org.litepal.crud.DataSupport;

/**
 * 收藏城市
 */
public class CollectIdBean extends DataSupport {
    public int id;
    public int cityId;
    public String city;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
