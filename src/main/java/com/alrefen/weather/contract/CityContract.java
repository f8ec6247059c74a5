/*
 * Links CityPickerActivity and CityPresenter. The activity implements IView and fills its indexed
 * city list from the bean passed to cityResponse.
 */
package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.CityListBean;

public interface CityContract {

    /**
     * cityResponse receives the CityListBean that CityPresenter.getCitys gets from HomeModel.
     */
    interface IView extends IBaseView {
        void cityResponse(CityListBean bean);
    }

    /**
     * Declares no methods; CityPresenter implements it alongside CityContract.IView.
     */
    interface IPresenter {

    }
}
