/*
 * Saves and restores the activity's map field in a Bundle through Icepick, using ParcelerBundler
 * under the key "map" with the class-name prefix in H. On restore, a null state returns without
 * touching anything, and map is set before the superclass state is restored. On save, the
 * superclass state is written first and the map is added after it.
 */
package com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect

import android.os.Bundle

import com.calnerix.fieldnet.utils.ParcelerBundler

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

class `BarrierRangeSelectActivity$$Icepick`<T : BarrierRangeSelectActivity> : Injector.Object<T>() {

    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap<String, Bundler<*>>().apply {
            put("map", ParcelerBundler<Any>())
        }
        private val H: Injector.Helper = Injector.Helper(
                "com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect.BarrierRangeSelectActivity\$\$Icepick.",
                BUNDLERS)
    }

    override fun restore(target: T, state: Bundle?) {
        if (state == null)
            return
        target.map = H.getWithBundler(state, "map") as com.google.android.gms.maps.GoogleMap?
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putWithBundler(state, "map", target.map)
    }
}
