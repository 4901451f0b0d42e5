package com.calnerix.fieldnet.view.equipment.settings.barrier

import android.os.Bundle

import com.google.android.gms.maps.GoogleMap
import com.calnerix.fieldnet.utils.ParcelerBundler

import icepick.Bundler
import icepick.Injector

/**
 * Saves and restores the activity's map field through an Icepick bundle under the key "map", using
 * ParcelerBundler. restore exits early on a null bundle, such as a fresh launch, so map keeps its
 * null default. save runs the superclass save first and then writes map.
 */
class `BarrierAreaActivity$$Icepick`<T : BarrierAreaActivity> : Injector.Object<T>() {
  override fun restore(target: T, state: Bundle?) {
    if (state == null) {
      return
    }
    target.map = H.getWithBundler(state, "map") as GoogleMap?
    super.restore(target, state)
  }

  override fun save(target: T, state: Bundle?) {
    super.save(target, state)
    H.putWithBundler(state, "map", target.map)
  }

  companion object {
    /**
     * The only bundler is registered under "map", the same key that restore and save use.
     */
    private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()

    private val H: Injector.Helper

    init {
      BUNDLERS.put("map", ParcelerBundler<Any>())
      H = Injector.Helper("com.calnerix.fieldnet.view.equipment.settings.barrier.BarrierAreaActivity\$\$Icepick.",
          BUNDLERS)
    }
  }
}
