/*
 * Binds equipment load control rows through one delegate; setItemsNonRefresh swaps the items
 * without calling any notify method, leaving the refresh to the caller.
 */
package com.calnerix.fieldnet.view.adapters

import com.calnerix.fieldnet.view.delegate.BaseDelegateAdapter
import com.calnerix.fieldnet.view.delegate.EquipmentLoadControlDelegate

class EquipmentLoadControlAdapter : BaseDelegateAdapter() {

    init {
        delegatesManager.addDelegate(EquipmentLoadControlDelegate())
    }

    fun setItemsNonRefresh(dataItems: List<Any>) {
        this.dataItems.clear()
        this.dataItems.addAll(dataItems)
    }
}
