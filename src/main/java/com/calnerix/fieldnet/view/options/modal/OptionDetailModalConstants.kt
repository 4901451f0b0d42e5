/*
 * Turns the Options model's input setup into display values for the option-detail modal, and
 * limits which sensor types each physical input may offer. Enum-to-enum mappers turn model types
 * (Input, analog and digital input types, pressure sensor and switch types) into
 * OptionDisplayPropertyType. The Context extensions then turn those values, and validation
 * warnings, into strings from resources. The main path is displayInputList: it gets a filtered
 * list from availableAnalogTypes or availableDigitalTypes, which call the private set helpers, and
 * maps each entry through displayType. No state is kept; each function reads the Options it is
 * called on and returns a new value or list.
 */
package com.calnerix.fieldnet.view.options.modal

import android.content.Context
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Options

/**
 * The when has no else branch, so adding a warning constant will not compile until it is mapped to
 * a resource here. POSITIVE_NUMBER reads the resource named options_number_validation_warning.
 */
fun Context.getOptionDisplayWarningMessage(warning: OptionsDisplayWarningMessage): String {
    return when (warning) {
        OptionsDisplayWarningMessage.INTEGER -> getString(R.string.options_integer_validation_warning)
        OptionsDisplayWarningMessage.K_FACTOR -> getString(R.string.options_k_factor_validation_warning)
        OptionsDisplayWarningMessage.POSITIVE_INTEGER -> getString(R.string.options_positive_integer_validation_warning)
        OptionsDisplayWarningMessage.POSITIVE_NUMBER -> getString(R.string.options_number_validation_warning)
    }
}

/**
 * Each display constant resolves to one string resource. The when has no else branch, so every new
 * OptionDisplayPropertyType constant must also get a branch here. UNKNOWN reads the shared unknown
 * string rather than an options_ resource.
 */
fun Context.getOptionDisplayPropertyType(property: OptionDisplayPropertyType): String {
    return when (property) {
        OptionDisplayPropertyType.ANALOG_INPUT_1 -> getString(R.string.options_analog_input_1)
        OptionDisplayPropertyType.ANALOG_INPUT_2 -> getString(R.string.options_analog_input_2)
        OptionDisplayPropertyType.DIGITAL_INPUT_1 -> getString(R.string.options_digital_input_1)
        OptionDisplayPropertyType.DIGITAL_INPUT_2 -> getString(R.string.options_digital_input_2)
        OptionDisplayPropertyType.EQUIPMENT_TYPE -> getString(R.string.options_equipment_type)
        OptionDisplayPropertyType.NONE -> getString(R.string.options_none)
        OptionDisplayPropertyType.UNKNOWN -> getString(R.string.unknown)
        OptionDisplayPropertyType.ANALOG_INPUT_SYSTEM_PRESSURE_SENSOR -> getString(R.string.options_analog_input_system_pressure_sensor)
        OptionDisplayPropertyType.ANALOG_INPUT_SYSTEM_PRESSURE_SWITCH -> getString(R.string.options_analog_input_system_pressure_switch)
        OptionDisplayPropertyType.ANALOG_INPUT_TEMPERATURE_PROBE -> getString(R.string.options_analog_input_temperature_probe)
        OptionDisplayPropertyType.ANALOG_INPUT_AUX_PRESSURE_SENSOR -> getString(R.string.options_analog_input_aux_pressure_sensor)
        OptionDisplayPropertyType.ANALOG_INPUT_AUX_PRESSURE_SWITCH -> getString(R.string.options_analog_input_aux_pressure_switch)
        OptionDisplayPropertyType.DIGITAL_INPUT_RAINBUCKET -> getString(R.string.options_digital_input_rainbucket)
        OptionDisplayPropertyType.DIGITAL_INPUT_FLOW_METER -> getString(R.string.options_digital_input_flowmeter)
        OptionDisplayPropertyType.SSA -> getString(R.string.options_ssa)
        OptionDisplayPropertyType.DATA -> getString(R.string.options_data)
        OptionDisplayPropertyType.IFM150 -> getString(R.string.options_ifm150)
        OptionDisplayPropertyType.IFM50 -> getString(R.string.options_ifm50)
        OptionDisplayPropertyType.PRESSURE -> getString(R.string.options_pressure)
        OptionDisplayPropertyType.PRESSURE_SENSOR_TYPE -> getString(R.string.options_pressure_sensor_type)
        OptionDisplayPropertyType.PRESSURE_SENSOR_SHUTDOWN -> getString(R.string.options_pressure_sensor_shutdown)
        OptionDisplayPropertyType.PRESSURE_SENSOR_WARNING -> getString(R.string.options_pressure_sensor_warning)
        OptionDisplayPropertyType.PRESSURE_SENSOR_PRESSURE_UP_LIMIT -> getString(R.string.options_pressure_sensor_pressure_up_limit)
        OptionDisplayPropertyType.PRESSURE_SWITCH_ACTION -> getString(R.string.options_pressure_switch_action)
        OptionDisplayPropertyType.PRESSURE_SWITCH_SHUTDOWN -> getString(R.string.options_pressure_switch_shutdown)
        OptionDisplayPropertyType.PRESSURE_SWITCH_WARNING -> getString(R.string.options_pressure_sensor_warning)
        OptionDisplayPropertyType.PRESSURE_SWITCH_TARGET_PRESSURE -> getString(R.string.options_pressure_switch_target_pressure)
        OptionDisplayPropertyType.TEMPERATURE -> getString(R.string.options_temperature)
        OptionDisplayPropertyType.TEMPERATURE_SHUTDOWN -> getString(R.string.options_temperature_shutdown)
        OptionDisplayPropertyType.TEMPERATURE_RECOVERY_TIME -> getString(R.string.options_temperature_recovery_time)
        OptionDisplayPropertyType.RAINBUCKET_RESOLUTION -> getString(R.string.options_rainbucket_resolution)
        OptionDisplayPropertyType.RAINFALL_SHUTDOWN_ACCUMULATED -> getString(R.string.options_rainfall_shutdown_accumulated)
        OptionDisplayPropertyType.RAINFALL_SHUTDOWN_LIMIT -> getString(R.string.options_rainfall_shutdown_limit)
        OptionDisplayPropertyType.RAINFALL_SHUTDOWN_TIME -> getString(R.string.options_rainfall_shutdown_time)
        OptionDisplayPropertyType.FLOW -> getString(R.string.options_flow)
        OptionDisplayPropertyType.FLOWMETER_K_FACTOR -> getString(R.string.options_flowmeter_k_factor)
        OptionDisplayPropertyType.FLOWMETER_LOW_ALERT -> getString(R.string.options_flowmeter_low_alert)
        OptionDisplayPropertyType.FLOWMETER_HIGH_ALERT -> getString(R.string.options_flowmeter_high_alert)
        OptionDisplayPropertyType.FLOWMETER_DELAY -> getString(R.string.options_flowmeter_delay)
    }
}

