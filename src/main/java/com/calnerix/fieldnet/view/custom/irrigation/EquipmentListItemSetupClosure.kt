/*
 * Click listener that forwards its fixed equipment, list position and the equipment's name to an
 * EquipmentListItem.ClickListener.
 */
package com.calnerix.fieldnet.view.custom.irrigation

import android.view.View

import com.calnerix.fieldnet.data.model.equipment.Equipment

internal class EquipmentListItemSetupClosure(private val listener: EquipmentListItem.ClickListener,
                                             private val equipment: Equipment,
                                             private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onItemClick(equipment, position, equipment.name)
    }

}
