/*
 * Server reply listing collected cities with their current AQI. Each DataBean combines server data
 * with one client-side value, collectId, so a single list row can both show the city's air quality
 * and point back to its local record.
 */
package com.alrefen.weather.ui.bean;

import java.util.List;

/**
 * 收藏城市列表
 */
public class CollectListBean extends BaseBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * id is the city id; collectId is the local CollectIdBean row, set by the client.
     */
    public static class DataBean {
        public int id;
        public String areaName;
        /**
         * aqi and aqiLevel are kept as the strings that arrive, so any numeric comparison or color
         * choice needs parsing first.
         */
        public String aqi;
        public String aqiLevel;
        public int collectId;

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

        public int getCollectId() {
            return collectId;
        }

        public void setCollectId(int collectId) {
            this.collectId = collectId;
        }
    }
}
