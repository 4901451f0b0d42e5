/*
 * Fills BarrierAreaActivity's six lateinit String fields from an extras source found through
 * Dart's Finder. Each key is read, cast to String? and required to be present. A missing key
 * throws IllegalStateException, which names the key. The fields are filled in order (start, end,
 * length, latitude, longitude, position), so if one is missing, the fields before it are already
 * set. An extra of another type fails the cast instead.
 */
package com.calnerix.fieldnet.view.equipment.settings.barrier

import com.f2prateek.dart.Dart

object `BarrierAreaActivity$$ExtraInjector` {
  @JvmStatic
  fun inject(finder: Dart.Finder, target: BarrierAreaActivity, source: Any?) {
    val start: String = finder.getExtra(source, "start") as String? ?: throw IllegalStateException("Required extra with key 'start' for field 'start' was not found. If this extra is optional add '@Nullable' annotation.")
    target.start = start
    val end: String = finder.getExtra(source, "end") as String? ?: throw IllegalStateException("Required extra with key 'end' for field 'end' was not found. If this extra is optional add '@Nullable' annotation.")
    target.end = end
    val length: String = finder.getExtra(source, "length") as String? ?: throw IllegalStateException("Required extra with key 'length' for field 'length' was not found. If this extra is optional add '@Nullable' annotation.")
    target.length = length
    val latitude: String = finder.getExtra(source, "latitude") as String? ?: throw IllegalStateException("Required extra with key 'latitude' for field 'latitude' was not found. If this extra is optional add '@Nullable' annotation.")
    target.latitude = latitude
    val longitude: String = finder.getExtra(source, "longitude") as String? ?: throw IllegalStateException("Required extra with key 'longitude' for field 'longitude' was not found. If this extra is optional add '@Nullable' annotation.")
    target.longitude = longitude
    val position: String = finder.getExtra(source, "position") as String? ?: throw IllegalStateException("Required extra with key 'position' for field 'position' was not found. If this extra is optional add '@Nullable' annotation.")
    target.position = position
  }
}
