/*
 * Wraps a StepOnePassView as a RecyclerView row, reachable through view.
 */
package com.calnerix.fieldnet.view.delegate

import androidx.recyclerview.widget.RecyclerView
import com.calnerix.fieldnet.view.custom.plan.StepOnePassView

class StepOnePassViewHolder(val view: StepOnePassView) : RecyclerView.ViewHolder(view)
