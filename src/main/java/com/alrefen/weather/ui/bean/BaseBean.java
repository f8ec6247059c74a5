/*
 * Fields shared by every server reply model; each subclass adds its own typed data field. Callers
 * such as UpdateUserNameActivity test the int httpStatus, while code stays a string.
 */
package com.alrefen.weather.ui.bean;

/**
 * Common part of every server reply: {"code":"200","msg":"成功","httpStatus":200,"data":...}.
 */
public class BaseBean {
    public String code;
    public String msg;
    public int httpStatus;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }
}
