/*
 * Stand-in for the Pushwoosh 5.x default notification factory: builds the notification for a push
 * (header or app name as title, the message as text, its priority, sound, vibration and LED) in a
 * channel named after the push's "pw_channel" or the app, opening the app's launch activity.
 * Subclasses (the app's PushUtil) call it through super; it reads the context Pushwoosh was given.
 */
package com.pushwoosh.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.pushwoosh.Pushwoosh;

public class PushwooshNotificationFactory {

    public Context getApplicationContext() {
        return Pushwoosh.getInstance().getApplicationContext();
    }

    @Nullable
    public Notification onGenerateNotification(@NonNull PushMessage message) {
        Context context = getApplicationContext();
        if (context == null) return null;
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String channelName = message.toBundle().getString("pw_channel", appName);
        String channelId = "pushwoosh_" + channelName.trim().replaceAll("\\s+", "_").toLowerCase();
        Integer led = message.getLed();
        Uri sound = soundUri(context, message.getSound());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(channelId) == null) {
                int priority = message.getPriority();
                NotificationChannel channel = new NotificationChannel(channelId, channelName, priority < 0
                        ? NotificationManager.IMPORTANCE_LOW : priority > 0 ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableVibration(message.getVibration());
                if (led != null) {
                    channel.enableLights(true);
                    channel.setLightColor(led);
                }
                if (sound != null) channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                manager.createNotificationChannel(channel);
            }
        }

        int icon = context.getApplicationInfo().icon;
        String header = message.getHeader();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(header != null && !header.isEmpty() ? header : appName)
                .setContentText(message.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getMessage()))
                .setPriority(message.getPriority())
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (sound != null) builder.setSound(sound);
        if (message.getVibration()) builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        if (led != null) builder.setLights(led, 1000, 1000);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    /** A res/raw sound of the app by name, the default sound for any other name, none without one. */
    @Nullable
    private static Uri soundUri(Context context, @Nullable String sound) {
        if (sound == null || sound.isEmpty()) return null;
        int id = context.getResources().getIdentifier(sound.replaceFirst("\\.[^.]*$", ""), "raw", context.getPackageName());
        return id != 0 ? Uri.parse("android.resource://" + context.getPackageName() + "/" + id)
                : android.provider.Settings.System.DEFAULT_NOTIFICATION_URI;
    }
}
