/*
 * Binds SectionEditAddAreaData items of a list to a SectionEditAddAreaView, handing each bound
 * view both the item and the listener given at construction, so every add-area row shares one
 * listener.
 */
package com.calnerix.fieldnet.view.delegate

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.view.custom.plan.ISectionalPlansEditAddAreaListener
import com.calnerix.fieldnet.view.custom.plan.SectionEditAddAreaData
import com.calnerix.fieldnet.view.custom.plan.SectionEditAddAreaView

class SectionEditAddAreaDelegate(private val listener: ISectionalPlansEditAddAreaListener) : AbsListItemAdapterDelegate<SectionEditAddAreaData, Any, SectionEditAddAreaViewHolder>() {

    /**
     * Each holder gets a new view built from the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup): SectionEditAddAreaViewHolder {
        return SectionEditAddAreaViewHolder(SectionEditAddAreaView(parent.context))
    }

    override fun onBindViewHolder(
        item: SectionEditAddAreaData,
        viewHolder: SectionEditAddAreaViewHolder,
        payloads: MutableList<Any>
    ) {
        // setup runs on every bind, including recycled holders; payloads are ignored.
        viewHolder.addAreaView.setup(item, listener)
    }

    // Chosen by type: add-area items of the list are handled by this delegate.
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is SectionEditAddAreaData
}
