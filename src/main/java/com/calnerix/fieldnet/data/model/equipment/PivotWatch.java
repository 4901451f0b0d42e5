/*
 * Holds boxed, and therefore nullable, public fields for identifiers, a float latitude and
 * longitude, account details, status strings and two flags, which PivotWatch$$Parcelable copies
 * through a Parcel with nulls kept.
 */
package com.calnerix.fieldnet.data.model.equipment;

import org.parceler.Parcel;

@Parcel
public class PivotWatch {

    public Integer id;
    public Integer deviceId;
    public Integer rtuId;
    public String rtuStatus;
    public Float latitude;
    public Float longitude;
    public Integer accountId;
    public String accountName;
    public String name;
    public String deviceType;
    public String deviceVersion;
    public String firmwareType;
    public String equipmentType;
    public Boolean subscriptionStatus;
    public Boolean hasLevel1Alert;

}
