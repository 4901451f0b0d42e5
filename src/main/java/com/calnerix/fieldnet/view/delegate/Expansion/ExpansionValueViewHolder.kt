/*
 * Wraps one ExpansionValueView, exposed as view so the delegate can bind it.
 */
package com.calnerix.fieldnet.view.delegate.Expansion

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.expansion.ExpansionValueView

class ExpansionValueViewHolder(val view: ExpansionValueView) : RecyclerView.ViewHolder(view)
