// Stands in for a device start of the app (run by StartApp, not by surefire): the stub server up,
// location permission, a GPS fix and a geocoder address in Beijing, SplashActivity launched and
// followed to MainActivity; saves target/start-screen.png and prints the screen's text, then
// the text of the home page scrolled to its end.
package com.alrefen.weather.stub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrefen.weather.MainActivity;
import com.alrefen.weather.R;
import com.alrefen.weather.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppRun {

    @Test
    public void start() throws Exception {
        ApiStubServer server = ApiStubServer.start();
        try {
            locateIn(39.90, 116.40, "北京市", "北京市", "东城区");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                settle();
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) throw new AssertionError("SplashActivity did not open MainActivity");
            // Under Robolectric, startActivity only records the intent and opens nothing, unlike a
            // device where the system would launch MainActivity; so MainActivity is built here
            // from that recorded intent.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // until the server has had no request for a second
            int seen = -1;
            for (int i = 0, quiet = 0; i < 150 && quiet < 10; i++) {
                settle();
                quiet = server.requests.size() == seen ? quiet + 1 : 0;
                seen = server.requests.size();
            }
            View decor = main.getWindow().getDecorView();
            File file = new File("target/start-screen.png");
            file.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("请求: " + URLDecoder.decode(String.valueOf(server.requests), StandardCharsets.UTF_8));
            System.out.println("截图: " + file.getAbsolutePath());
            System.out.println("屏幕文字:");
            List<String> texts = new ArrayList<>();
            texts(decor, texts);
            for (String text : texts) System.out.println("  " + text);
            // the page scrolled to its end: the forecast, whose today cell holds the ring's AQI
            ScrollView page = (ScrollView) main.findViewById(R.id.rv_weather).getParent().getParent();
            page.scrollTo(0, page.getChildAt(0).getHeight());
            settle();
            System.out.println("滚到底部:");
            texts.clear();
            texts(decor, texts);
            for (String text : texts) System.out.println("  " + text);
        } finally {
            server.stop();
        }
    }

    /** Grants location permission, gives the GPS provider a last known fix and the geocoder an address. */
    public static void locateIn(double lat, double lng, String adminArea, String locality, String subLocality) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager manager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The GPS provider only stores this fix as its last known location. No updates are sent to
        // registered listeners, as a device's receiver would send them.
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setCountryName("中国");
        address.setAdminArea(adminArea);
        address.setLocality(locality);
        address.setSubLocality(subLocality);
        address.setLatitude(lat);
        address.setLongitude(lng);
        DeviceGeocoder.addresses.clear();
        DeviceGeocoder.addresses.add(address);
    }

    /** Lets the io threads answer, then runs the main looper half a second on. */
    public static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect()))
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
}
