/*
 * Wraps one ExpansionBooleanView, exposed as view so the delegate can bind it.
 */
package com.calnerix.fieldnet.view.delegate.Expansion

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.expansion.ExpansionBooleanView

class ExpansionBooleanViewHolder(val view: ExpansionBooleanView) : RecyclerView.ViewHolder(view)
