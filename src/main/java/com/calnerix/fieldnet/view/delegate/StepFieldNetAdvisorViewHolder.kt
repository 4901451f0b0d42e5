/*
 * Wraps a StepFieldNetAdvisorView as a RecyclerView row, exposed through view for binding.
 */
package com.calnerix.fieldnet.view.delegate

import androidx.recyclerview.widget.RecyclerView
import com.calnerix.fieldnet.view.custom.plan.StepFieldNetAdvisorView

class StepFieldNetAdvisorViewHolder(val view: StepFieldNetAdvisorView) : RecyclerView.ViewHolder(view)
