package com.alrefen.weather.contract;

/**
 * Declares no methods; MainFPresenter implements it alongside MainFContract$IView.
 */
public interface MainFContract$IPresenter {

}
