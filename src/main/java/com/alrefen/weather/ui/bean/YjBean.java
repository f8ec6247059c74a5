/*
 * Feedback reply whose data is a plain string, like DefaultBean.
 */
package com.alrefen.weather.ui.bean;

/**
 * 意见反馈
 */
public class YjBean extends BaseBean {
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
