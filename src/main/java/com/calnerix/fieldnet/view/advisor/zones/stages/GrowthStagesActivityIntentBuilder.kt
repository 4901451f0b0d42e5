/*
 * Builds the Intent that opens GrowthStagesActivity in fixed steps: fieldId must come before
 * zoneId, and build is only reachable after both, matching the two extras the activity requires.
 */
package com.calnerix.fieldnet.view.advisor.zones.stages

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `GrowthStagesActivity$$IntentBuilder`(context: Context)
{
	private val bundler = Bundler.create()
	private val intent = Intent(context, GrowthStagesActivity::class.java)

	fun fieldId(fieldId: Int?): AfterSettingFieldId
	{
		bundler.put("fieldId", fieldId)

		return AfterSettingFieldId()
	}

	inner class AfterSettingFieldId
	{
		fun zoneId(zoneId: String?): AllSet
		{
			bundler.put("zoneId", zoneId)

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
