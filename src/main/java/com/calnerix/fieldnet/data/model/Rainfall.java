/*
 * Holds one rainfall record: two int ids, a created string and two UnitOfMeasure amounts.
 */
package com.calnerix.fieldnet.data.model;

import org.parceler.Parcel;

@Parcel
public class Rainfall {

    public int accountDeviceId;
    public String created;
    public int id;
    public UnitOfMeasure adjustedRain;
    public UnitOfMeasure virtualRain;

    public Rainfall() {}

}
