package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.SearchListBean;

/**
 * searchResponse receives the SearchListBean for each SearchPresenter.search call.
 */
public interface SearchContract$IView extends IBaseView{
    void searchResponse(SearchListBean bean);
}
