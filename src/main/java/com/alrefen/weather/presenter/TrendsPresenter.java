/*
 * Supplies the trends screen with two HomeModel requests keyed by an integer city id. One loads
 * the air quality list; the other loads detail for a given datetime and type string. Each result
 * goes to its own view callback, and both failures become toasts.
 */
package com.alrefen.weather.presenter;

import android.app.Activity;

import com.alrefen.weather.base.BasePresenter;
import com.alrefen.weather.contract.TrendsContract;
import com.alrefen.weather.model.HomeModel;
import com.alrefen.weather.ui.bean.QualityDetailModelBean;
import com.alrefen.weather.ui.bean.QualityListModelBean;

import io.reactivex.observers.DisposableObserver;

public class TrendsPresenter extends BasePresenter<TrendsContract.IView> implements TrendsContract.IPresenter {
    public HomeModel model = new HomeModel();

    public TrendsPresenter(Activity context, TrendsContract.IView view) {
        super(context, view);
    }

    /**
     * Same request and routing as the one in the home screen presenter, but the list goes to this
     * screen's view.
     */
    public void getQualityList(int cityId) {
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
     * datetime and type are forwarded as plain strings, so their format is whatever
     * HomeModel.getQualityDetail and the server expect.
     */
    public void getQualityDetail(int cityId,String datetime,String type) {
        model.getQualityDetail(cityId, datetime, type, new DisposableObserver<QualityDetailModelBean>() {
            @Override
            public void onNext(QualityDetailModelBean qualityDetailModelBean) {
                // The detail bean is handed over whole; picking the entry for the requested
                // datetime is left to the view.
                mView.quailtyDetailResponse(qualityDetailModelBean);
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
