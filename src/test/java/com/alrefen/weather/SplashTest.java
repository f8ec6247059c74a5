/*
 * Checks the launch screen's ad step. With an ad, the screen stays up for at least 2000 ms of
 * looper time, fetches the ad image and then opens MainActivity. When the ad request fails,
 * MainActivity opens in less than that. launch() is shared by both tests: it starts
 * SplashActivity, polls until it has started MainActivity, and leaves the activity in splash for
 * the checks that follow.
 */
package com.alrefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.alrefen.weather.stub.ApiStubServer;
import com.alrefen.weather.stub.StartAppRun;
import com.alrefen.weather.ui.activity.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class SplashTest extends AppTestBase {
    SplashActivity splash;

    /** Launches the launcher with its window visible (Fresco loads only then); returns the looper time until it opened MainActivity. */
    long launch() {
        StartAppRun.locateIn(39.90, 116.40, "北京市", "北京市", "东城区");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View decor = splash.getWindow().getDecorView();
        ReflectionHelpers.callInstanceMethod(decor.getViewRootImpl(), "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        long start = SystemClock.uptimeMillis();
        Intent next = null;
        // Polls for up to 40 settle rounds and stops once SplashActivity has started something.
        // peekNextStartedActivity leaves the intent queued, so follow can still use it afterwards.
        for (int i = 0; i < 40 && next == null; i++) {
            settle();
            next = shadowOf(splash).peekNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Uptime that passed while polling, which the tests compare with 2000 ms.
        return SystemClock.uptimeMillis() - start;
    }

    @Test
    public void theAdIsShownThenMainOpens() {
        long shown = launch();
        // The body of the first ad request the stub server recorded.
        JsonObject ad = server.adRequests.get(0);
        // the server answers only when every field came; some values:
        for (String k : ApiStubServer.AD_FIELDS) assertTrue(k, ad.has(k));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), ad.get("packgeName").getAsString());
        assertEquals(splash.getResources().getDisplayMetrics().densityDpi, ad.get("dpi").getAsInt());
        assertEquals("3", ad.get("adType").getAsString());
        // Fresco fetches on its own threads, in real time (under Robolectric it cannot decode: no native memory)
        for (int i = 0; i < 20 && !server.requests.contains("ad/image.png"); i++) settle();
        assertTrue(server.requests.contains("ad/image.png"));
        // With an ad, MainActivity opened only after at least 2000 ms.
        assertTrue(shown >= 2000);
        assertTrue(follow(splash, MainActivity.class).homePageFragment.isAdded());
    }

    @Test
    public void withoutAnAdMainOpensAtOnce() {
        // The media_ad request fails, so no image is asked for and MainActivity opens within 2000
        // ms.
        server.failing.add("media_ad");
        assertTrue(launch() < 2000);
        assertTrue(server.requests.contains("media_ad"));
        assertFalse(server.requests.contains("ad/image.png"));
    }
}
