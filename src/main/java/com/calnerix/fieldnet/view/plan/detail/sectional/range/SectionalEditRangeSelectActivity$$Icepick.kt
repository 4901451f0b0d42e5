/*
 * Saves and restores the activity's map field across state changes. The map is stored in the
 * Bundle through ParcelerBundler, under a key prefixed by this class's name.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional.range

import android.os.Bundle

import com.google.android.gms.maps.GoogleMap
import com.calnerix.fieldnet.utils.ParcelerBundler

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

open class `SectionalEditRangeSelectActivity$$Icepick`<T : SectionalEditRangeSelectActivity>  : Injector.Object<T>() {
  companion object {
    private val BUNDLERS = HashMap<String, Bundler<*>>()
    private val H: Injector.Helper
    init {
      BUNDLERS["map"] = ParcelerBundler<GoogleMap>()
      H = Injector.Helper("com.calnerix.fieldnet.view.plan.detail.sectional.range.SectionalEditRangeSelectActivity\$\$Icepick.", BUNDLERS)
    }
  }
  /**
   * A null Bundle means nothing is restored, so neither the map nor the supertype state changes.
   */
  override fun restore(target: T, state: Bundle?) {
    if (state == null) {
      return
    }
    target.map = H.getWithBundler(state, "map")
    super.restore(target, state)
  }
  override fun save(target: T, state: Bundle?) {
    // Saving runs in the reverse order of restore: supertype state first, then the map.
    super.save(target, state)
    H.putWithBundler(state, "map", target.map)
  }
}
