/*
 * Serves opinion submission. OpinionModel.commitOpinion emits YjBean results on the Android main
 * thread, the type response accepts.
 */
package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.YjBean;

public interface OpinionContract {

    /**
     * response receives the YjBean returned for OpinionPresenter.sendRequest.
     */
    interface IView extends IBaseView {
        void response(YjBean bean);
    }

    /**
     * Declares no methods; OpinionPresenter implements it alongside OpinionContract.IView.
     */
    interface IPresenter {

    }
}
