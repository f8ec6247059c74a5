/*
 * Submits user feedback through OpinionModel.commitOpinion using a JsonObject built by the caller.
 * The YjBean reply goes to the view's response callback, and a failure shows as a toast.
 */
package com.alrefen.weather.presenter;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.alrefen.weather.base.BasePresenter;
import com.alrefen.weather.contract.OpinionContract;
import com.alrefen.weather.model.OpinionModel;
import com.alrefen.weather.ui.bean.YjBean;

import io.reactivex.observers.DisposableObserver;

public class OpinionPresenter extends BasePresenter<OpinionContract.IView> implements OpinionContract.IPresenter {
    public OpinionModel model = new OpinionModel();

    public OpinionPresenter(Activity context, OpinionContract.IView view) {
        super(context, view);
    }

    /**
     * The body goes through untouched, so field names and validation belong to the caller and the
     * server.
     */
    public void sendRequest(JsonObject jsonObject) {
        model.commitOpinion( jsonObject, new DisposableObserver<YjBean>() {
            @Override
            public void onNext(YjBean t) {
                mView.response(t);
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast(e.getLocalizedMessage());

            }

            // Completion does nothing, so the view has no separate signal when a submission ends
            // without a reply.
            @Override
            public void onComplete() {

            }
        });

    }
}
