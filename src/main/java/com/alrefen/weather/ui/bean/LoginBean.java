/*
 * Login reply whose data carries only a numeric userId. Like any int field here, userId reads as 0
 * when the reply leaves it out.
 */
package com.alrefen.weather.ui.bean;

/**
 * 登录
 */
public class LoginBean extends BaseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
