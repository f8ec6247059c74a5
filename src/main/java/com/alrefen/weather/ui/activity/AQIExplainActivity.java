/*
 * Shows a fixed list of six AQI levels with no network request or presenter. initData titles the
 * screen and wires the back icon to finish. It then builds one AQIBean per level from string and
 * color resources and binds them through AQIAdapter to a vertical RecyclerView.
 */
package com.alrefen.weather.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;
import com.alrefen.weather.ui.adapter.AQIAdapter;
import com.alrefen.weather.ui.bean.AQIBean;

import java.util.ArrayList;
import java.util.List;

/**
 * AQI详情说明：六个等级
 */
public class AQIExplainActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_aqi_explain;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("AQI说明");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The add order is the display order. Each bean takes a title string, a description string
        // and two color resource ids, which are passed to AQIAdapter as ids, not as resolved
        // colors.
        List<AQIBean> list = new ArrayList<>();
        list.add(new AQIBean(getString(R.string.aqi_title_1), getString(R.string.aqi_desc_1), R.color.optimumColor, R.color.aqi_paint_1));
        list.add(new AQIBean(getString(R.string.aqi_title_2), getString(R.string.aqi_desc_2), R.color.goodColor, R.color.aqi_paint_2));
        list.add(new AQIBean(getString(R.string.aqi_title_3), getString(R.string.aqi_desc_3), R.color.lightPolluteColor, R.color.aqi_paint_3));
        list.add(new AQIBean(getString(R.string.aqi_title_4), getString(R.string.aqi_desc_4), R.color.mediumPolluteColor, R.color.aqi_paint_4));
        list.add(new AQIBean(getString(R.string.aqi_title_5), getString(R.string.aqi_desc_5), R.color.severePolluteColor, R.color.aqi_paint_5));
        list.add(new AQIBean(getString(R.string.aqi_title_6), getString(R.string.aqi_desc_6), R.color.veryPollute, R.color.aqi_paint_6));
        RecyclerView rvAqi = findViewById(R.id.rv_aqi);
        // The layout manager goes on before binding; without one, RecyclerView lays out no rows.
        rvAqi.setLayoutManager(new LinearLayoutManager(context));
        new AQIAdapter(list).bindToRecyclerView(rvAqi);
    }
}
