/*
 * Declares how a dashboard card receives a standard dashboard and its presenter, then its editable
 * values.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

interface IDashboardView {
    fun setup(dashboard: Dashboard, presenter: IrrigationPresenter)
    fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard)
}
