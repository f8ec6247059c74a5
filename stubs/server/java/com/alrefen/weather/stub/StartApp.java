// Stands in for a device start of the app: README's start command runs this launcher, which runs
// StartAppRun under Robolectric (the Android host here) through JUnitCore.
package com.alrefen.weather.stub;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartAppRun.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
