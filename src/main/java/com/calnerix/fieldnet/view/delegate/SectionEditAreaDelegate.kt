/*
 * Renders SectionEditAreaData items as SectionEditAreaView rows and passes each one the listener
 * supplied at construction along with its item.
 */
package com.calnerix.fieldnet.view.delegate

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.plan.ISectionalPlansEditAreaListener
import com.calnerix.fieldnet.view.custom.plan.SectionEditAreaData
import com.calnerix.fieldnet.view.custom.plan.SectionEditAreaView

class SectionEditAreaDelegate(private val listener: ISectionalPlansEditAreaListener) : AbsListItemAdapterDelegate<SectionEditAreaData, Any, SectionEditAreaViewHolder>() {
    /**
     * Matched by runtime type only, so the library's later cast to SectionEditAreaData holds.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is SectionEditAreaData
    }

    override fun onCreateViewHolder(parent: ViewGroup): SectionEditAreaViewHolder {
        return SectionEditAreaViewHolder(SectionEditAreaView(parent.context))
    }

    override fun onBindViewHolder(
        item: SectionEditAreaData,
        viewHolder: SectionEditAreaViewHolder,
        payloads: MutableList<Any>
    ) {
        // Called for every bind, recycled holders included; payloads go unused, so each update
        // passes the full item.
        viewHolder.areaView.setup(item, listener)
    }

}
