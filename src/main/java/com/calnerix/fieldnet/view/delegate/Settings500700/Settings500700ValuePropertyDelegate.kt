/*
 * Lets a list adapter show SettingsValuePropertyData items in a SettingsPropertyView: the type
 * check picks them out, each new holder gets a view built from the parent's context, and binding
 * calls setup on it with the item.
 */
package com.calnerix.fieldnet.view.delegate.Settings500700

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.settings500700.SettingsPropertyView
import com.calnerix.fieldnet.view.custom.settings500700.SettingsValuePropertyData

class Settings500700ValuePropertyDelegate : AbsListItemAdapterDelegate<SettingsValuePropertyData, Any, Settings500700ValuePropertyViewHolder>() {

    /**
     * The type-property delegate builds the same view class, so only this data type separates the
     * two.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
            item is SettingsValuePropertyData

    override fun onCreateViewHolder(parent: ViewGroup): Settings500700ValuePropertyViewHolder =
            Settings500700ValuePropertyViewHolder(SettingsPropertyView(parent.context))

    override fun onBindViewHolder(item: SettingsValuePropertyData, viewHolder: Settings500700ValuePropertyViewHolder, payloads: MutableList<Any>) {
        viewHolder.displayProperty.setup(item)
    }

}
