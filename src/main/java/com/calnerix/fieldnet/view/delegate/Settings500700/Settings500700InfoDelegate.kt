/*
 * Lets a list adapter show SettingsHeaderData items in a SettingsHeaderView: the type check picks
 * them out, each new holder gets a view built from the parent's context, and binding calls setup
 * on it with the item.
 */
package com.calnerix.fieldnet.view.delegate.Settings500700

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.settings500700.SettingsHeaderView
import com.calnerix.fieldnet.view.custom.settings500700.SettingsHeaderView.SettingsHeaderData

class Settings500700InfoDelegate : AbsListItemAdapterDelegate<SettingsHeaderData, Any, Settings500700InfoViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
            item is SettingsHeaderData

    override fun onCreateViewHolder(parent: ViewGroup): Settings500700InfoViewHolder =
            Settings500700InfoViewHolder(SettingsHeaderView(parent.context))

    override fun onBindViewHolder(item: SettingsHeaderData, viewHolder: Settings500700InfoViewHolder, payloads: MutableList<Any>) {
        // Holders are recycled, so setup runs again on views that showed other items.
        viewHolder.displayProperty.setup(item)
    }

}
