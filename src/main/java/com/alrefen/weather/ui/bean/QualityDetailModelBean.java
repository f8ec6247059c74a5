/*
 * Server reply whose data is a single QualityDetailBean holding the trend.
 */
package com.alrefen.weather.ui.bean;

/**
 * 空气质量趋势
 */
public class QualityDetailModelBean extends BaseBean {
    public QualityDetailBean data;

    public QualityDetailBean getData() {
        return data;
    }

    public void setData(QualityDetailBean data) {
        this.data = data;
    }
}
