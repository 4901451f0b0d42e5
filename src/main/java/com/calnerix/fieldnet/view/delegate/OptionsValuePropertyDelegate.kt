/*
 * Shows OptionsValuePropertyData items in an OptionsPropertyView held by
 * OptionsDisplayPropertyViewHolder, while type items use a separate delegate and holder over the
 * same view class.
 */
package com.calnerix.fieldnet.view.delegate

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.options.OptionsPropertyView
import com.calnerix.fieldnet.view.custom.options.OptionsValuePropertyData

class OptionsValuePropertyDelegate : AbsListItemAdapterDelegate<OptionsValuePropertyData, Any, OptionsDisplayPropertyViewHolder>() {
    /**
     * The library casts the item to OptionsValuePropertyData only after this returns true.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is OptionsValuePropertyData
    }

    override fun onCreateViewHolder(parent: ViewGroup): OptionsDisplayPropertyViewHolder {
        return OptionsDisplayPropertyViewHolder(OptionsPropertyView(parent.context))
    }

    override fun onBindViewHolder(
        item: OptionsValuePropertyData,
        viewHolder: OptionsDisplayPropertyViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so each bind hands setup the full value item.
        viewHolder.displayProperty.setup(item)
    }

}
