/*
 * Base presenter that stores the host Activity and its view for subclasses to call back.
 */
package com.alrefen.weather.base;

import android.app.Activity;

public class BasePresenter<V extends IBaseView> {
    public Activity context;
    public V mView;

    public BasePresenter(Activity context, V view) {
        this.context = context;
        this.mView = view;
    }
}
