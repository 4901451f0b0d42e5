/*
 * Holds an account, two names and a measurement id, and turns the id into a Measurement.
 */
package com.calnerix.fieldnet.data.model;

import com.calnerix.fieldnet.data.model.account.Account;

import org.parceler.Parcel;

@Parcel
public class Profile {

    public Account account;
    public String firstName;
    public String lastName;
    public int measurementSysId;

    public Profile() {}

    public Measurement getMeasurement() {
      return Measurement.fromID(measurementSysId);
    }

    public enum Measurement {
      NONE, IMPERIAL, METRIC;

      /**
       * 1 gives IMPERIAL, 2 gives METRIC, and any other id, including the default 0, gives NONE.
       */
      public static Measurement fromID(int id) {
        switch (id) {
          case 1: return IMPERIAL;
          case 2: return METRIC;
          default: return NONE;
        }
      }
    }
}
