/*
 * Turns settings display property types for 500/700 series equipment into localized labels through
 * Android string resources, and converts the equipment model's measurement-system, language and
 * time-format enums into those same display types, so one label lookup serves all of them. A
 * caller maps a model value with displayType() and then passes the result to
 * getSettingsDisplayPropertyType on a Context to get text. The two index helpers turn a raw Int
 * back into an enum constant by its declaration position. The functions share no state, and each
 * is a plain mapping apart from the resource read.
 */
package com.calnerix.fieldnet.view.equipment.settings.series500700

import android.content.Context
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettingsLanguage
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettingsMeasurementSys
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettingsTimeFormat
import com.calnerix.fieldnet.data.model.equipment.PivotSettings500700PressureSensor

/**
 * Extension function to get string resource for any display property type
 */
fun Context.getSettingsDisplayPropertyType(property: Settings500700DisplayPropertyType): String =
    when (property) {
        // Because this when is used as an expression with no else branch, the compiler only
        // accepts it while every Settings500700DisplayPropertyType value has a branch, so adding a
        // value to that type means adding its label here. Each branch reads the label from the
        // Context's current resources at call time, so the text follows the active locale.
        Settings500700DisplayPropertyType.GPM -> getString(R.string.gpm)
        Settings500700DisplayPropertyType.LPS -> getString(R.string.lps)
        Settings500700DisplayPropertyType.ENGLISH -> getString(R.string.english)
        Settings500700DisplayPropertyType.SPANISH -> getString(R.string.spanish)
        Settings500700DisplayPropertyType.FRENCH -> getString(R.string.french)
        Settings500700DisplayPropertyType.PORTUGUESE -> getString(R.string.portuguese)
        Settings500700DisplayPropertyType.RUSSIAN -> getString(R.string.russian)
        Settings500700DisplayPropertyType.CHINESE -> getString(R.string.chinese)
        Settings500700DisplayPropertyType.IMPERIAL -> getString(R.string.imperial)
        Settings500700DisplayPropertyType.METRIC -> getString(R.string.metric)
        Settings500700DisplayPropertyType.FIELD_NET_ID -> getString(R.string.fieldnet_id)
        Settings500700DisplayPropertyType.PIVOT_NAME -> getString(R.string.pivot_name)
        Settings500700DisplayPropertyType.PANEL_TYPE -> getString(R.string.panel_type)
        Settings500700DisplayPropertyType.CENTER_POINT -> getString(R.string.center_point)
        Settings500700DisplayPropertyType.SYSTEM_LENGTH -> getString(R.string.system_length)
        Settings500700DisplayPropertyType.IRRIGATED_AREA -> getString(R.string.irrigated_area)
        Settings500700DisplayPropertyType.PRESSURE_SENSOR -> getString(R.string.pressure_sensor)
        // Both IFM options read resources with an options_ prefix, so resource keys do not always
        // match the lowercase constant name; check the key itself before renaming anything.
        Settings500700DisplayPropertyType.IFM150 -> getString(R.string.options_ifm150)
        Settings500700DisplayPropertyType.IFM50 -> getString(R.string.options_ifm50)
        Settings500700DisplayPropertyType.UNIT_OF_MEASURE -> getString(R.string.unit_of_measure)
        Settings500700DisplayPropertyType.LANGUAGE -> getString(R.string.language)
        Settings500700DisplayPropertyType.TIMEZONE -> getString(R.string.time_zone)
        Settings500700DisplayPropertyType.TIME_FORMAT -> getString(R.string.time_format)
        // This label comes from a resource keyed minimum_application_at_100 rather than one named
        // after the constant.
        Settings500700DisplayPropertyType.MIN_APPLICATION_RATE -> getString(R.string.minimum_application_at_100)
        Settings500700DisplayPropertyType.CIRCLE_TIME -> getString(R.string.circle_time)
        Settings500700DisplayPropertyType.DESIGNED_FLOW -> getString(R.string.designed_flow)
        Settings500700DisplayPropertyType.RESTART_DELAY -> getString(R.string.restart_delay)
        Settings500700DisplayPropertyType.PRESSURE_UP_LIMIT -> getString(R.string.pressure_up_limit)
        Settings500700DisplayPropertyType.OVER_WATER_TIMER -> getString(R.string.overwater_timer)
        Settings500700DisplayPropertyType.TRANSFORMER_RATIO -> getString(R.string.transformer_ratio)
        Settings500700DisplayPropertyType.LOW_V_SHUTDOWN -> getString(R.string.low_v_shutdown)
        Settings500700DisplayPropertyType.HIGH_V_SHUTDOWN -> getString(R.string.high_v_shutdown)
        Settings500700DisplayPropertyType.VOLTAGE_DELAY -> getString(R.string.voltage_delay)
        Settings500700DisplayPropertyType.ROTO_PHASE_DELAY -> getString(R.string.roto_phase_delay)
        Settings500700DisplayPropertyType.ENABLE_GPS_CODE -> getString(R.string.enabled_gps_code)
        Settings500700DisplayPropertyType.ALLOW_DEAD_RECKONING -> getString(R.string.allow_dead_reckoning)
        Settings500700DisplayPropertyType.DEAD_RECKONING_TIMEOUT -> getString(R.string.dead_reckoning_timeout)
        Settings500700DisplayPropertyType.GEO_FENCE_MIN -> getString(R.string.geo_fence_min)
        Settings500700DisplayPropertyType.GEO_FENCE_MAX -> getString(R.string.geo_fence_max)
        Settings500700DisplayPropertyType.GPS_LOCK_TIMEOUT -> getString(R.string.gps_lock_timeout)
        Settings500700DisplayPropertyType.PIVOT_INFO -> getString(R.string.pivot_info)
        Settings500700DisplayPropertyType.APPLICATION_CHART_INFORMATION -> getString(R.string.application_chart_information)
        Settings500700DisplayPropertyType.TIMERS -> getString(R.string.timers)
        Settings500700DisplayPropertyType.POWER -> getString(R.string.power)
        Settings500700DisplayPropertyType.GPS_SETTINGS -> getString(R.string.gps_settings)
        Settings500700DisplayPropertyType.TWELVE_HOUR -> getString(R.string.twelve_hour)
        Settings500700DisplayPropertyType.TWENTY_FOUR_HOUR -> getString(R.string.twenty_four_hour)
        // NONE and UNKNOWN resolve to ordinary labels like every other value, so this function has
        // no failure path for them.
        Settings500700DisplayPropertyType.NONE -> getString(R.string.none)
        Settings500700DisplayPropertyType.UNKNOWN -> getString(R.string.unknown)
    }

