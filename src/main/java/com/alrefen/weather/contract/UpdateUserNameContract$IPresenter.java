package com.alrefen.weather.contract;

/**
 * Declares no methods; UpdateUserNamePresenter implements it alongside
 * UpdateUserNameContract$IView.
 */
public interface UpdateUserNameContract$IPresenter {

}
