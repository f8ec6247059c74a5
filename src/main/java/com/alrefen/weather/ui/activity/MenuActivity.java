/*
 * Shows R.layout.activity_menu; initData has no work, so the screen only displays that layout.
 */
package com.alrefen.weather.ui.activity;

import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseActivity;

/**
 * 菜单管理
 */
public class MenuActivity extends BaseActivity {


    @Override
    public int initLayout() {
        return R.layout.activity_menu;
    }

    @Override
    public void initData() {

    }
}
