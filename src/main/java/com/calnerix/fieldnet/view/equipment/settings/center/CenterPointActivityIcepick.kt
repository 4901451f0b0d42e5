/*
 * Saves the activity's map field into a Bundle and restores it, using the ParcelerBundler
 * registered under the key "map". restore returns early when there is no saved state, leaving the
 * field as it was.
 */
package com.calnerix.fieldnet.view.equipment.settings.center

import android.os.Bundle
import com.google.android.gms.maps.GoogleMap
import com.calnerix.fieldnet.utils.ParcelerBundler
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

public open class `CenterPointActivity$$Icepick`<T: CenterPointActivity> : Injector.Object<T>() {
	override fun restore(target: T, state: Bundle?) {
		if (state == null) {
			return
		}
		target.map = H.getWithBundler(state, "map") as GoogleMap?
		super.restore(target, state)
	}

	override fun save(target: T, state: Bundle) {
		super.save(target, state)
		H.putWithBundler(state, "map", target.map)
	}

	companion object {
		private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
		private val H: Injector.Helper

		init {
			BUNDLERS.put("map", ParcelerBundler<Any>())
			// The class-name prefix keeps this class's bundle keys apart from other saved entries.
			H = Injector.Helper("com.calnerix.fieldnet.view.equipment.settings.center.CenterPointActivity\$\$Icepick.", BUNDLERS)
		}
	}
}