/**
 * Only the two analog inputs are filtered. If a digital input is passed, the else branch returns
 * every analog type in declaration order, with no filtering for any input number or current
 * selection.
 */
fun Options.availableAnalogTypes(input: Options.Input): List<Options.InputAnalogTypes> {
    return when (input) {
        Options.Input.ANALOG_INPUT_1 -> {
            analogInputTypeSet(this.analogInput1, 1)
        }
        Options.Input.ANALOG_INPUT_2 -> {
            analogInputTypeSet(this.analogInput2, 2)
        }
        else -> Options.InputAnalogTypes.values().toList()
    }
}

/**
 * Only the two digital inputs are filtered. If an analog input is passed, the else branch returns
 * every digital type in declaration order, unfiltered.
 */
fun Options.availableDigitalTypes(input: Options.Input): List<Options.InputDigitalTypes> {
    return when (input) {
        Options.Input.DIGITAL_INPUT_1 -> {
            digitalInputTypeSet(this.digitalInput1, 1)
        }
        Options.Input.DIGITAL_INPUT_2 -> {
            digitalInputTypeSet(this.digitalInput2, 2)
        }
        else -> Options.InputDigitalTypes.values().toList()
    }
}

/**
 * Builds one analog input's choices from all constants in declaration order, in two passes. The
 * first pass removes types this input number may never take; the second removes the group the
 * input currently holds. Input numbers other than 1 or 2 skip the first pass. Example: input 1
 * currently on SYSTEM_PRESSURE_SENSOR starts with every type, drops TEMPERATURE_PROBE, then drops
 * both SYSTEM_PRESSURE types. That leaves the two AUX pressure types plus any other constants.
 */
