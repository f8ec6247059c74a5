package com.alrefen.weather.contract;

/**
 * Declares no methods; CityPresenter implements it alongside CityContract$IView.
 */
public interface CityContract$IPresenter {

}
