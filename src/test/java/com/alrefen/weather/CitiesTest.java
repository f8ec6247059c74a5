/*
 * Tests for saved cities: each city saved in the database becomes a pager page after the location
 * page. The drawer opened by ivAdd lists those cities, can move the pager, has an edit mode that
 * deletes cities, and opens the city picker. The tests also cover titles shown before the server's
 * list arrives and a drawer opened before its air-quality reply.
 */
package com.alrefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrefen.weather.event.MessageEvent;
import com.alrefen.weather.stub.ApiStubServer;
import com.alrefen.weather.ui.activity.CityPickerActivity;
import com.alrefen.weather.ui.bean.CollectIdBean;
import com.alrefen.weather.ui.fragment.ViewPagerFragment;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.litepal.crud.DataSupport;

public class CitiesTest extends AppTestBase {
    /**
     * Writes a CollectIdBean straight to the database, so it must run before startApp for the
     * pages to include it.
     */
    static void save(int cityId, String city) {
        CollectIdBean bean = new CollectIdBean();
        bean.setCityId(cityId);
        bean.setCity(city);
        bean.save();
    }

    @Test
    public void savedCitiesArePagesAfterTheLocationPageAndTheTitleFollowsThePage() {
        save(5, "武汉");
        save(2, "上海");
        MainActivity main = startApp();
        ViewPager pager = main.homePageFragment.viewPager;
        // One location page and two saved cities make three pages.
        assertEquals(3, pager.getAdapter().getCount());
        // The cities are asked for in the order they were saved: 5 first, then 2.
        eventually(() -> assertTrue(server.requests.toString(), server.requests.contains("collect/city?cityIds=5&cityIds=2")));
        assertEquals(5, page(main, 1).cityId);
        assertEquals(2, page(main, 2).cityId);
        pager.setCurrentItem(2);
        // Switching pages updates the title in the shared header.
        assertEquals("上海市", main.homePageFragment.tvLocation.getText().toString());
        // the forecast's today cell holds the ring's AQI, whichever reply came first
        eventually(() -> assertTrue(texts(page(main, 2).getView()).contains(server.city(2).get("aqi").getAsString())));
        pager.setCurrentItem(0);
        settle();
        assertEquals("北京市", main.homePageFragment.tvLocation.getText().toString());
    }

    @Test
    public void drawerShowsTheCitiesMovesThePagerEditsDeletesAndOpensThePicker() {
        save(5, "武汉");
        save(2, "上海");
        MainActivity main = startApp();
        ViewPagerFragment home = main.homePageFragment;
        home.ivAdd.performClick();
        settle();
        // The drawer is a dialog, so its views are looked up from its window's decor view.
        View root = home.dialog.getWindow().getDecorView();
        assertTrue(home.dialog.isShowing());
        assertEquals("北京市", text(root, R.id.tv_location));
        // The drawer's header shows the location city's AQI; ApiStubServer.level turns 78 into the
        // text expected for its level.
        assertEquals("78", text(root, R.id.tv_location_quality));
        assertEquals(ApiStubServer.level(78), text(root, R.id.tv_quality_status));
        // The refresh time is expected as two digits, a slash, two digits, then hours and minutes.
        assertTrue(text(root, R.id.tv_refresh_time).matches("\\d\\d/\\d\\d \\d\\d:\\d\\d"));
        RecyclerView list = root.findViewById(R.id.rv_collect_city);
        eventually(() -> assertEquals(Arrays.asList("武汉", "上海"), names(list)));

        // Row 1 (上海) maps to pager item 2, because item 0 is the location page.
        list.getChildAt(1).performClick();
        settle();
        assertFalse(home.dialog.isShowing());
        assertEquals(2, home.viewPager.getCurrentItem());
        assertEquals("上海市", home.tvLocation.getText().toString());

        home.ivAdd.performClick();
        // The commit button switches the list into edit mode and its label to 完成.
        root.findViewById(R.id.bt_commit).performClick();
        settle();
        assertEquals("完成", text(root, R.id.bt_commit));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_del).getVisibility());
        // In edit mode a row click does not move the pager; the current item stays at 2.
        list.getChildAt(0).performClick();
        assertEquals(2, home.viewPager.getCurrentItem());
        // deleting 武汉 drops its page, not the last one
        list.getChildAt(0).findViewById(R.id.iv_del).performClick();
        // Three settles let the deletion reach the database, the list and the pager.
        settle(3);
        List<CollectIdBean> left = DataSupport.findAll(CollectIdBean.class);
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).getCityId());
        assertEquals(Arrays.asList("上海"), names(list));
        assertEquals(2, home.viewPager.getAdapter().getCount());
        // 上海 moves from page 2 to page 1 after 武汉 is removed, and the pager stays on it.
        assertEquals(1, home.viewPager.getCurrentItem());
        assertEquals(2, page(main, 1).cityId);
        assertEquals("上海市", home.tvLocation.getText().toString());
        root.findViewById(R.id.bt_commit).performClick();
        assertEquals("编辑", text(root, R.id.bt_commit));

        root.findViewById(R.id.iv_add_city).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), next.getComponent().getClassName());
        // The picker is told the located city through the "locationCity" extra.
        assertEquals("北京市", next.getStringExtra("locationCity"));
    }

    @Test
    public void aNewCitysPageHasItsTitleBeforeTheServerListComes() {
        MainActivity main = startApp();
        ViewPagerFragment home = main.homePageFragment;
        for (int i = 1; i <= 2; i++) {
            // Round 1 saves 武汉 (id 5); round 2 saves 上海 (id 2).
            save(i == 1 ? 5 : 2, i == 1 ? "武汉" : "上海");
            // The event with code 3 makes the home screen add the newly saved city's page.
            EventBus.getDefault().post(new MessageEvent(3));
            home.viewPager.setCurrentItem(i);
            // The title is checked at once, before any settle, so it cannot come from the server's
            // reply.
            assertEquals(i == 1 ? "武汉市" : "上海市", home.tvLocation.getText().toString());
            eventually(() -> assertNotNull(home.collectCityList));
        }
    }

    @Test
    public void theDrawerOpenedBeforeTheRepliesShowsThemWhenOpenedAgain() {
        // Every quality request fails, so the drawer first opens with no location AQI.
        server.failing.add("air/quality");
        ViewPagerFragment home = openMain().get().homePageFragment;
        eventually(() -> assertTrue(server.requests.contains("air/quality?cityId=1")));
        home.ivAdd.performClick();
        View root = home.dialog.getWindow().getDecorView();
        // The failed reply leaves the AQI field empty instead of stale.
        assertEquals("", text(root, R.id.tv_location_quality));
        root.findViewById(R.id.iv_cancel).performClick();
        server.failing.clear();
        // Asks again for city 1 directly, now that the endpoint answers.
        home.mPresenter.getQuality(1);
        eventually(() -> assertNotNull(home.locationAqi));
        home.ivAdd.performClick();
        // The same dialog view is reused, and reopening it fills in the value that came after the
        // first opening.
        assertEquals("78", text(root, R.id.tv_location_quality));
        assertEquals(ApiStubServer.level(78), text(root, R.id.tv_quality_status));
    }

    /**
     * Reads the city name of each row that is attached to the list.
     */
    static List<String> names(RecyclerView list) {
        String[] out = new String[list.getChildCount()];
        for (int i = 0; i < out.length; i++) out[i] = text(list.getChildAt(i), R.id.tv_city_name);
        return Arrays.asList(out);
    }
}
