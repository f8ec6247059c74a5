/*
 * Base for the Robolectric app tests, run with the DeviceGeocoder shadow. Before each test it
 * clears the app's static state and starts an ApiStubServer, and after each test it stops that
 * server. startApp and openMain set a fixed location in Beijing and launch the app, either through
 * SplashActivity or directly at MainActivity. The static helpers poll with settle() until
 * asynchronous replies land, find the pager's fragments, and read texts from view trees.
 */
package com.alrefen.weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrefen.weather.stub.ApiStubServer;
import com.alrefen.weather.stub.DeviceGeocoder;
import com.alrefen.weather.stub.StartAppRun;
import com.alrefen.weather.ui.activity.SplashActivity;
import com.alrefen.weather.ui.fragment.HomePageFragment;
import com.alrefen.weather.utils.ActivityManager;
import com.alrefen.weather.utils.DialogUtil;
import com.alrefen.weather.utils.GPSUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The stub server for each test, and the app started as a person starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public abstract class AppTestBase {
    /**
     * A new server for every test; tests read its requests, failing, feedback and city(...) to
     * check what the app sent and to make endpoints fail.
     */
    public ApiStubServer server;

    @Before
    public void startServer() {
        // the app's singletons outlive one Robolectric application
        GPSUtils.instance = null;
        // Clears activities and the loading dialog left by earlier tests, which would otherwise
        // refer to views of a finished application.
        ActivityManager.activities.clear();
        DialogUtil.loadingDialog = null;
        // ButterKnife's debounce flag is static; a click whose re-enabling post never ran would
        // swallow every click of the next tests
        try {
            // Reflection is needed because the flag is not public; it is set on the class (null
            // target) because the field is static.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // Started last, after every static reset, so a test never meets a server that runs beside
        // leftover state.
        server = ApiStubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** From the launcher with a fix and an address in Beijing, to the MainActivity it opens, loaded. */
    public MainActivity startApp() {
        // The fix must be set before the splash activity is built, because the app may start
        // locating during setup.
        StartAppRun.locateIn(39.90, 116.40, "北京市", "北京市", "东城区");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls up to 100 settles for the splash activity's next start.
        for (int i = 0; i < 100 && next == null; i++) {
            settle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The first page counts as loaded only once all four replies have been drawn; see loaded.
        eventually(() -> assertTrue(loaded(page(main, 0))));
        return main;
    }

    /** MainActivity opened directly, with a fix and an address in Beijing. */
    public static ActivityController<MainActivity> openMain() {
        StartAppRun.locateIn(39.90, 116.40, "北京市", "北京市", "东城区");
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    }

    /** The fragment the pager shows at page i. */
    public static HomePageFragment page(MainActivity main, int i) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager view id>:<item id>", so
        // the adapter's item id is needed to find page i.
        long id = main.homePageFragment.fragmentPagerAdapter.getItemId(i);
        return (HomePageFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + id);
    }

    /** Whether the page shows what its four requests bring: the bars, the hours, the weather and the forecast. */
    public static boolean loaded(HomePageFragment p) {
        // Each condition stands for one reply, so a page that has received only some replies is
        // not loaded.
        return p.rvIndex.getChildCount() > 0 && !p.aqihv.getAqiList().isEmpty() && p.tvWeather.length() > 0 && p.rvWeather.getChildCount() > 0;
    }

    /** Settles until the check passes, at most 100 times: for what a server reply brings. */
    public static void eventually(Runnable check) {
        // The check runs up to 101 times with 100 settles in between; the 101st failure is
        // rethrown. Runtime exceptions are retried too, so a view that is still null does not end
        // the wait early.
        for (int i = 0; ; i++) {
            try {
                check.run();
                return;
            } catch (AssertionError | RuntimeException e) {
                if (i == 100) throw e;
            }
            settle();
        }
    }

    /** Opens the activity that `from` started last. */
    public <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent means `from` started nothing; the message then shows "got null".
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Four settles give the new activity's first requests time to be answered before the
        // caller checks it.
        settle(4);
        return activity;
    }

    public static void settle() {
        try {
            // An interrupted settle is rethrown unchecked, so tests need no throws clause.
            StartAppRun.settle();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static void settle(int times) {
        for (int i = 0; i < times; i++) settle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View fragmentView(Fragment fragment) {
        return fragment.getView();
    }

    /** Texts of the visible TextViews under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Both INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
