/*
 * Fills a PumpActivity's equipment, equipmentId and equipmentName fields from the extras that the
 * Dart finder finds in source, in that order. Each key is required. A missing extra throws
 * IllegalStateException, and any field already set stays filled.
 */
package com.calnerix.fieldnet.view.equipment.pump;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;
import com.calnerix.fieldnet.data.model.equipment.Equipment;

import org.parceler.Parcels;

public class PumpActivity$$ExtraInjector {

  public static void inject(final Dart.Finder finder, final PumpActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "equipment");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'equipment' for field 'equipment' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The equipment extra travels as a Parceler wrapper and is unwrapped back to an Equipment.
    target.equipment = (Equipment) Parcels.unwrap((Parcelable) value);
    value = finder.getExtra(source, "equipmentId");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Unboxes the extra, so a value that is not an Integer fails the cast.
    target.equipmentId = (int) value;
    value = finder.getExtra(source, "equipmentName");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'equipmentName' for field 'equipmentName' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.equipmentName = (String) value;
  }
}
