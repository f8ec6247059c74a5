/*
 * Server reply wrapping one QualityBean, the current air quality for one city, as data.
 */
package com.alrefen.weather.ui.bean;

/**
 * 当前空气质量
 */
public class QualityModelBean extends BaseBean {
    public QualityBean data;

    public QualityBean getData() {
        return data;
    }

    public void setData(QualityBean data) {
        this.data = data;
    }
}
