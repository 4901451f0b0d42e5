package com.calnerix.fieldnet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

/** Waits, running the main looper, for the result event a service posts after its HTTP call. */
public final class Events {

    private Events() {
    }

    public static <T> T await(Class<T> type) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T event = EventBus.getDefault().removeStickyEvent(type);
            if (event != null) return event;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " arrived");
    }
}
