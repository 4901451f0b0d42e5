/*
 * Operations the presenter calls on the settings screen: showing and hiding the apply controls and
 * the refresh indicator, and replacing the list of row items. It also opens input, list and
 * timezone dialogs whose callbacks carry the user's choice back, and navigates to the
 * centre-point, irrigated-area and barrier screens.
 */
package com.calnerix.fieldnet.view.equipment.settings.series500700

import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.view.IBaseView

interface IEquipmentSettings500700View : IBaseView {
    fun showApplyChanges()
    fun hideApplyChanges()
    fun toggleApplySaveChanges(hasSubscription: Boolean)
    fun navigateBack()
    fun setDataItems(list: List<Any>)
    fun bindRemoteStatus(remoteStatus: RemoteStatus?, rtuStatus: String?)
    /**
     * inputFunction receives the text as typed, and each presenter callback does its own parsing.
     */
    fun showInputDialog(currentValue: String?, placeholder: String, type: Settings500700DisplayPropertyType, inputType: Int, inputFunction: (String) -> Unit)
    fun showTimeZoneSelectionDialog(selectionFunction: (String) -> Unit)
    fun showListSelectionDialog(options: List<Settings500700DisplayPropertyType>, type: Settings500700DisplayPropertyType, selectionFunction: (Int) -> Unit)
    fun toCenterPointScreen(latitude: Double?, longitude: Double?)
    fun getGenericNetworkErrorString(): String
    fun toIrrigatedAreaScreen(start: String, end: String, latitude: String, longitude: String, length: String)
    fun toBarrierAreaScreen(start: String, end: String, latitude: String, longitude: String, length: String, position: String)
    fun hideRefresh()
    fun showDestructiveAction(action: () -> Unit)
}
