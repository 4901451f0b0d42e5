/*
 * Saves RainfallPresenter's rainfallData into an Android Bundle under the key rainfallData and
 * restores it from there, using the ParcelerBundler registered in the companion map. save writes
 * the parent's fields first and this field second; restore does the reverse order.
 */
package com.calnerix.fieldnet.view.advisor.rainfall

import android.os.Bundle

import com.calnerix.fieldnet.data.model.Rainfall
import com.calnerix.fieldnet.utils.ParcelerBundler

import icepick.Bundler
import icepick.Injector

/**
 * A manifest of `@State`-annotated fields and their associated
 * `Bundler` implementations.
 */
open class `RainfallPresenter$$Icepick`<T : RainfallPresenter> : Injector.Object<T>() {

    @SuppressWarnings("unchecked")
    override fun restore(target: T, inState: Bundle?) {
        // A null bundle means nothing was saved, so the presenter keeps its current list.
        if(inState == null) {
            return
        }
        // The cast assumes the stored value is a mutable list of Rainfall, as save wrote it.
        target.rainfallData = H.getWithBundler(inState, "rainfallData") as MutableList<Rainfall>
        super.restore(target, inState)
    }

    @SuppressWarnings("unchecked")
    override fun save(target: T, outState: Bundle) {
        super.save(target, outState)
        H.putWithBundler(outState, "rainfallData", target.rainfallData)
    }

    companion object {

        private val BUNDLERS: Map<String, Bundler<*>>
        private val H: Injector.Helper

        init {
            val map = HashMap<String, Bundler<*>>()
            map.put("rainfallData", ParcelerBundler<Any>())
            BUNDLERS = map
            H = Injector.Helper("com.calnerix.fieldnet.view.advisor.rainfall.RainfallPresenter\$\$Icepick.", BUNDLERS)
        }
    }
}
