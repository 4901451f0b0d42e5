/*
 * Holds four int constants, 0 to 3; SOURCE retention keeps the annotation out of class files.
 */
package com.calnerix.fieldnet.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BottomNavType {
    int EQUIPMENT = 0;
    int FIELDS = 1;
    int MAP = 2;
    int NOTIFICATIONS = 3;
}
