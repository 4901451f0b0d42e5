/*
 * Wraps one SettingsPropertyView as the read-only displayProperty that the delegate binds through.
 */
package com.calnerix.fieldnet.view.delegate.Settings500700

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.settings500700.SettingsPropertyView

class Settings500700TypePropertyViewHolder(val displayProperty: SettingsPropertyView) : RecyclerView.ViewHolder(displayProperty)
