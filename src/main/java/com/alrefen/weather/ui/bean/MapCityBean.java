/*
 * Server reply for the map, with one DataBean per city point holding its coordinates and current
 * readings. Every value, coordinates included, arrives and stays a string, so placing or coloring
 * a marker needs parsing first.
 */
package com.alrefen.weather.ui.bean;

import java.util.List;

/**
 * 地图城市
 */
public class MapCityBean extends BaseBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One map point. cityLat and cityLng must be parsed to numbers before they can be used as a
     * position, and a field absent from the reply stays null.
     */
    public static class DataBean {
        public String cityLat;
        public String cityLng;
        /**
         * aqi is the overall index; pm25 through co are the individual pollutant readings listed
         * alongside it.
         */
        public String aqi;
        public String pm25;
        public String pm10;
        public String o3;
        public String no2;
        public String so2;
        public String co;

        public String getCityLat() {
            return cityLat;
        }

        public void setCityLat(String cityLat) {
            this.cityLat = cityLat;
        }

        public String getCityLng() {
            return cityLng;
        }

        public void setCityLng(String cityLng) {
            this.cityLng = cityLng;
        }

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public String getPm25() {
            return pm25;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public String getPm10() {
            return pm10;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public String getO3() {
            return o3;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public String getNo2() {
            return no2;
        }

        public void setNo2(String no2) {
            this.no2 = no2;
        }

        public String getSo2() {
            return so2;
        }

        public void setSo2(String so2) {
            this.so2 = so2;
        }

        public String getCo() {
            return co;
        }

        public void setCo(String co) {
            this.co = co;
        }
    }
}
