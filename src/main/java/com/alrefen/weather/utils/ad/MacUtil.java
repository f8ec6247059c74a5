/*
 * Collects device identifiers through static helpers: a carrier code derived from the subscriber
 * ID, the raw subscriber ID, the Wi-Fi MAC address and the screen density. getMacAddress(Context)
 * picks one of three MAC readers by SDK level: WifiManager below M, the sysfs wlan0 address file
 * on M, and NetworkInterface enumeration from N on. Without READ_PHONE_STATE, the phone-state
 * lookups return 0 or an empty string instead of calling getSubscriberId.
 */
package com.alrefen.weather.utils.ad;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 获取手机的MAC地址
 */
public class MacUtil {



    /**
     * 获取运营商
     */
    public static int getOperator(Context context) {
        int operator = 0;
        TelephonyManager iPhoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The permission check comes before getSubscriberId, which requires READ_PHONE_STATE; a
        // denied permission yields 0 rather than an exception.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        String operatorString = iPhoneManager.getSubscriberId();
        Log.i("qweqwes", "运营商代码" + operatorString);
        if (operatorString != null) {
            // Each group of prefixes maps to the code noted beneath it, so an ID starting "46003"
            // gives 2; a null ID or any other prefix leaves the result at 0.
            if (operatorString.startsWith("46000") || operatorString.startsWith("46002") || operatorString.startsWith("46007")) {
                //中国移动
                operator = 1;
            } else if (operatorString.startsWith("46001") || operatorString.startsWith("46006")) {
                //中国联通
                operator = 3;
            } else if (operatorString.startsWith("46003")) {
                //中国电信
                operator = 2;
            }
        }
        return operator;
    }


    //获取IMSI
    public static String getIMSI(Context context) {
        // A denied permission, a null subscriber ID and any exception all collapse to an empty
        // string, so callers never receive null from this method.
        try {
            TelephonyManager iPhoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            String IMSI = iPhoneManager.getSubscriberId();
            if (IMSI == null) {
                return "";
            }
            return IMSI;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 获取本机的 MAC 地址
     */

    public static String getMacAddress(Context context) {
        // SDK levels below M use WifiManager; the second branch can only see M itself, since lower
        // levels were taken by the first; N and above enumerate network interfaces.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getMacDefault(context);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return getMacAddress();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getMacFromHardware();
        }
        return "02:00:00:00:00:00";

    }


    // 6.0以下
    public static String getMacDefault(Context context) {
        // A missing context or WifiManager gives the fixed fallback string, but a failed or empty
        // getConnectionInfo gives null, so callers of this path must handle both.
        if (context == null) {
            return "02:00:00:00:00:00";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return "02:00:00:00:00:00";
        }
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }
        if (info == null) {
            return null;
        }
        String mac = info.getMacAddress();
        // Only a non-empty address is uppercased; a null or empty value is returned as is.
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }


    // 6.0
    public static String getMacAddress() {

        String strMacAddr = "";
        try {
            // Only the first line of the wlan0 address file is used; an IOException returns the
            // fallback string, and an empty file makes readLine return null.
            BufferedReader br = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")));
            strMacAddr = br.readLine();
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
            strMacAddr = "02:00:00:00:00:00";
        }
        return strMacAddr;
    }


    //7.0+
    public static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 (case-insensitive) is read; if none exists or
                // enumeration throws, the fallback string is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 interface with no hardware address returns an empty string, not the
                // fallback.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, so six bytes give 18
                    // characters; dropping the trailing colon below leaves 17.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }


    /**
     * 获取手机的分辨率(dpi)
     */
    public static int getDpi(Context context) {
        // This is the density in dots per inch from the resource display metrics, not the pixel
        // size of the screen.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.densityDpi;
    }

}
