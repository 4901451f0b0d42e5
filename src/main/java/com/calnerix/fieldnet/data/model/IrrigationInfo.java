/*
 * Holds one record of irrigation values as public boxed fields that may each be null: id is a
 * Long, fieldManagementZoneId an Integer, created a String and the rest Doubles.
 */
package com.calnerix.fieldnet.data.model;

import org.parceler.Parcel;

@Parcel
public class IrrigationInfo {

    public Long id;
    public Double depletion;
    public Double depletionProjectedIrrigation;
    public Double depletionProjected;
    public Double safetyLine;
    public Double refillLine;
    public Double readilyAvailableWater;
    public Double totalAvailableWater;
    public Double rainfall;
    public Double irrigation;
    public Integer fieldManagementZoneId;
    public String created;

    public IrrigationInfo() {}
}
