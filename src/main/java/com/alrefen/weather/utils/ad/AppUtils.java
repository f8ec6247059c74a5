/*
 * Returns the app's label as the package manager resolves it from the application info.
 */
package com.alrefen.weather.utils.ad;

import android.content.Context;

public class AppUtils {

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
