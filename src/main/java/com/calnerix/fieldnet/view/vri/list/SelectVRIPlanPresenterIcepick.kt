/*
 * Saves the presenter's vriPlans into a Bundle and restores it under the key "vriPlans", using the
 * ParcelerBundler registered in the companion's bundler map.
 */
package com.calnerix.fieldnet.view.vri.list

import android.os.Bundle
import com.calnerix.fieldnet.data.model.vri.VRIPlan
import com.calnerix.fieldnet.utils.ParcelerBundler
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

class `SelectVRIPlanPresenter$$Icepick`<T : SelectVRIPlanPresenter> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("com.calnerix.fieldnet.view.vri.list.SelectVRIPlanPresenter\$\$Icepick.", BUNDLERS)
        init {
            BUNDLERS["vriPlans"] = ParcelerBundler<MutableList<VRIPlan>>()
        }
    }

    override fun restore(target: T, state: Bundle?) {
        // A null state leaves vriPlans untouched, so a fresh presenter keeps it null and start
        // loads the plans.
        if (state == null) {
            return
        }
        target.vriPlans = H.getWithBundler(state, "vriPlans") as MutableList<VRIPlan>?
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putWithBundler(state, "vriPlans", target.vriPlans)
    }
}
