/*
 * SplashActivity implements IView; it decides from each AdSlotBean's data whether to show an ad
 * image or go straight on.
 */
package com.alrefen.weather.contract;

import com.alrefen.weather.base.IBaseView;
import com.alrefen.weather.ui.bean.ad.AdSlotBean;

public interface AdContract {

    /**
     * View side of the ad request; result receives each AdSlotBean that AdPresenter gets.
     */
    interface IView extends IBaseView {
        void result(AdSlotBean bean);
    }

    /**
     * Declares no methods; AdPresenter implements it to pair with AdContract.IView.
     */
    interface IPresenter {

    }
}