private fun analogInputTypeSet(
    inputType: Options.InputAnalogTypes,
    analogInputNumber: Int
): List<Options.InputAnalogTypes> {
    val set = Options.InputAnalogTypes.values().toMutableList()
    if (analogInputNumber == 1) {
        set.removeAll(listOf(
            Options.InputAnalogTypes.ANALOG_INPUT_TEMPERATURE_PROBE
        ))
    } else if (analogInputNumber == 2) {
        // Input 2 loses both the system and the auxiliary pressure types, so TEMPERATURE_PROBE is
        // the only one of the five named types it can still offer.
        set.removeAll(listOf(
            Options.InputAnalogTypes.ANALOG_INPUT_SYSTEM_PRESSURE_SENSOR,
            Options.InputAnalogTypes.ANALOG_INPUT_SYSTEM_PRESSURE_SWITCH
        ))
        set.removeAll(listOf(
            Options.InputAnalogTypes.ANALOG_INPUT_AUX_PRESSURE_SWITCH,
            Options.InputAnalogTypes.ANALOG_INPUT_AUX_PRESSURE_SENSOR
        ))
    }
    // The sensor and switch of the same pressure group count as one group, and the whole group is
    // removed, including the current selection itself. Any other current type reaches the empty
    // else branch and leaves the list unchanged.
    when (inputType) {
        Options.InputAnalogTypes.ANALOG_INPUT_SYSTEM_PRESSURE_SENSOR, Options.InputAnalogTypes.ANALOG_INPUT_SYSTEM_PRESSURE_SWITCH -> {
            set.removeAll(listOf(
                Options.InputAnalogTypes.ANALOG_INPUT_SYSTEM_PRESSURE_SENSOR,
                Options.InputAnalogTypes.ANALOG_INPUT_SYSTEM_PRESSURE_SWITCH
            ))
        }
        Options.InputAnalogTypes.ANALOG_INPUT_TEMPERATURE_PROBE -> {
            set.removeAll(listOf(
                Options.InputAnalogTypes.ANALOG_INPUT_TEMPERATURE_PROBE
            ))
        }
        Options.InputAnalogTypes.ANALOG_INPUT_AUX_PRESSURE_SENSOR, Options.InputAnalogTypes.ANALOG_INPUT_AUX_PRESSURE_SWITCH -> {
            set.removeAll(listOf(
                Options.InputAnalogTypes.ANALOG_INPUT_AUX_PRESSURE_SWITCH,
                Options.InputAnalogTypes.ANALOG_INPUT_AUX_PRESSURE_SENSOR
            ))
        }
        else -> {

        }
    }
    // toList hands back a separate read-only list, so callers never hold the mutable working list.
    return set.toList()
}

/**
 * Uses the same two-pass scheme: input 1 can never offer RAINBUCKET, input 2 can never offer
 * FLOW_METER, and then the currently held type is dropped. Example: input 2 currently on
 * RAINBUCKET drops FLOW_METER, then RAINBUCKET, leaving only the other constants. remove deletes a
 * single occurrence, which is enough because enum values are unique.
 */
private fun digitalInputTypeSet(
    inputType: Options.InputDigitalTypes,
    digitalInputNumber: Int
): List<Options.InputDigitalTypes> {
    val set = Options.InputDigitalTypes.values().toMutableList()
    if (digitalInputNumber == 1) {
        set.remove(Options.InputDigitalTypes.DIGITAL_INPUT_RAINBUCKET)
    } else if (digitalInputNumber == 2) {
        set.remove(Options.InputDigitalTypes.DIGITAL_INPUT_FLOW_METER)
    }
    when (inputType) {
        Options.InputDigitalTypes.DIGITAL_INPUT_FLOW_METER -> {
            set.remove(Options.InputDigitalTypes.DIGITAL_INPUT_FLOW_METER)
        }
        Options.InputDigitalTypes.DIGITAL_INPUT_RAINBUCKET -> {
            set.remove(Options.InputDigitalTypes.DIGITAL_INPUT_RAINBUCKET)
        }
        else -> {

        }
    }
    return set.toList()
}

/**
 * Despite the name, this returns the display enum, not a string;
 * Context.getOptionDisplayPropertyType turns it into text. Each input reads its own field and maps
 * it through that type's displayType, so a type without a named mapping comes back as NONE.
 */
fun Options.displaySelectedInputTypeString(input: Options.Input): OptionDisplayPropertyType {
    return when (input) {
        Options.Input.ANALOG_INPUT_1 -> this.analogInput1.displayType()
        Options.Input.ANALOG_INPUT_2 -> this.analogInput2.displayType()
        Options.Input.DIGITAL_INPUT_1 -> this.digitalInput1.displayType()
        Options.Input.DIGITAL_INPUT_2 -> this.digitalInput2.displayType()
    }
}

/**
 * Returns the value property of the type held by the chosen input field. The when has no else
 * branch, so it covers exactly the four Input constants.
 */
fun Options.displaySelectedInputTypeValue(input: Options.Input): Int {
    return when (input) {
        Options.Input.ANALOG_INPUT_1 -> this.analogInput1.value
        Options.Input.ANALOG_INPUT_2 -> this.analogInput2.value
        Options.Input.DIGITAL_INPUT_1 -> this.digitalInput1.value
        Options.Input.DIGITAL_INPUT_2 -> this.digitalInput2.value
    }
}

/**
 * Produces the choices the modal lists for one input: the filtered types, each mapped to a display
 * value. The current selection is filtered out of this list, while displaySelectedInputTypeString
 * reports it. Any type without a named mapping shows up here as NONE.
 */
