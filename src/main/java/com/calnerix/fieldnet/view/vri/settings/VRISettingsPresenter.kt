/*
 * Holds the state behind a VRI settings screen that edits one value, the maximum flow rate. start
 * asks the service for the definition, and sticky EventBus handlers receive the results of the
 * fetch, save and sync. On success, the handlers store the server copy in definition, copy its
 * flow rate into editableDefinition and refresh the view. User edits change only
 * editableDefinition, and toggleApplyChanges compares the two values to show or hide the apply
 * action. A successful save starts a sync, and the sync result shows a saved message.
 */
package com.calnerix.fieldnet.view.vri.settings

import android.text.TextUtils
import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import com.calnerix.fieldnet.data.model.event.GetVRIDefinitionEvent
import com.calnerix.fieldnet.data.model.event.SaveVRIDefinitionEvent
import com.calnerix.fieldnet.data.model.event.SyncVRIEvent
import com.calnerix.fieldnet.data.model.vri.VRIDefinition
import com.calnerix.fieldnet.data.service.VRIService
import com.calnerix.fieldnet.view.BasePresenter
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Singleton class VRISettingsPresenter @Inject constructor(private val view: IVRISettingsView,
                                                          private val service: VRIService) : BasePresenter() {
    /**
     * definition is the last copy returned by the service, and editableDefinition holds pending
     * edits. Because the presenter is a singleton, both persist across later start calls.
     */
    private var definition: VRIDefinition? = null
    private var editableDefinition: VRIDefinition? = null

    private var equipmentId = -1

    fun start(equipmentId: Int) {
        this.equipmentId = equipmentId
        // Only the first start call fetches data. Later calls keep the existing state but still
        // update equipmentId.
        if (definition == null && editableDefinition == null) {
            editableDefinition = VRIDefinition()
            view.showProgress()
            view.hideApplyChanges()
            service.getVRIDefinition(equipmentId)
        }
    }

    override fun retry() {
    }

    @Subscribe(sticky = true)
    fun onGetDefinitionEvent(event: GetVRIDefinitionEvent) {
        // Removing the sticky event stops it from being delivered again to subscribers that
        // register later.
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        // Only a result without an error replaces definition; otherwise the previous state stays.
        if (!isError(event, view, false)) {
            definition = event.vriDefinition

            // The copy gives editableDefinition its own UnitOfMeasure, so edits never change
            // definition.
            copyDefinition(definition!!)
            view.setDataItem(definition!!)
            view.hideApplyChanges()
        }
    }

    @Subscribe(sticky = true)
    fun onSaveDefinitionEvent(event: SaveVRIDefinitionEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        if (!isError(event, view, false)) {
            definition = event.vriDefinition
            copyDefinition(definition!!)

            view.setDataItem(definition!!)
            view.hideApplyChanges()
            // Progress stays visible through the sync, because only the sync handler hides it.
            service.syncVRI(equipmentId)
        }
    }

    @Subscribe(sticky = true)
    fun onApplyDefinitionEvent(event: SyncVRIEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        if (!isError(event, view, false)) {
            view.success(FieldNetApplication.get().getString(R.string.system_settings_saved))
        }
    }

    fun setupMaterialDialog(calculationFlag: String) {
        val application = FieldNetApplication.get()
        // Returns without opening a dialog until a definition has loaded. Only a flag equal to
        // "flow", ignoring case, opens one, prefilled with the edited value.
        if (definition?.maxFlowrate == null) {
            return
        }
        if (calculationFlag.equals("flow", ignoreCase = true)) {
            view.openDialogBox(application.getString(R.string.maximum_flow_rate),
                    application.getString(R.string.done), application.getString(R.string.cancel),
                    editableDefinition?.maxFlowrate?.value)
        }
    }

    fun onFlowChanged(flowValue: String) {
        if (!TextUtils.isEmpty(flowValue) && "." != flowValue.trim()) {
            editableDefinition?.maxFlowrate?.value = flowValue.toDouble()
            view.setDataItem(editableDefinition!!)
            toggleApplyChanges()
        }
    }

    private fun copyDefinition(vriDefinition: VRIDefinition) {
        // Copies field by field into a fresh object so that the two definitions never share a
        // UnitOfMeasure.
        editableDefinition?.maxFlowrate = UnitOfMeasure()
        editableDefinition!!.maxFlowrate.uomId = vriDefinition.maxFlowrate.uomId
        editableDefinition!!.maxFlowrate.uom = vriDefinition.maxFlowrate.uom
        editableDefinition!!.maxFlowrate.value = vriDefinition.maxFlowrate.value
        editableDefinition!!.maxFlowrate.precision = vriDefinition.maxFlowrate.precision

    }

    private fun toggleApplyChanges() {
        // For example, a server value of 500.0 and an edit of 450.0 shows the apply action, and
        // editing back to 500.0 hides it again.
        if (editableDefinition!!.maxFlowrate.value != definition!!.maxFlowrate.value) {
            view.showApplyChanges()
        } else {
            view.hideApplyChanges()
        }
    }

    /**
     * Requires a loaded definition. After the reset the values are equal, so the toggle hides the
     * apply action.
     */
    fun cancelChanges() {
        editableDefinition?.maxFlowrate = UnitOfMeasure()
        editableDefinition!!.maxFlowrate.uomId = definition!!.maxFlowrate.uomId
        editableDefinition!!.maxFlowrate.uom = definition!!.maxFlowrate.uom
        editableDefinition!!.maxFlowrate.value = definition!!.maxFlowrate.value
        editableDefinition!!.maxFlowrate.precision = definition!!.maxFlowrate.precision
        view.setDataItem(definition!!)
        toggleApplyChanges()
    }

    fun onSaveChangesClick(equipmentId: Int) {
        if (definition != null) {
            view.showProgress(FieldNetApplication.get().getString(R.string.updating))
            // The save uses the equipmentId argument, while the later sync uses the one stored by
            // start.
            service.saveVRIDefinition(equipmentId, editableDefinition)
            // The values still differ at this point, so the apply action stays shown until the
            // save handler hides it.
            toggleApplyChanges()
        }
    }

    fun onBackPressed() {
        // Navigation is left to the view, and no edit state is cleared here.
        view.toIrrigationActivity()
    }
}
