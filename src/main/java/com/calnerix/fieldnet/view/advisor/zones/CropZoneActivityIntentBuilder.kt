/*
 * Builds the Intent that launches `CropZoneActivity`. `equipmentId` is the only step and returns
 * `AllSet`, so `build` is reachable only after that extra has been put. `build` copies the bundled
 * extras into the intent.
 */
package com.calnerix.fieldnet.view.advisor.zones

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

public class `CropZoneActivity$$IntentBuilder`(context: Context) {
  private val intent: Intent
  private val bundler: Bundler

  init {
    bundler = Bundler.create()
    intent = Intent(context, CropZoneActivity::class.java)
  }

  public fun equipmentId(equipmentId: kotlin.Int?): AllSet {
    bundler.put("equipmentId", equipmentId)
    return AllSet()
  }

  public inner class AllSet() {
    public fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent;
    }
  }

}
