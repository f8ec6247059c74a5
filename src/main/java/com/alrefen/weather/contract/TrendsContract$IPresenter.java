package com.alrefen.weather.contract;

/**
 * Declares no methods; TrendsPresenter implements it alongside TrendsContract$IView.
 */
public interface TrendsContract$IPresenter {

}
