package com.alrefen.weather.contract;

/**
 * Declares no methods; MapPresenter implements it alongside MapContract$IView.
 */
public interface MapContract$IPresenter {

}
