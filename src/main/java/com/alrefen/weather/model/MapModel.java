/*
 * Fetches the cities inside a latitude/longitude box from a map endpoint and hands the result to
 * an observer that the caller supplies. The call runs on a background scheduler, and its results
 * are delivered on the Android main thread.
 */
package com.alrefen.weather.model;

import com.alrefen.weather.RetrofitHttpUtils.RetrofitHttp;
import com.alrefen.weather.api.ApiService;
import com.alrefen.weather.ui.bean.MapCityBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MapModel {
    public ApiService apiService;
    public void getCityList(String startLat,String endLat,String startLng,String endLng,DisposableObserver<MapCityBean> observer){
        // The service is built and assigned to the public field on every call, so the field holds
        // the one from the most recent request.
        apiService = RetrofitHttp.newIntance("http://weather-api.example/api/map/").create(ApiService.class);
        // Subscription and disposal run on the IO scheduler, while onNext and onError reach the
        // observer on the main thread, where the view may be updated.
        apiService.getCityList(startLat,endLat,startLng,endLng).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
