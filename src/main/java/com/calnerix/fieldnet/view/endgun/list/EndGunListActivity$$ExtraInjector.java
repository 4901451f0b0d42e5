/*
 * Copies launch extras from a source into the fields of an EndGunListActivity through a Dart
 * finder. Each of the six required keys throws IllegalStateException when absent, which stops
 * injection at that key. The two optional keys leave their field untouched when absent.
 */
package com.calnerix.fieldnet.view.endgun.list;

import com.f2prateek.dart.Dart;

public class EndGunListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EndGunListActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "equipmentId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast unboxes, so the extra must be stored as an Integer; any other boxed type makes the
    // cast throw ClassCastException. The boolean and double fields below have the same rule.
    target.equipmentId = (int) object;

    object = finder.getExtra(source, "equipmentName");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'equipmentName' for field 'equipmentName' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.equipmentName = (java.lang.String) object;

    object = finder.getExtra(source, "rtuStatus");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'rtuStatus' for field 'rtuStatus' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.rtuStatus = (java.lang.String) object;

    object = finder.getExtra(source, "hasEndgun1");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'hasEndgun1' for field 'hasEndgun1' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.hasEndgun1 = (boolean) object;

    object = finder.getExtra(source, "hasEndgun2");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'hasEndgun2' for field 'hasEndgun2' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.hasEndgun2 = (boolean) object;

    object = finder.getExtra(source, "increment");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'increment' for field 'increment' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.increment = (double) object;

    object = finder.getExtra(source, "equipmentPollTime");
    // A null result skips the assignment, so the field keeps whatever it held before, which is
    // null by default.
    if (object != null) {
      target.equipmentPollTime = (java.lang.String) object;
    }

    object = finder.getExtra(source, "position");
    if (object != null) {
      // Kept as a boxed Double so an absent position can stay null instead of becoming 0.0.
      target.position = (java.lang.Double) object;
    }
  }
}
