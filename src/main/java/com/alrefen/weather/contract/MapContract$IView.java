package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.MapCityBean;

/**
 * response gets each MapCityBean from MapPresenter.getMapCity, delivered on the main thread.
 */
public interface MapContract$IView extends IBaseView {
    void response(MapCityBean bean);
}
