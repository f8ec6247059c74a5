/*
 * Groups the callbacks for current and listed air quality and weather. HomeModel's getQuality,
 * getQualityList, getWeather and getWeatherList produce these bean types, observed on the Android
 * main thread.
 */
package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.QualityListModelBean;
import com.alrefen.weather.ui.bean.QualityModelBean;
import com.alrefen.weather.ui.bean.WeatherListModelBean;
import com.alrefen.weather.ui.bean.WeatherModelBean;

public interface HomeContract {

    /**
     * One callback per HomePresenter request, each taking the bean that request emits. Failures arrive
     * through showToast instead.
     */
    interface IView extends IBaseView {
        void quailtyResponse(QualityModelBean bean);

        void quailtyListResponse(QualityListModelBean bean);

        void weatherResponse(WeatherModelBean bean);

        void weatherListResponse(WeatherListModelBean bean);
    }

    /**
     * Declares no methods; HomePresenter implements it alongside HomeContract.IView.
     */
    interface IPresenter {

    }
}
