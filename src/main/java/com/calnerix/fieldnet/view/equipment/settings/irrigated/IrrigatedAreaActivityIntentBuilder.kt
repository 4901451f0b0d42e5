/*
 * Builds the Intent that opens IrrigatedAreaActivity and makes the caller supply all five string
 * extras in a fixed chain: end, latitude, length, longitude, then start. Each step puts one value
 * into the shared bundler and returns the next inner class, so build can only be reached from
 * AllSet once every key is set.
 */
package com.calnerix.fieldnet.view.equipment.settings.irrigated

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `IrrigatedAreaActivity$$IntentBuilder`(context: Context) {

    /**
     * Collects the extras, which are copied into intent only when build runs.
     */
    private val bundler = Bundler.create()

    private var intent: Intent

    init {
        intent = Intent(context, IrrigatedAreaActivity::class.java)
    }

    fun end(end: String): AfterSettingEnd {
        bundler.put("end", end)
        return AfterSettingEnd()
    }

    inner class AfterSettingEnd {
        fun latitude(latitude: String): AfterSettingLatitude {
            bundler.put("latitude", latitude)
            return AfterSettingLatitude()
        }
    }

    inner class AfterSettingLatitude {
        fun length(length: String): AfterSettingLength {
            bundler.put("length", length)
            return AfterSettingLength()
        }
    }

    inner class AfterSettingLength {
        fun longitude(longitude: String): AfterSettingLongitude {
            bundler.put("longitude", longitude)
            return AfterSettingLongitude()
        }
    }

    inner class AfterSettingLongitude {
        fun start(start: String): AllSet {
            bundler.put("start", start)
            return AllSet()
        }
    }

    inner class AllSet {
        /**
         * Calling build again puts the same extras into the same Intent object and returns that
         * object.
         */
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
