/*
 * Static helpers for screens: a check of a server reply's HTTP status that shows the message on
 * failure, hiding the soft keyboard, a mobile-number format check, the device ID behind a
 * permission check, and the first IPv4 address of the device.
 */
package com.alrefen.weather.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class Utils {

    /**
     * True for httpStatus 200; otherwise the server's msg is shown.
     */
    public static boolean requestResult(Context context, String code, String msg, int httpStatus) {
        // Only httpStatus decides the result; code is not read.
        if (httpStatus == 200) {
            return true;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 11位数字，以1开头
     */
    public static boolean isMobileNumber(String phone) {
        // matches() must cover the whole string: "13900000000" passes, while "1390000000" (ten
        // digits) fails. A null phone throws NullPointerException.
        return phone.matches("1\\d{10}");
    }

    /**
     * IMEI, or "" without READ_PHONE_STATE.
     */
    public static String getIMEL(Context context) {
        // Without the permission, the method returns early and the telephony service is never
        // asked.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * First IPv4 address that is not loopback, or "".
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and addresses are scanned in the order the platform lists them, and the
            // first match ends the search.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte raw address is IPv4; IPv6 addresses have 16 bytes and are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
