/*
 * Builds the Intent that starts VRISettingsActivity. The caller must supply equipmentId first,
 * because only the returned AllSet exposes build, which copies the bundled extras onto the intent.
 */
package com.calnerix.fieldnet.view.vri.settings

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `VRISettingsActivity$$IntentBuilder`(context:Context) { 

  private val bundler:Bundler = Bundler.create()

  private val intent:Intent = Intent(context, VRISettingsActivity::class.java)

  fun equipmentId(equipmentId:Integer):AllSet {
    bundler.put("equipmentId", equipmentId)
    return AllSet()
  }

  inner class AllSet { 

    fun build():Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }
}
