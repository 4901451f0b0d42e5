/*
 * Shows expansion entries as boolean, value, display and accordion rows, each drawn by its own
 * delegate.
 */
package com.calnerix.fieldnet.view.adapters

import android.view.View
import com.calnerix.fieldnet.view.delegate.BaseDelegateAdapter
import com.calnerix.fieldnet.view.delegate.Expansion.ExpansionAccordionDelegate
import com.calnerix.fieldnet.view.delegate.Expansion.ExpansionBooleanDelegate
import com.calnerix.fieldnet.view.delegate.Expansion.ExpansionDisplayDelegate
import com.calnerix.fieldnet.view.delegate.Expansion.ExpansionValueDelegate

/**
 * itemLoader goes only to the accordion delegate; it takes an item and may return a View or null.
 */
class ExpansionAdapter(itemLoader: (item: Any) -> View?) : BaseDelegateAdapter() {

    init {
        delegatesManager.addDelegate(ExpansionBooleanDelegate())
        delegatesManager.addDelegate(ExpansionValueDelegate())
        delegatesManager.addDelegate(ExpansionDisplayDelegate())
        delegatesManager.addDelegate(ExpansionAccordionDelegate(itemLoader))
    }

    /**
     * Swaps the items in place without notifying, so the caller must trigger the refresh.
     */
    fun setItemsNonRefresh(dataItems: List<Any>) {
        this.dataItems.clear()
        this.dataItems.addAll(dataItems)
    }
}
