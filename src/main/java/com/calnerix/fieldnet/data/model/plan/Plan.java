/*
 * Plain fields for a plan, copied through a Parcel by Plan$$Parcelable.
 */
package com.calnerix.fieldnet.data.model.plan;

import org.parceler.Parcel;

@Parcel
public class Plan {

  public String planName;
  public Integer planTypeId = null;
  public int steps;
  public int planNumber;

}
