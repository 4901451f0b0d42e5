/*
 * Copies the launch extras of a ServiceStopActivity intent into the activity's fields. Five
 * primitive values are required, and a missing one stops injection with an IllegalStateException.
 * The two boxed values are optional and leave the field untouched when absent. The keys here must
 * match the ones written by the intent builder in this package.
 */
package com.calnerix.fieldnet.view.equipment.stop;

import com.f2prateek.dart.Dart;

public class ServiceStopActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ServiceStopActivity target, Object source) {
    Object object;
    // Each required value is read, checked for null and then unboxed by the cast, so an extra of
    // another type fails with a ClassCastException.
    object = finder.getExtra(source, "increment");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'increment' for field 'increment' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.increment = (double) object;
    object = finder.getExtra(source, "latitude");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'latitude' for field 'latitude' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.latitude = (double) object;
    object = finder.getExtra(source, "longitude");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'longitude' for field 'longitude' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.longitude = (double) object;
    object = finder.getExtra(source, "systemLength");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'systemLength' for field 'systemLength' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.systemLength = (double) object;
    object = finder.getExtra(source, "presenterTitle");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'presenterTitle' for field 'presenterTitle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.presenterTitle = (int) object;
    object = finder.getExtra(source, "serviceStopPosition");
    // When this extra is absent the field keeps its prior value, which is null for a fresh
    // activity, so onCreate then starts the presenter with no position.
    if (object != null) {
      target.serviceStopPosition = (java.lang.Double) object;
    }
    object = finder.getExtra(source, "position");
    if (object != null) {
      target.position = (java.lang.Float) object;
    }
  }
}
