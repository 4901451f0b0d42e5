/*
 * Shows option properties as value rows and type rows through two delegates; setItemsNonRefresh
 * replaces the items without calling any notify method, so a refresh is left to the caller.
 */
package com.calnerix.fieldnet.view.adapters

import com.calnerix.fieldnet.view.delegate.BaseDelegateAdapter
import com.calnerix.fieldnet.view.delegate.OptionsTypePropertyDelegate
import com.calnerix.fieldnet.view.delegate.OptionsValuePropertyDelegate

class OptionsDetailAdapter : BaseDelegateAdapter() {

    init {
        delegatesManager.addDelegate(OptionsValuePropertyDelegate())
        delegatesManager.addDelegate(OptionsTypePropertyDelegate())
    }

    fun setItemsNonRefresh(dataItems: List<Any>) {
        this.dataItems.clear()
        this.dataItems.addAll(dataItems)
    }
}
