/*
 * Copies the extras that Dart.Finder reads from a source into a VRIAutoPlansActivity's fields. The
 * keys match those written by VRIAutoPlansActivity$$IntentBuilder, and both dashboards are
 * Parceler-wrapped values that are unwrapped here.
 */
package com.calnerix.fieldnet.view.vri.auto

import android.os.Parcelable
import com.f2prateek.dart.Dart
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.vri.VRIDashboard
import org.parceler.Parcels

object `VRIAutoPlansActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, activity: VRIAutoPlansActivity, source: Any) {
        val vriDashboardExtra = finder.getExtra(source, "vriDashboard")
        // An absent optional extra leaves its field untouched, which means null by default.
        if (vriDashboardExtra != null) {
            activity.vriDashboard = Parcels.unwrap<VRIDashboard>(vriDashboardExtra as Parcelable?)
        }
        val dashboardExtra: Any? = finder.getExtra(source, "dashboard")
        if (dashboardExtra != null) {
            activity.dashboard = Parcels.unwrap<Dashboard>(dashboardExtra as Parcelable?)
        }
        val equipmentNameExtra = finder.getExtra(source, "equipmentName")
        // equipmentName is mandatory: if the extra is missing, IllegalStateException is thrown.
        if (equipmentNameExtra != null) {
            activity.equipmentName = equipmentNameExtra as String
        } else {
            throw IllegalStateException("Required extra with key \'equipmentName\' for field \'equipmentName\' was not found. If this extra is optional add \'@Nullable\' annotation.")
        }
    }
}
