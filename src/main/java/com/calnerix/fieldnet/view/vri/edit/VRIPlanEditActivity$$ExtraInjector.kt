/*
 * Copies the required equipmentId and planName extras from a Dart finder source onto a
 * VRIPlanEditActivity, throwing IllegalStateException when either is absent, so both lateinit
 * fields are set once it returns.
 */
package com.calnerix.fieldnet.view.vri.edit

import com.f2prateek.dart.Dart

class `VRIPlanEditActivity$$ExtraInjector` {
    companion object {

        @JvmStatic fun inject(finder: Dart.Finder, target: VRIPlanEditActivity, source: Any) {
            var object_ = finder.getExtra(source, "equipmentId")
            if (object_ == null) {
                throw IllegalStateException("Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add '@Nullable' annotation.")
            }
            // A value of another type fails this cast with ClassCastException instead.
            target.equipmentId = object_ as Integer

            object_ = finder.getExtra(source, "planName")
            if (object_ == null) {
                throw IllegalStateException("Required extra with key 'planName' for field 'planName' was not found. If this extra is optional add '@Nullable' annotation.")
            }
            target.planName = object_ as String

        }
    }
}
