/*
 * Holds a type string and three-level nested coordinate doubles.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Geometry {
    public String type;
    public List<List<List<Double>>> coordinates;
}
