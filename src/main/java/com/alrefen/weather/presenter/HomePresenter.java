/*
 * Serves the home screen with four independent HomeModel requests, each keyed by the same integer
 * city id. Each request forwards its own bean to a matching view callback: current air quality,
 * air quality list, current weather, or weather list. Every failure goes to showToast with the
 * localized message. No state is shared between the calls, so they can be issued in any order or
 * together, and each result arrives on its own.
 */
package com.alrefen.weather.presenter;

import android.app.Activity;

import com.alrefen.weather.base.BasePresenter;
import com.alrefen.weather.contract.HomeContract;
import com.alrefen.weather.model.HomeModel;
import com.alrefen.weather.ui.bean.QualityListModelBean;
import com.alrefen.weather.ui.bean.QualityModelBean;
import com.alrefen.weather.ui.bean.WeatherListModelBean;
import com.alrefen.weather.ui.bean.WeatherModelBean;

import io.reactivex.observers.DisposableObserver;

public class HomePresenter extends BasePresenter<HomeContract.IView> implements HomeContract.IPresenter {
    public HomeModel model = new HomeModel();

    public HomePresenter(Activity context, HomeContract.IView view) {
        super(context, view);
    }

    /**
     * Sends the current air quality for cityId to quailtyResponse; that callback name is spelled
     * as the view contract declares it.
     */
    public void getQuality(int cityId){
        model.getQuality(cityId, new DisposableObserver<QualityModelBean>() {
            @Override
            public void onNext(QualityModelBean qualityModelBean) {
                mView.quailtyResponse(qualityModelBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as getQuality, but the list bean goes to quailtyListResponse.
     */
    public void getQualityList(int cityId){
        model.getQualityList(cityId, new DisposableObserver<QualityListModelBean>() {
            @Override
            public void onNext(QualityListModelBean qualityListModelBean) {
                mView.quailtyListResponse(qualityListModelBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the current weather bean for cityId to weatherResponse; this request does not depend
     * on the quality calls.
     */
    public void getWeather(int cityId){
        model.getWeather(cityId, new DisposableObserver<WeatherModelBean>() {
            @Override
            public void onNext(WeatherModelBean bean) {
                mView.weatherResponse(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the multi-entry weather bean to weatherListResponse; its error handling matches the
     * other three requests.
     */
    public void getWeatherList(int cityId){
        model.getWeatherList(cityId, new DisposableObserver<WeatherListModelBean>() {
            @Override
            public void onNext(WeatherListModelBean bean) {
                mView.weatherListResponse(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
