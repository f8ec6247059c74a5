/*
 * Splash ad reply whose data carries only the image URL to show. When the reply has no data,
 * getData returns null, so callers must check it before reading imgUrl.
 */
package com.alrefen.weather.ui.bean.ad;

import com.alrefen.weather.ui.bean.BaseBean;

/**
 * 开屏广告
 */
public class AdSlotBean extends BaseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
