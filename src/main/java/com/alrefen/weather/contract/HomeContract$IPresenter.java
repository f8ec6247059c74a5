package com.alrefen.weather.contract;

/**
 * Declares no methods; HomePresenter implements it alongside HomeContract$IView.
 */
public interface HomeContract$IPresenter {

}
