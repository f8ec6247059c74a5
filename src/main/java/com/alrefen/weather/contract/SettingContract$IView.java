package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.DefaultBean;

/**
 * requestData receives the DefaultBean that SettingPresenter.upload gets back.
 */
public interface SettingContract$IView extends IBaseView {
    void requestData(DefaultBean bean);
}
