/*
 * Maps each EquipmentLoadControlDayData item in a mixed list to an EquipmentLoadControlDayView;
 * the library picks this delegate by type, creates the view from the parent's context, then binds
 * the item to it.
 */
package com.calnerix.fieldnet.view.delegate

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.equipment.load.EquipmentLoadControlDayView

class EquipmentLoadControlDelegate : AbsListItemAdapterDelegate<EquipmentLoadControlDayView.EquipmentLoadControlDayData,
        Any, EquipmentLoadControlDayViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): EquipmentLoadControlDayViewHolder {
        return EquipmentLoadControlDayViewHolder(EquipmentLoadControlDayView(parent.context))
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is EquipmentLoadControlDayView.EquipmentLoadControlDayData
    }

    override fun onBindViewHolder(
        item: EquipmentLoadControlDayView.EquipmentLoadControlDayData,
        viewHolder: EquipmentLoadControlDayViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are not read, so partial updates still rerun the full setup with the whole
        // item.
        viewHolder.view.setup(item)
    }

}
