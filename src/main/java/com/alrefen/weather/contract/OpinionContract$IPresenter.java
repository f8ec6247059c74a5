package com.alrefen.weather.contract;

/**
 * Declares no methods; OpinionPresenter implements it alongside OpinionContract$IView.
 */
public interface OpinionContract$IPresenter {

}
