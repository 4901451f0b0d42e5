/*
 * Copies intent extras into SelectVRIPlanActivity's fields. The extras equipmentId and
 * equipmentName are required, and a missing one throws IllegalStateException. The extras
 * showDisabled and planName are optional; when absent, their fields keep the defaults false and
 * null. An extra of the wrong type fails its cast with ClassCastException.
 */
package com.calnerix.fieldnet.view.vri.list

import com.f2prateek.dart.Dart

open class `SelectVRIPlanActivity$$ExtraInjector` {
    companion object {
        @JvmStatic fun inject(finder: Dart.Finder, target: com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity, source: Any) {
            // One holder is reused for each key in turn, and each value is checked before the next
            // read overwrites it.
            var extra: Any?
            extra = finder.getExtra(source, "equipmentId")
            if (extra == null) {
                throw java.lang.IllegalStateException("Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add \'@Nullable\' annotation.")
            } else {
                target.equipmentId = extra as Integer
            }
            extra = finder.getExtra(source, "equipmentName")
            if (extra == null) {
                throw java.lang.IllegalStateException("Required extra with key 'equipmentName' for field 'equipmentName' was not found. If this extra is optional add \'@Nullable\' annotation.")
            } else {
                target.equipmentName = extra as String
            }
            extra = finder.getExtra(source, "showDisabled")
            if (extra != null) {
                target.showDisabled = extra as Boolean
            }
            extra = finder.getExtra(source, "planName")
            if (extra != null) {
                target.planName = extra as String
            }
        }
    }
}
