/*
 * Plain account record, copied field by field through Account$$Parcelable.
 */
package com.calnerix.fieldnet.data.model.account;

import org.parceler.Parcel;

@Parcel
public class Account {
    public int id;
    public String name;
    public Integer accountRoleId = null;
}
