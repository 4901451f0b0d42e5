/*
 * Saves and restores the presenter's irrigationInfoList in an Android Bundle through Icepick,
 * using ParcelerBundler under the key "irrigationInfoList". save calls the parent injector first
 * and then writes the list. restore does nothing for a null bundle; otherwise it reads the list
 * back before calling the parent.
 */
package com.calnerix.fieldnet.view.advisor.schedule

import android.os.Bundle
import com.calnerix.fieldnet.data.model.IrrigationInfo
import com.calnerix.fieldnet.utils.ParcelerBundler
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

open class `IrrigationSchedulePresenter$$Icepick`<T : com.calnerix.fieldnet.view.advisor.schedule.IrrigationSchedulePresenter> : Injector.Object<T>() {

  override fun restore(target: T, state: Bundle?) {
    if (state == null) return
    target.irrigationInfoList = H.getWithBundler(state, "irrigationInfoList") as MutableList<IrrigationInfo>
    super.restore(target, state)
  }

  override fun save(target: T, state: Bundle) {
    super.save(target, state)
    H.putWithBundler(state, "irrigationInfoList", target.irrigationInfoList)
  }


  companion object {
    private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()
    private val H: Injector.Helper
    init {
      // This key must match the one used in save and restore, or the bundler is not found.
      BUNDLERS.put("irrigationInfoList", ParcelerBundler<Any>())
      H = Injector.Helper("com.calnerix.fieldnet.view.advisor.schedule.IrrigationSchedulePresenter\$\$Icepick.",BUNDLERS)
    }
  }

}
