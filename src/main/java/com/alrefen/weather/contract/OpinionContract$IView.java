package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.YjBean;

/**
 * response receives the YjBean returned for OpinionPresenter.sendRequest.
 */
public interface OpinionContract$IView extends IBaseView {
    void response(YjBean bean);
}
