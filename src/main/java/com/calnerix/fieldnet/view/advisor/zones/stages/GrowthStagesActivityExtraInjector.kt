/*
 * Copies the fieldId and zoneId extras from source into the activity's fields, throwing
 * IllegalStateException when either is missing; a value of the wrong type fails the cast instead.
 */
package com.calnerix.fieldnet.view.advisor.zones.stages

import com.f2prateek.dart.Dart

object `GrowthStagesActivity$$ExtraInjector`
{
	@JvmStatic
	fun inject(finder: Dart.Finder, target: GrowthStagesActivity, source: Any)
	{
		val extraFieldId = finder.getExtra(source, "fieldId") ?: throw IllegalStateException("Required extra with key 'fieldId' for field 'fieldId' was not found. If this extra is optional add '@Nullable' annotation.")
		target.fieldId = extraFieldId as Integer

		val extraZoneId = finder.getExtra(source, "zoneId") ?: throw IllegalStateException("Required extra with key 'zoneId' for field 'zoneId' was not found. If this extra is optional add '@Nullable' annotation.")
		target.zoneId = extraZoneId as String
	}
}
