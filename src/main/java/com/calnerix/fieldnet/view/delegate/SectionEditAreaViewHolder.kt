/*
 * Wraps a SectionEditAreaView, exposed as areaView for SectionEditAreaDelegate to set up.
 */
package com.calnerix.fieldnet.view.delegate

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.view.custom.plan.SectionEditAreaView

class SectionEditAreaViewHolder(val areaView: SectionEditAreaView) : RecyclerView.ViewHolder(areaView)
