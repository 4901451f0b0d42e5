/*
 * Declares how a dashboard card receives a VRI dashboard and its presenter, then its editable
 * values.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import com.calnerix.fieldnet.data.model.vri.VRIDashboard
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

interface IVRIDashboardView {
    fun setup(dashboard: VRIDashboard, presenter: IrrigationPresenter)
    fun setupEditableData(baseDashboard: VRIDashboard, editableDashboard: VRIDashboard)
}
