/*
 * Wraps one SettingsHeaderView, held in the mutable property displayProperty that the delegate
 * binds through.
 */
package com.calnerix.fieldnet.view.delegate.Settings500700

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.settings500700.SettingsHeaderView

class Settings500700InfoViewHolder(var displayProperty: SettingsHeaderView) : RecyclerView.ViewHolder(displayProperty)
