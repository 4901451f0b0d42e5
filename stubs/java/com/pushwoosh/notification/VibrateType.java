/*
 * Stand-in for the Pushwoosh 5.x VibrateType, the SDK's vibration setting (named by the copies of
 * SDK internals under src/main/java/com/pushwoosh, which stay out of the build).
 */
package com.pushwoosh.notification;

public enum VibrateType {
    DEFAULT_MODE, NO_VIBRATE, ALWAYS
}
