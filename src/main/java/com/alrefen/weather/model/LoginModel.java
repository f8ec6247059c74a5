/*
 * Sends the verification-code and login requests through one ApiService built when the model is
 * created. Both pass their JSON body to request, which subscribes on an io thread and delivers the
 * bean to the observer on the Android main thread.
 */
package com.alrefen.weather.model;

import com.alrefen.weather.RetrofitHttpUtils.RetrofitHttp;
import com.alrefen.weather.api.ApiService;
import com.alrefen.weather.ui.bean.DefaultBean;
import com.alrefen.weather.ui.bean.LoginBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginModel {
    public ApiService apiService = RetrofitHttp.newIntance("http://weather-api.example/api/").create(ApiService.class);

    public void sendCode(JsonObject obj, DisposableObserver<DefaultBean> observer) {
        request(apiService.getCode(obj), observer);
    }

    public void sendLogin(JsonObject obj, DisposableObserver<LoginBean> observer) {
        request(apiService.login(obj), observer);
    }

    /**
     * Same threading as HomeModel.request: the work runs on io, the observer is called on the main
     * thread, and disposal unsubscribes on io.
     */
    public final <T> void request(Observable<T> observable, DisposableObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
