/*
 * Uploads a JSON body through ApiService.upload. The call runs on an io thread, and the observer
 * receives the DefaultBean on the Android main thread.
 */
package com.alrefen.weather.model;

import com.alrefen.weather.RetrofitHttpUtils.RetrofitHttp;
import com.alrefen.weather.api.ApiService;
import com.alrefen.weather.ui.bean.DefaultBean;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SettingModel {
    public ApiService apiService;
    public void upload(JsonObject obj,DisposableObserver<DefaultBean> observer){
        // Each upload builds its own Retrofit client and ApiService, storing the latest in the
        // field.
        apiService = RetrofitHttp.newIntance("http://weather-api.example/api/").create(ApiService.class);
        apiService.upload(obj).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
