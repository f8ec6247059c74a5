/*
 * Checks that the map tab (SortFragment) asks the server for the cities in its visible region. It
 * draws one marker per city with a value label and a pollution colour, and reloads after camera
 * moves, zoom buttons and pollutant changes. markers turns the map's screen markers into "lat,lng
 * label band" strings so whole lists can be compared, and band finds the colour index by matching
 * the icon's tint against BANDS. box rebuilds the request the fragment should send for the current
 * region, and lastMapRequest finds the latest one the stub server saw. mapAlone hosts the fragment
 * in a bare FragmentActivity with a fixed location, so tests need not go through the main
 * activity.
 */
package com.alrefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrefen.weather.stub.StartAppRun;
import com.alrefen.weather.ui.fragment.SortFragment;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

public class MapTest extends AppTestBase {
    /**
     * Colours in band order: the index in this array is what band returns, so expected band
     * numbers run 0 to 5, and 5 is reached only above a type's last edge.
     */
    static final int[] BANDS = {R.color.optimumColor, R.color.goodColor, R.color.lightPolluteColor,
            R.color.mediumPolluteColor, R.color.severePolluteColor, R.color.veryPollute};

    /** "lat,lng label band" of each marker on the map. */
    static List<String> markers(SortFragment f) {
        List<String> out = new ArrayList<>();
        // Only markers on screen are listed, in the map's order, so expected lists follow the
        // order of the stub's reply.
        for (Marker m : f.aMap.getMapScreenMarkers()) {
            View icon = m.getOptions().getIcon().getView();
            // For example "39.9,116.4 78.0 1" is a marker at the Beijing fix labelled 78.0 and
            // tinted with band 1.
            out.add(m.getPosition().latitude + "," + m.getPosition().longitude + " "
                    + ((TextView) icon.findViewById(R.id.tv_custom)).getText() + " " + band(f, icon));
        }
        return out;
    }

    static String lastMapRequest(AppTestBase t) {
        String last = null;
        // The loop runs to the end so the last matching request wins; null when none was made.
        for (String r : t.server.requests) if (r.startsWith("map/city/list")) last = r;
        return last;
    }

    static String box(SortFragment f) {
        // Latitudes run from nearLeft to farLeft and longitudes from farLeft to farRight, the
        // order the server request must use to match.
        VisibleRegion r = f.aMap.getProjection().getVisibleRegion();
        return "map/city/list?startLat=" + r.nearLeft.latitude + "&endLat=" + r.farLeft.latitude
                + "&startLng=" + r.farLeft.longitude + "&endLng=" + r.farRight.longitude;
    }

    /** The map tab on its own, in the activity that hosts it, with a fix in Beijing. */
    SortFragment mapAlone() {
        // The fix is set before the fragment is added, so its first location is this point.
        StartAppRun.locateIn(39.90, 116.40, "北京市", "北京市", "东城区");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SortFragment f = new SortFragment();
        // commitNow attaches the fragment at once, so its view and map exist when the wait below
        // begins.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Returns only after the first reply drew the single Beijing marker, so each test starts
        // from a known map.
        eventually(() -> assertEquals(Arrays.asList("39.9,116.4 78.0 1"), markers(f)));
        return f;
    }

    @Test
    public void mapTabDrawsTheCitiesOfTheVisibleRegionForTheChosenPollutant() {
        MainActivity main = startApp();
        // radio2 switches to the map tab; the fragment is read from main only after that click.
        main.findViewById(R.id.radio2).performClick();
        settle();
        SortFragment f = main.sortFragment;
        eventually(() -> assertEquals(Arrays.asList("39.9,116.4 78.0 1"), markers(f)));
        CameraPosition camera = f.aMap.getCameraPosition();
        // The first camera centres on the location fix at zoom 10, and the request sent must match
        // that region's box.
        assertEquals(10f, camera.zoom, 0);
        assertEquals(39.90, camera.target.latitude, 1e-9);
        assertEquals(116.40, camera.target.longitude, 1e-9);
        assertEquals(39.90, f.aMap.getMyLocation().getLatitude(), 1e-9);
        assertTrue(server.requests.contains(box(f)));

        // zooming out by hand: the new reply replaces the markers, Tianjin joins
        f.aMap.moveCamera(CameraUpdateFactory.zoomTo(7));
        // Zoom 7 widens the region so the reply also holds 39.13,117.2; Beijing still appears once
        // because the list is replaced rather than extended.
        eventually(() -> assertEquals(Arrays.asList("39.9,116.4 78.0 1", "39.13,117.2 88.0 1"), markers(f)));
        assertTrue(server.requests.contains(box(f)));

        // a new pollutant replaces the markers
        f.rvType.getChildAt(2).performClick();
        settle();
        // The same two cities keep their places while their labels change with the chosen
        // pollutant, without moving the camera.
        assertEquals(Arrays.asList("39.9,116.4 86.0 1", "39.13,117.2 98.0 1"), markers(f));
        f.rvType.getChildAt(6).performClick();
        settle();
        // Labels of 0.8 and 0.9 fall in the lowest band, 0.
        assertEquals(Arrays.asList("39.9,116.4 0.8 0", "39.13,117.2 0.9 0"), markers(f));

        // tvTime toggles rvTime: the first click shows it with two entries, the second hides it
        // again; rvStatus holds six rows, as many as BANDS.
        f.tvTime.performClick();
        settle();
        assertEquals(View.VISIBLE, f.rvTime.getVisibility());
        assertEquals(2, f.rvTime.getChildCount());
        f.tvTime.performClick();
        assertEquals(View.GONE, f.rvTime.getVisibility());
        assertEquals(6, f.rvStatus.getChildCount());
        settle();
    }

