/*
 * Tests of the home screen and its parts. They cover the located city's weather and air, the
 * fallback to saved data when requests fail, the location flow with and without providers or
 * permission, tab switching and the double back press, and a recreated MainActivity. Several tests
 * drive a HomePageFragment hosted alone in a plain activity with hand-made replies. Others draw
 * and drag the custom views CircularProgressView and AQIHistogramView, or bind adapter rows
 * outside any list to check colour bands, forecast labels, background images and histogram data.
 */
package com.alrefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alrefen.weather.stub.ApiStubServer;
import com.alrefen.weather.stub.StartAppRun;
import com.alrefen.weather.ui.adapter.IndexAdapter;
import com.alrefen.weather.ui.bean.QualityListBean;
import com.alrefen.weather.ui.bean.QualityModelBean;
import com.alrefen.weather.ui.bean.WeatherListBean;
import com.alrefen.weather.ui.bean.WeatherListModelBean;
import com.alrefen.weather.ui.bean.WeatherQualityDtosBean;
import com.alrefen.weather.ui.fragment.ContentFragment;
import com.alrefen.weather.ui.fragment.HomePageFragment;
import com.alrefen.weather.ui.fragment.MyFragment;
import com.alrefen.weather.ui.fragment.SortFragment;
import com.alrefen.weather.ui.fragment.ViewPagerFragment;
import com.alrefen.weather.utils.SharepreferenceUtils;
import com.alrefen.weather.view.AQIHistogramView;
import com.alrefen.weather.view.CircularProgressView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, because Calendar counts Sunday as 1.
     */
    static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Builds and binds a row without a RecyclerView, so every item can be checked even if it would
     * be scrolled off screen; the FrameLayout only serves as the parent for inflation.
     */
    static BaseViewHolder row(RecyclerView.Adapter<BaseViewHolder> adapter, int i) {
        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder;
    }

    /** Colour of the progress layer of a band drawable (each band has its own). */
    static int color(Drawable band) {
        // Each band drawable is a layer list whose progress layer is a clip around a solid
        // GradientDrawable, and that fill colour tells the bands apart.
        ClipDrawable clip = (ClipDrawable) ((LayerDrawable) band).findDrawableByLayerId(android.R.id.progress);
        return ((GradientDrawable) clip.getDrawable()).getColor().getDefaultColor();
    }

    /** What the page shows, to compare a start from the cache with one from the server. */
    static List<Object> shown(HomePageFragment p) {
        // The texts, ring values, histogram lists and adapter rows are gathered into one list, so
        // two page states can be compared with a single equals.
        List<Object> out = new ArrayList<>(Arrays.asList(p.tvTemperature.getText().toString(), p.tvWeather.getText().toString(),
                p.tvDesc.getText().toString(), p.tvRefreshTime.getText().toString(), p.cpvIndex.getProgress(), p.cpvIndex.getStatusText(),
                p.tvSuggest.getText().toString(), p.tvPollutant.getText().toString(), p.aqihv.getAqiList(), p.aqihv.getTimeList()));
        for (WeatherQualityDtosBean b : p.indexAdapter.getData()) out.add(b.getWeatherKey() + b.getWeatherValue());
        for (WeatherListBean b : p.weatherAdapter.getData())
            out.add(b.getToday() + b.getDateTime() + b.getWeatherAirDto().getWeather() + b.getWeatherAirDto().getMaxTmp() + b.getWeatherQualityDto().getAqi());
        return out;
    }

    /** Page 1 alone in a plain activity, loaded. */
    static HomePageFragment hostedPage() {
        // The host is a plain AppCompatActivity, so the page runs without MainActivity or its
        // pager.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Page for city 1.
        HomePageFragment p = HomePageFragment.getInstance(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, p).commitNow();
        eventually(() -> assertTrue(loaded(p)));
        return p;
    }

    @Test
    public void homePageShowsTheLocatedCitysWeatherAndAir() {
        MainActivity main = startApp();
        JsonObject city = server.city(1);
        HomePageFragment p = page(main, 0);
        assertEquals("北京市", main.homePageFragment.tvLocation.getText().toString());
        // The city and county names are sent URL-encoded as query parameters.
        assertTrue(server.requests.contains("city/detail?cityName=%E5%8C%97%E4%BA%AC%E5%B8%82&countyName=%E4%B8%9C%E5%9F%8E%E5%8C%BA"));
        assertEquals(1, p.cityId);
        // The temperature can be negative.
        assertTrue(p.tvTemperature.getText().toString().matches("-?\\d+°"));
        assertEquals(city.get("weather").getAsString(), p.tvWeather.getText().toString());
        assertEquals("北风3级  湿度" + city.get("humidity").getAsInt() + "%", p.tvDesc.getText().toString());
        assertTrue(p.tvRefreshTime.getText().toString().startsWith("更新时间："));
        int aqi = city.get("aqi").getAsInt();
        String level = ApiStubServer.level(aqi);
        assertEquals(aqi, p.cpvIndex.getProgress());
        assertEquals(level, p.cpvIndex.getStatusText());
        // The advice text sits at the same index in DESCS as the level text does in LEVELS.
        assertEquals(ApiStubServer.DESCS[Arrays.asList(ApiStubServer.LEVELS).indexOf(level)], p.tvSuggest.getText().toString());
        assertTrue(p.tvPollutant.getText().toString().matches("首要污染物：(无|PM2\\.5|PM10|SO2|NO2|O3|CO)"));
        // the pollutant bars
        assertEquals(6, p.rvIndex.getAdapter().getItemCount());
        BaseViewHolder bar = (BaseViewHolder) p.rvIndex.findViewHolderForAdapterPosition(0);
        assertEquals("PM2.5", text(bar.itemView, R.id.tv_aqi_index_abbreviation));
        assertEquals(city.get("pm25").getAsInt() + "μg/m³", text(bar.itemView, R.id.tv_aqi));
        assertEquals(city.get("pm25").getAsInt(), ((ProgressBar) bar.getView(R.id.progressbar)).getProgress());
        // the 24 hours up to now
        assertEquals(24, p.aqihv.getAqiList().size());
        // The last of the 24 hourly labels is the current hour: at 14:37 it is "14:00".
        assertEquals(String.format("%02d:00", Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), p.aqihv.getTimeList().get(23));
        // the forecast
        assertEquals(7, p.rvWeather.getAdapter().getItemCount());
        BaseViewHolder today = (BaseViewHolder) p.rvWeather.findViewHolderForAdapterPosition(0);
        assertEquals("今天", text(today.itemView, R.id.txt_weather_item_day));
        assertEquals(city.get("weather").getAsString(), text(today.itemView, R.id.txt_weather_item_status));
        assertEquals("06:20~18:30", text(today.itemView, R.id.txt_weather_item_time_range));
        Calendar day = Calendar.getInstance();
        List<String> labels = new ArrayList<>(Arrays.asList("今天", "明天"));
        // Moves the calendar to tomorrow; the loop then adds a day before each label, so i = 2
        // reads the day after tomorrow. If today is Monday, the labels are 今天, 明天, 周三 and so on up
        // to 周日.
        day.add(Calendar.DAY_OF_MONTH, 1);
        for (int i = 2; i < 7; i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            labels.add(WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
        }
        List<String> got = new ArrayList<>();
        for (WeatherListBean b : p.weatherAdapter.getData()) got.add(b.getToday());
        assertEquals(labels, got);
    }

    @Test
    public void aFailedRequestShowsWhatTheLastStartSaved() {
        // The first start fills the saved data that the second start has to show.
        List<Object> first = shown(page(startApp(), 0));
        server.failing.addAll(Arrays.asList("media_ad", "city/detail", "current/weather", "weather/list", "air/quality", "air/quality/list"));
        // Only requests made after this point count as the second start's.
        int before = server.requests.size();
        HomePageFragment p = page(startApp(), 0);
        // Proves the second start really asked the server and failed, rather than skipping the
        // request.
        assertTrue(server.requests.lastIndexOf("current/weather?cityId=1") >= before);
        assertEquals(first, shown(p));
    }

    @Test
    public void theLocationPageAsksForTheCityOfTheLastStartBeforeTheFix() {
        // Pretends a previous start saved city 2 as the location city.
        SharepreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "locationCityId", 2);
        // With the city lookup failing, the saved id is the only way the page can get a city.
        server.failing.add("city/detail");
        MainActivity main = startApp();
        assertEquals(2, page(main, 0).cityId);
        assertTrue(server.requests.toString(), server.requests.contains("current/weather?cityId=2"));
    }

    @Test
    public void forecastDaysWithoutDetailAndARecreatedViewStillShow() {
        HomePageFragment p = hostedPage();
        // today without its quality, the next day with neither detail: both are saved and shown
        p.weatherListResponse(new Gson().fromJson("{\"code\":\"200\",\"msg\":\"成功\",\"httpStatus\":200,\"data\":["
                + "{\"cityId\":1,\"dateTime\":\"2024/01/01\",\"weatherAirDto\":{\"weather\":\"晴\"}},"
                + "{\"cityId\":1,\"dateTime\":\"2024/01/02\"}]}", WeatherListModelBean.class));
        settle();
        assertEquals(2, p.rvWeather.getChildCount());
        // the bare day keeps nothing of the day its row showed before
        for (int id : new int[]{R.id.txt_weather_item_status, R.id.txt_weather_item_temperature, R.id.txt_weather_item_wind, R.id.txt_weather_item_windrate,
                R.id.txt_weather_item_time_range, R.id.txt_weather_item_air_quality_value, R.id.txt_weather_item_air_quality_grade}) {
            // Every detail field of the bare day is empty, so a reused row keeps no text from an
            // earlier binding.
            assertEquals("", text(p.rvWeather.getChildAt(1), id));
        }
        // Both days are stored under city 1, the bare one too.
        assertEquals(2, DataSupport.where("cityId = 1").find(WeatherListBean.class).size());

        // the view goes and comes back: new replies fill the new lists
        p.getFragmentManager().beginTransaction().detach(p).commitNow();
        p.getFragmentManager().beginTransaction().attach(p).commitNow();
        p.getData();
        eventually(() -> assertTrue(loaded(p)));
        // replies while the view is gone are only saved
        p.getFragmentManager().beginTransaction().detach(p).commitNow();
        // Remembers the id of the first stored row; a larger id later shows the rows were stored
        // again.
        int saved = DataSupport.where("cityId = 1").findFirst(WeatherListBean.class).getId();
        List<Throwable> crashes = new ArrayList<>();
        // Collects RxJava errors that no subscriber handles, so a reply that touched the missing
        // view would show up here.
        RxJavaPlugins.setErrorHandler(crashes::add);
        p.getData();
        // The replies still reach the database while the view is gone.
        eventually(() -> assertTrue(DataSupport.where("cityId = 1").findFirst(WeatherListBean.class).getId() > saved));
        settle();
        // Restores RxJava's default error handling before the assertion, so a failure here does
        // not leak into other tests.
        RxJavaPlugins.reset();
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void theRingFitsItsSizeDrawsWithoutAStatusAndKeepsASolidColour() {
        MainActivity main = startApp();
        CircularProgressView ring = page(main, 0).cpvIndex;
        // The arc's rectangle is inset by half the stroke, so the outer edge of the stroke stays
        // inside the view.
        assertTrue(ring.mRectF.right + ring.mProgPaint.getStrokeWidth() / 2 <= ring.getWidth());
        // UNSPECIFIED lets the view choose its own size.
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Built from code with no attributes, the view must still measure and draw on a bitmap of
        // its own size.
        CircularProgressView made = new CircularProgressView(main);
        made.measure(any, any);
        made.layout(0, 0, made.getMeasuredWidth(), made.getMeasuredHeight());
        made.draw(new Canvas(Bitmap.createBitmap(made.getWidth(), made.getHeight(), Bitmap.Config.ARGB_8888)));
        // a gradient from the attributes, then a solid colour, then measured again
        CircularProgressView gradient = new CircularProgressView(main, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.progStartColor, "#FF0000").addAttribute(R.attr.progEndColor, "#00FF00").build());
        gradient.measure(any, any);
        // Start and end colours in the attributes give the progress paint a gradient shader.
        assertNotNull(gradient.mProgPaint.getShader());
        gradient.setProgColor(R.color.white);
        gradient.requestLayout();
        gradient.measure(any, any);
        // After a solid colour is set and the view is measured again, the shader is gone.
        assertNull(gradient.mProgPaint.getShader());
    }

    static void drag(View v, float... xs) {
        for (int i = 0; i < xs.length; i++) {
            // The first point is ACTION_DOWN, the last ACTION_UP and the rest ACTION_MOVE; y stays
            // at 10 and each event's time is its index.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(0, i, action, xs[i], 10, 0));
        }
    }

    @Test
    public void theHourlyBarsFollowADragAndStopAtTheirEnd() {
        AQIHistogramView bars = page(startApp(), 0).aqihv;
        Canvas canvas = new Canvas(Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888));
        bars.draw(canvas);
        // After the first draw, nowRight holds how far the bars can still move.
        float room = bars.nowRight;
        assertTrue(room > 0);
        // The bars move 300 → 290 → 280; the final 280 is the UP event and adds no distance, so
        // the shift is -20.
        drag(bars, 300, 290, 280, 280);
        assertEquals(-20, bars.nowLeft, 0);
        bars.draw(canvas);
        // A drag 100 times longer than the room must stop at the end, leaving nowRight at 0.
        drag(bars, 300, 300 - 100 * room, 300 - 100 * room);
        bars.draw(canvas);
        assertEquals(0, bars.nowRight, 0.01);
    }

    @Test
    public void withoutAnEnabledProviderTheAMapClientLocates() {
        StartAppRun.locateIn(39.90, 116.40, "北京市", "北京市", "东城区");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, GPSUtils has no provider to use, so locating has to go through
        // the fragment's mLocationClient.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        eventually(() -> assertTrue(loaded(page(main, 0))));
        assertNotNull(main.homePageFragment.mLocationClient);
        assertEquals("北京市", main.homePageFragment.tvLocation.getText().toString());
        // The located city's id is saved under "locationCityId".
        assertEquals(1, SharepreferenceUtils.getInt("locationCityId", main));
        assertEquals(server.city(1).get("weather").getAsString(), page(main, 0).tvWeather.getText().toString());
    }

    @Test
    public void locationPermissionIsAskedForThenLocates() {
        StartAppRun.locateIn(39.90, 116.40, "北京市", "北京市", "东城区");
        Application app = RuntimeEnvironment.getApplication();
        String[] both = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // The first round denies the permission, the second grants it; each round starts with both
        // permissions revoked and a new MainActivity.
        for (int granted : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            shadowOf(app).denyPermissions(both);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
            // Both location permissions are asked for together.
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            assertEquals(Arrays.asList(both), Arrays.asList(asked.requestedPermissions));
            // The grant has to exist before the result callback, because the app checks it again
            // when it locates.
            if (granted == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(both);
            main.onRequestPermissionsResult(asked.requestCode, both, new int[]{granted, granted});
            if (granted == PackageManager.PERMISSION_DENIED) eventually(() -> assertEquals("定位权限获取失败", toast()));
            else eventually(() -> assertEquals("北京市", main.homePageFragment.tvLocation.getText().toString()));
        }
        // Only the granted round looks up the city, so exactly one city/detail request is
        // expected.
        eventually(() -> assertEquals(1, server.requests.stream().filter(r -> r.startsWith("city/detail")).count()));
    }

    @Test
    public void tabsAreMadeOnceThenShownAndBackTwiceLeaves() {
        MainActivity main = startApp();
        Object[] made = new Object[4];
        for (int round = 0; round < 2; round++) {
            // Each radio button shows its tab; the first round creates the fragments, the second
            // must reuse them.
            main.radio2s.performClick();
            settle();
            assertTrue(main.sortFragment.isAdded());
            assertShown(main, main.sortFragment);
            main.radio3s.performClick();
            settle();
            assertShown(main, main.menuFragment);
            main.radio4s.performClick();
            settle();
            assertShown(main, main.myFragment);
            main.radio1s.performClick();
            settle();
            assertShown(main, main.homePageFragment);
            Object[] now = {main.homePageFragment, main.sortFragment, main.menuFragment, main.myFragment};
            // In round two every tab must be the same instance as in round one.
            if (round == 1) for (int i = 0; i < 4; i++) assertSame(made[i], now[i]);
            made = now;
        }
        assertTrue(made[1] instanceof SortFragment && made[2] instanceof ContentFragment && made[3] instanceof MyFragment);
        // Four tabs, each created once.
        assertEquals(4, main.fragments.size());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次返回键退出", toast());
        assertFalse(main.isFinishing());
        ShadowToast.reset();
        // Moving the last press 3001 ms into the past makes the next press count as a first press
        // again, which shows the toast instead of exiting.
        main.firstime -= 3001;
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次返回键退出", toast());
        assertFalse(main.isFinishing());
        SecurityManager keep = System.getSecurityManager();
        // Turns System.exit into an exception the test can catch; all other permission checks are
        // allowed so the test can go on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            throw new AssertionError("the second press did not exit");
        } catch (SecurityException e) {
            // The second press within the time window calls System.exit(0).
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous security manager is restored even if the assertion fails.
            System.setSecurityManager(keep);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedMainTakesBackItsTabs() {
        ActivityController<MainActivity> controller = openMain();
        controller.get().radio4s.performClick();
        settle();
        // Recreation runs with the "my" tab showing, so its fragment has to be restored.
        MainActivity main = controller.recreate().get();
        settle();
        // Only the two tabs created before recreation (home and my) come back.
        assertEquals(2, main.fragments.size());
        assertShown(main, main.myFragment);
        main.radio1s.performClick();
        settle();
        assertShown(main, main.homePageFragment);
        // Returning to home reuses the restored ViewPagerFragment instead of adding a second one.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ViewPagerFragment).count());
    }

    static void assertShown(MainActivity main, Fragment tab) {
        // Exactly the given tab is added and not hidden; every other tab is either not added or
        // hidden.
        for (Fragment f : main.fragments) assertEquals(f == tab, f.isAdded() && !f.isHidden());
    }

    @Test
    public void rulesOfTheBarsTheForecastAndTheHistogram() {
        HomePageFragment p = hostedPage();

        // band drawable per value: each upper edge is still in its band, a tenth above is in the next
        int[] bands = {R.drawable.progressbar_verygood, R.drawable.progressbar_good, R.drawable.progressbar_mild,
                R.drawable.progressbar_moderate, R.drawable.progressbar_heavy_level1, R.drawable.progressbar_heavy_level2};
        // Each row holds the key, the bar's max, then the upper edges of the five lower bands.
        Object[][] edges = {{"PM2.5", 500, 35, 75, 115, 150, 250}, {"PM10", 600, 50, 150, 250, 350, 420},
                {"SO2", 800, 150, 300, 500, 650, 800}, {"NO2", 3090, 100, 200, 700, 2340, 3090},
                {"O3", 800, 160, 200, 300, 400, 800}, {"CO", 150, 5, 10, 35, 60, 90}};
        for (Object[] e : edges) {
            List<WeatherQualityDtosBean> items = new ArrayList<>();
            for (int b = 2; b < 7; b++) {
                // Each edge gives two items: the edge itself and the edge plus 0.1, so items come
                // in pairs.
                for (String v : new String[]{e[b] + "", e[b] + ".1"}) {
                    WeatherQualityDtosBean item = new WeatherQualityDtosBean();
                    item.setWeatherKey((String) e[0]);
                    // CO values carry no unit; the others end in μg/m³.
                    item.setWeatherValue(e[0].equals("CO") ? v : v + "μg/m³");
                    items.add(item);
                }
            }
            IndexAdapter adapter = new IndexAdapter(items);
            for (int i = 0; i < items.size(); i++) {
                ProgressBar bar = row(adapter, i).getView(R.id.progressbar);
                // Item i falls in band i/2 + i%2: i = 0 (the first edge) is in band 0, i = 1 (the
                // first edge + 0.1) in band 1, and i = 9 (the fifth edge + 0.1) in band 5.
                int want = color(p.getResources().getDrawable(bands[i / 2 + i % 2]));
                assertEquals(e[0] + " " + items.get(i).getWeatherValue(), want, color(bar.getProgressDrawable()));
                assertEquals(e[1], bar.getMax());
                // The progress is the integer part of the value: "35.1μg/m³" gives 35.
                assertEquals((int) Double.parseDouble(items.get(i).getWeatherValue().replace("μg/m³", "")), bar.getProgress());
            }
        }

        // forecast: today, tomorrow, then the weekday; the background image follows the weather text
        String[] sky = {"晴", "多云", "阴", "雷阵雨", "霾", "阵雨", "暴雪", "小雨", "冰雹"};
        // The last entry expects bg_sun for 冰雹.
        int[] bg = {R.mipmap.bg_sun, R.mipmap.bg_cloudy, R.mipmap.bg_overcast, R.mipmap.bg_rain_and_thunder, R.mipmap.bg_haze,
                R.mipmap.bg_shower_rain, R.mipmap.bg_blizzard, R.mipmap.bg_little_rain, R.mipmap.bg_sun};
        StringBuilder json = new StringBuilder("{\"code\":\"200\",\"msg\":\"成功\",\"httpStatus\":200,\"data\":[");
        for (int i = 0; i < sky.length; i++) {
            // Dates run from 2024/01/01 to 2024/01/09, all with AQI 20.
            json.append(i == 0 ? "" : ",").append("{\"cityId\":1,\"dateTime\":\"2024/01/0").append(i + 1)
                    .append("\",\"weatherAirDto\":{\"weather\":\"").append(sky[i])
                    .append("\"},\"weatherQualityDto\":{\"aqi\":\"20\",\"airQuality\":\"优\"}}");
        }
        p.weatherListResponse(new Gson().fromJson(json.append("]}").toString(), WeatherListModelBean.class));
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < sky.length; i++) {
            BaseViewHolder h = row(p.weatherAdapter, i);
            labels.add(text(h.itemView, R.id.txt_weather_item_day));
            ImageView image = h.getView(R.id.img_weather_item_bg);
            assertEquals(sky[i], bg[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // 2024/01/01 is a Monday
        assertEquals(Arrays.asList("今天", "明天", "周三", "周四", "周五", "周六", "周日", "周一", "周二"), labels);
        // today's AQI is the ring's, also when the quality reply comes after the forecast
        assertEquals(p.cpvIndex.getProgress() + "", p.weatherAdapter.getData().get(0).getWeatherQualityDto().getAqi());
        // A later quality reply with AQI 160 must update today's row as well.
        p.quailtyResponse(new Gson().fromJson("{\"code\":\"200\",\"msg\":\"成功\",\"httpStatus\":200,\"data\":"
                + "{\"cityId\":1,\"aqi\":\"160\",\"aqiLevel\":\"中度污染\",\"weatherQualityDtos\":[]}}", QualityModelBean.class));
        settle();
        BaseViewHolder today = (BaseViewHolder) p.rvWeather.findViewHolderForAdapterPosition(0);
        assertEquals("160", text(today.itemView, R.id.txt_weather_item_air_quality_value));
        assertEquals("中度污染", text(today.itemView, R.id.txt_weather_item_air_quality_grade));

        // histogram: an hour label and a bar for every item with an AQI
        List<QualityListBean> hours = new ArrayList<>();
        // The hour with an empty AQI gets neither a bar nor a label; each label is the date-time's
        // hour followed by ":00".
        for (String[] h : new String[][]{{"2024010114", "35"}, {"2024010115", ""}, {"2024010116", "120"}}) {
            QualityListBean b = new QualityListBean();
            b.setDateTime(h[0]);
            b.setAqi(h[1]);
            hours.add(b);
        }
        p.setAQIData(hours);
        assertEquals(Arrays.asList(35, 120), p.aqihv.getAqiList());
        assertEquals(Arrays.asList("14:00", "16:00"), p.aqihv.getTimeList());
    }
}
