/*
 * Parceler data holder for a Group's integer id and name.
 */
package com.calnerix.fieldnet.data.model;

import org.parceler.Parcel;

@Parcel
public class Group {
    public int id;
    public String name;
}
