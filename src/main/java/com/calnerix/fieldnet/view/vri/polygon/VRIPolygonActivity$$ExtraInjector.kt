/*
 * Copies intent extras onto a VRIPolygonActivity through the Dart finder. applicationDepth and
 * applicationPercent are optional: each is assigned only when found, so a missing one leaves the
 * field as it was. type and name are required, and a missing one throws IllegalStateException.
 * Every value is cast with `as`, so an extra stored under the right key with another type throws
 * ClassCastException.
 */
package com.calnerix.fieldnet.view.vri.polygon

import com.f2prateek.dart.Dart
import com.calnerix.fieldnet.data.model.UnitOfMeasure

class `VRIPolygonActivity$$ExtraInjector` {
    companion object {
        @JvmStatic fun inject(finder: Dart.Finder, target: VRIPolygonActivity, source: Any) {
            val extra1 = finder.getExtra(source, "applicationDepth")
            if (extra1 != null) {
                target.applicationDepth = extra1 as UnitOfMeasure
            }
            val extra2 = finder.getExtra(source, "applicationPercent")
            if (extra2 != null) {
                target.applicationPercent = extra2 as String
            }
            val extra3 = finder.getExtra(source, "type")
            // type is read and checked before name, so when both are missing the error names
            // 'type'.
            if (extra3 == null) {
                throw IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.")
            }
            target.type = extra3 as String
            val extra4 = finder.getExtra(source, "name")
            if (extra4 == null) {
                throw IllegalStateException("Required extra with key 'name' for field 'name' was not found. If this extra is optional add '@Nullable' annotation.")
            }
            target.name = extra4 as String
        }
    }
}
