/*
 * Reads and writes int values in the private "weather" preferences file.
 */
package com.alrefen.weather.utils;

import android.content.Context;

public class SharepreferenceUtils {

    public static int getInt(String key, Context context) {
        // A key that was never written reads as 0.
        return context.getSharedPreferences("weather", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() writes asynchronously, but a following getInt in the same process already sees
        // the value.
        context.getSharedPreferences("weather", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
