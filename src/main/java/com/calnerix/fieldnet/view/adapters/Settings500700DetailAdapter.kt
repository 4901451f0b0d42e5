/*
 * Shows Settings500700 details as value, type, info and switch rows, each bound by its own
 * delegate, and none of the delegates takes a listener.
 */
package com.calnerix.fieldnet.view.adapters

import com.calnerix.fieldnet.view.delegate.BaseDelegateAdapter
import com.calnerix.fieldnet.view.delegate.Settings500700.Settings500700InfoDelegate
import com.calnerix.fieldnet.view.delegate.Settings500700.Settings500700SwitchDelegate
import com.calnerix.fieldnet.view.delegate.Settings500700.Settings500700TypePropertyDelegate
import com.calnerix.fieldnet.view.delegate.Settings500700.Settings500700ValuePropertyDelegate

class Settings500700DetailAdapter : BaseDelegateAdapter() {

    init {
        delegatesManager.addDelegate(Settings500700ValuePropertyDelegate())
        delegatesManager.addDelegate(Settings500700TypePropertyDelegate())
        delegatesManager.addDelegate(Settings500700InfoDelegate())
        delegatesManager.addDelegate(Settings500700SwitchDelegate())
    }

    /**
     * Replaces the items in place and calls no notify method, so redrawing the rows is left to the
     * caller.
     */
    fun setItemsNonRefresh(dataItems: List<Any>) {
        this.dataItems.clear()
        this.dataItems.addAll(dataItems)
    }
}
