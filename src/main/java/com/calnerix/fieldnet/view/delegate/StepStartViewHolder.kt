/*
 * Wraps a StepCurrentPositionView as a RecyclerView row, exposed through view for binding.
 */
package com.calnerix.fieldnet.view.delegate

import androidx.recyclerview.widget.RecyclerView
import com.calnerix.fieldnet.view.custom.plan.StepCurrentPositionView

class StepStartViewHolder(val view: StepCurrentPositionView) : RecyclerView.ViewHolder(view)
