package com.calnerix.fieldnet.view.equipment.settings.other

import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.view.IBaseView

/**
 * View contract for the equipment settings screen
 */
interface IEquipmentSettingsView : IBaseView {
    /**
     * Navigate back to previous screen
     */
    fun navigateBack()

    /**
     * To the barrier area map screen
     * @param start Start angle
     * @param end Stop angle
     * @param latitude Pivot latitude as String
     * @param longitude Pivot longitude as String
     * @param length System length
     * @param position Current position as String
     */
    fun toBarrierAreaScreen(start: String, end: String, latitude: String, longitude: String, length: String, position: String)
    /**
     * To the set center point map screen
     * @param latitude Pivot latitude or null if center point is not set
     * @param longitude Pivot longitude or null if center point is not set
     */
    fun toCenterPointScreen(latitude: Double?, longitude: Double?)
    /**
     * To the irrigated area map screen
     * @param start Start angle
     * @param end Stop angle
     * @param latitude Pivot latitude as String
     * @param longitude Pivot longitude as String
     * @param length System length
     */
    fun toIrrigatedAreaScreen(start: String, end: String, latitude: String, longitude: String, length: String)

    /**
     * Set view brand based on brandID
     * @param brandId The Brand ID
     */
    fun bindBrand(brandId: Int)
    /**
     * Set view age based on ageID
     * @param pivotAgeId The Age ID
     */
    fun bindAge(pivotAgeId: Int)
    /**
     * Set pressure sensor based on ID
     * @param pressureSensorId The ID
     */
    fun bindPressureSensor(pressureSensorId: Int)
    /**
     * Displays irrigated area start and stop
     * @param start Start value
     * @param stop Stop value
     */
    fun bindIrrigatedArea(start: Double?, stop: Double?)
    /**
     * Displays irrigated area in acres
     * @param irrigatedArea The area in acres as String
     */
    fun bindIrrigatedAreaAcres(irrigatedArea: String)
    /**
     * Displays flow
     * @param flow Flow as String
     */
    fun bindFlow(flow: String)
    /**
     * Displays barrier area start and stop
     * @param start Start value
     * @param stop Stop value
     */
    fun bindBarrierArea(start: Double?, stop: Double?)
    /**
     * Displays current pivot name
     * @param pivotName The pivot name as String
     */
    fun bindPivotName(pivotName: String)
    /**
     * Displays pivot length in wet mode
     * @param systemLength System length in wet mode as String
     */
    fun bindSystemLengthWet(systemLength: String)
    /**
     * Displays pivot length
     * @param systemLength System length as String
     */
    fun bindSystemLength(systemLength: String)
    /**
     * Displays pivot center point
     * @param centerPoint Center point latitude and longitude format as String
     */
    fun bindCenterPoint(centerPoint: String)
    /**
     * Returns the irrigator speed label
     * @param input The speed as percentage
     */
    fun getIrrigatorSpeedLabel(input: Double): String
    /**
     * Sets irrigator speed
     * @param input Irrigator speed
     */
    fun setIrrigatorSpeedLabel(input: Double)
    /**
     * Shows dialog for speed input
     * @param isCustomSet Whether the irrigator speed is custom set
     */
    fun showIrrigatorSpeedDialog(isCustomSet: Boolean)
    /**
     * Returns the position change speed label
     * @param input Position change speed value
     */
    fun getPositionChangeSpeedLabel(input: Double): String
    /**
     * Sets position change speed
     * @param input Position change speed value
     */
    fun setPositionChangeSpeedLabel(input: Double)
    /**
     * Displays position change speed dialog
     * @param isCustomSet Whether the position change speed is custom set
     */
    fun showPositionChangeSpeedDialog(isCustomSet: Boolean)
    /**
     * Displays current low pressure warning
     * @param pressureWarning Warning value as a String
     */
    fun bindLowPressureWarning(pressureWarning: String)
    /**
     * Displays current minimum application
     * @param minApplication Minimum application value as a String
     */
    fun bindMinApplication(minApplication: String)
    /**
     * Displays current Circle time
     * @param circleTime Circle time as a String
     */
    fun bindCircleTime(circleTime: String)
    /**
     * Returns the run sensitivity label
     * @param input Run sensitivity value
     */
    fun getRunSensitivityLabel(input: Double): String
    /**
     * Sets run sensitivity
     * @param input Run sensitivity value
     */
    fun setRunSensitivityLabel(input: Double)
    /**
     * Displays run sensitivity dialog
     * @param isCustomSet Whether the run sensitivity is custom set
     */
    fun showRunSensitivityDialog(isCustomSet: Boolean)
    /**
     * Returns the stop sensitivity label
     * @param input Stop sensitivity value
     */
    fun getStopSensitivityLabel(input: Double): String
    /**
     * Sets stop sensitivity
     * @param input Stop sensitivity value
     */
    fun setStopSensitivityLabel(input: Double)
    /**
     * Displays stop sensitivity dialog
     * @param isCustomSet Whether stop sensitivity is custom set
     */
    fun showStopSensitivityDialog(isCustomSet: Boolean)
    /**
     * Displays existing remote status icon and state.
     * @param remoteStatus The remote status as a RemoteStatus object.
     * @param rtuStatus Last contact time as String.
     */
    fun bindRemoteStatus(remoteStatus: RemoteStatus?, rtuStatus: String?)

    /**
     * Displays edit dialog with custom inputs.
     * @param currentValue The current value of the setting, if any
     * @param title The title of the dialog
     * @param placeholder The hint in the input field
     * @param inputType The type of input to display
     * @param inputFunction The function to call if the input is changed
     */
    fun showInputDialog(currentValue: String?, placeholder: String,  title: String, inputType: Int, inputFunction: (String) -> Unit)

    /**
     * Displays list selection with custom options.
     * @param options The options to select from
     * @param title The title of the dialog
     * @param selectionFunction The function to call if the selected option is changed
     */
    fun showListSelectionDialog(options: List<String>, title: String, selectionFunction: (Int) -> Unit)

    /**
     * Displays destructive action warning dialog.
     * @param action The action that is bound to 'OK'
     */
    fun showDestructiveActionDialog(action: () -> Unit)

    /**
     * Toggles "Apply Changes" menu option visibility based on user's subscription status.
     * @param hasSubscription Whether the user has a subscription.
     */
    fun toggleApplySaveChanges(hasSubscription: Boolean)

    /**
     * Shows "Apply Changes" menu option.
     */
    fun showApplyChanges()

    /**
     * Hides "Apply Changes" menu option.
     */
    fun hideApplyChanges()

    /**
     * Hides "Refresh" menu option.
     */
    fun hideRefresh()
}
