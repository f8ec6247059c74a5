/*
 * Serves a screen that resolves a city id and loads collected cities and air quality. HomeModel's
 * getCityId, getCollectCityList and getQuality emit the DefaultIntBean, CollectListBean and
 * QualityModelBean types these callbacks take.
 */
package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.CollectListBean;
import com.alrefen.weather.ui.bean.DefaultIntBean;
import com.alrefen.weather.ui.bean.QualityModelBean;

public interface MainFContract {

    /**
     * Callbacks for the three MainFPresenter requests: city id, collected cities and quality.
     */
    interface IView extends IBaseView {
        void cityIdResponse(DefaultIntBean bean);

        void collectCityResponse(CollectListBean bean);

        void quailtyResponse(QualityModelBean bean);

    }

    /**
     * Declares no methods; MainFPresenter implements it alongside MainFContract.IView.
     */
    interface IPresenter {

    }
}
