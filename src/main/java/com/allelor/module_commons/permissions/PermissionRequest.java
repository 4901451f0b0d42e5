/*
 * Holds the title, reason and permissions of one request exactly as passed, with no null checks.
 */
package com.allelor.module_commons.permissions;

/** One queued runtime-permission request, with an optional rationale dialog title and text. */
public class PermissionRequest {

    private final String title;
    private final String reason;
    private final String[] permissions;

    public PermissionRequest(String title, String reason, String[] permissions) {
        this.title = title;
        this.reason = reason;
        // The array is kept by reference and returned unchanged by getPermissions, so changing it
        // later changes this request.
        this.permissions = permissions;
    }

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }

    public String[] getPermissions() {
        return permissions;
    }
}
