// Stands in for the device's geocoding service under Robolectric: every Geocoder the app creates
// answers getFromLocation with the addresses set here (Robolectric's own ShadowGeocoder keeps them
// per Geocoder instance, which the app's code never sees). Use with @Config(shadows = DeviceGeocoder.class).
package com.alrefen.weather.stub;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class DeviceGeocoder {
    public static final List<Address> addresses = new CopyOnWriteArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Latitude and longitude are ignored, so every position gets the same list and no
        // out-of-range value throws, unlike Android's Geocoder.
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }
}
