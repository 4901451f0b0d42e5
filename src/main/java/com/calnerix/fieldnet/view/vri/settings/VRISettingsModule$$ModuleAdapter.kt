/*
 * Dagger adapter for VRISettingsModule. It declares that the module injects VRISettingsActivity's
 * members, with no static injections or included modules, and it registers one provides binding
 * that maps the IVRISettingsView key to provideVRIPlanSelectView. Each get on that binding calls
 * through to the module instance passed to getBindings.
 */
package com.calnerix.fieldnet.view.vri.settings

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

class `VRISettingsModule$$ModuleAdapter` : ModuleAdapter<VRISettingsModule>(VRISettingsModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {
    /**
     * Registers the module's provider bindings with the group.
     */
    override fun getBindings(map:BindingsGroup, module:VRISettingsModule) {
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.vri.settings.IVRISettingsView", ProvideVRIPlanSelectViewProvidesAdapter(module))
    }

    companion object {
        /**
         * The key has the members/ prefix because the module injects the activity's fields rather
         * than constructing the activity.
         */
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.vri.settings.VRISettingsActivity")
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
        private val INCLUDES = emptyArray<Class<*>>()
    }

    /**
     * Binding backed by VRISettingsModule.provideVRIPlanSelectView().
     */
    class ProvideVRIPlanSelectViewProvidesAdapter(private val module:VRISettingsModule):ProvidesBinding<IVRISettingsView>("com.calnerix.fieldnet.view.vri.settings.IVRISettingsView", true, "com.calnerix.fieldnet.view.vri.settings.VRISettingsModule", "provideVRIPlanSelectView") {
        init {
            setLibrary(false)
        }

        /**
         * Returns the view supplied by the module.
         */
        override fun get():IVRISettingsView {
            return module.provideVRIPlanSelectView()
        }

    }

}
