package com.calnerix.fieldnet;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The start command: the API stand-in with its seed data, then the app from its launcher under Robolectric, printing its screen. */
public final class Launch {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false"); // must be set before Robolectric loads
        System.out.println("API stand-in at " + StandInServer.restart());
        Result r = JUnitCore.runClasses(ScreenPrinter.class);
        r.getFailures().forEach(f -> { System.err.println(f); System.err.println(f.getTrace()); });
        StandInServer.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
