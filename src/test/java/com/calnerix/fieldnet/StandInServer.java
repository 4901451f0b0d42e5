package com.calnerix.fieldnet;

import com.calnerix.fieldnet.modules.ApiModule;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;

import standin.api.ApiStandIn;

/** Starts the API stand-in with its seed data on a free port of this machine and points the app at it. */
public final class StandInServer {

    private static ApiStandIn server;

    private StandInServer() {
    }

    /** A fresh server (seed data only) for each call; the app's next object graph talks to it. */
    public static synchronized String restart() {
        stop();
        server = ApiStandIn.start(0, Paths.get("stubs/api/seed.json"));
        System.setProperty(ApiModule.API_URL_SETTING, server.baseUrl());
        return server.baseUrl();
    }

    /**
     * For each test: a fresh stand-in (seed data only) and a fresh event bus (the screens of the test before are never
     * paused, so their presenters stay subscribed to the old one); the stand-in stops after it.
     */
    public static TestRule fresh() {
        return new ExternalResource() {
            @Override
            protected void before() {
                reset();
            }

            @Override
            protected void after() {
                stop();
            }
        };
    }

    /** A fresh stand-in and a fresh event bus. */
    public static void reset() {
        restart();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    public static synchronized void stop() {
        if (server != null) server.stop();
        server = null;
    }
}
