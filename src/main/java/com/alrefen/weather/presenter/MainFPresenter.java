/*
 * Backs the main fragment with three HomeModel requests: resolving a place name to a city id,
 * loading saved cities by id, and fetching current air quality. Each result goes to its own view
 * callback, and every error becomes a toast. The usual order is to resolve a city id first and
 * then use it for the quality request, but the code itself does not enforce any order.
 */
package com.alrefen.weather.presenter;

import android.app.Activity;

import com.alrefen.weather.base.BasePresenter;
import com.alrefen.weather.contract.MainFContract;
import com.alrefen.weather.model.HomeModel;
import com.alrefen.weather.ui.bean.CollectListBean;
import com.alrefen.weather.ui.bean.DefaultIntBean;
import com.alrefen.weather.ui.bean.QualityModelBean;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class MainFPresenter extends BasePresenter<MainFContract.IView> implements MainFContract.IPresenter {
    public HomeModel model = new HomeModel();

    public MainFPresenter(Activity context, MainFContract.IView view) {
        super(context, view);
    }

    /**
     * city and county are passed to HomeModel.getCityId unchanged. The DefaultIntBean result
     * goes to cityIdResponse.
     */
    public void getCityId(String city, String county) {
        model.getCityId(city, county, new DisposableObserver<DefaultIntBean>() {
            @Override
            public void onNext(DefaultIntBean t) {
                mView.cityIdResponse(t);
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
     * The list of id strings is handed to getCollectCityList as given. Whether an empty or
     * duplicate-filled list is allowed is up to HomeModel.
     */
    public void getCollectCity(List<String> cityIds) {
        model.getCollectCityList(cityIds, new DisposableObserver<CollectListBean>() {
            @Override
            public void onNext(CollectListBean t) {
                mView.collectCityResponse(t);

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
     * Unlike the other two calls this one takes an int id, so a DefaultIntBean from getCityId must
     * be unpacked by the view before calling it.
     */
    public void getQuality(int cityId) {
        model.getQuality(cityId, new DisposableObserver<QualityModelBean>() {
            @Override
            public void onNext(QualityModelBean t) {
                mView.quailtyResponse(t);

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
