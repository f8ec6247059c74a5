package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.ad.AdSlotBean;

/**
 * View side of the ad request; result receives each AdSlotBean that AdPresenter gets.
 */
public interface AdContract$IView extends IBaseView {
    void result(AdSlotBean bean);
}
