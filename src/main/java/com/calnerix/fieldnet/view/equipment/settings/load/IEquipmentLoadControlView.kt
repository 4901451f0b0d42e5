package com.calnerix.fieldnet.view.equipment.settings.load

import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.load.LoadManagementDay
import com.calnerix.fieldnet.view.IBaseView
import com.calnerix.fieldnet.view.custom.equipment.load.EquipmentLoadControlDayView

interface IEquipmentLoadControlView : IBaseView {

    /** @return The localized string for Monday.*/
    fun getMondayString(): String

    /** @return The localized string for Tuesday.*/
    fun getTuesdayString(): String

    /** @return The localized string for Wednesday.*/
    fun getWednesdayString(): String

    /** @return The localized string for Thursday.*/
    fun getThursdayString(): String

    /** @return The localized string for Friday.*/
    fun getFridayString(): String

    /** @return The localized string for Saturday.*/
    fun getSatdayString(): String

    /** @return The localized string for Sunday.*/
    fun getSundayString(): String

    /** @return The localized string for Off From.*/
    fun getOffFromString(): String

    /** @return The localized string for Off All Day.*/
    fun getOffAllDayString(): String

    /** Set the list of items to display */
    fun setDataItems(items: List<EquipmentLoadControlDayView.EquipmentLoadControlDayData>)

    /** Bind the remote status.*/
    fun bindRemoteStatus(remoteStatus: RemoteStatus, rtu: String)

    /** Hide the apply changes view. */
    fun hideApplyChangesView()

    /** Show the apply changes view. */
    fun showApplyChangesView()

    /** Show the dialog to edit the load time data for a given day. */
    fun showLoadControlDialog(data: LoadManagementDay, offAllDay: () -> LoadManagementDay, action: (LoadManagementDay) -> Unit)

    /** Navigate back */
    fun navigateBack()

    /** Show a dialog confirming a destructive action; runs the action when confirmed.*/
    fun showDestructiveActionDialog(action: () -> Unit)

    /** Show the cancel dialog; runs the action when confirmed.  */
    fun showCancelDialog(action: () -> Unit)
}
