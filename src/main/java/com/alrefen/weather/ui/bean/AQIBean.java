/*
 * Holds one entry of an AQI explanation: a heading, a description, and color resource ids for a
 * side stick and a background. All values are set once by the constructor.
 */
package com.alrefen.weather.ui.bean;

/**
 * AQI说明：stickColor and bgColor are color resource ids.
 */
public class AQIBean {
    public String title;
    public String desc;
    public int stickColor;
    public int bgColor;

    public AQIBean(String title, String desc, int stickColor, int bgColor) {
        this.title = title;
        this.desc = desc;
        this.stickColor = stickColor;
        this.bgColor = bgColor;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getStickColor() {
        return stickColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
