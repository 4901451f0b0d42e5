/*
 * Wraps a Profile with Parceler, writes it into an Android Parcel, rewinds the parcel, then reads
 * the profile back and unwraps it. It checks that a top-level field, the measurement system and
 * the nested account all survive the round trip.
 */
package com.calnerix.fieldnet.data.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.account.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/** The checked-in Parceler adapters carry a profile through a Parcel, as screens hand it on in intents. */
@RunWith(RobolectricTestRunner.class)
public class ProfileParcelTest {
    @Test
    public void profileSurvivesAParcel() {
        Profile profile = new Profile();
        profile.firstName = "Ada";
        profile.measurementSysId = 2;
        profile.account = new Account();
        profile.account.id = 7;
        profile.account.name = "North farm";

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(profile), 0);
        // Reading starts at the current position, so without this rewind the read would begin
        // after the written data.
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(getClass().getClassLoader());
        Profile copy = Parcels.unwrap(read);

        assertEquals("Ada", copy.firstName);
        assertEquals(Profile.Measurement.METRIC, copy.getMeasurement());
        assertEquals("North farm", copy.account.name);
        // accountRoleId was never set, so the copy must keep it null rather than gain a default.
        assertEquals(null, copy.account.accountRoleId);
    }
}
