/*
 * Server reply whose data is the hourly QualityListBean list; it is null if the reply lacks it.
 */
package com.alrefen.weather.ui.bean;

import java.util.List;

/**
 * 24小时空气质量
 */
public class QualityListModelBean extends BaseBean {
    public List<QualityListBean> data;

    public List<QualityListBean> getData() {
        return data;
    }

    public void setData(List<QualityListBean> data) {
        this.data = data;
    }
}
