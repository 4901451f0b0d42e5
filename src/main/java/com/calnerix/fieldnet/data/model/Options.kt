/*
 * Holds one device's option settings as a mutable, parcelable model that Gson maps to and from
 * JSON, with nested enums for the coded choice fields. Each enum constant carries an Int code and
 * a matching @SerializedName string, so the JSON code "4" reads as IFM150 and writes back as "4".
 * Each enum's companion is built from a map of those codes to constants. @Parcelize lets the whole
 * object, enums included, pass between Android components.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calnerix.fieldnet.utils.EnumCompanion
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it, which leaves fields missing from the JSON at these defaults: a missing
 * flowmeterDelay stays 0.0, and a missing analog_input_1 stays NONE.
 */
@Parcelize
data class Options(
    var pressureSensorType: PressureSensorType? = null,
    var auxiliaryPressureSensorShutdown: Double? = 0.0,
    var flowmeterHighAlert: Double? = 0.0,
    var flowmeterDelay: Double? = 0.0,
    @SerializedName("analog_input_2")
    var analogInput2: InputAnalogTypes = InputAnalogTypes.NONE,
    @SerializedName("analog_input_1")
    var analogInput1: InputAnalogTypes = InputAnalogTypes.NONE,
    @SerializedName("digital_input_2")
    var digitalInput2: InputDigitalTypes = InputDigitalTypes.NONE,
    @SerializedName("digital_input_1")
    var digitalInput1: InputDigitalTypes = InputDigitalTypes.NONE,
    var flowmeterKFactor: Double? = 0.0,
    var auxiliaryPressureSensorWarning: Double? = 0.0,
    var rainfallShutdownAccumulated: Double? = 0.0,
    var auxiliaryPressureSwitchAction: PressureSwitchType? = null,
    var pressureSensorPressureUpLimit: Double? = 0.0,
    var temperatureShutdown: Double? = 0.0,
    var accountDeviceId: Int? = 0,
    var pressureSensorRestartDelay: Double? = 0.0,
    var flowmeterLowAlert: Double? = 0.0,
    var auxiliaryPressureSensorType: PressureSensorType? = null,
    var pressureSwitchTargetPressure: Double? = 0.0,
    var designedFlowRate: Double? = 0.0,
    var rainfallShutdownTime: Double? = 0.0,
    var temperatureRestart: Double? = 0.0,
    var auxiliaryPressureSensorPressureUpLimit: Double? = 0.0,
    var pressureSwitchAction: PressureSwitchType? = null,
    var rainfallShutdownLimit: Double? = 0.0,
    var pressureSensorRestart: Double? = 0.0,
    var rainbucketResolution: Double? = 0.0,
    var auxiliaryPressureSensorRestart: Double? = 0.0,
    var analogInputEnd: Int? = 0,
    var auxiliaryPressureSwitchTargetPressure: Double? = 0.0,
    var pressureSensorShutdown: Double? = 0.0,
    var auxiliaryPressureSensorRestartDelay: Double? = 0.0,
    var pressureSensorWarning: Double? = 0.0,
    var temperatureRecoveryTime: Double? = 0.0
) : Parcelable {
    // Codes start at 2, so 0 or 1 match no constant. Gson's enum reading yields null for such a
    // code, and the nullable sensor-type fields can hold that null.
    enum class PressureSensorType(val value: Int) {
        @SerializedName("2") SSA(2),
        @SerializedName("3") DATA(3),
        @SerializedName("4") IFM150(4),
        @SerializedName("5") IFM50(5);

        /**
         * Map keys come from the value field, so if two constants shared a code, only the last one
         * would stay in this map.
         */
        companion object: EnumCompanion<Int, PressureSensorType>(values().associateBy { it.value })
    }

    // Here NONE is code 2, not 0 as in the input enums, so code 0 means WARNING.
    enum class PressureSwitchType(val value: Int) {
        @SerializedName("0") WARNING(0),
        @SerializedName("1") SHUTDOWN(1),
        @SerializedName("2") NONE(2);

        companion object: EnumCompanion<Int, PressureSwitchType>(values().associateBy { it.value })
    }

    // Names the role wired to an analog input; analogInput1 and analogInput2 each hold one of
    // these.
    enum class InputAnalogTypes(val value: Int) {
        @SerializedName("0") NONE(0),
        @SerializedName("1") ANALOG_INPUT_SYSTEM_PRESSURE_SENSOR(1),
        @SerializedName("2") ANALOG_INPUT_SYSTEM_PRESSURE_SWITCH(2),
        @SerializedName("3") ANALOG_INPUT_TEMPERATURE_PROBE(3),
        @SerializedName("4") ANALOG_INPUT_AUX_PRESSURE_SENSOR(4),
        @SerializedName("5") ANALOG_INPUT_AUX_PRESSURE_SWITCH(5);

        companion object: EnumCompanion<Int, InputAnalogTypes>(values().associateBy { it.value })
    }

    enum class InputDigitalTypes(val value: Int) {
        @SerializedName("0") NONE(0),
        @SerializedName("1") DIGITAL_INPUT_RAINBUCKET(1),
        @SerializedName("2") DIGITAL_INPUT_FLOW_METER(2);

        companion object: EnumCompanion<Int, InputDigitalTypes>(values().associateBy { it.value })
    }

    // Identifies the four input slots by index 0 to 3, with the analog slots before the digital
    // ones; no field of this class has this type.
    enum class Input(val value: Int) {
        @SerializedName("0") ANALOG_INPUT_1(0),
        @SerializedName("1") ANALOG_INPUT_2(1),
        @SerializedName("2") DIGITAL_INPUT_1(2),
        @SerializedName("3") DIGITAL_INPUT_2(3);

        companion object: EnumCompanion<Int, Input>(values().associateBy { it.value })
    }
}
