/*
 * Static helpers for notification channels: they map a message's priority to a channel importance,
 * normalise channel names into a prefixed form, expose a shared vibration pattern, and choose a
 * channel id for a message.
 */
package com.pushwoosh.notification.g;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;

import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.repository.RepositoryModule;

public final class a {
    private final static long[] a = {0, 150, 50, 150};

    static int a(PushMessage message) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below Android N the raw priority is returned unchanged.
            return message.getPriority();
        }

        // MIN and LOW collapse to LOW, and HIGH and MAX to HIGH; any other value falls through to
        // UNSPECIFIED.
        switch (message.getPriority()) {
            case Notification.PRIORITY_MIN:
            case Notification.PRIORITY_LOW:
                return NotificationManager.IMPORTANCE_LOW;
            case Notification.PRIORITY_DEFAULT:
                return NotificationManager.IMPORTANCE_DEFAULT;
            case Notification.PRIORITY_HIGH:
            case Notification.PRIORITY_MAX:
                return NotificationManager.IMPORTANCE_HIGH;
        }

        return NotificationManager.IMPORTANCE_UNSPECIFIED;
    }

    static String a(String channelName) {
        // "News Feed" becomes "pushwoosh_news_feed". "pushwoosh_x" is kept as is, but "pushwoosh_A
        // B" becomes "pushwoosh_pushwoosh_a_b". Trimming first keeps edge spaces from becoming
        // underscores.
        if(!channelName.contains(" ") && channelName.startsWith("pushwoosh_")) {
            return channelName;
        }

        return "pushwoosh_" + channelName.trim().replaceAll("\\s+", "_").toLowerCase();
    }

    static long[] a() {
        // Returns the same array each time, so every caller shares it.
        return a;
    }

    public static String b(PushMessage message) {
        String channelId = com.pushwoosh.notification.b.r(message.toBundle());
        // If the lookup on the message's bundle returns null, the value from the notification
        // preferences is used instead.
        if(channelId == null)
            channelId = RepositoryModule.getNotificationPreferences().a().get();
        return channelId;
    }
}
