/*
 * Contract for the add-equipment wizard: AddEquipmentPresenter asks for the serial number (twice),
 * the machine name, the account and the equipment type through dialogs, binds the answers back
 * into the form, shows the next button once the form is complete and finally opens the settings
 * screen of the created machine.
 */
package com.calnerix.fieldnet.view.watch.pivot

import com.calnerix.fieldnet.data.model.equipment.Rtu
import com.calnerix.fieldnet.view.IBaseView

interface IAddEquipmentView : IBaseView {
    fun showSerialNumberDialog(serialNumber: String?)
    fun showReEnterDialog(serialNumber: String?)
    fun showPivotNameDialog(pivotName: String?)
    fun showAccountDialog(accountList: List<String>)
    fun showEquipmentTypeDialog()
    fun bindEquipmentTypeDialog(input: Rtu.RtuType)
    fun bindSerialNumberText(serialNumber: String?)
    fun bindReEnterText(serialNumber: String?)
    fun bindPivotNameText(pivotName: String?)
    fun bindAccount(accountName: String, isOnlyAccount: Boolean)
    fun showNextButton(showNext: Boolean)
    fun toEquipmentSettings(id: Int, rtuType: Rtu.RtuType)
}
