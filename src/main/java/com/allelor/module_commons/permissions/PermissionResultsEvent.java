/*
 * Both fields are public and final, but the list is stored by reference, so its contents can still
 * change.
 */
package com.allelor.module_commons.permissions;

import java.util.List;

/** Which permissions of one request were declined. */
public class PermissionResultsEvent {

    public final int requestCode;
    public final List<String> permissionsDeclined;

    public PermissionResultsEvent(int requestCode, List<String> permissionsDeclined) {
        this.requestCode = requestCode;
        this.permissionsDeclined = permissionsDeclined;
    }
}
