/*
 * Uploads settings data through SettingModel using a JsonObject built by the caller. The
 * DefaultBean reply goes to requestData, and a failure shows as a toast.
 */
package com.alrefen.weather.presenter;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.alrefen.weather.base.BasePresenter;
import com.alrefen.weather.contract.SettingContract;
import com.alrefen.weather.model.SettingModel;
import com.alrefen.weather.ui.bean.DefaultBean;

import io.reactivex.observers.DisposableObserver;

public class SettingPresenter extends BasePresenter<SettingContract.IView> implements SettingContract.IPresenter {
    public SettingModel model = new SettingModel();

    public SettingPresenter(Activity context, SettingContract.IView view) {
        super(context, view);
    }

    public void upload(JsonObject jsonObject){
        model.upload( jsonObject, new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean value) {
                mView.requestData(value);
            }

            @Override
            public void onError(Throwable e) {
                // The localized message and the plain message are concatenated. For exceptions
                // that do not override getLocalizedMessage, the same text therefore appears twice,
                // and a null message prints as null.
                mView.showToast(e.getLocalizedMessage() + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
