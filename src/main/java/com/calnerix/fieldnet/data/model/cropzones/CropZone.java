/*
 * Plain zone record with geometry, properties, id and type strings.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import org.parceler.Parcel;

@Parcel
public class CropZone {
    public String type;
    public Geometry geometry;
    public String id;
    public ZoneProperties properties;
}
