/*
 * Lets a list adapter show ExpansionAccordionData items: the type check picks them out, each new
 * holder gets an ExpansionAccordionView built from the parent's context, and binding hands the
 * item together with itemLoader to the view's setup.
 */
package com.calnerix.fieldnet.view.delegate.Expansion

import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.expansion.ExpansionAccordionData
import com.calnerix.fieldnet.view.custom.expansion.ExpansionAccordionView

class ExpansionAccordionDelegate(
        val itemLoader: ((Any) -> View?)
):
        AbsListItemAdapterDelegate<ExpansionAccordionData, Any, ExpansionAccordionViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
            item is ExpansionAccordionData

    override fun onCreateViewHolder(parent: ViewGroup): ExpansionAccordionViewHolder =
            ExpansionAccordionViewHolder(
                    ExpansionAccordionView(parent.context))

    override fun onBindViewHolder(item: ExpansionAccordionData, viewHolder: ExpansionAccordionViewHolder, payloads: MutableList<Any>) {
        viewHolder.view.setup(item, itemLoader)


    }
}
