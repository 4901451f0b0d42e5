/*
 * Holds one notification: id and contactId are primitive ints that default to 0, while
 * accountDeviceId may be null.
 */
package com.calnerix.fieldnet.data.model;

import org.parceler.Parcel;

@Parcel
public class Notification {

    public int id;
    public Integer accountDeviceId;
    public int contactId;
    public String created;
    public String equipmentType;
    public String message;
    public String url;

    public Notification() {}
}
