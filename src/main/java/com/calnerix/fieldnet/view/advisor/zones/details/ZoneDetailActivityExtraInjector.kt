/*
 * Copies the zoneName, cropZone and fieldId extras from a source into a ZoneDetailActivity through
 * a Dart finder. It throws IllegalStateException naming the key when any extra is missing.
 */
package com.calnerix.fieldnet.view.advisor.zones.details

import com.f2prateek.dart.Dart

/** Dart extra injector for [com.calnerix.fieldnet.view.advisor.zones.details.ZoneDetailActivity] */
object `ZoneDetailActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: ZoneDetailActivity, source: Any) {
        target.zoneName = (finder.getExtra(source, "zoneName")
                ?: throw IllegalStateException(
                        "Required extra with key 'zoneName' for field 'zoneName' was not found. If this extra is optional add '@Nullable' annotation.")) as String
        target.cropZone = (finder.getExtra(source, "cropZone")
                ?: throw IllegalStateException(
                        "Required extra with key 'cropZone' for field 'cropZone' was not found. If this extra is optional add '@Nullable' annotation.")) as String
        // A present fieldId extra of another type fails this cast with ClassCastException rather
        // than the missing-extra message.
        target.fieldId = (finder.getExtra(source, "fieldId")
                ?: throw IllegalStateException(
                        "Required extra with key 'fieldId' for field 'fieldId' was not found. If this extra is optional add '@Nullable' annotation.")) as Integer
    }
}
