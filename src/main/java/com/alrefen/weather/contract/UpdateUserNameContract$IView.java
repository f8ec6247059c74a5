package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.DefaultBean;

/**
 * resonse receives the DefaultBean from UpdateUserNamePresenter.updateUserName.
 */
public interface UpdateUserNameContract$IView extends IBaseView {
    void resonse(DefaultBean bean);
}
