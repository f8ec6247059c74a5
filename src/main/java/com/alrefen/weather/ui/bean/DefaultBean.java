/*
 * Server reply whose data is a plain string, as in the user name update answer.
 */
package com.alrefen.weather.ui.bean;

public class DefaultBean extends BaseBean {
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
