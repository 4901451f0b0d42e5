/*
 * Lets a list adapter show ExpansionBooleanData items: the type check picks them out, each new
 * holder gets an ExpansionBooleanView built from the parent's context, and binding hands the item
 * to that view's setup.
 */
package com.calnerix.fieldnet.view.delegate.Expansion

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.expansion.ExpansionBooleanData
import com.calnerix.fieldnet.view.custom.expansion.ExpansionBooleanView

class ExpansionBooleanDelegate : AbsListItemAdapterDelegate<ExpansionBooleanData, Any, ExpansionBooleanViewHolder>() {

    /**
     * Matching rests on the item's type alone; the list and the position are not consulted.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
            item is ExpansionBooleanData

    override fun onCreateViewHolder(parent: ViewGroup): ExpansionBooleanViewHolder =
            ExpansionBooleanViewHolder(
                    ExpansionBooleanView(parent.context))

    override fun onBindViewHolder(item: ExpansionBooleanData, viewHolder: ExpansionBooleanViewHolder, payloads: MutableList<Any>) {
        viewHolder.view.setup(item)
    }

}
