/*
 * One search history entry, holding only the text the user searched for.
 */
package com.alrefen.weather.ui.bean;

/**
 * 搜索记录
 */
public class SearchBean {
    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
