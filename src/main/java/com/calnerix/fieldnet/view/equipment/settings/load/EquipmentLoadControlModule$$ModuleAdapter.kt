/*
 * Registers the module's single provider with the binding graph. getBindings adds one binding
 * keyed by the IEquipmentLoadControlView type name. That binding's get calls
 * provideEquipmentLoadControlView, so the view given to EquipmentLoadControlModule is what the
 * presenter receives. INJECTS lists only the Activity's members key, and no static injections or
 * includes are declared.
 */
package com.calnerix.fieldnet.view.equipment.settings.load

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

class `EquipmentLoadControlModule$$ModuleAdapter` : ModuleAdapter<EquipmentLoadControlModule>(
        EquipmentLoadControlModule::class.java,
        INJECTS,
        STATIC_INJECTIONS,
        false,
        INCLUDES,
        true,
        false
) {

  override fun getBindings(
      group: BindingsGroup, module: EquipmentLoadControlModule
  ) {
    group.contributeProvidesBinding("com.calnerix.fieldnet.view.equipment.settings.load.IEquipmentLoadControlView", ProvideEquipmentLoadControlViewProvidesAdapter(module))
  }

  class ProvideEquipmentLoadControlViewProvidesAdapter : ProvidesBinding<IEquipmentLoadControlView> {

    private val module : EquipmentLoadControlModule

    constructor(module : EquipmentLoadControlModule) : super("com.calnerix.fieldnet.view.equipment.settings.load.IEquipmentLoadControlView", true, "com.calnerix.fieldnet.view.equipment.settings.load.EquipmentLoadControlModule", "provideEquipmentLoadControlView") {
      this.module = module
      setLibrary(false)
    }

    override fun get(): IEquipmentLoadControlView {
      return module.provideEquipmentLoadControlView()
    }
  }

  companion object {
    private val INJECTS : Array<String>
    private val STATIC_INJECTIONS : Array<Class<*>>
    private val INCLUDES : Array<Class<*>>

    init {
      INJECTS=arrayOf("members/com.calnerix.fieldnet.view.equipment.settings.load.EquipmentLoadControlActivity")
      STATIC_INJECTIONS=arrayOf()
      INCLUDES= arrayOf()
    }
  }

}
