/*
 * Sends a search key through ApiService.search. The network call runs on an io thread, and the
 * SearchListBean is delivered to the observer on the Android main thread.
 */
package com.alrefen.weather.model;

import com.alrefen.weather.RetrofitHttpUtils.RetrofitHttp;
import com.alrefen.weather.api.ApiService;
import com.alrefen.weather.ui.bean.SearchListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SearchModel {
    public ApiService apiService;
    public void getSearch(String key,DisposableObserver<SearchListBean> observer){
        // Rebuilds the Retrofit client and ApiService each time and overwrites the field.
        apiService = RetrofitHttp.newIntance("http://weather-api.example/api/").create(ApiService.class);
        apiService.search(key).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
