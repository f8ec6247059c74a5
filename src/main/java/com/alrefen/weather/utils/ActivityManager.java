/*
 * Keeps a static list of activities so the whole app can be closed at once. Activities register
 * through getInstance().add. exit finishes every listed activity and then empties the list, so a
 * later exit does not finish the same ones again.
 */
package com.alrefen.weather.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every BaseActivity adds itself; exit finishes them all.
 */
public class ActivityManager {
    public static ActivityManager instance = new ActivityManager();
    public static List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public static void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
