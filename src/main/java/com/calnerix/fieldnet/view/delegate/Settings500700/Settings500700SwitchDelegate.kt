/*
 * Lets a list adapter show SettingsSwitchPropertyData items in a SettingsSwitchView: the type
 * check picks them out, each new holder gets a view built from the parent's context, and binding
 * calls setup on it with the item.
 */
package com.calnerix.fieldnet.view.delegate.Settings500700

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.settings500700.SettingsSwitchView
import com.calnerix.fieldnet.view.custom.settings500700.SettingsSwitchView.SettingsSwitchPropertyData

class Settings500700SwitchDelegate : AbsListItemAdapterDelegate<SettingsSwitchPropertyData, Any, Settings500700SwitchViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
            item is SettingsSwitchPropertyData

    override fun onCreateViewHolder(parent: ViewGroup): Settings500700SwitchViewHolder =
            Settings500700SwitchViewHolder(SettingsSwitchView(parent.context))

    override fun onBindViewHolder(item: SettingsSwitchPropertyData, viewHolder: Settings500700SwitchViewHolder, payloads: MutableList<Any>) {
        // Holders are recycled, so setup runs again on views that showed other items.
        viewHolder.displayProperty.setup(item)
    }

}
