/*
 * Stand-in for the Pushwoosh 5.x in-app module: keeps the user id the app ties to this device
 * (the push service is outside, so nothing is sent).
 */
package com.pushwoosh.inapp;

public class PushwooshInApp {

    private static final PushwooshInApp INSTANCE = new PushwooshInApp();

    private volatile String userId;

    public static PushwooshInApp getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
