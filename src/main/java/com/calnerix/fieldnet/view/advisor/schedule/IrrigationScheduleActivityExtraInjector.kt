/*
 * Copies the required equipmentId and zoneId extras from the source onto the activity's fields,
 * and throws IllegalStateException when either is absent. equipmentId is checked first, so a
 * source missing both reports equipmentId.
 */
package com.calnerix.fieldnet.view.advisor.schedule

import com.f2prateek.dart.Dart

object `IrrigationScheduleActivity$$ExtraInjector` {
  @JvmStatic
  fun inject(finder: Dart.Finder, target: IrrigationScheduleActivity, source: Any) {
    val equipmentId = finder.getExtra(source, "equipmentId")
    if (equipmentId == null) {
      throw IllegalStateException("Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    // The cast throws ClassCastException if the extra holds another type.
    target.equipmentId = equipmentId as Integer
    val zoneId = finder.getExtra(source, "zoneId")
    if (zoneId == null) {
      throw IllegalStateException("Required extra with key 'zoneId' for field 'zoneId' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    target.zoneId = zoneId as String
  }
}
