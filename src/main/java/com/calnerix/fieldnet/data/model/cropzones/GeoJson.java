/*
 * Parcelable record holding a type, raw text and CropZone features.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GeoJson {
    public String type;
    List<CropZone> features;
    public String rawGeoJson;
}
