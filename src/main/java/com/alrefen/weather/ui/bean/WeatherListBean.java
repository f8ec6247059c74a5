/*
 * One day's entry in the multi-day weather list, saved through LitePal's DataSupport.
 * WeatherAdapter reads today, dateTime and the two DTOs. Either DTO may be null, which blanks that
 * part of the row. id and cityId are plain ints that stay 0 until set.
 */
package com.alrefen.weather.ui.bean;

import org.litepal.crud.DataSupport;

/**
 * 多天天气列表
 */

public class WeatherListBean extends DataSupport{

    public int id;
    public int cityId;
    public String today;
    public String dateTime;
    /**
     * Supplies the description, temperatures, wind and sun times shown in the row; its weather
     * text also selects the background image.
     */
    public WeatherAirDtoBean weatherAirDto;
    public WeatherQualityDtoBean weatherQualityDto;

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

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public WeatherAirDtoBean getWeatherAirDto() {
        return weatherAirDto;
    }

    public void setWeatherAirDto(WeatherAirDtoBean weatherAirDto) {
        this.weatherAirDto = weatherAirDto;
    }

    public WeatherQualityDtoBean getWeatherQualityDto() {
        return weatherQualityDto;
    }

    public void setWeatherQualityDto(WeatherQualityDtoBean weatherQualityDto) {
        this.weatherQualityDto = weatherQualityDto;
    }

}
