/*
 * Holds a user's contact details and on/off switches for notification channels and three alert
 * levels. It is exchanged as JSON through Gson and passed between Android components through
 * Parceler. The switches are Boolean objects, so a missing value stays null instead of defaulting
 * to false.
 */
package com.calnerix.fieldnet.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Settings {
    /**
     * Fields are package-private, so the parcel wrapper in this package reads and assigns them
     * directly, bypassing the setters.
     */
    String username;
    String email;
    String phoneNumber;
    Boolean notificationPushOn;
    Boolean notificationTextOn;
    Boolean notificationEmailOn;
    /**
     * Gson maps these three fields to the snake_case JSON keys given here; the other fields use
     * their Java names.
     */
    @SerializedName("alert_level_1_on")
    Boolean alertLevel1On;
    @SerializedName("alert_level_2_on")
    Boolean alertLevel2On;
    @SerializedName("alert_level_3_on")
    Boolean alertLevel3On;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns the Boolean object itself, which may be null, so unboxing it to boolean without a
     * check would throw NullPointerException.
     */
    public Boolean isNotificationPushOn() {
        return notificationPushOn;
    }

    public void setNotificationPushOn(Boolean notificationPushOn) {
        this.notificationPushOn = notificationPushOn;
    }

    public Boolean isNotificationTextOn() {
        return notificationTextOn;
    }

    public void setNotificationTextOn(Boolean notificationTextOn) {
        this.notificationTextOn = notificationTextOn;
    }

    public Boolean isNotificationEmailOn() {
        return notificationEmailOn;
    }

    public void setNotificationEmailOn(Boolean notificationEmailOn) {
        this.notificationEmailOn = notificationEmailOn;
    }

    public Boolean isAlertLevel1On() {
        return alertLevel1On;
    }

    public void setAlertLevel1On(Boolean alertLevel1On) {
        this.alertLevel1On = alertLevel1On;
    }

    public Boolean isAlertLevel2On() {
        return alertLevel2On;
    }

    public void setAlertLevel2On(Boolean alertLevel2On) {
        this.alertLevel2On = alertLevel2On;
    }

    public Boolean isAlertLevel3On() {
        return alertLevel3On;
    }

    public void setAlertLevel3On(Boolean alertLevel3On) {
        this.alertLevel3On = alertLevel3On;
    }
}
