/*
 * Shows OptionsTypePropertyData items in an OptionsPropertyView, the view class the value delegate
 * also uses, but with its own holder class.
 */
package com.calnerix.fieldnet.view.delegate

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.options.OptionsPropertyView
import com.calnerix.fieldnet.view.custom.options.OptionsTypePropertyData

class OptionsTypePropertyDelegate : AbsListItemAdapterDelegate<OptionsTypePropertyData, Any, OptionsTypePropertyViewHolder>() {
    /**
     * The library casts the item to OptionsTypePropertyData only after this returns true.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is OptionsTypePropertyData
    }

    override fun onCreateViewHolder(parent: ViewGroup): OptionsTypePropertyViewHolder {
        return OptionsTypePropertyViewHolder(OptionsPropertyView(parent.context))
    }

    override fun onBindViewHolder(
        item: OptionsTypePropertyData,
        viewHolder: OptionsTypePropertyViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so each bind passes the whole item to setup.
        viewHolder.displayProperty.setup(item)
    }

}
