/*
 * Copies intent extras into an IrrigationActivity's fields by key, reading the same keys that
 * IrrigationActivity$$IntentBuilder writes. Only equipmentId is required; the other four fields
 * are assigned only when their extra is present, so an absent extra leaves its field unchanged.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;
import com.calnerix.fieldnet.data.model.equipment.Equipment;

import org.parceler.Parcels;

public class IrrigationActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, IrrigationActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "equipmentId");
    // A missing equipmentId stops injection with IllegalStateException before any optional field
    // is read.
    if (null == object) {
      throw new IllegalStateException("Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.equipmentId = (java.lang.Integer) object;
    object = finder.getExtra(source, "equipmentName");
    if (null != object) {
      target.equipmentName = (java.lang.String) object;
    }
    object = finder.getExtra(source, "equipmentType");
    if (null != object) {
      target.equipmentType = (java.lang.String) object;
    }
    object = finder.getExtra(source, "equipment");
    if (null != object) {
      // The builder stores equipment wrapped by Parcels.wrap, so it is unwrapped back into an
      // Equipment here.
      target.equipment = (Equipment) Parcels.unwrap((Parcelable) object);
    }
    object = finder.getExtra(source, "deviceType");
    if (null != object) {
      target.deviceType = (java.lang.String) object;
    }
  }
}
