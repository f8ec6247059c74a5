/*
 * Serves keyword search. SearchModel.getSearch sends the key and emits a SearchListBean on the
 * main thread, the type searchResponse receives.
 */
package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.SearchListBean;

public interface SearchContract {

    /**
     * searchResponse receives the SearchListBean for each SearchPresenter.search call.
     */
    interface IView extends IBaseView{
        void searchResponse(SearchListBean bean);
    }

    /**
     * Declares no methods; SearchPresenter implements it alongside SearchContract.IView.
     */
    interface IPresenter {

    }
}
