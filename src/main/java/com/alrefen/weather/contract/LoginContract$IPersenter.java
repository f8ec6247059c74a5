package com.alrefen.weather.contract;

/**
 * Declares no methods; LoginPresenter implements it alongside LoginContract$IView.
 */
public interface LoginContract$IPersenter {

}
