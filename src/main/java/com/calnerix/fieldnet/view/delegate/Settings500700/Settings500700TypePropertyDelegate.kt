/*
 * Lets a list adapter show SettingsTypePropertyData items in a SettingsPropertyView: the type
 * check picks them out, each new holder gets a view built from the parent's context, and binding
 * calls setup on it with the item.
 */
package com.calnerix.fieldnet.view.delegate.Settings500700

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.settings500700.SettingsPropertyView
import com.calnerix.fieldnet.view.custom.settings500700.SettingsTypePropertyData

class Settings500700TypePropertyDelegate : AbsListItemAdapterDelegate<SettingsTypePropertyData, Any, Settings500700TypePropertyViewHolder>() {

    /**
     * SettingsPropertyView is also used for SettingsValuePropertyData, so the data class alone
     * decides which of the two delegates handles an item.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
            item is SettingsTypePropertyData

    override fun onCreateViewHolder(parent: ViewGroup): Settings500700TypePropertyViewHolder =
            Settings500700TypePropertyViewHolder(SettingsPropertyView(parent.context))

    override fun onBindViewHolder(item: SettingsTypePropertyData, viewHolder: Settings500700TypePropertyViewHolder, payloads: MutableList<Any>) {
        viewHolder.displayProperty.setup(item)
    }

}
