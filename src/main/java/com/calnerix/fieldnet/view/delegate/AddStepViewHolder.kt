/*
 * Holds an AddStepView so list code can reach it after recycling.
 */
package com.calnerix.fieldnet.view.delegate

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.plan.AddStepView

class AddStepViewHolder(val buttonView: AddStepView) : RecyclerView.ViewHolder(buttonView)
