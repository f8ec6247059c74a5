/*
 * Implements AdSplashData. App details, the Android ID, IMEI, IP, network state and screen size
 * are read through a Context and helper classes, while the ad request settings come back as fixed
 * strings and numbers. No state is kept between calls, so the getters can be called in any order.
 */
package com.alrefen.weather.ui.bean.ad;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.alrefen.weather.utils.Utils;
import com.alrefen.weather.utils.ad.AppUtils;
import com.alrefen.weather.utils.ad.NetUtils;
import com.alrefen.weather.utils.ad.ScreenUtil;

import java.util.Locale;

/**
 * Device and app values are read at call time. Every method without a Context returns a fixed
 * value, apart from the Build and Locale reads.
 */
public class SplashAd implements AdSplashData {

    public String getAppName(Context context) {
        return AppUtils.getAppName(context);
    }

    public String getPackgeName(Context context) {
        return context.getPackageName();
    }

    public String getDeviceId(Context context) {
        // The Android ID is read from the system settings through the Context's content resolver.
        return Settings.System.getString(context.getContentResolver(),Settings.System.ANDROID_ID);
    }

    public String getImei(Context context) {
        return Utils.getIMEL(context);
    }

    public String getOsVersion() {
        // Appending an empty string turns a null release into the text "null" instead of returning
        // null.
        String OsVersion = Build.VERSION.RELEASE+"";
        return OsVersion;
    }

    public String getVendor() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getLanguage() {
        Locale locale = Locale.getDefault();
        String country = locale.getLanguage();
        return country;
    }

    public String getConnType(Context context) {
        // Concatenation turns the helper's result into its string form.
        String connType = NetUtils.getNetworkState(context) + "";
        return connType;
    }

    public int getScreenWidth(Context context) {
        // A new ScreenUtil is created on every call, and the "width" or "height" key selects which
        // dimension is returned.
        ScreenUtil util = new ScreenUtil(context);
        return util.getScreenSize("width");
    }

    public int getScreenHeight(Context context) {
        ScreenUtil util = new ScreenUtil(context);
        return util.getScreenSize("height");
    }

    public String getIp(Context context) {
        return Utils.getIpAddress(context);
    }

    public String getAdType() {
        return "3";
    }

    public String getApiVersion() {
        return "2.0";
    }

    public String getAppId() {
        return "YOUR_AD_APP_ID";
    }

    /**
     * Fixed at 1920, paired with 1080 from getWidth, and independent of the real screen size that
     * getScreenHeight and getScreenWidth report.
     */
    public int getHeight() {
        return 1920;
    }

    public String getDeviceType() {
        return "1";
    }

    public String getOs() {
        return "android";
    }

    public String getPosition() {
        return "5";
    }

    /**
     * The same id is returned on every call.
     */
    public String getRequestId() {
        return "867182039802366";
    }

    public int getWidth() {
        return 1080;
    }

    public String getStoreUrl() {
        return "http://www.baidu.com";
    }

    public String getUserAgent() {
        // A fixed browser string, not one read from the device.
        return "MQQBrowser/26 Mozilla/5.0 (Linux; U; Android 2.3.7; zh-cn; MB200 Build/GRJ22; CyanogenMod-7) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1";
    }

    public String getVersion() {
        return "1.0";
    }
}
