/*
 * Lets a list adapter show ExpansionDisplayData items: the type check picks them out, each new
 * holder gets an ExpansionDisplayView, and binding hands the item to that view's setup.
 */
package com.calnerix.fieldnet.view.delegate.Expansion

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.expansion.ExpansionDisplayData
import com.calnerix.fieldnet.view.custom.expansion.ExpansionDisplayView

class ExpansionDisplayDelegate : AbsListItemAdapterDelegate<ExpansionDisplayData, Any, ExpansionDisplayViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
            item is ExpansionDisplayData

    /**
     * The view is built in code from the parent's context rather than inflated from a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ExpansionDisplayViewHolder =
            ExpansionDisplayViewHolder(
                    ExpansionDisplayView(parent.context)
            )

    override fun onBindViewHolder(item: ExpansionDisplayData, viewHolder: ExpansionDisplayViewHolder, payloads: MutableList<Any>) {
        viewHolder.view.setup(item)
    }

}
