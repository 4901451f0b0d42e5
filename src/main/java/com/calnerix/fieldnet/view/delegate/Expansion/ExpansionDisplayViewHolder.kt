/*
 * Wraps one ExpansionDisplayView, exposed as view so the delegate can bind it.
 */
package com.calnerix.fieldnet.view.delegate.Expansion

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.expansion.ExpansionDisplayView

class ExpansionDisplayViewHolder(val view: ExpansionDisplayView) : RecyclerView.ViewHolder(view)
