/*
 * Drives a modal that shows and edits the settings of one of four inputs: two analog and two
 * digital. start stores the input, the Options object and a Dashboard snapshot, then setup binds
 * the title and builds the row list. The list is a type-selector row followed by rows chosen by
 * the type currently assigned to that input. Rows carry closure objects built with this presenter;
 * the setters below change the shared Options in place, and dialog callbacks call updateList to
 * rebuild every row from the new values.
 */
package com.calnerix.fieldnet.view.options.modal

import com.calnerix.fieldnet.data.model.Options
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.view.BasePresenter
import com.calnerix.fieldnet.view.custom.options.OptionsTypePropertyData
import com.calnerix.fieldnet.view.custom.options.OptionsValuePropertyData
import javax.inject.Inject

/**
 * The view is injected; the model objects are not, so they arrive later through start.
 */
class OptionsDetailModalPresenter @Inject constructor(
    internal val view: IOptionsDetailModalView
) : BasePresenter() {

    /**
     * All three are lateinit, so reading any of them before start has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var input: Options.Input
    /**
     * Held by reference and mutated in place by the setters and dialog callbacks, so any other
     * holder of the same Options object sees the edits.
     */
    lateinit var options: Options
    lateinit var dashboard: Dashboard

    /**
     * All three fields must be assigned before setup, because setup and the list getters read them
     * right away.
     */
    fun start(input: Options.Input, options: Options, dashboard: Dashboard) {
        this.input = input
        this.options = options
        this.dashboard = dashboard
        setup()
    }

    /**
     * The title comes from the input itself, not from its assigned type, so it stays the same when
     * the type changes.
     */
    fun setup() {
        view.bindTitle(input.displayType())
        updateList()
    }

    /**
     * Rebuilds the whole list from current state each time rather than patching single rows, so
     * any change to options shows up after one call.
     */
    fun updateList() {
        val list = getOptionsList()
        view.setDataItems(list)
    }

    /**
     * Returns null when the text parses as an Int, else the warning: "12" gives null, "1.5" gives
     * INTEGER.
     */
    private fun verifyInteger(input: String): OptionsDisplayWarningMessage? {
        val int = input.toIntOrNull()
        if (int == null) return OptionsDisplayWarningMessage.INTEGER
        return null
    }

    /**
     * Zero is accepted: "0" gives null, while "-3" and "abc" both give POSITIVE_INTEGER.
     */
    private fun verifyPositiveInteger(input: String): OptionsDisplayWarningMessage? {
        val int = input.toIntOrNull()
        if (int == null || int < 0) return OptionsDisplayWarningMessage.POSITIVE_INTEGER
        return null
    }

    /**
     * Same rule for decimals: "0.0" and "2.5" give null, while "-0.1" gives POSITIVE_NUMBER.
     */
    internal fun verifyPositiveDouble(input: String): OptionsDisplayWarningMessage? {
        val double = input.toDoubleOrNull()
        if (double == null || double < 0) return OptionsDisplayWarningMessage.POSITIVE_NUMBER
        return null
    }

    /**
     * The first row shows the currently selected type and hands its closure the list of choices
     * for this input, so the user can reassign the type.
     */
    private fun getOptionsList(): List<Any> {
        val data = OptionsTypePropertyData(
            OptionDisplayPropertyType.EQUIPMENT_TYPE,
            options.displaySelectedInputTypeString(input),
            "",
            OptionsDetailModalPresenterGetOptionsListInputTypeDataClosure(this, options.displayInputList(input))
        )
        // Typed as Any because it mixes type rows and value rows; the view tells them apart.
        val mutableList = mutableListOf<Any>()
        mutableList.add(data)
        mutableList.addAll(getOptionsFromInput())
        return mutableList
    }

    private fun getOptionsFromInput(): List<Any> {
        // Used as an expression without else, so the compiler requires a branch for every
        // Options.Input value; adding an input fails to build until it is handled here.
        return when (input) {
            Options.Input.ANALOG_INPUT_1 -> getAnalogOptionsFromInputType(options.analogInput1)
            Options.Input.ANALOG_INPUT_2 -> getAnalogOptionsFromInputType(options.analogInput2)
            Options.Input.DIGITAL_INPUT_1 -> getDigitalOptionsFromInputType(options.digitalInput1)
            Options.Input.DIGITAL_INPUT_2 -> getDigitalOptionsFromInputType(options.digitalInput2)
        }
    }

    /**
     * Analog types without a branch fall to else, so for them only the type-selector row is shown.
     */
    private fun getAnalogOptionsFromInputType(input: Options.InputAnalogTypes): List<Any> {
        return when (input) {
            Options.InputAnalogTypes.ANALOG_INPUT_AUX_PRESSURE_SWITCH -> auxSystemPressureSwitchList
            Options.InputAnalogTypes.ANALOG_INPUT_AUX_PRESSURE_SENSOR -> auxSystemPressureSensorList
            Options.InputAnalogTypes.ANALOG_INPUT_SYSTEM_PRESSURE_SWITCH -> systemPressureSwitchList
            Options.InputAnalogTypes.ANALOG_INPUT_SYSTEM_PRESSURE_SENSOR -> systemPressureSensorList
            Options.InputAnalogTypes.ANALOG_INPUT_TEMPERATURE_PROBE -> temperatureProbeList
            else -> emptyList()
        }
    }

    /**
     * Only the flow-meter and rain-bucket types have detail rows; any other digital type yields
     * just the type-selector row.
     */
    private fun getDigitalOptionsFromInputType(input: Options.InputDigitalTypes): List<Any> {
        return when (input) {
            Options.InputDigitalTypes.DIGITAL_INPUT_FLOW_METER -> flowMeterList
            Options.InputDigitalTypes.DIGITAL_INPUT_RAINBUCKET -> rainbucketList
            else -> emptyList()
        }
    }

    /**
     * index is a position in the list from availableAnalogTypes or availableDigitalTypes for this
     * input; an index out of range throws IndexOutOfBoundsException. The list is not rebuilt here.
     */
    internal fun setInputTypeFromIndex(index: Int) {
        when (input) {
            Options.Input.ANALOG_INPUT_1 -> {
                options.analogInput1 = options.availableAnalogTypes(input)[index] as Options.InputAnalogTypes
            }
            Options.Input.ANALOG_INPUT_2 -> {
                options.analogInput2 = options.availableAnalogTypes(input)[index] as Options.InputAnalogTypes
            }
            Options.Input.DIGITAL_INPUT_1 -> {
                options.digitalInput1 = options.availableDigitalTypes(input)[index] as Options.InputDigitalTypes
            }
            Options.Input.DIGITAL_INPUT_2 -> {
                options.digitalInput2 = options.availableDigitalTypes(input)[index] as Options.InputDigitalTypes
            }
        }
    }

    internal fun setPressureSwitchAction(input: Options.PressureSwitchType?) {
        options.pressureSwitchAction = input
        when (input) {
            Options.PressureSwitchType.WARNING -> {
                // Writes pressureSensorWarning, the same field the pressure-sensor list shows as
                // its warning row, so switch and sensor setups share this threshold.
                view.showInputDialog(OptionDisplayPropertyType.PRESSURE_SWITCH_WARNING, options.pressureSensorWarning?.toString(), "PSI", OptionsDetailModalPresenterSetPressureSwitchActionClosure) {
                    options.pressureSensorWarning = it.toDoubleOrNull()
                    updateList()
                }
            }
            Options.PressureSwitchType.SHUTDOWN -> {
                view.showInputDialog(OptionDisplayPropertyType.PRESSURE_SWITCH_SHUTDOWN, options.pressureSensorShutdown?.toString(), "PSI", OptionsDetailModalPresenterSetPressureSwitchActionClosure3) {
                    options.pressureSensorShutdown = it.toDoubleOrNull()
                    updateList()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Mirrors setPressureSwitchAction but reads and writes only the auxiliary fields, so the two
     * systems never overwrite each other's thresholds.
     */
    internal fun setAuxPressureSwitchAction(input: Options.PressureSwitchType?) {
        options.auxiliaryPressureSwitchAction = input
        when (input) {
            Options.PressureSwitchType.WARNING -> {
                view.showInputDialog(OptionDisplayPropertyType.PRESSURE_SWITCH_WARNING, options.auxiliaryPressureSensorWarning?.toString(), "PSI", OptionsDetailModalPresenterSetAuxPressureSwitchActionClosure) {
                    options.auxiliaryPressureSensorWarning = it.toDoubleOrNull()
                    updateList()
                }
            }
            Options.PressureSwitchType.SHUTDOWN -> {
                view.showInputDialog(OptionDisplayPropertyType.PRESSURE_SWITCH_SHUTDOWN, options.auxiliaryPressureSensorShutdown?.toString(), "PSI", OptionsDetailModalPresenterSetAuxPressureSwitchActionClosure3) {
                    options.auxiliaryPressureSensorShutdown = it.toDoubleOrNull()
                    updateList()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Each getter builds a fresh list on every read, so rows always reflect the latest options and
     * dashboard. The first row is a live reading with a null closure, which makes it display-only;
     * a missing pressure shows as "".
     */
    private val systemPressureSensorList: List<Any>
        get() = listOf(
            OptionsValuePropertyData(OptionDisplayPropertyType.PRESSURE, dashboard.pressure?.toString() ?: "", "PSI", null),
            OptionsTypePropertyData(OptionDisplayPropertyType.PRESSURE_SENSOR_TYPE, options.pressureSensorType?.displayType() ?: OptionDisplayPropertyType.UNKNOWN, "", OptionsDetailModalPresenterGetSystemPressureSensorListClosure(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.PRESSURE_SENSOR_SHUTDOWN, options.pressureSensorShutdown?.toString(), "PSI", OptionsDetailModalPresenterGetSystemPressureSensorListClosure2(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.PRESSURE_SENSOR_WARNING, options.pressureSensorWarning?.toString(), "PSI", OptionsDetailModalPresenterGetSystemPressureSensorListClosure3(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.PRESSURE_SENSOR_PRESSURE_UP_LIMIT, options.pressureSensorPressureUpLimit?.toString(), "min", OptionsDetailModalPresenterGetSystemPressureSensorListClosure4(this))
        )

    /**
     * The action row's subtitle shows the threshold for the chosen action: WARNING with
     * pressureSensorWarning 40.0 gives "40.0 PSI", and NONE or null give an empty string.
     */
    private val systemPressureSwitchList: List<Any>
        get() = listOf(
            OptionsTypePropertyData(
                OptionDisplayPropertyType.PRESSURE_SWITCH_ACTION,
                options.pressureSwitchAction?.displayType() ?: OptionDisplayPropertyType.UNKNOWN,
                when (options.pressureSwitchAction) {
                    Options.PressureSwitchType.WARNING -> "${options.pressureSensorWarning}" + " PSI"
                    Options.PressureSwitchType.SHUTDOWN -> "${options.pressureSensorShutdown}" + " PSI"
                    Options.PressureSwitchType.NONE, null -> ""
                },
                OptionsDetailModalPresenterGetSystemPressureSwitchListClosure(this)
            ),
            OptionsValuePropertyData(OptionDisplayPropertyType.PRESSURE_SWITCH_TARGET_PRESSURE, options.pressureSwitchTargetPressure?.toString(), "PSI", OptionsDetailModalPresenterGetSystemPressureSwitchListClosure2(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.PRESSURE_SENSOR_PRESSURE_UP_LIMIT, options.pressureSensorPressureUpLimit?.toString(), "min", OptionsDetailModalPresenterGetSystemPressureSwitchListClosure3(this))
        )

    /**
     * A missing temperature reading shows as "0" rather than "", unlike the pressure rows.
     */
    private val temperatureProbeList: List<Any>
        get() = listOf(
            OptionsValuePropertyData(OptionDisplayPropertyType.TEMPERATURE, dashboard.temperature?.toString() ?: "0", "˚F", null),
            OptionsValuePropertyData(OptionDisplayPropertyType.TEMPERATURE_SHUTDOWN, options.temperatureShutdown?.toString(), "˚F", OptionsDetailModalPresenterGetTemperatureProbeListClosure(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.TEMPERATURE_RECOVERY_TIME, options.temperatureRecoveryTime?.toString(), "min", OptionsDetailModalPresenterGetTemperatureProbeListClosure2(this))
        )

    /**
     * Same layout as the system sensor list, but it reads dashboard.auxPressure and the auxiliary
     * fields.
     */
    private val auxSystemPressureSensorList: List<Any>
        get() = listOf(
            OptionsValuePropertyData(OptionDisplayPropertyType.PRESSURE, dashboard.auxPressure?.toString() ?: "", "PSI", null),
            OptionsTypePropertyData(OptionDisplayPropertyType.PRESSURE_SENSOR_TYPE, options.auxiliaryPressureSensorType?.displayType() ?: OptionDisplayPropertyType.UNKNOWN, "", OptionsDetailModalPresenterGetAuxSystemPressureSensorListClosure(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.PRESSURE_SENSOR_SHUTDOWN, options.auxiliaryPressureSensorShutdown?.toString(), "PSI", OptionsDetailModalPresenterGetAuxSystemPressureSensorListClosure2(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.PRESSURE_SENSOR_WARNING, options.auxiliaryPressureSensorWarning?.toString(), "PSI", OptionsDetailModalPresenterGetAuxSystemPressureSensorListClosure3(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.PRESSURE_SENSOR_PRESSURE_UP_LIMIT, options.auxiliaryPressureSensorPressureUpLimit?.toString(), "min", OptionsDetailModalPresenterGetAuxSystemPressureSensorListClosure4(this))
        )

    /**
     * Same layout as the system switch list, backed by the auxiliary action, thresholds and target
     * pressure.
     */
    private val auxSystemPressureSwitchList: List<Any>
        get() = listOf(
            OptionsTypePropertyData(
                OptionDisplayPropertyType.PRESSURE_SWITCH_ACTION,
                options.auxiliaryPressureSwitchAction?.displayType() ?: OptionDisplayPropertyType.UNKNOWN,
                when (options.auxiliaryPressureSwitchAction) {
                    Options.PressureSwitchType.WARNING -> "${options.auxiliaryPressureSensorWarning}" + " PSI"
                    Options.PressureSwitchType.SHUTDOWN -> "${options.auxiliaryPressureSensorShutdown}" + " PSI"
                    Options.PressureSwitchType.NONE, null -> ""
                },
                OptionsDetailModalPresenterGetAuxSystemPressureSwitchListClosure(this)
            ),
            OptionsValuePropertyData(OptionDisplayPropertyType.PRESSURE_SWITCH_TARGET_PRESSURE, options.auxiliaryPressureSwitchTargetPressure?.toString(), "PSI", OptionsDetailModalPresenterGetAuxSystemPressureSwitchListClosure2(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.PRESSURE_SENSOR_PRESSURE_UP_LIMIT, options.auxiliaryPressureSensorPressureUpLimit?.toString(), "min", OptionsDetailModalPresenterGetAuxSystemPressureSwitchListClosure3(this))
        )

    /**
     * The accumulated-rainfall row has a null closure, so it is display-only; the other three rows
     * are editable.
     */
    private val rainbucketList: List<Any>
        get() = listOf(
            OptionsValuePropertyData(OptionDisplayPropertyType.RAINBUCKET_RESOLUTION, options.rainbucketResolution?.toString(), "in", OptionsDetailModalPresenterGetRainbucketListClosure(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.RAINFALL_SHUTDOWN_ACCUMULATED, options.rainfallShutdownAccumulated?.toString(), "in", null),
            OptionsValuePropertyData(OptionDisplayPropertyType.RAINFALL_SHUTDOWN_LIMIT, options.rainfallShutdownLimit?.toString(), "in", OptionsDetailModalPresenterGetRainbucketListClosure2(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.RAINFALL_SHUTDOWN_TIME, options.rainfallShutdownTime?.toString(), "day(s)", OptionsDetailModalPresenterGetRainbucketListClosure3(this))
        )

    /**
     * The live flow reading is display-only and shows "0" when the dashboard has no value; the
     * four flow-meter settings below it are editable.
     */
    private val flowMeterList: List<Any>
        get() = listOf(
            OptionsValuePropertyData(OptionDisplayPropertyType.FLOW, dashboard.flow?.toString() ?: "0", "gpm", null),
            OptionsValuePropertyData(OptionDisplayPropertyType.FLOWMETER_K_FACTOR, options.flowmeterKFactor?.toString(), "", OptionsDetailModalPresenterGetFlowMeterListClosure(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.FLOWMETER_LOW_ALERT, options.flowmeterLowAlert?.toString(), "gpm", OptionsDetailModalPresenterGetFlowMeterListClosure2(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.FLOWMETER_HIGH_ALERT, options.flowmeterHighAlert?.toString(), "gpm", OptionsDetailModalPresenterGetFlowMeterListClosure3(this)),
            OptionsValuePropertyData(OptionDisplayPropertyType.FLOWMETER_DELAY, options.flowmeterDelay?.toString(), "sec", OptionsDetailModalPresenterGetFlowMeterListClosure4(this))
        )

    // Maps 1, 2, 3 to 3, 4, 5; anything else to 2.
    internal fun pressureInputMapper(input: Int): Int {
        return when (input) {
            3 -> 5
            2 -> 4
            1 -> 3
            else -> 2
        }
    }
}
