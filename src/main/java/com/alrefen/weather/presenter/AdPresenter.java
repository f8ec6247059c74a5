/*
 * Requests an ad slot through AdCModel with a JSON body built by the caller, and passes the
 * outcome to the view. On success the view gets the parsed slot; on failure it gets the error's
 * localized message as a toast.
 */
package com.alrefen.weather.presenter;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.alrefen.weather.base.BasePresenter;
import com.alrefen.weather.contract.AdContract;
import com.alrefen.weather.model.AdCModel;
import com.alrefen.weather.ui.bean.ad.AdSlotBean;

import io.reactivex.observers.DisposableObserver;

public class AdPresenter extends BasePresenter<AdContract.IView> implements AdContract.IPresenter {
    public AdCModel model = new AdCModel();

    public AdPresenter(Activity context, AdContract.IView view) {
        super(context, view);
    }

    /**
     * The JsonObject is passed through unchanged, so the caller must fill in every field the
     * request needs.
     */
    public void requestAd(JsonObject obj){
        model.requestAd(  obj,  new DisposableObserver<AdSlotBean>() {
            @Override
            public void onNext(AdSlotBean t) {
                mView.result(t);
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast(e.getLocalizedMessage());

            }

            // Completion is ignored, so the view learns nothing beyond onNext or onError.
            @Override
            public void onComplete() {

            }
        });
    }
}
