/*
 * Pairs a map legend color resource id with its status label; both are set once by the
 * constructor.
 */
package com.alrefen.weather.ui.bean;

/**
 * 地图图例：color is a color resource id.
 */
public class AQIStatusBean {
    public int color;
    public String status;

    public AQIStatusBean(int color, String status) {
        this.color = color;
        this.status = status;
    }

    public int getColor() {
        return color;
    }

    public String getStatus() {
        return status;
    }
}
