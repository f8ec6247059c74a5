package com.alrefen.weather.contract;

/**
 * Declares no methods; AdPresenter implements it to pair with AdContract$IView.
 */
public interface AdContract$IPresenter {

}
