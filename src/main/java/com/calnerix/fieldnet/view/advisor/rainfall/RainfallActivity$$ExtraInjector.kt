/*
 * Copies the required "equipmentId" extra from the source into the activity's field. It throws
 * IllegalStateException when the extra is missing, so the field is never silently left unset.
 */
package com.calnerix.fieldnet.view.advisor.rainfall

import com.f2prateek.dart.Dart

object `RainfallActivity$$ExtraInjector` {
  @JvmStatic
  fun inject(finder: Dart.Finder, target: RainfallActivity, source: Any) {
    val extraValue = finder.getExtra(source, "equipmentId")
    if (extraValue != null) {
      target.equipmentId = extraValue as java.lang.Integer
    } else {
      throw IllegalStateException(
          "Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add '@Nullable' annotation.")
    }
  }
}
