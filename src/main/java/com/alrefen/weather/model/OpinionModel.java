/*
 * Posts an opinion JSON body through ApiService.commitOpinion and delivers the YjBean to the
 * observer on the Android main thread, with the network work on an io thread.
 */
package com.alrefen.weather.model;

import com.alrefen.weather.RetrofitHttpUtils.RetrofitHttp;
import com.alrefen.weather.api.ApiService;
import com.alrefen.weather.ui.bean.YjBean;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class OpinionModel {
    public ApiService apiService;
    public void commitOpinion(JsonObject obj,DisposableObserver<YjBean> observer){
        // A fresh Retrofit client and ApiService are built per call, replacing the field's
        // previous value.
        apiService = RetrofitHttp.newIntance("http://weather-api.example/api/").create(ApiService.class);
        apiService.commitOpinion(obj).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
