/*
 * Loads the full city list through HomeModel and hands it to the view. A failed request shows the
 * error's localized message as a toast instead.
 */
package com.alrefen.weather.presenter;

import android.app.Activity;

import com.alrefen.weather.base.BasePresenter;
import com.alrefen.weather.contract.CityContract;
import com.alrefen.weather.model.HomeModel;
import com.alrefen.weather.ui.bean.CityListBean;

import io.reactivex.observers.DisposableObserver;

public class CityPresenter extends BasePresenter<CityContract.IView> implements CityContract.IPresenter {
    public HomeModel model = new HomeModel();

    public CityPresenter(Activity context, CityContract.IView view) {
        super(context, view);
    }

    /**
     * Takes no arguments; any filtering or caching is left to HomeModel and the view.
     */
    public void getCitys(){
        model.getCityList( new DisposableObserver<CityListBean>() {
            @Override
            public void onNext(CityListBean cityListBean) {
                mView.cityResponse(cityListBean);
            }

            @Override
            public void onError(Throwable e) {
                // Only the message text reaches the view; the exception object itself is dropped
                // here.
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
