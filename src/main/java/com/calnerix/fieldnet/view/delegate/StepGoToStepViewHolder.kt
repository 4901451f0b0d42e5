/*
 * Wraps a StepGoToStepView as a RecyclerView row, reachable through view.
 */
package com.calnerix.fieldnet.view.delegate

import androidx.recyclerview.widget.RecyclerView
import com.calnerix.fieldnet.view.custom.plan.StepGoToStepView

class StepGoToStepViewHolder(val view: StepGoToStepView) : RecyclerView.ViewHolder(view)
