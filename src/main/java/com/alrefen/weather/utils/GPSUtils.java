/*
 * Finds the device's position once through the platform LocationManager and reports it to a
 * caller-supplied listener. getInstance keeps one shared object that holds the application context
 * and the LocationManager. getLngAndLat first requires either location permission. It then reports
 * a cached fix from GPS or the network provider if one exists. Otherwise it registers a listener
 * on the first enabled provider and unregisters it after the first update.
 */
package com.alrefen.weather.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

/**
 * 系统定位：先取GPS或网络的最后位置，没有时等待一次位置更新
 */
public class GPSUtils {
    /**
     * Shared by getInstance; it can be reset to null so that the next call builds a new object.
     */
    public static GPSUtils instance;
    public Context context;
    public LocationManager locationManager;

    public GPSUtils(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the first call's context is used; later calls return the existing object and ignore
     * their argument.
     */
    public static GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * Without a location permission or an enabled provider, OnLocationError is called.
     */
    public void getLngAndLat(final OnLocationResultListener listener) {
        // Either permission is enough; the error path runs only when both fine and coarse are
        // denied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.OnLocationError();
            return;
        }
        String provider = null;
        // GPS is tried before the network provider, so a cached GPS fix wins when both have one.
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.isProviderEnabled(p)) continue;
            // Remembers the first enabled provider, so GPS is chosen for updates whenever it is
            // enabled, even if only the network provider had a cached fix.
            if (provider == null) provider = p;
            Location location = locationManager.getLastKnownLocation(p);
            if (location != null) {
                listener.onLocationResult(location);
                return;
            }
        }
        // Reached when neither provider is enabled.
        if (provider == null) {
            listener.OnLocationError();
            return;
        }
        // Asks for updates at most every 2000 ms or after 1 m of movement; the listener is
        // anonymous, so only its own callback can remove it.
        locationManager.requestLocationUpdates(provider, 2000, 1, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Unregistering before notifying makes this a one-shot request, so the listener
                // gets at most one OnLocationChange per call.
                locationManager.removeUpdates(this);
                listener.OnLocationChange(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        });
    }

    /**
     * onLocationResult receives a cached fix, OnLocationChange a fresh one, and OnLocationError a
     * missing permission or provider; each call of getLngAndLat ends in exactly one of these,
     * unless no update ever arrives.
     */
    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);

        void OnLocationError();
    }
}
