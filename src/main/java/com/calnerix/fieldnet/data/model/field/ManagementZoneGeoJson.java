/*
 * Holds a type string and a list of ManagementZone features.
 */
package com.calnerix.fieldnet.data.model.field;

import java.util.List;

public class ManagementZoneGeoJson {
    public String type;
    public List<ManagementZone> features;
}
