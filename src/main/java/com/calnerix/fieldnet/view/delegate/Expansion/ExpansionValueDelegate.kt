/*
 * Lets a list adapter show ExpansionValueData items: the type check picks them out, each new
 * holder gets an ExpansionValueView built from the parent's context, and binding hands the item to
 * that view's setup.
 */
package com.calnerix.fieldnet.view.delegate.Expansion

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.expansion.ExpansionValueData
import com.calnerix.fieldnet.view.custom.expansion.ExpansionValueView

class ExpansionValueDelegate : AbsListItemAdapterDelegate<ExpansionValueData, Any, ExpansionValueViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
            item is ExpansionValueData

    override fun onCreateViewHolder(parent: ViewGroup): ExpansionValueViewHolder =
            ExpansionValueViewHolder(
                    ExpansionValueView(parent.context))

    /**
     * Holders are recycled, so setup runs again on views that showed other items.
     */
    override fun onBindViewHolder(item: ExpansionValueData, viewHolder: ExpansionValueViewHolder, payloads: MutableList<Any>) {
        viewHolder.view.setup(item)
    }
}
