/*
 * Builds the intent that opens the schedule activity through staged calls. equipmentId returns a
 * stage that offers only zoneId, and zoneId returns a stage that offers only build, so both extras
 * are put before an intent is returned. All stages share the outer bundler and intent.
 */
package com.calnerix.fieldnet.view.advisor.schedule

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `IrrigationScheduleActivity$$IntentBuilder`(context: Context) {
  private val intent: Intent = Intent(context, IrrigationScheduleActivity::class.java)
  private val bundler: Bundler = Bundler.create()

  fun equipmentId(equipmentId: Int?): AfterSettingEquipmentId {
    bundler.put("equipmentId", equipmentId)
    return AfterSettingEquipmentId()
  }

  inner class AfterSettingEquipmentId {
    fun zoneId(zoneId: String): AllSet {
      bundler.put("zoneId", zoneId)
      return AllSet()
    }
  }

  inner class AllSet {
    fun build(): Intent {
      // Each call to build adds the extras to the same Intent and returns that one instance.
      intent.putExtras( bundler.get())
      return intent
    }
  }
}
