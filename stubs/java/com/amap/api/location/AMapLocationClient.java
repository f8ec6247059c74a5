// Stand-in for the AMap location SDK (location device): hands on to Android's LocationManager and Geocoder.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LocationListener> updates = new ArrayList<>();
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports the newest last known fix at once, then (or when there is none) waits for the
     * providers: one fix if onceLocation, otherwise updates every interval ms.
     */
    public void startLocation() {
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!fine && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            fail(12, "缺少定位权限");
            return;
        }
        String[] providers = fine ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
        Location last = null;
        List<String> enabled = new ArrayList<>();
        for (String provider : providers) {
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
            if (manager.isProviderEnabled(provider)) enabled.add(provider);
        }
        if (last != null) {
            Location fix = last;
            main.post(() -> report(fix));
            if (option.onceLocation) return;
        } else if (enabled.isEmpty()) {
            fail(13, "定位失败，没有可用的定位来源");
            return;
        }
        // One listener per provider: registering a listener again replaces its request.
        for (String provider : enabled) {
            LocationListener l = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (option.onceLocation) stopUpdates();
                    report(location);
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
            };
            updates.add(l);
            if (option.onceLocation) {
                manager.requestSingleUpdate(provider, l, Looper.getMainLooper());
            } else {
                manager.requestLocationUpdates(provider, option.interval, 0, l, Looper.getMainLooper());
            }
        }
    }

    /** Stops the updates; a fix already posted is dropped. */
    public void onDestroy() {
        stopUpdates();
        listener = null;
    }

    private boolean granted(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void stopUpdates() {
        for (LocationListener l : updates) manager.removeUpdates(l);
        updates.clear();
    }

    // AMap's error codes: 12 no location permission, 13 no source to locate with
    private void fail(int code, String info) {
        AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
        location.errorCode = code;
        location.errorInfo = info;
        main.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }

    private void report(Location fix) {
        if (listener == null) return;
        AMapLocation location = new AMapLocation(fix);
        if (option.needAddress) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) location.setAddress(found.get(0));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        listener.onLocationChanged(location);
    }
}
