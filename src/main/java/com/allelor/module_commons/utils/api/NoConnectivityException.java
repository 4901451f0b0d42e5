package com.allelor.module_commons.utils.api;

import java.io.IOException;

/** Thrown before a request when the device has no network; its message is shown to the user. */
public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No internet connection. Please check your connection and try again.";
    }
}
