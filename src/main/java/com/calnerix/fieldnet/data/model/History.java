/*
 * Holds a history record as public boxed fields, each of which may be null.
 */
package com.calnerix.fieldnet.data.model;

import org.parceler.Parcel;

@Parcel
public class History {

    public Integer id;
    public Integer accountDeviceId;
    public String created;
    public Double duration;
    public String pivotStatus;
    public Boolean irrigating;
    public String direction;

}
