/*
 * Pairs a map screen with MapPresenter. The view implements IView and gets MapCityBean results
 * through response; IPresenter only marks the presenter side.
 */
package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.MapCityBean;

public interface MapContract {

    /**
     * response gets each MapCityBean from MapPresenter.getMapCity, delivered on the main thread.
     */
    interface IView extends IBaseView {
        void response(MapCityBean bean);
    }

    /**
     * Declares no methods; MapPresenter implements it alongside MapContract.IView.
     */
    interface IPresenter {

    }
}
