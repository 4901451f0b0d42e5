/*
 * Wraps an OptionsPropertyView; OptionsValuePropertyDelegate uses this holder for its value rows.
 */
package com.calnerix.fieldnet.view.delegate

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.options.OptionsPropertyView

class OptionsDisplayPropertyViewHolder(val displayProperty: OptionsPropertyView) : RecyclerView.ViewHolder(displayProperty)
