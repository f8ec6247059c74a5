/*
 * Connects LoginActivity and LoginPresenter. On a loginResult that passes its check, the activity
 * stores the returned userId and closes.
 */
package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.LoginBean;

public interface LoginContract {

    /**
     * loginResult gets the LoginBean from sendLogin. A successful sendCode never reaches this view.
     */
    interface IView extends IBaseView {
        void loginResult(LoginBean bean);
    }

    /**
     * Declares no methods; LoginPresenter implements it alongside LoginContract.IView.
     */
    interface IPersenter {

    }
}
