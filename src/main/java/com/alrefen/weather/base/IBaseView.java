/*
 * Minimal view contract whose one method shows a message to the user.
 */
package com.alrefen.weather.base;

public interface IBaseView {
    void showToast(String msg);
}
