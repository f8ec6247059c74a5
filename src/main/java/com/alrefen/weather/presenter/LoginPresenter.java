/*
 * Drives login through LoginModel in two steps: first a verification code is requested, then login
 * is sent. Both take a JsonObject built by the caller. Only the login result is passed on to the
 * view. The code request's response is only written to the log, and errors from either step become
 * a toast.
 */
package com.alrefen.weather.presenter;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;
import com.alrefen.weather.base.BasePresenter;
import com.alrefen.weather.contract.LoginContract;
import com.alrefen.weather.model.LoginModel;
import com.alrefen.weather.ui.bean.DefaultBean;
import com.alrefen.weather.ui.bean.LoginBean;

import io.reactivex.observers.DisposableObserver;

public class LoginPresenter extends BasePresenter<LoginContract.IView> implements LoginContract.IPersenter {
    public LoginModel model = new LoginModel();

    public LoginPresenter(Activity context, LoginContract.IView view) {
        super(context, view);
    }

    public void sendCode(JsonObject jsonObject) {
        model.sendCode( jsonObject, new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean value) {
                // On success the code value is only logged under the okhttp----code tag; the view
                // receives no callback.
                Log.i("okhttp----code",value.getCode());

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
     * The whole LoginBean goes to loginResult, so the view must check for itself whether login
     * succeeded.
     */
    public void sendLogin(JsonObject jsonObject){

        model.sendLogin( jsonObject, new DisposableObserver<LoginBean>() {
            @Override
            public void onNext(LoginBean t) {
                mView.loginResult(t);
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
