/*
 * Holds mutable GPS and geofence settings that Android can pass between components as a
 * Parcelable, with the Parcelize plugin generating the parceling code. The no-argument copy builds
 * a duplicate in which each geofence bound is produced by its own copy call.
 */
package com.calnerix.fieldnet.data.model.equipment

import android.os.Parcelable
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GPSSettings(
    var centerLatitude: Double? = null,
    var centerLongitude: Double? = null,
    var shutdownMode: Int = 0,
    var accessoryMode: Int = 0,
    var deadReckoningTimeout: Double = 0.0,
    var geofenceMin: UnitOfMeasure? = null,
    var endgunMode: Int = 0,
    var geofenceMax: UnitOfMeasure? = null,
    var gpsEnabled: Boolean = false,
    var deadReckoningEnabled: Boolean = false,
    var simulatorEnabled: Boolean = false,
    var positionDelay: Double = 0.0
) : Parcelable {

    /**
     * Overloads the generated copy by passing only the two geofence bounds, each replaced with its
     * own copy() result, so every other field keeps its value and a null bound stays null.
     */
    fun copy(): GPSSettings {
        return copy(
            geofenceMin = geofenceMin?.copy(),
            geofenceMax = geofenceMax?.copy()
        )
    }
}
