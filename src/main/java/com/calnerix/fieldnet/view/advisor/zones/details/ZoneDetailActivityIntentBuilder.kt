package com.calnerix.fieldnet.view.advisor.zones.details

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

/**
 * A builder for an [Intent] which will start [ZoneDetailActivity]. The required extras are set
 * one after another before the intent can be built.
 */
class `ZoneDetailActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, ZoneDetailActivity::class.java)

    /** Required extra for `com.calnerix.fieldnet.view.advisor.zones.details.ZoneDetailActivity` */
    fun cropZone(cropZone: String): AfterSettingCropZone {
        bundler.put("cropZone", cropZone)
        return AfterSettingCropZone()
    }

    inner class AfterSettingCropZone {
        /** Required extra for `com.calnerix.fieldnet.view.advisor.zones.details.ZoneDetailActivity` */
        fun fieldId(fieldId: Int?): AfterSettingFieldId {
            bundler.put("fieldId", fieldId)
            return AfterSettingFieldId()
        }
    }

    inner class AfterSettingFieldId {
        /** Required extra for `com.calnerix.fieldnet.view.advisor.zones.details.ZoneDetailActivity` */
        fun zoneName(zoneName: String): AllSet {
            bundler.put("zoneName", zoneName)
            return AllSet()
        }
    }

    inner class AllSet {
        /** All extras set; builds the intent. */
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }

    }
}
