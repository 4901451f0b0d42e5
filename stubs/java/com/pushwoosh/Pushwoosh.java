/*
 * Stand-in for the Pushwoosh 5.x SDK entry point (push is an outside service; no registry serves a
 * 5.x SDK). Nothing goes over the network: registration is a flag kept in the SDK's preferences, the
 * device id (hwid) is a random id made once and kept there too. The app sets its notification
 * factory with setNotificationFactory; handlePush hands an incoming push (its data Bundle) to that
 * factory while the device is registered and posts the notification it returns.
 */
package com.pushwoosh;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.PushwooshNotificationFactory;

import java.util.UUID;

public class Pushwoosh {

    private static final Pushwoosh INSTANCE = new Pushwoosh();
    private static final String PREFS = "pushwoosh", KEY_HWID = "hwid", KEY_REGISTERED = "registered";

    private Context context;
    private PushwooshNotificationFactory factory = new PushwooshNotificationFactory();
    private String hwid;
    private boolean registered;
    private int lastNotificationId;

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the app at start-up: where the SDK keeps its state (read back from there) and which
     * factory turns pushes into notifications.
     */
    public synchronized void setNotificationFactory(Context context, PushwooshNotificationFactory factory) {
        this.context = context.getApplicationContext();
        this.factory = factory;
        hwid = prefs().getString(KEY_HWID, null);
        registered = prefs().getBoolean(KEY_REGISTERED, false);
    }

    public Context getApplicationContext() {
        return context;
    }

    public void registerForPushNotifications() {
        setRegistered(true);
    }

    public void unregisterForPushNotifications() {
        setRegistered(false);
    }

    public synchronized String getHwid() {
        if (hwid == null) {
            hwid = UUID.randomUUID().toString().replace("-", "");
            if (context != null) prefs().edit().putString(KEY_HWID, hwid).apply();
        }
        return hwid;
    }

    /**
     * An incoming push: null while unregistered (the service sends nothing then) or when the factory
     * makes no notification; otherwise the notification, already posted.
     */
    @Nullable
    public Notification handlePush(Bundle data) {
        PushwooshNotificationFactory factory;
        int id;
        synchronized (this) {
            if (!registered) return null;
            factory = this.factory;
            id = ++lastNotificationId;
        }
        Notification notification = factory.onGenerateNotification(new PushMessage(data));
        if (notification != null && context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        }
        return notification;
    }

    private synchronized void setRegistered(boolean registered) {
        this.registered = registered;
        if (context != null) prefs().edit().putBoolean(KEY_REGISTERED, registered).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
