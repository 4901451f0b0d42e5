package com.calnerix.fieldnet.view.equipment.settings.barrier

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

/**
 * Builds the launch Intent for BarrierAreaActivity as a chain of steps, so that all six extras the
 * activity requires must be set. The steps follow a fixed order: end, latitude, length, longitude,
 * position, start. Only AllSet offers build. Every step is an inner class writing into the same
 * bundler and intent. The keys match exactly those read when the extras are injected.
 */
class `BarrierAreaActivity$$IntentBuilder`(context: Context) {
  private val bundler: Bundler = Bundler.create()

  private val intent: Intent = Intent(context, BarrierAreaActivity::class.java)

  /**
   * Required.
   */
  fun end(end: String): AfterSettingEnd {
    bundler.put("end", end)
    return AfterSettingEnd()
  }

  inner class AllSet {
    /**
     * Copies everything collected so far into the intent. Calling it again returns the same Intent
     * object.
     */
    fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }

  inner class AfterSettingEnd {
    /**
     * Required.
     */
    fun latitude(latitude: String): AfterSettingLatitude {
      bundler.put("latitude", latitude)
      return AfterSettingLatitude()
    }
  }

  inner class AfterSettingLatitude {
    /**
     * Required.
     */
    fun length(length: String): AfterSettingLength {
      bundler.put("length", length)
      return AfterSettingLength()
    }
  }

  inner class AfterSettingLength {
    /**
     * Required.
     */
    fun longitude(longitude: String): AfterSettingLongitude {
      bundler.put("longitude", longitude)
      return AfterSettingLongitude()
    }
  }

  inner class AfterSettingLongitude {
    /**
     * Required.
     */
    fun position(position: String): AfterSettingPosition {
      bundler.put("position", position)
      return AfterSettingPosition()
    }
  }

  inner class AfterSettingPosition {
    /**
     * Required.
     */
    fun start(start: String): AllSet {
      bundler.put("start", start)
      return AllSet()
    }
  }
}
