/*
 * Registers how `CropZoneModule` supplies `ICropZoneView`. The adapter lists the activity's
 * members key as its injectable type and has no static injections or includes.
 */
package com.calnerix.fieldnet.view.advisor.zones

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

public class `CropZoneModule$$ModuleAdapter` : ModuleAdapter<CropZoneModule> {

  private companion object {
    private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.advisor.zones.CropZoneActivity")
    private val STATIC_INJECTIONS = arrayOf<Class<*>>()
    private val INCLUDES = arrayOf<Class<*>>()
  }

  public constructor() : super(CropZoneModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false)

  override fun getBindings(map: BindingsGroup?, module: CropZoneModule?) {
    // The binding key is the interface name, so any request for `ICropZoneView` in this graph
    // resolves to the module's view.
    map!!.contributeProvidesBinding("com.calnerix.fieldnet.view.advisor.zones.ICropZoneView", ProvideCropZoneViewProvidesAdapter(module!!))
  }

  public class ProvideCropZoneViewProvidesAdapter(private val module: CropZoneModule) : ProvidesBinding<ICropZoneView>("com.calnerix.fieldnet.view.advisor.zones.ICropZoneView", true, "com.calnerix.fieldnet.view.advisor.zones.CropZoneModule", "provideCropZoneView") {

    init {
      setLibrary(false)
    }

    override fun get(): ICropZoneView? {
      return module.provideCropZoneView()
    }
  }
}
