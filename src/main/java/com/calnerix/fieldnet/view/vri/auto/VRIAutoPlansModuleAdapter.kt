/*
 * Registers the module's one provided binding with Dagger's graph. getBindings wraps the module
 * instance in ProvideVRIAutoPlansViewProvidesAdapter, whose get delegates to
 * provideVRIAutoPlansView. The companion arrays declare the injectable members key and leave
 * static injections and includes empty.
 */
package com.calnerix.fieldnet.view.vri.auto

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * Dagger adapter describing the injects and provided bindings of [VRIAutoPlansModule].
 */
// Arguments after INCLUDES: overrides = false, complete = true, library = false
class `VRIAutoPlansModule$$ModuleAdapter` : ModuleAdapter<VRIAutoPlansModule>(VRIAutoPlansModule::class.java,
    INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false
) {
	/**
	 * Binding for [IVRIAutoPlansView], supplied by [VRIAutoPlansModule.provideVRIAutoPlansView].
	 */
    class ProvideVRIAutoPlansViewProvidesAdapter(private val module: VRIAutoPlansModule) : ProvidesBinding<IVRIAutoPlansView>(
        "com.calnerix.fieldnet.view.vri.auto.IVRIAutoPlansView", true,
        "com.calnerix.fieldnet.view.vri.auto.VRIAutoPlansModule", "provideVRIAutoPlansView"
    ) {
        init {
            setLibrary(false)
        }

        override fun get(): IVRIAutoPlansView {
            return module.provideVRIAutoPlansView()
        }
    }
    companion object {
        /**
         * This members key lets the graph inject the fields of VRIAutoPlansActivity.
         */
        private val INJECTS = arrayOf<String>(

                "members/com.calnerix.fieldnet.view.vri.auto.VRIAutoPlansActivity"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(
        )
    }

    override fun getBindings(map: BindingsGroup, module: VRIAutoPlansModule) {
        // The key string must equal the one the presenter's inject adapter requests for its view
        // parameter, or that request finds no binding.
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.vri.auto.IVRIAutoPlansView",     ProvideVRIAutoPlansViewProvidesAdapter(module))
    }
}
