/*
 * One row of the indexed city list. The indexing library reads the index text through
 * getFieldIndexBy, which returns city, and writes the pinyin back through setFieldPinyinIndexBy.
 * setFieldIndexBy overwrites city itself, so the index text and the displayed name are always the
 * same value.
 */
package com.alrefen.weather.ui.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市选择列表，按城市名的拼音首字母索引
 */
public class CityBean implements IndexableEntity {
    public int id;
    public String city;
    public String pinyin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String getFieldIndexBy() {
        return city;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.city = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
