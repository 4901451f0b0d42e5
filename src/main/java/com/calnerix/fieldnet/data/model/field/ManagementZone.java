/*
 * Plain record of a zone id, type string and properties object.
 */
package com.calnerix.fieldnet.data.model.field;

public class ManagementZone {
    public String id;
    public String type;
    public ManagementZoneProperties properties;
}
