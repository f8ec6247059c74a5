// Stands in for MyApp under Robolectric (tests and the launcher): Robolectric uses Test<Application>
// from the test class path. SoLoader must be in test mode before MyApp initialises Fresco, since
// Robolectric's ApplicationInfo has no nativeLibraryDir.
package com.alrefen.weather.app;

import com.facebook.soloader.SoLoader;

public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
