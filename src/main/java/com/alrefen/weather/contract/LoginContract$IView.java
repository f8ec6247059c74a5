package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.LoginBean;

/**
 * loginResult gets the LoginBean from sendLogin. A successful sendCode never reaches this view.
 */
public interface LoginContract$IView extends IBaseView {
    void loginResult(LoginBean bean);
}
