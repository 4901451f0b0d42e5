/*
 * Copies the required `equipmentId` extra from the source into `CropZoneActivity`, and throws
 * IllegalStateException if it is absent.
 */
package com.calnerix.fieldnet.view.advisor.zones

import com.f2prateek.dart.Dart

public object `CropZoneActivity$$ExtraInjector` {
  @JvmStatic
  public fun inject(finder: Dart.Finder, `object`: CropZoneActivity, source: Any?) {
    val extraEquipmentId = finder.getExtra(source, "equipmentId")
    if (extraEquipmentId == null) {
      throw IllegalStateException("Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    // A value of another type fails here with ClassCastException.
    `object`.equipmentId = extraEquipmentId as Integer
  }
}
