/*
 * Plain holder of battery charging and control flags plus two strings, marked for Parceler.
 */
package com.calnerix.fieldnet.data.model.equipment;

import org.parceler.Parcel;

@Parcel
public class Battery {

    public boolean charging;
    public boolean hasControl;
    public String state;
    public boolean battery;
    public String updated;

}
