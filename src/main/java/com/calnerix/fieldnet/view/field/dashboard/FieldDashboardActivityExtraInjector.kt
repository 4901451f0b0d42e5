/*
 * Copies the required extras fieldName and fieldId from a source into a FieldDashboardActivity
 * through a Dart.Finder, and throws IllegalStateException when either is missing.
 */
package com.calnerix.fieldnet.view.field.dashboard

import com.f2prateek.dart.Dart

public object `FieldDashboardActivity$$ExtraInjector` {
  @JvmStatic
  public fun inject(finder: Dart.Finder, target: FieldDashboardActivity, source: Any): Unit {
    // The null check runs before the cast, so a missing extra gives this descriptive error rather
    // than a cast failure.
    var view: Any? = finder.getExtra(source, "fieldName")
    if (view == null) {
      throw IllegalStateException(
          "Required extra with key 'fieldName' for field 'fieldName' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    target.fieldName = view as String
    view = finder.getExtra(source, "fieldId")
    if (view == null) {
      throw IllegalStateException(
          "Required extra with key 'fieldId' for field 'fieldId' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    target.fieldId = view as Integer
  }
}
