/*
 * Builds an Intent that opens VRIPlanEditActivity with an equipment id and plan name as extras;
 * the staged inner classes force equipmentId, then planName, to be set before build can be called.
 */
package com.calnerix.fieldnet.view.vri.edit

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `VRIPlanEditActivity$$IntentBuilder`(context: Context) {
    private val intent = Intent(context, VRIPlanEditActivity::class.java)
    private val bundler = Bundler.create()
    fun equipmentId(equipmentId: Int?): AfterSettingEquipmentId {
        bundler.put("equipmentId", equipmentId)
        return AfterSettingEquipmentId()
    }

    inner class AfterSettingEquipmentId {
        fun planName(planName: String?): AllSet {
            bundler.put("planName", planName)
            return AllSet()
        }
    }

    inner class AllSet {
        fun build(): Intent {
            // Both steps write into one shared bundler, whose contents reach the intent only here.
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