    @Test
    public void leavingTheMapTabReleasesTheMapAndItsLocationUpdates() {
        // openMain returns the controller, so the activity can be driven through pause, stop and
        // destroy below.
        ActivityController<MainActivity> controller = openMain();
        controller.get().radio2s.performClick();
        settle();
        ShadowLocationManager lm = shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE));
        // Opening the map tab registers exactly one location listener, and destroying the activity
        // must remove it.
        assertEquals(1, lm.getLocationUpdateListeners().size());
        controller.pause().stop().destroy();
        assertTrue(lm.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void zoomButtonsAndOriginMoveTheCameraAndReloadTheMarkers() {
        SortFragment f = mapAlone();
        View root = f.getView();
        // Each zoom button changes zoom by one step: 10 becomes 11 here, then three small clicks
        // take 11 to 8, while the centre stays at the fix.
        root.findViewById(R.id.btn_scale_large).performClick();
        settle();
        assertEquals(11f, f.aMap.getCameraPosition().zoom, 0);
        // The reload after zooming must ask for the new region's box, and that must be the latest
        // map request.
        eventually(() -> assertEquals(box(f), lastMapRequest(this)));
        for (int i = 0; i < 3; i++) {
            root.findViewById(R.id.btn_scale_small).performClick();
            settle();
        }
        assertEquals(8f, f.aMap.getCameraPosition().zoom, 0);
        assertEquals(39.90, f.aMap.getCameraPosition().target.latitude, 1e-9);

        // A manual move to 31.23,121.47 must reload too; the reply there holds one city at 46.0 in
        // band 0.
        f.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(31.23, 121.47)));
        eventually(() -> assertEquals(Arrays.asList("31.23,121.47 46.0 0"), markers(f)));

        root.findViewById(R.id.btn_origin).performClick();
        // btn_origin goes back to the fix but keeps zoom 8; contains is used because that region
        // may also hold other cities, and the list is printed on failure.
        eventually(() -> assertTrue(markers(f).toString(), markers(f).contains("39.9,116.4 78.0 1")));
        CameraPosition camera = f.aMap.getCameraPosition();
        assertEquals(8f, camera.zoom, 0);
        assertEquals(39.90, camera.target.latitude, 1e-9);
        assertEquals(116.40, camera.target.longitude, 1e-9);
        assertEquals(box(f), lastMapRequest(this));
    }

    @Test
    public void markersAreTintedByTheBandsOfEachPollutant() {
        SortFragment f = mapAlone();
        // One row per pollutant type, giving the upper edges of bands 0 to 4: a value equal to an
        // edge stays in that band, 0.1 above it moves to the next, so above the last edge gives
        // band 5.
        double[][] edges = {{50, 100, 150, 200, 300}, {35, 75, 115, 150, 250}, {50, 100, 250, 350, 420},
                {160, 200, 300, 400, 700}, {100, 200, 700, 2340, 3090}, {150, 300, 500, 650, 800}, {5, 10, 35, 60, 90}};
        for (int type = 0; type < edges.length; type++) {
            // type is set directly on the fragment, so setMarkerOptions applies that type's edges
            // without clicking rvType.
            f.type = type;
            for (int band = 0; band < 5; band++) {
                double edge = edges[type][band];
                assertEquals("type " + type + " at " + edge, band, tintOf(f, String.valueOf(edge)));
                assertEquals("type " + type + " above " + edge, band + 1, tintOf(f, String.valueOf(edge + 0.1)));
            }
        }
        // values are rounded to one decimal before the bands are applied
        f.type = 1;
        // For type 1, whose edge is 75: 75.04 rounds to 75.0 and stays in band 1, while 75.06
        // rounds to 75.1, goes to band 2 and is labelled "75.1".
        assertEquals(1, tintOf(f, "75.04"));
        assertEquals(2, tintOf(f, "75.06"));
        assertEquals("75.1", ((TextView) lastIcon(f).findViewById(R.id.tv_custom)).getText().toString());
        int before = f.aMap.getMapScreenMarkers().size();
        // An empty value must add no marker.
        f.setMarkerOptions(30, 120, "");
        assertEquals(before, f.aMap.getMapScreenMarkers().size());
    }

    static View lastIcon(SortFragment f) {
        List<Marker> all = f.aMap.getMapScreenMarkers();
        return all.get(all.size() - 1).getOptions().getIcon().getView();
    }

    static int tintOf(SortFragment f, String value) {
        // Adds a marker at the fixed point 30,120 and reads the newest icon, so each call relies
        // on the new marker being last in getMapScreenMarkers.
        f.setMarkerOptions(30, 120, value);
        return band(f, lastIcon(f));
    }

    /** The band whose colour tints the icon's oval. */
    static int band(SortFragment f, View icon) {
        // The oval's tint is compared with each resolved band colour; -1 means it matched none.
        int tint = ((ImageView) icon.findViewById(R.id.iv_custom)).getImageTintList().getDefaultColor();
        for (int band = 0; band < BANDS.length; band++)
            if (ContextCompat.getColor(f.getActivity(), BANDS[band]) == tint) return band;
        return -1;
    }
}
