/*
 * Wraps one SettingsSwitchView as the read-only displayProperty that the delegate binds through.
 */
package com.calnerix.fieldnet.view.delegate.Settings500700

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.settings500700.SettingsSwitchView

class Settings500700SwitchViewHolder(val displayProperty: SettingsSwitchView) : RecyclerView.ViewHolder(displayProperty)
