/*
 * Holds a minimum and a maximum irrigation amount, each as a UnitOfMeasure.
 */
package com.calnerix.fieldnet.data.model.field;

import com.calnerix.fieldnet.data.model.UnitOfMeasure;

import org.parceler.Parcel;

@Parcel
public class IrrigationSettings {
    public UnitOfMeasure minIrrigation;
    public UnitOfMeasure maxIrrigation;
}
