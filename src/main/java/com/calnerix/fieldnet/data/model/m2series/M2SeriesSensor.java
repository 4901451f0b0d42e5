/*
 * A sensor value holder. Only precision is primitive: it defaults to 0 and is never null.
 */
package com.calnerix.fieldnet.data.model.m2series;

import org.parceler.Parcel;

@Parcel
public class M2SeriesSensor {
    public String uom;
    public int precision;
    public String name;

    public Double reading;
}
