/*
 * Describes VRIPlanEditModule to Dagger's object graph. It names VRIPlanEditActivity as the
 * injection target and registers one provider that hands out the module's IVRIPlanEditView. The
 * companion arrays feed the ModuleAdapter constructor. getBindings then contributes that provider
 * under the interface's key, and each get() call delegates to the module instance.
 */
package com.calnerix.fieldnet.view.vri.edit

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * A manifest of {@link VRIPlanEditModule}.
 */
class `VRIPlanEditModule$$ModuleAdapter` : ModuleAdapter<VRIPlanEditModule>(`VRIPlanEditModule$$ModuleAdapter`.Companion.MODULE,
        `VRIPlanEditModule$$ModuleAdapter`.Companion.INJECTS, `VRIPlanEditModule$$ModuleAdapter`.Companion.STATIC_INJECTIONS,
        false, `VRIPlanEditModule$$ModuleAdapter`.Companion.INCLUDES, true, false) {

    override fun getBindings(graph: BindingsGroup, module: VRIPlanEditModule) {
        // This key string must match the one the presenter's adapter requests for its view, or
        // that lookup finds no binding.
        graph.contributeProvidesBinding("com.calnerix.fieldnet.view.vri.edit.IVRIPlanEditView",
                ProvideVRIPlanEditViewProvidesAdapter(module))
    }

    /**
     * Indicates that {@link VRIPlanEditModule#provideVRIPlanEditView()} can be injected.
     */
    class ProvideVRIPlanEditViewProvidesAdapter(private val module: VRIPlanEditModule) : ProvidesBinding<IVRIPlanEditView>("com.calnerix.fieldnet.view.vri.edit.IVRIPlanEditView", true, "com.calnerix.fieldnet.view.vri.edit.VRIPlanEditModule", "provideVRIPlanEditView") {

        init {
            setLibrary(false)
        }

        override fun get(): IVRIPlanEditView {
            return module.provideVRIPlanEditView()
        }
    }

    companion object {
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.vri.edit.VRIPlanEditActivity")

        private val STATIC_INJECTIONS = emptyArray<Class<*>>()

        private val INCLUDES = emptyArray<Class<*>>()

        private val MODULE = VRIPlanEditModule::class.java
    }
}
