/*
 * Parceler data holder in which endgun1 and endgun2 are lists of Float lists; the status fields
 * are boxed Booleans so that null stays distinct from false.
 */
package com.calnerix.fieldnet.data.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class EndgunData {
    public List<List<Float>> endgun1;
    public List<List<Float>> endgun2;
    public Boolean endgun2Status;
    public int accountDeviceId;
    public double latitude;
    public String endgun1ActiveTable;
    public Boolean endgun1Status;
    public float radius;
    public float sysLengthWet;
    public String endgun2ActiveTable;
    public double longitude;
    public RemoteStatus remoteStatus;
}
