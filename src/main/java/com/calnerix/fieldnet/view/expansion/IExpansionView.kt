/*
 * Defines the contract the expansion presenter drives: label strings it reads, and calls to fill
 * the list, toggle the apply-changes view and the no-inputs state, open input and confirmation
 * dialogs, and navigate back.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.view.IBaseView

interface IExpansionView : IBaseView {

    val rainBucketString: String
    val cMSString: String
    val loadControlString: String
    val auxPressureSensorString: String
    val auxFlowAnalogString: String
    val auxFlowDigitalString: String
    val auxVoltageString: String
    val systemPressureSensorString: String
    val systemFlowAnalogString: String
    val systemFlowDigitalString: String
    val accessoryInput1: String
    val accessoryInput2: String
    val accessoryInput3: String
    val accessoryInput4: String
    val accessoryInput5: String
    val analogInput1: String
    val analogInput2: String
    val analogInput3: String
    val analogInput4: String
    val analogInput5: String
    val analogInputEnd: String
    val digitalInput1: String
    val digitalInput2: String
    val digitalInput3: String
    val digitalInput4: String
    val digitalInput5: String
    val analogInputsString: String
    val aCInputsString: String
    val digitalInputsString: String
    val kilogramString: String
    val pressurizedString: String
    val notPressurizedString: String
    val surgeDetectedString: String
    val surgeDetectString: String
    val noSurgeDetectedString: String
    /**
     * DigitalInputAction uses this as the title of the input dialog it opens.
     */
    val highWarningString: String
    val lowWarningString: String
    val kelvinString: String
    val warningString: String
    val voltString: String
    val pascalString: String
    val meterString: String
    val systemPressureSwitchString: String
    val auxPressureSwtichString: String
    val temperatureString: String
    val offString: String
    val shutdownString: String
    val recoveryTimeString: String
    val onString: String

    fun hideRefresh()
    /**
     * Items are typed Any, so one list may hold items of different types.
     */
    fun setDataItems(dataItems: List<Any>)
    fun showApplyChangesView()
    fun hideApplyChangesView()
    /**
     * value is null when there is nothing to prefill, as with a null aux flow in
     * DigitalInputAction; action receives the entered number as a Double.
     */
    fun showInputActionDialog(inputName: String,
                              value: Double?,
                              action: (Double) -> Unit)

    fun showDestructiveActionDialog(action: () -> Unit)

    /**
     * This overload adds a cancel callback alongside action.
     */
    fun showDestructiveActionDialog(cancel: () -> Unit, action: () -> Unit)

    fun navigateBack()

    fun toggleNoInputsAvailable(show: Boolean);
}
