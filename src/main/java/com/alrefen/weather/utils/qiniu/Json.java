/*
 * Serializes the map backing a StringMap to a JSON string, creating a new Gson instance on each
 * call.
 */
package com.alrefen.weather.utils.qiniu;

import com.google.gson.Gson;
import com.qiniu.android.utils.StringMap;

public final class Json {
    public static String encode(StringMap map) {
        Gson gson = new Gson();
        return gson.toJson(map.map());
    }
}
