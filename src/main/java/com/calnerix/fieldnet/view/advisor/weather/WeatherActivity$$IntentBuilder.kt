/*
 * Builds the Intent that starts WeatherActivity and requires both extras in a set order.
 * equipmentId returns a step that only offers equipmentName, which returns the step that only
 * offers build. The keys match the ones the extra injector reads.
 */
package com.calnerix.fieldnet.view.advisor.weather

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `WeatherActivity$$IntentBuilder` {

    /**
     * Each builder has one bundler and one intent, which the inner step classes share.
     */
    private val bundler: Bundler
    private val intent: Intent

    constructor(context: Context) {
        bundler = Bundler.create()
        intent = Intent(context, WeatherActivity::class.java)
    }

    fun equipmentId(integer: Int): AfterSettingEquipmentId {
        bundler.put("equipmentId", integer)
        return AfterSettingEquipmentId()
    }

    inner class AllSet {
        fun build(): Intent {
            // build copies the collected extras into the same intent each time it is called.
            intent.putExtras(bundler.get())
            return intent
        }
    }

    inner class AfterSettingEquipmentId {
        fun equipmentName(s: String): AllSet {
            bundler.put("equipmentName", s)
            return AllSet()
        }
    }
}
