/*
 * Wraps an EquipmentLoadControlDayView and exposes it as view for its delegate to bind.
 */
package com.calnerix.fieldnet.view.delegate

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.equipment.load.EquipmentLoadControlDayView

class EquipmentLoadControlDayViewHolder(val view: EquipmentLoadControlDayView) : RecyclerView.ViewHolder(view)
