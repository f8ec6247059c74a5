package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.CityListBean;

/**
 * cityResponse receives the CityListBean that CityPresenter.getCitys gets from HomeModel.
 */
public interface CityContract$IView extends IBaseView {
    void cityResponse(CityListBean bean);
}
