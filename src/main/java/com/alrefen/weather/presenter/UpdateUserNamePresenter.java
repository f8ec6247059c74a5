/*
 * Changes the user's name through UpdateUserNameModel using a JsonObject built by the caller. The
 * DefaultBean reply goes to the view's resonse callback, and a failure shows as a toast with the
 * localized message.
 */
package com.alrefen.weather.presenter;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.alrefen.weather.base.BasePresenter;
import com.alrefen.weather.contract.UpdateUserNameContract;
import com.alrefen.weather.model.UpdateUserNameModel;
import com.alrefen.weather.ui.bean.DefaultBean;

import io.reactivex.observers.DisposableObserver;

public class UpdateUserNamePresenter extends BasePresenter<UpdateUserNameContract.IView> implements UpdateUserNameContract.IPresenter {
    public UpdateUserNameModel model = new UpdateUserNameModel();

    public UpdateUserNamePresenter(Activity activity, UpdateUserNameContract.IView view) {

        super(activity, view);
    }

    public void updateUserName(JsonObject jsonObject) {
        model.updateUserName(jsonObject, new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean value) {
                // resonse is spelled as the view contract declares it; the view must read the bean
                // to tell success from a rejected name.
                mView.resonse(value);

            }

            @Override
            public void onError(Throwable e) {
                mView.showToast(e.getLocalizedMessage());
            }

            // Completion is ignored, so the view is not notified after the reply beyond this
            // single onNext.
            @Override
            public void onComplete() {

            }
        });

    }


}
