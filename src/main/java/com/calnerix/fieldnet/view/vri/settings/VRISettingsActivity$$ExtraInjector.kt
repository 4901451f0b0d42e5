/*
 * Copies the required "equipmentId" Integer extra from the source into VRISettingsActivity. If the
 * extra is absent, it throws IllegalStateException, so the lateinit field is never left unset
 * without failing.
 */
package com.calnerix.fieldnet.view.vri.settings

import com.f2prateek.dart.Dart

object `VRISettingsActivity$$ExtraInjector` { 

  @JvmStatic
  fun inject(finder: Dart.Finder, target: VRISettingsActivity, source: Any) {
    val equipmentIdValue = finder.getExtra(source, "equipmentId") as Integer?
        ?: throw IllegalStateException("Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add '@Nullable' annotation.")
    target.equipmentId = equipmentIdValue
  }
}
