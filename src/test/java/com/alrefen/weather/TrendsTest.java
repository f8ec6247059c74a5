/*
 * Checks the air-quality trend screen against the stub server. The tests wait for the screen's
 * last request, fetch the same request again themselves, and compare the chart and the index list
 * with that reply. bars renders the chart's timeList and aqiList as "time=value" strings, so a
 * whole series is compared in one assertEquals. The second test also covers switching pollutant
 * and time scale, and a failing request.
 */
package com.alrefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alrefen.weather.ui.activity.TrendsActivity;
import com.alrefen.weather.ui.bean.QualityDetailBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TrendsTest extends AppTestBase {
    String lastRequest() {
        // The most recent path the stub server logged, without its /api/ prefix.
        return server.requests.get(server.requests.size() - 1);
    }

    /** The server's reply to a request, asked again. */
    JsonObject data(String request) throws Exception {
        // Opens a new connection to the stub server on its port. The comparisons hold only if the
        // server gives the same reply to the same request twice.
        URL url = new URL("http://127.0.0.1:" + server.port + "/api/" + request);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    static List<String> bars(TrendsActivity t) {
        List<String> out = new ArrayList<>();
        // One entry per AQI value, so timeList must be at least as long as aqiList.
        for (int i = 0; i < t.aqihv.aqiList.size(); i++) out.add(t.aqihv.timeList.get(i) + "=" + t.aqihv.aqiList.get(i));
        return out;
    }

    @Test
    public void trendViewOpensTheCitysTwentyFourHourAqi() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_trends).performClick();
        TrendsActivity trends = follow(main, TrendsActivity.class);
        // Opening from home uses the located city, id 1.
        eventually(() -> assertEquals("air/quality/list?cityId=1", lastRequest()));
        List<String> expected = new ArrayList<>();
        for (JsonElement e : data("air/quality/list?cityId=1").getAsJsonArray("data")) {
            String time = e.getAsJsonObject().get("dateTime").getAsString();
            // Keeps dateTime from its ninth character on and adds ":00". For a ten-character
            // dateTime ending in 14 with aqi 57, this gives "14:00=57".
            expected.add(time.substring(8) + ":00=" + e.getAsJsonObject().get("aqi").getAsString());
        }
        // Hourly data covers 24 points.
        assertEquals(24, expected.size());
        eventually(() -> assertEquals(expected, bars(trends)));
        trends.findViewById(R.id.iv_back).performClick();
        assertTrue(trends.isFinishing());
    }

    @Test
    public void pollutantAndTimeScaleChooseTheDetailSeries() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendsActivity.class).putExtra("cityId", 5);
        TrendsActivity trends = Robolectric.buildActivity(TrendsActivity.class, intent).setup().get();
        eventually(() -> assertEquals(24, trends.aqihv.aqiList.size()));
        // The third chip in rv_type selects PM10, as the request checked next shows.
        trends.<android.support.v7.widget.RecyclerView>findViewById(R.id.rv_type).getChildAt(2).performClick();
        // The type value is Chinese, so the logged request is URL-decoded before it is compared.
        eventually(() -> assertEquals("air/quality/detail?cityId=5&type=每小时&qualityIndex=PM10", URLDecoder.decode(lastRequest(), StandardCharsets.UTF_8)));
        JsonObject hourly = data(lastRequest());
        eventually(() -> checkDetail(trends, hourly, ":00"));

        // rb_day switches to the daily series. It has 7 bars, and their labels end in 日.
        trends.findViewById(R.id.rb_day).performClick();
        eventually(() -> assertEquals("air/quality/detail?cityId=5&type=每日&qualityIndex=PM10", URLDecoder.decode(lastRequest(), StandardCharsets.UTF_8)));
        JsonObject daily = data(lastRequest());
        eventually(() -> checkDetail(trends, daily, "日"));
        assertEquals(7, trends.aqihv.aqiList.size());

        // a failed request leaves the screen as it was and tells why
        server.failing.add("air/quality/detail");
        // Bars taken before the failing request, to prove the failure left them untouched.
        List<String> before = bars(trends);
        trends.<android.support.v7.widget.RecyclerView>findViewById(R.id.rv_type).getChildAt(6).performClick();
        // The toast carries the HTTP status 500. It is also the assertion's message, so a failure
        // shows the toast text.
        eventually(() -> assertTrue(toast(), toast().contains("500")));
        assertEquals(before, bars(trends));
    }

    static void checkDetail(TrendsActivity trends, JsonObject reply, String unit) {
        List<String> expected = new ArrayList<>();
        for (JsonElement e : reply.getAsJsonObject("data").getAsJsonArray("airQualityDtos")) {
            String time = e.getAsJsonObject().get("dateTime").getAsString();
            // Keeps the last two characters of dateTime and adds unit. For a dateTime ending in 08
            // with histogram value 40, this gives "08:00=40" hourly or "08日=40" daily.
            expected.add(time.substring(time.length() - 2) + unit + "=" + e.getAsJsonObject().get("histogramValue").getAsString());
        }
        assertEquals(expected, bars(trends));
        List<String> rows = new ArrayList<>();
        // The index list must match the reply's weatherQualityDtos in order, as "key value" pairs.
        for (QualityDetailBean.WeatherQualityDtosBean b : trends.indexAdapter.getData()) rows.add(b.getWeatherKey() + " " + b.getWeatherValue());
        List<String> want = new ArrayList<>();
        for (JsonElement e : reply.getAsJsonObject("data").getAsJsonArray("weatherQualityDtos"))
            want.add(e.getAsJsonObject().get("weatherKey").getAsString() + " " + e.getAsJsonObject().get("weatherValue").getAsString());
        assertEquals(want, rows);
        // The index list always holds six rows for these replies.
        assertEquals(6, trends.rvIndex.getAdapter().getItemCount());
    }
}
