/*
 * Wraps a SectionEditAddAreaView, exposed as addAreaView for SectionEditAddAreaDelegate to set up.
 */
package com.calnerix.fieldnet.view.delegate

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.plan.SectionEditAddAreaView

class SectionEditAddAreaViewHolder(val addAreaView: SectionEditAddAreaView) : RecyclerView.ViewHolder(addAreaView)
