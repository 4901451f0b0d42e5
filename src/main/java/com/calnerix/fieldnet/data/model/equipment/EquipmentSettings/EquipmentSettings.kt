/*
 * Parcelable data class holding a device's settings with its Rtu; toUpdate copies every other
 * field, in order, into an EquipmentSettingsUpdate.
 */
package com.calnerix.fieldnet.data.model.equipment.EquipmentSettings

import android.os.Parcelable
import com.calnerix.fieldnet.data.model.equipment.Rtu
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EquipmentSettings(
    var rtu: Rtu = Rtu(),
    var name: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var deviceType: String? = null,
    var timezone: String? = "UTC",
    var measurementSysId: EquipmentSettingsMeasurementSys? = null,
    var language: EquipmentSettingsLanguage? = null,
    var hourFormat: EquipmentSettingsTimeFormat? = null
): Parcelable{

    fun toUpdate(): EquipmentSettingsUpdate{
        // Arguments are positional, so reordering EquipmentSettingsUpdate's same-typed parameters,
        // such as latitude and longitude, would still compile but swap the values.
        return EquipmentSettingsUpdate(
            name, latitude, longitude, deviceType, timezone, measurementSysId, language, hourFormat)
    }

}
