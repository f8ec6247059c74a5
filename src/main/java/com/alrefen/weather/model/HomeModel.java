/*
 * Wraps the weather, quality and city endpoints of one shared ApiService, built once when the
 * model is created. Each public method only picks the ApiService Observable and hands it with the
 * caller's observer to request, so every call runs the same way: network work on an io thread,
 * results and errors on the Android main thread.
 */
package com.alrefen.weather.model;

import com.alrefen.weather.RetrofitHttpUtils.RetrofitHttp;
import com.alrefen.weather.api.ApiService;
import com.alrefen.weather.ui.bean.CityListBean;
import com.alrefen.weather.ui.bean.CollectListBean;
import com.alrefen.weather.ui.bean.DefaultIntBean;
import com.alrefen.weather.ui.bean.QualityDetailModelBean;
import com.alrefen.weather.ui.bean.QualityListModelBean;
import com.alrefen.weather.ui.bean.QualityModelBean;
import com.alrefen.weather.ui.bean.WeatherListModelBean;
import com.alrefen.weather.ui.bean.WeatherModelBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HomeModel {
    public ApiService apiService = RetrofitHttp.newIntance("http://weather-api.example/api/").create(ApiService.class);

    public void getCityList(DisposableObserver<CityListBean> observer) {
        request(apiService.getCityList(), observer);
    }

    public void getQuality(int cityId, DisposableObserver<QualityModelBean> observer) {
        request(apiService.quality(cityId), observer);
    }

    public void getQualityList(int cityId, DisposableObserver<QualityListModelBean> observer) {
        request(apiService.qualityList(cityId), observer);
    }

    public void getWeather(int cityId, DisposableObserver<WeatherModelBean> observer) {
        request(apiService.weather(cityId), observer);
    }

    public void getWeatherList(int cityId, DisposableObserver<WeatherListModelBean> observer) {
        request(apiService.weatherList(cityId), observer);
    }

    public void getCityId(String city, String county, DisposableObserver<DefaultIntBean> observer) {
        request(apiService.getCityId(city, county), observer);
    }

    public void getCollectCityList(List<String> cityIds, DisposableObserver<CollectListBean> observer) {
        request(apiService.getCollectCity(cityIds), observer);
    }

    /**
     * datetime is the time scale (sent as "type"), type the pollutant (sent as "qualityIndex").
     */
    public void getQualityDetail(int cityId, String datetime, String type, DisposableObserver<QualityDetailModelBean> observer) {
        request(apiService.qualityDetail(cityId, datetime, type), observer);
    }

    /**
     * Subscribing starts the Retrofit call. subscribeOn runs it on an io thread, and observeOn
     * moves onNext and onError to the main thread, so observers may touch views. Disposing the
     * observer cancels the call, with the cancellation itself run on an io thread.
     */
    public final <T> void request(Observable<T> observable, DisposableObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
