/*
 * Builds the Intent that opens AvailableWaterActivity in fixed steps: cropZone must come before
 * fieldId, and build is only reachable after both, matching the two extras the activity requires.
 */
package com.calnerix.fieldnet.view.advisor.zones.water

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `AvailableWaterActivity$$IntentBuilder`(context: Context)
{
	private val bundler = Bundler.create()
	private val intent = Intent(context, AvailableWaterActivity::class.java)

	fun cropZone(cropZone: String): AfterSettingCropZone
	{
		bundler.put("cropZone", cropZone)

		return AfterSettingCropZone()
	}

	inner class AfterSettingCropZone
	{
		fun fieldId(fieldId: Int?): AllSet
		{
			bundler.put("fieldId", fieldId)

			return AllSet()
		}
	}

	inner class AllSet
	{
		fun build(): Intent
		{
			intent.putExtras(bundler.get())

			return intent
		}
	}
}
