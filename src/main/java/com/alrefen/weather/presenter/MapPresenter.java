/*
 * Asks MapModel for the cities inside a map viewport and passes the bean to the view. The bounds
 * are given as start and end latitude and longitude strings, and a failure becomes a toast.
 */
package com.alrefen.weather.presenter;

import android.app.Activity;

import com.alrefen.weather.base.BasePresenter;
import com.alrefen.weather.contract.MapContract;
import com.alrefen.weather.model.MapModel;
import com.alrefen.weather.ui.bean.MapCityBean;

import io.reactivex.observers.DisposableObserver;

public class MapPresenter extends BasePresenter<MapContract.IView> implements MapContract.IPresenter {
    public MapModel model = new MapModel();

    public MapPresenter(Activity context, MapContract.IView view) {
        super(context, view);
    }

    /**
     * The four bounds are strings and are forwarded in the same order, so swapping start and end
     * only changes what the server receives.
     */
    public void getMapCity(String startLat,String endLat,String startLng,String endLng){
        model.getCityList( startLat,endLat,startLng,endLng, new DisposableObserver<MapCityBean>() {
            @Override
            public void onNext(MapCityBean t) {
                mView.response(t);
            }

            @Override
            public void onError(Throwable e) {
                // Only the localized message is shown, and completion is ignored.
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
