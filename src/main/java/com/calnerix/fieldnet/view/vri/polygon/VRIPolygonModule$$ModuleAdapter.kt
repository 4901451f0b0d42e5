/*
 * Registers VRIPolygonModule with the Dagger 1 runtime: VRIPolygonActivity is the only injection
 * target, and one provides binding under the IVRIPolygonView key returns the module's view.
 */
package com.calnerix.fieldnet.view.vri.polygon

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * The companion's arrays go to the base constructor together with overrides false, complete true
 * and library false.
 */
class `VRIPolygonModule$$ModuleAdapter` : ModuleAdapter<VRIPolygonModule>(VRIPolygonModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {

    override fun getBindings(map: BindingsGroup, module: VRIPolygonModule) {
        // Requests for IVRIPolygonView in this graph are matched by this fully qualified name.
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.vri.polygon.IVRIPolygonView", ProvideVRIPolygonViewProvidesAdapter(module))
    }

    class ProvideVRIPolygonViewProvidesAdapter(private val module: VRIPolygonModule) : ProvidesBinding<IVRIPolygonView>("com.calnerix.fieldnet.view.vri.polygon.IVRIPolygonView", true, "com.calnerix.fieldnet.view.vri.polygon.VRIPolygonModule", "provideVRIPolygonView") {
        init {
            setLibrary(false)
        }

        /**
         * Delegates on every call, so the view handed out is always the one the module was built
         * with.
         */
        override fun get(): IVRIPolygonView = module.provideVRIPolygonView()
    }

    companion object {
        /**
         * VRIPolygonActivity is injected by members key, its fields filled after the system
         * creates it.
         */
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.vri.polygon.VRIPolygonActivity")
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
        private val INCLUDES = emptyArray<Class<*>>()
    }
}
