package com.alrefen.weather.contract;

/**
 * Declares no methods; SearchPresenter implements it alongside SearchContract$IView.
 */
public interface SearchContract$IPresenter {

}
