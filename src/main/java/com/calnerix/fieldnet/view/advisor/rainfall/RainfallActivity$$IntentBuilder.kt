/*
 * Builds the Intent that opens RainfallActivity. equipmentId returns AllSet, so build can only be
 * reached after the id is in the bundle. build copies that bundle into the Intent and returns the
 * same Intent object each time.
 */
package com.calnerix.fieldnet.view.advisor.rainfall

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `RainfallActivity$$IntentBuilder` {
  private val intent: Intent
  private val bundler: Bundler = Bundler.create()

  constructor(context: Context) {
    intent = Intent(context, RainfallActivity::class.java)
  }

  fun equipmentId(equipmentId: Int): AllSet {
    bundler.put("equipmentId", equipmentId)
    return AllSet()
  }

  inner class AllSet {
    fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }
}