/**
 * Each model constant maps onto the display type of the same name; with no else branch, a constant
 * added to the model enum stops compilation until it is mapped here.
 */
fun EquipmentSettingsMeasurementSys.displayType(): Settings500700DisplayPropertyType =
    when (this) {
        EquipmentSettingsMeasurementSys.IMPERIAL -> Settings500700DisplayPropertyType.IMPERIAL
        EquipmentSettingsMeasurementSys.METRIC -> Settings500700DisplayPropertyType.METRIC
    }

/**
 * The same one-to-one rule applies to languages: all six listed model constants need a matching
 * display type.
 */
fun EquipmentSettingsLanguage.displayType(): Settings500700DisplayPropertyType =
    when (this) {
        EquipmentSettingsLanguage.ENGLISH -> Settings500700DisplayPropertyType.ENGLISH
        EquipmentSettingsLanguage.SPANISH -> Settings500700DisplayPropertyType.SPANISH
        EquipmentSettingsLanguage.FRENCH -> Settings500700DisplayPropertyType.FRENCH
        EquipmentSettingsLanguage.PORTUGUESE -> Settings500700DisplayPropertyType.PORTUGUESE
        EquipmentSettingsLanguage.RUSSIAN -> Settings500700DisplayPropertyType.RUSSIAN
        EquipmentSettingsLanguage.CHINESE -> Settings500700DisplayPropertyType.CHINESE
    }

/**
 * The time format maps the same way, and the labels for both results come from the twelve_hour and
 * twenty_four_hour resources.
 */
fun EquipmentSettingsTimeFormat.displayType(): Settings500700DisplayPropertyType =
    when (this) {
        EquipmentSettingsTimeFormat.TWELVE_HOUR -> Settings500700DisplayPropertyType.TWELVE_HOUR
        EquipmentSettingsTimeFormat.TWENTY_FOUR_HOUR -> Settings500700DisplayPropertyType.TWENTY_FOUR_HOUR
    }

/**
 * Convert Int to EquipmentSettingsLanguage
 */
fun getLanguageEnum(index: Int): EquipmentSettingsLanguage? {
    // Matches by ordinal, so index 0 yields the first declared constant, and reordering the enum's
    // declarations changes which language each stored Int means. A negative or too-large index
    // matches nothing and returns null, which callers must handle. values() builds a fresh array
    // on each call, and the search is linear.
    return EquipmentSettingsLanguage.values().find { it.ordinal == index }
}

/**
 * Convert Int to PivotSettings500700PressureSensor
 */
fun getPressureSensor500700Enum(index: Int): PivotSettings500700PressureSensor? {
    // Uses the same ordinal rule as getLanguageEnum: if the enum declares three constants, index 2
    // returns the last one while 3 or -1 returns null.
    return PivotSettings500700PressureSensor.values().find { it.ordinal == index }
}
