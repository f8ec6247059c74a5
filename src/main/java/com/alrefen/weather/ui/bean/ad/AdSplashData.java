/*
 * Lists the values a splash ad request is built from.
 */
package com.alrefen.weather.ui.bean.ad;

import android.content.Context;

/**
 * Methods that take a Context read app, device, network and screen details at call time. The rest
 * take no argument and supply request settings and device facts. SplashAd implements every method.
 */
public interface AdSplashData {
    public String getAppName(Context context);

    public String getPackgeName(Context context);

    public String getDeviceId(Context context);

    public String getImei(Context context);

    public String getOsVersion();

    public String getVendor();

    public String getModel();

    public String getLanguage();

    public String getConnType(Context context);

    public int getScreenWidth(Context context);

    public int getScreenHeight(Context context);

    public String getIp(Context context);

    public String getAdType();

    public String getApiVersion();

    public String getAppId();

    public String getDeviceType();

    public int getHeight();

    public String getOs();

    public String getPosition();

    public String getRequestId();

    public String getStoreUrl();

    public String getUserAgent();

    public String getVersion();

    public int getWidth();
}
