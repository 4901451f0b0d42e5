/*
 * Wraps a StepDateTimeView for StepDateTimeDelegate to set up.
 */
package com.calnerix.fieldnet.view.delegate

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.plan.StepDateTimeView

class StepDateTimeViewHolder(val view: StepDateTimeView) : RecyclerView.ViewHolder(view)
