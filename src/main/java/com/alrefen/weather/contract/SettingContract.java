/*
 * SettingActivity implements IView. From requestData it shows a success tip when the uploaded
 * avatar's DefaultBean reports HTTP status 200.
 */
package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.DefaultBean;

public interface SettingContract {

    /**
     * requestData receives the DefaultBean that SettingPresenter.upload gets back.
     */
    interface IView extends IBaseView {
        void requestData(DefaultBean bean);
    }

    /**
     * Declares no methods; SettingPresenter implements it alongside SettingContract.IView.
     */
    interface IPresenter {

    }
}
