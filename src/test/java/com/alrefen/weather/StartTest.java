/*
 * Starts the app at its launcher and checks the home screen: it shows the located 北京市, a
 * temperature such as "21°" or "-3°", and the server's weather text for city 1; city id 1 is also
 * stored as locationCityId.
 */
package com.alrefen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void launcherReachesHomeWithTheServersWeatherForTheLocatedCity() {
        MainActivity main = startApp();
        java.util.List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("北京市"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("-?\\d+°")));
        assertTrue(shown.contains(server.city(1).get("weather").getAsString()));
        assertEquals(1, com.alrefen.weather.utils.SharepreferenceUtils.getInt("locationCityId", main));
    }
}
