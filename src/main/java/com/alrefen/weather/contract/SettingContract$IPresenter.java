package com.alrefen.weather.contract;

/**
 * Declares no methods; SettingPresenter implements it alongside SettingContract$IView.
 */
public interface SettingContract$IPresenter {

}
