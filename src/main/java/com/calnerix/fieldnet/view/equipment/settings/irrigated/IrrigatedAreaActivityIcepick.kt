/*
 * Saves and restores the activity's map field in a Bundle through Icepick, using ParcelerBundler
 * for that one key.
 */
package com.calnerix.fieldnet.view.equipment.settings.irrigated

import android.os.Bundle
import com.google.android.gms.maps.GoogleMap
import com.calnerix.fieldnet.utils.ParcelerBundler
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

class `IrrigatedAreaActivity$$Icepick`<T : IrrigatedAreaActivity> : Injector.Object<T>() {

    companion object {
        /**
         * Maps each field name to the bundler used for it. The helper below is built from this map
         * and a key prefix made from the class name.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        init {
            BUNDLERS["map"] = ParcelerBundler<Any>()
        }

        private val H = Injector.Helper(
                "com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaActivity\$\$Icepick.", BUNDLERS)
    }

    /**
     * A null state returns at once and leaves map as it was. Restore reads map before the
     * superclass restore runs, while save writes the superclass state first.
     */
    override fun restore(target: T, state: Bundle?) {
        if (state == null)
            return

        target.map = H.getWithBundler<GoogleMap>(state, "map")

        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)

        H.putWithBundler(state, "map", target.map)

    }

}
