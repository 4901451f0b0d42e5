/*
 * Wraps a StepNextBarrierView as a RecyclerView row, exposed through view.
 */
package com.calnerix.fieldnet.view.delegate

import androidx.recyclerview.widget.RecyclerView
import com.calnerix.fieldnet.view.custom.plan.StepNextBarrierView

class StepNextBarrierViewHolder(val view: StepNextBarrierView) : RecyclerView.ViewHolder(view)
