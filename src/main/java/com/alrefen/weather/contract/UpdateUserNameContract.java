/*
 * Serves renaming the user. UpdateUserNameModel.updateUserName posts the JSON to changeUsername
 * and emits a DefaultBean on the main thread, the type resonse receives.
 */
package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.DefaultBean;

public interface UpdateUserNameContract {

    /**
     * resonse receives the DefaultBean from UpdateUserNamePresenter.updateUserName.
     */
    interface IView extends IBaseView {
        void resonse(DefaultBean bean);
    }

    /**
     * Declares no methods; UpdateUserNamePresenter implements it alongside
     * UpdateUserNameContract.IView.
     */
    interface IPresenter {

    }
}
