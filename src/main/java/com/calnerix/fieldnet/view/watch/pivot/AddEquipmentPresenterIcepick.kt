/*
 * Icepick state helper for AddEquipmentPresenter that writes the presenter's four @State fields
 * into a Bundle and reads them back, each through ParcelerBundler. Entries are keyed by field name
 * under the class-name prefix given to Injector.Helper.
 */
package com.calnerix.fieldnet.view.watch.pivot

import android.os.Bundle

import com.calnerix.fieldnet.data.model.account.Account
import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.data.model.equipment.Rtu
import com.calnerix.fieldnet.utils.ParcelerBundler

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

public open class `AddEquipmentPresenter$$Icepick`<T : AddEquipmentPresenter> : Injector.Object<T>() {

  companion object {
    private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()

    init {
      BUNDLERS.put("accounts", ParcelerBundler<Any>())
      BUNDLERS.put("pivotWatch", ParcelerBundler<Any>())
      BUNDLERS.put("rtu", ParcelerBundler<Any>())
      BUNDLERS.put("reEnteredSN", ParcelerBundler<Any>())
    }

    private val H: Injector.Helper = Injector.Helper("com.calnerix.fieldnet.view.watch.pivot.AddEquipmentPresenter\$\$Icepick.",
        BUNDLERS)
  }

  override fun restore(target: T, state: Bundle?) {
    // A null bundle means there is no saved state, so the fields keep their current values.
    if (state == null) {
      return
    }
    // Each key must match a key registered in BUNDLERS so the value is read back through
    // ParcelerBundler, and the result is cast to the field's type.
    target.accounts = H.getWithBundler(state, "accounts") as MutableList<Account>?
    target.pivotWatch = H.getWithBundler(state, "pivotWatch") as Equipment?
    target.rtu = H.getWithBundler(state, "rtu") as Rtu?
    target.reEnteredSN = H.getWithBundler(state, "reEnteredSN") as String?
    super.restore(target, state)
  }

  override fun save(target: T, state: Bundle?) {
    // The superclass saves its state first, then the four fields are written under the same keys
    // that restore reads.
    super.save(target, state)
    H.putWithBundler(state, "accounts", target.accounts)
    H.putWithBundler(state, "pivotWatch", target.pivotWatch)
    H.putWithBundler(state, "rtu", target.rtu)
    H.putWithBundler(state, "reEnteredSN", target.reEnteredSN)
  }
}
