/*
 * Drives the city picker and the city search screen as a user would, and checks both what they
 * show and the CollectIdBean rows they save. Each test either reaches the picker through the home
 * page's add dialog via openPicker, or builds SearchActivity on its own. After a city is added,
 * assertNewPage compares the saved row with the new home page. The stub server's recorded requests
 * (server.requests) show what was asked for, and server.failing makes chosen paths fail.
 */
package com.alrefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alrefen.weather.ui.activity.CityPickerActivity;
import com.alrefen.weather.ui.activity.SearchActivity;
import com.alrefen.weather.ui.bean.CollectIdBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PickerSearchTest extends AppTestBase {
    /**
     * Set by openPicker and read by assertNewPage, so assertNewPage only works after openPicker
     * has run in the same test.
     */
    MainActivity main;

    /** From the app's start through the drawer's add button to the city picker. */
    CityPickerActivity openPicker() {
        main = startApp();
        main.homePageFragment.ivAdd.performClick();
        // The add dialog must be in place before its dialog field is read, so settle runs between
        // the two clicks.
        settle();
        main.homePageFragment.dialog.findViewById(R.id.iv_add_city).performClick();
        return follow(main, CityPickerActivity.class);
    }

    /** The one saved city is the new page 1. */
    void assertNewPage(int cityId, String city) {
        List<CollectIdBean> saved = DataSupport.findAll(CollectIdBean.class);
        // Exactly one row: the located city is not among the saved rows, only the city the test
        // added.
        assertEquals(1, saved.size());
        assertEquals(cityId, saved.get(0).getCityId());
        assertEquals(city, saved.get(0).getCity());
        // Two pages, the first one plus the added city at index 1.
        assertEquals(2, main.homePageFragment.viewPager.getAdapter().getCount());
        assertEquals(cityId, page(main, 1).cityId);
    }

    @Test
    public void pickerListsTheCitiesUnderLettersAndATapAddsAPage() {
        CityPickerActivity picker = openPicker();
        assertEquals("当前定位：北京市", text(picker.getWindow().getDecorView(), R.id.tv_location_city));
        // The list fills asynchronously, so eventually retries. Each letter header comes right
        // before its city: B 北京, C 成都, G 广州, H 杭州.
        eventually(() -> assertEquals(Arrays.asList("B", "北京", "C", "成都", "G", "广州", "H", "杭州"), texts(picker.indexableLayout).subList(0, 8)));
        List<String> shown = texts(picker.indexableLayout);
        // The last nine texts are the letters alone, B through X, after all the city rows.
        assertEquals(Arrays.asList("B", "C", "G", "H", "N", "S", "T", "W", "X"), shown.subList(shown.size() - 9, shown.size()));

        picker.findViewById(R.id.tv_search).performClick();
        // getNextStartedActivity takes the SearchActivity intent off Robolectric's queue. The
        // picker stays open and is still used below.
        assertEquals(SearchActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        withText(picker.indexableLayout, "杭州").performClick();
        settle(3);
        assertTrue(picker.isFinishing());
        // 杭州 is saved under id 7. The page title checked below reads 杭州市, while the saved name is
        // 杭州.
        assertNewPage(7, "杭州");
        main.homePageFragment.viewPager.setCurrentItem(1);
        assertEquals("杭州市", main.homePageFragment.tvLocation.getText().toString());
    }

    @Test
    public void searchHighlightsTheMatchAndATapAddsAPage() {
        CityPickerActivity picker = openPicker();
        picker.findViewById(R.id.tv_search).performClick();
        SearchActivity search = follow(picker, SearchActivity.class);
        search.etContent.setText("黄浦");
        // Results arrive asynchronously, so the test waits until the first row of rvSearch is a
        // TextView before casting it.
        eventually(() -> assertTrue(search.rvSearch.getChildAt(0) instanceof TextView));
        // The typed text goes out UTF-8 percent-encoded in the cityName parameter.
        assertTrue(server.requests.contains("choose/city?cityName=%E9%BB%84%E6%B5%A6"));
        TextView row = (TextView) search.rvSearch.getChildAt(0);
        assertEquals("黄浦区   上海市", row.getText().toString());
        Spanned name = (Spanned) row.getText();
        // Only the first ForegroundColorSpan is read. It must cover characters 0 to 2, exactly the
        // typed 黄浦 in 黄浦区   上海市, and not the city after the spaces.
        ForegroundColorSpan span = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals(0, name.getSpanStart(span));
        assertEquals(2, name.getSpanEnd(span));

        row.performClick();
        settle(3);
        assertTrue(search.isFinishing());
        // The saved name is the district alone, 黄浦区, not the whole row text.
        assertNewPage(2, "黄浦区");
    }

    @Test
    public void resultsForATextClearedBeforeTheyCameShowTheirNames() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The 州 query is cleared before its reply can come, so that reply arrives while the box is
        // empty.
        search.etContent.setText("州");
        search.etContent.setText("");
        // The adapter is set once some results have been shown, here the late 州 ones.
        eventually(() -> assertTrue(search.adapter != null));
        // From here on every city search fails. The 杭 query therefore brings no rows, and the list
        // keeps the 州 results, whose first row must still show a name containing 州.
        server.failing.add("choose/city");
        search.etContent.setText("杭");
        settle();
        assertTrue(((TextView) search.rvSearch.getChildAt(0)).getText().toString().contains("州"));
    }

    @Test
    public void searchKeyOnBlankOrWithoutResultsToastsAndCancelClearsBeforeClosing() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Two spaces count as no text. The search key gives the 请输入搜索内容 toast and sends no
        // request.
        search.etContent.setText("  ");
        search.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入搜索内容", toast());
        assertTrue(server.requests.isEmpty());

        // no toast while typing, only after the search key
        int toasts = ShadowToast.shownToastCount();
        // 纽约 has no matches. Typing it must not toast; only the search key does, with 暂无搜索内容.
        search.etContent.setText("纽约");
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        search.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        eventually(() -> assertEquals("暂无搜索内容", toast()));

        search.etContent.setText("州");
        settle();
        assertEquals(View.VISIBLE, search.rvSearch.getVisibility());
        // The first cancel only clears the text and hides the list. The activity closes on the
        // second cancel.
        search.findViewById(R.id.tv_cancel).performClick();
        settle();
        assertEquals("", search.etContent.getText().toString());
        assertEquals(View.GONE, search.rvSearch.getVisibility());
        assertFalse(search.isFinishing());
        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue(search.isFinishing());
    }

    /**
     * Searches depth-first, checking root before its children, for the first TextView whose whole
     * text equals text; returns null when none matches. The loop condition checks instanceof
     * ViewGroup before each cast, so a plain view ends the loop at once.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
