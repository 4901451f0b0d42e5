/*
 * Copies the launch extras of an EndGunEditActivity into its fields, reading each key through the
 * Dart finder from the given source. Six keys are required, and a missing one throws an
 * IllegalStateException that names the key. Keys are read in a fixed order, so the first missing
 * required key stops injection and the fields after it stay unset. The key position alone is
 * optional, and when it is absent the field keeps whatever it held.
 */
package com.calnerix.fieldnet.view.endgun.table;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;
import com.calnerix.fieldnet.data.model.EndgunData;

import org.parceler.Parcels;

public class EndGunEditActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EndGunEditActivity target, Object source) {
    Object value;
    value = finder.getExtra(source, "endgunData");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'endgunData' for field 'endgunData' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // endgunData arrives as a Parceler wrapper, so it is unwrapped back into an EndgunData instead
    // of being cast directly.
    target.endgunData = Parcels.unwrap(((Parcelable) value));
    value = finder.getExtra(source, "equipmentId");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.equipmentId = (java.lang.Integer)value;
    value = finder.getExtra(source, "endgunNumber");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'endgunNumber' for field 'endgunNumber' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.endgunNumber = (java.lang.Integer)value;
    value = finder.getExtra(source, "initialIndex");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'initialIndex' for field 'initialIndex' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.initialIndex = (java.lang.Integer)value;
    value = finder.getExtra(source, "rtuStatus");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'rtuStatus' for field 'rtuStatus' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.rtuStatus = (java.lang.String)value;
    value = finder.getExtra(source, "increment");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'increment' for field 'increment' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The boxed Double is auto-unboxed into the activity's primitive double field.
    target.increment = (java.lang.Double)value;
    value = finder.getExtra(source, "position");
    if (value != null) {
      target.position = (java.lang.Double)value;
    }
  }
}
