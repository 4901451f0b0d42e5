/*
 * Creates Android notification channels through the given NotificationManager. The nested builder
 * starts from stored notification preferences; a push message can then override LED, sound,
 * importance and vibration before the NotificationChannel is built. The per-notification sound,
 * vibration and LED methods are empty, leaving those settings to the channel.
 */
package com.pushwoosh.notification.g;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.VibrateType;
import com.pushwoosh.repository.RepositoryModule;
import com.pushwoosh.repository.l;

@TargetApi(Build.VERSION_CODES.O)
class f implements d {
    private final NotificationManager a_3;

    static private class a {
        /**
         * The sound URI; null leaves the channel's default sound in place.
         */
        private Uri b;
        private boolean c;
        private boolean d;
        /**
         * Light color, -1 until set; importance starts at IMPORTANCE_DEFAULT.
         */
        private int a_3 = -1;
        private int e_2 = NotificationManager.IMPORTANCE_DEFAULT;

        public a() {
            l preferences = RepositoryModule.getNotificationPreferences();

            // Vibration is enabled unless the stored vibrate type equals NO_VIBRATE; the other
            // starting values also come from preferences.
            b(preferences.e().get())
                    .b(!preferences.r().get().equals(VibrateType.NO_VIBRATE))
                    .a(preferences.g().get());
        }

        @TargetApi(Build.VERSION_CODES.O)
        NotificationChannel a(String channelId, String channelName, String description) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, e_2);
            // When vibration is on, it is enabled with the shared pattern from a.a() only if
            // com.pushwoosh.internal.utils.e.b() returns true; otherwise the channel keeps its
            // default vibration.
            if (c) {
                if (com.pushwoosh.internal.utils.e.b()) {
                    notificationChannel.enableVibration(true);
                    notificationChannel.setVibrationPattern(com.pushwoosh.notification.g.a.a());
                }
            } else {
                notificationChannel.enableVibration(false);
                notificationChannel.setVibrationPattern(null);
            }

            notificationChannel.enableLights(d);
            notificationChannel.setLightColor(a_3);

            // Sound is attached only when a URI is set, tagged as notification usage with
            // sonification content.
            if (b != null) {
                AudioAttributes att = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                notificationChannel.setSound(b, att);
            }

            notificationChannel.setDescription(description);
            return notificationChannel;
        }

        /**
         * The overloads are chosen by argument type: a(int) sets importance, a(Uri) sets sound,
         * a(boolean) sets lights, b(int) sets light color and b(boolean) sets vibration.
         */
        a a(int importance) {
            this.e_2 = importance;
            return this;
        }

        a a(Uri sound) {
            this.b = sound;
            return this;
        }

        a a(boolean enable) {
            this.d = enable;
            return this;
        }

        a b(int color) {
            this.a_3 = color;
            return this;
        }

        a b(boolean enable) {
            this.c = enable;
            return this;
        }
    }

    f(NotificationManager notificationManager) {
        this.a_3 = notificationManager;
    }

    @Override
    public void a(final String channelName) {
        a channelBuilder = new a();

        // The channel id is the name itself, with an empty description.
        String id = channelName;
        NotificationChannel defaultChannel = channelBuilder.a(id, channelName, "");
        // The sound is cleared after building, so this channel has no sound even when preferences
        // supply one.
        defaultChannel.setSound(null, null);

        a_3.createNotificationChannel(defaultChannel);
    }

    @Override
    public void a(String channelId, String channelName, String channelDescription, PushMessage message) {
        a channelBuilder = new a();
        if (message.getLed() != null) {
            // A LED color from the message also switches lights on.
            channelBuilder.b(message.getLed().intValue());
            channelBuilder.a(true);
        }
        if (message.getSound() != null) {
            Uri soundUri = com.pushwoosh.internal.utils.e.b(message.getSound());

            // A sound string that does not resolve to a URI leaves the preference sound in place.
            if (soundUri != null) {
                channelBuilder.a(soundUri);
            }
        }
        // Importance is derived from the message priority by a.a(PushMessage).
        channelBuilder.a(com.pushwoosh.notification.g.a.a(message));
        // The message's vibration flag replaces the preference value.
        channelBuilder.b(message.getVibration());

        NotificationChannel notificationChannel = channelBuilder.a(channelId, channelName, channelDescription);
        a_3.createNotificationChannel(notificationChannel);
    }

    @Override
    public void a(Notification notification, Uri sound, boolean batch) {
    }

    @Override
    public void a(Notification notification, VibrateType vibrate, boolean batch) {
    }

    @Override
    public void a(Notification notification, int ledColor, int ledOnMS, int ledOffMS) {
    }
}
