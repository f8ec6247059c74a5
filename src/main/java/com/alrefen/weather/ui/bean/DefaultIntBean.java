/*
 * Server reply whose data is a single int; the field stays 0 if the reply leaves it out.
 */
package com.alrefen.weather.ui.bean;

/**
 * 城市id
 */
public class DefaultIntBean extends BaseBean {
    public int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
