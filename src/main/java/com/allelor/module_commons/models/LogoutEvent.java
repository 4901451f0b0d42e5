package com.allelor.module_commons.models;

/** Posted to log the user out: from a menu, or with sessionExpired set when the API refuses the token. */
public class LogoutEvent {

    private final boolean sessionExpired;

    public LogoutEvent() {
        this(false);
    }

    public LogoutEvent(boolean sessionExpired) {
        this.sessionExpired = sessionExpired;
    }

    public boolean isSessionExpired() {
        return sessionExpired;
    }
}
