/*
 * Stand-in for the Pushwoosh 5.x PushMessage: a push's data Bundle read with the service's keys:
 * "header" (title), "title" (the message text), "pri" (notification priority, -2..2), "led" (LED
 * colour, "#RRGGBB" or "0xAARRGGBB"), "s" (sound: a res/raw name), "vib" ("1" = vibrate),
 * "pw_channel" (channel name).
 */
package com.pushwoosh.notification;

import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public class PushMessage {

    private final Bundle data;

    public PushMessage(Bundle data) {
        this.data = data == null ? new Bundle() : new Bundle(data);
    }

    public String getHeader() {
        return data.getString("header");
    }

    public String getMessage() {
        return data.getString("title");
    }

    public int getPriority() {
        try {
            return Integer.parseInt(data.getString("pri", ""));
        } catch (NumberFormatException e) {
            return NotificationCompat.PRIORITY_DEFAULT;
        }
    }

    public Integer getLed() {
        String led = data.getString("led");
        if (led == null) return null;
        try {
            long colour = Long.decode(led.replace("#", "0x"));
            // "#RRGGBB" carries no alpha: make it opaque
            return (int) (led.length() <= 8 ? colour | 0xFF000000L : colour);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getSound() {
        return data.getString("s");
    }

    public boolean getVibration() {
        return "1".equals(data.getString("vib"));
    }

    public Bundle toBundle() {
        return new Bundle(data);
    }
}
