package com.calnerix.fieldnet.view.equipment.settings.load

import com.calnerix.fieldnet.data.model.equipment.load.LoadManagementDay

/** Open the dialog to edit the load control data for the given day. */
internal class EquipmentLoadControlPresenterGetDayDataClosure2 (
    private val presenter: EquipmentLoadControlPresenter,
    private val data: LoadManagementDay,
    private val action: (LoadManagementDay) -> Unit
) : () -> Unit {

    override fun invoke() {
        presenter.view.showLoadControlDialog(data, {
            // Off for the whole day
            LoadManagementDay(data.enabled, 0.0, LoadManagementDay.MAX_END_TIME)
        }, { input ->
            action.invoke(input)
            presenter.bindData()
        })
    }
}
