/*
 * Reports the default display's pixel width or height, refreshing a shared DisplayMetrics from the
 * WindowManager fetched in the constructor.
 */
package com.alrefen.weather.utils.ad;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {

    public DisplayMetrics metrics;

    public WindowManager windowManager;

    public ScreenUtil(Context context){
        metrics = new DisplayMetrics();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Metrics are refreshed on each call, so the values match the display at call time; any key
     * other than "width" or "height" returns 0.
     */
    public int getScreenSize(String item){
        windowManager.getDefaultDisplay().getMetrics(metrics);
        switch (item){
            case "width":
                return metrics.widthPixels;
            case "height":
                return metrics.heightPixels;
            default:
                return 0;
        }
    }
}
