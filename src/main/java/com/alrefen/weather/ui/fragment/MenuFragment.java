/*
 * Side menu page that only supplies fragment_menu to BaseFragment and does no data setup in
 * initData.
 */
package com.alrefen.weather.ui.fragment;

import android.os.Bundle;

import com.alrefen.weather.R;
import com.alrefen.weather.base.BaseFragment;

/**
 * 滑动侧拉显示的Fragment
 */

public class MenuFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
