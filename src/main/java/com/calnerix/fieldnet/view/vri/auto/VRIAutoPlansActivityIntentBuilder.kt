/*
 * Builds the Intent that launches VRIAutoPlansActivity. equipmentName must be set first because
 * only that setter returns AllSet, the stage that offers the optional dashboards and build. The
 * keys match those read by the extra injector.
 */
package com.calnerix.fieldnet.view.vri.auto

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.vri.VRIDashboard
import org.parceler.Parcels

class `VRIAutoPlansActivity$$IntentBuilder`(context: Context) {
    private val intent: Intent = Intent(context, VRIAutoPlansActivity::class.java)
    private val bundler: Bundler = Bundler.create()

    fun equipmentName(equipmentName: String?): AllSet {
        bundler.put("equipmentName", equipmentName)
        return AllSet()
    }

    /**
     * Shares the outer intent and bundler, so every setter adds to the same bundle.
     */
    inner class AllSet {
        fun dashboard(dashboard: Dashboard?): AllSet {
            bundler.put("dashboard", Parcels.wrap(dashboard))
            return this
        }

        fun vriDashboard(dashboard: VRIDashboard?): AllSet {
            bundler.put("vriDashboard", Parcels.wrap(dashboard))
            return this
        }

        fun build(): Intent {
            // Copies the collected extras into the single intent; calling build again returns that
            // same Intent.
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
