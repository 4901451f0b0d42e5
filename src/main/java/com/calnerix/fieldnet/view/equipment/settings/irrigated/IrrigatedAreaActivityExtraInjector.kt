/*
 * Copies five required string extras (start, end, length, latitude and longitude) from source into
 * the matching fields of an IrrigatedAreaActivity, looking each one up through the Dart finder.
 * The keys are the same ones the intent builder writes.
 */
package com.calnerix.fieldnet.view.equipment.settings.irrigated

import com.f2prateek.dart.Dart

class `IrrigatedAreaActivity$$ExtraInjector` {
  companion object {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: IrrigatedAreaActivity, source: Any) {
      val extra_start = finder.getExtra(source, "start")
      if (extra_start == null) {
        throw IllegalStateException("Required extra with key 'start' for field 'start' was not found. If this extra is optional add '@Nullable' annotation.")
      }
      target.start = extra_start as String
      val extra_end = finder.getExtra(source, "end")
      if (extra_end == null) {
        throw IllegalStateException("Required extra with key 'end' for field 'end' was not found. If this extra is optional add '@Nullable' annotation.")
      }
      target.end = extra_end as String
      val extra_length = finder.getExtra(source, "length")
      if (extra_length == null) {
        throw IllegalStateException("Required extra with key 'length' for field 'length' was not found. If this extra is optional add '@Nullable' annotation.")
      }
      target.length = extra_length as String
      val extra_latitude = finder.getExtra(source, "latitude")
      if (extra_latitude == null) {
        throw IllegalStateException("Required extra with key 'latitude' for field 'latitude' was not found. If this extra is optional add '@Nullable' annotation.")
      }
      target.latitude = extra_latitude as String
      val extra_longitude = finder.getExtra(source, "longitude")
      if (extra_longitude == null) {
        throw IllegalStateException("Required extra with key 'longitude' for field 'longitude' was not found. If this extra is optional add '@Nullable' annotation.")
      }
      target.longitude = extra_longitude as String
    }
  }
}
