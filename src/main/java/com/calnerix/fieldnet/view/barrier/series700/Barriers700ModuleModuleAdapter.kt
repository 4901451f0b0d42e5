package com.calnerix.fieldnet.view.barrier.series700

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

// Dagger loads this adapter by its generated class name.
class `Barriers700Module$$ModuleAdapter`  :
        ModuleAdapter<Barriers700Module>(Barriers700Module::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {

  /**
   * Provides bindings that will be included in the object graph.
   */
  override fun getBindings(graph: BindingsGroup, module: Barriers700Module) { graph.contributeProvidesBinding("com.calnerix.fieldnet.view.barrier.series700.IBarriers700View", ProvideBarriersViewProvidesAdapter(module)) }

  /**
   * Returns all classes that may be injected using this module's
   * {@link dagger.ObjectGraph#inject inject} method.
   */
  companion object {
    private val INJECTS  = arrayOf(
    "members/com.calnerix.fieldnet.view.barrier.series700.Barriers700Activity"    )

    /**
     * Returns all modules included transitively from this module that declare static
     * injection points.
     */
    private val STATIC_INJECTIONS  = emptyArray<Class<*>>()

    /**
     * Returns any modules whose bindings are required to build this module's bindings.
     */
    private val INCLUDES  = emptyArray<Class<*>>()
  }

  class ProvideBarriersViewProvidesAdapter     (private val module: Barriers700Module)     :
          ProvidesBinding<IBarriers700View>("com.calnerix.fieldnet.view.barrier.series700.IBarriers700View", true, "com.calnerix.fieldnet.view.barrier.series700.Barriers700Module", "provideBarriersView") {

    init {
        setLibrary(false)
    }

    override fun get() = module.provideBarriersView()
  }
}
