/*
 * Server reply for a city search; each DataBean is one match.
 */
package com.alrefen.weather.ui.bean;

import java.util.List;

/**
 * 搜索城市
 */
public class SearchListBean extends BaseBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One search hit. id is the number the server returns for the match. areaName and cityName
     * arrive as separate strings, so a row that shows both must combine them itself.
     */
    public static class DataBean {
        public int id;
        public String areaName;
        public String cityName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
