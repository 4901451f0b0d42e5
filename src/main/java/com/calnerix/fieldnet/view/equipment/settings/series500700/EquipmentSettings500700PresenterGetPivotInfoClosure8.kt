package com.calnerix.fieldnet.view.equipment.settings.series500700

import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettings

// Lets the user pick a timezone, stores it in the editable settings and rebinds the data.
internal class EquipmentSettings500700PresenterGetPivotInfoClosure8 internal constructor(
  private val presenter: EquipmentSettings500700Presenter,
  private val editableEquipmentSettings: EquipmentSettings
) : Function0<Unit> {
  override fun invoke() {
    presenter.view.showTimeZoneSelectionDialog { input ->
      editableEquipmentSettings.timezone = input
      presenter.bindData()
    }
  }
}