fun Options.displayInputList(input: Options.Input): List<OptionDisplayPropertyType> {
    return when (input) {
        Options.Input.ANALOG_INPUT_1, Options.Input.ANALOG_INPUT_2 -> {
            this.availableAnalogTypes(input)
                .map { it.displayType() }
        }
        Options.Input.DIGITAL_INPUT_1, Options.Input.DIGITAL_INPUT_2 -> {
            this.availableDigitalTypes(input)
                .map { it.displayType() }
        }
    }
}

/**
 * Maps the four Input constants one-to-one onto display values with the same names. There is no
 * else branch, so the when stays exhaustive.
 */
fun Options.Input.displayType(): OptionDisplayPropertyType {
    return when (this) {
        Options.Input.ANALOG_INPUT_1 -> {
            OptionDisplayPropertyType.ANALOG_INPUT_1
        }
        Options.Input.ANALOG_INPUT_2 -> {
            OptionDisplayPropertyType.ANALOG_INPUT_2
        }
        Options.Input.DIGITAL_INPUT_1 -> {
            OptionDisplayPropertyType.DIGITAL_INPUT_1
        }
        Options.Input.DIGITAL_INPUT_2 -> {
            OptionDisplayPropertyType.DIGITAL_INPUT_2
        }
    }
}

/**
 * The five named analog types map to display values with the same names. Any other constant falls
 * through to NONE, so a newly added analog type still compiles but shows the none label until it
 * gets a branch here.
 */
fun Options.InputAnalogTypes.displayType(): OptionDisplayPropertyType {
    return when (this) {
        Options.InputAnalogTypes.ANALOG_INPUT_AUX_PRESSURE_SENSOR -> {
            OptionDisplayPropertyType.ANALOG_INPUT_AUX_PRESSURE_SENSOR
        }
        Options.InputAnalogTypes.ANALOG_INPUT_AUX_PRESSURE_SWITCH -> {
            OptionDisplayPropertyType.ANALOG_INPUT_AUX_PRESSURE_SWITCH
        }
        Options.InputAnalogTypes.ANALOG_INPUT_TEMPERATURE_PROBE -> {
            OptionDisplayPropertyType.ANALOG_INPUT_TEMPERATURE_PROBE
        }
        Options.InputAnalogTypes.ANALOG_INPUT_SYSTEM_PRESSURE_SENSOR -> {
            OptionDisplayPropertyType.ANALOG_INPUT_SYSTEM_PRESSURE_SENSOR
        }
        Options.InputAnalogTypes.ANALOG_INPUT_SYSTEM_PRESSURE_SWITCH -> {
            OptionDisplayPropertyType.ANALOG_INPUT_SYSTEM_PRESSURE_SWITCH
        }
        else -> OptionDisplayPropertyType.NONE
    }
}

/**
 * RAINBUCKET and FLOW_METER map to their display values. Every other digital type falls through to
 * NONE, which also becomes its label in displayInputList.
 */
fun Options.InputDigitalTypes.displayType(): OptionDisplayPropertyType {
    return when (this) {
        Options.InputDigitalTypes.DIGITAL_INPUT_RAINBUCKET -> {
            OptionDisplayPropertyType.DIGITAL_INPUT_RAINBUCKET
        }
        Options.InputDigitalTypes.DIGITAL_INPUT_FLOW_METER -> {
            OptionDisplayPropertyType.DIGITAL_INPUT_FLOW_METER
        }
        else -> OptionDisplayPropertyType.NONE
    }
}

/**
 * Exhaustive over the four sensor models, each mapped to the display constant of the same name.
 */
fun Options.PressureSensorType.displayType(): OptionDisplayPropertyType {
    return when (this) {
        Options.PressureSensorType.SSA -> OptionDisplayPropertyType.SSA
        Options.PressureSensorType.DATA -> OptionDisplayPropertyType.DATA
        Options.PressureSensorType.IFM150 -> OptionDisplayPropertyType.IFM150
        Options.PressureSensorType.IFM50 -> OptionDisplayPropertyType.IFM50
    }
}

/**
 * WARNING and SHUTDOWN map to PRESSURE_SENSOR_WARNING and PRESSURE_SENSOR_SHUTDOWN, so these
 * switch actions show those display values' labels. NONE stays NONE.
 */
fun Options.PressureSwitchType.displayType(): OptionDisplayPropertyType {
    return when (this) {
        Options.PressureSwitchType.WARNING -> OptionDisplayPropertyType.PRESSURE_SENSOR_WARNING
        Options.PressureSwitchType.SHUTDOWN -> OptionDisplayPropertyType.PRESSURE_SENSOR_SHUTDOWN
        Options.PressureSwitchType.NONE -> OptionDisplayPropertyType.NONE
    }
}
