/*
 * Wraps a StepPositionView as a RecyclerView row, reachable through view.
 */
package com.calnerix.fieldnet.view.delegate

import androidx.recyclerview.widget.RecyclerView
import com.calnerix.fieldnet.view.custom.plan.StepPositionView

class StepPositionViewHolder(val view: StepPositionView) : RecyclerView.ViewHolder(view)
