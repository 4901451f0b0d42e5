/*
 * Shows the areas of a sectional plan for editing, with an add-area row and area rows, and each of
 * the two delegates gets its own listener.
 */
package com.calnerix.fieldnet.view.adapters

import com.calnerix.fieldnet.view.custom.plan.ISectionalPlansEditAddAreaListener
import com.calnerix.fieldnet.view.custom.plan.ISectionalPlansEditAreaListener
import com.calnerix.fieldnet.view.delegate.BaseDelegateAdapter
import com.calnerix.fieldnet.view.delegate.SectionEditAddAreaDelegate
import com.calnerix.fieldnet.view.delegate.SectionEditAreaDelegate

class SectionalPlansEditAdapter(private val addAreaListener: ISectionalPlansEditAddAreaListener,
                                private val areaListener: ISectionalPlansEditAreaListener) : BaseDelegateAdapter() {

    init {
        delegatesManager.addDelegate(SectionEditAddAreaDelegate(addAreaListener))
        delegatesManager.addDelegate(SectionEditAreaDelegate(areaListener))
    }

    /**
     * Replaces the items without notifying the adapter, so the caller has to request a refresh
     * after calling it.
     */
    fun setItemsNonRefresh(dataItems: List<Any>) {
        this.dataItems.clear()
        this.dataItems.addAll(dataItems)
    }
}
