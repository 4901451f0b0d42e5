/*
 * Wraps one ExpansionAccordionView, exposed as view so the delegate can call setup on bind.
 */
package com.calnerix.fieldnet.view.delegate.Expansion

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.expansion.ExpansionAccordionView

class ExpansionAccordionViewHolder(val view: ExpansionAccordionView) : RecyclerView.ViewHolder(view)
