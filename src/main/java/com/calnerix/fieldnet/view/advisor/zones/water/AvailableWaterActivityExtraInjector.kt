/*
 * Copies the cropZone and fieldId extras from source into the activity's fields, throwing
 * IllegalStateException when either is missing; a value of the wrong type fails the cast instead.
 */
package com.calnerix.fieldnet.view.advisor.zones.water

import com.f2prateek.dart.Dart

object `AvailableWaterActivity$$ExtraInjector`
{
	@JvmStatic
	fun inject(finder: Dart.Finder, target: AvailableWaterActivity, source: Any)
	{
		val extraCropZone = finder.getExtra(source, "cropZone") ?: throw IllegalStateException("Required extra with key 'cropZone' for field 'cropZone' was not found. If this extra is optional add '@Nullable' annotation.")
		target.cropZone = extraCropZone as String

		val extraFieldId = finder.getExtra(source, "fieldId") ?: throw IllegalStateException("Required extra with key 'fieldId' for field 'fieldId' was not found. If this extra is optional add '@Nullable' annotation.")
		target.fieldId = extraFieldId as Integer
	}
}
