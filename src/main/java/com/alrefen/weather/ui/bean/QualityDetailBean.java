/*
 * Holds the full air quality detail as two lists: dated histogram points and weather key/value
 * pairs. The outer class extends LitePal's DataSupport so it can be saved through that library;
 * the nested classes do not extend it. There is no logic beyond getters and setters.
 */
package com.alrefen.weather.ui.bean;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 空气质量全部实体类
 */

public class QualityDetailBean extends DataSupport {

    public List<AirQualityDtosBean> airQualityDtos;
    public List<WeatherQualityDtosBean> weatherQualityDtos;

    public List<AirQualityDtosBean> getAirQualityDtos() {
        return airQualityDtos;
    }

    public void setAirQualityDtos(List<AirQualityDtosBean> airQualityDtos) {
        this.airQualityDtos = airQualityDtos;
    }

    public List<WeatherQualityDtosBean> getWeatherQualityDtos() {
        return weatherQualityDtos;
    }

    public void setWeatherQualityDtos(List<WeatherQualityDtosBean> weatherQualityDtos) {
        this.weatherQualityDtos = weatherQualityDtos;
    }

    /**
     * A name/value pair, both stored as strings; nothing here limits which keys appear or checks
     * for duplicates.
     */
    public static class WeatherQualityDtosBean {

        public String weatherKey;
        public String weatherValue;

        public String getWeatherKey() {
            return weatherKey;
        }

        public void setWeatherKey(String weatherKey) {
            this.weatherKey = weatherKey;
        }

        public String getWeatherValue() {
            return weatherValue;
        }

        public void setWeatherValue(String weatherValue) {
            this.weatherValue = weatherValue;
        }
    }

    /**
     * One bar of a histogram: a date, a label and a value, all strings, so any number must be
     * parsed by whoever reads it.
     */
    public static class AirQualityDtosBean {

        public String dateTime;
        public String histogramName;
        public String histogramValue;

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getHistogramName() {
            return histogramName;
        }

        public void setHistogramName(String histogramName) {
            this.histogramName = histogramName;
        }

        public String getHistogramValue() {
            return histogramValue;
        }

        public void setHistogramValue(String histogramValue) {
            this.histogramValue = histogramValue;
        }
    }
}
