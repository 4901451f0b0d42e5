/*
 * Adapter that registers CenterPointModule with the Dagger runtime. INJECTS names the activity's
 * members key, and there are no static injections or included modules. getBindings contributes one
 * provides binding keyed by the ICenterPointView class name, and its get calls the module's
 * provide method each time.
 */
package com.calnerix.fieldnet.view.equipment.settings.center

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

public class `CenterPointModule$$ModuleAdapter` : ModuleAdapter<CenterPointModule>(com.calnerix.fieldnet.view.equipment.settings.center.CenterPointModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {
    /**
     * A binding for {@link CenterPointModule#provideCenterPointView() provideCenterPointView()}.
     */
    class ProvideCenterPointViewProvidesAdapter(private val module: CenterPointModule) : ProvidesBinding<ICenterPointView>("com.calnerix.fieldnet.view.equipment.settings.center.ICenterPointView", true, "com.calnerix.fieldnet.view.equipment.settings.center.CenterPointModule", "provideCenterPointView") {
        init {
            // Marks this binding as not a library binding.
            setLibrary(false)
        }

        override public fun get(): ICenterPointView {
            return module.provideCenterPointView()
        }
        
    }
    companion object {
        private val INJECTS: Array<String> = arrayOf(
            "members/com.calnerix.fieldnet.view.equipment.settings.center.CenterPointActivity"
        )
        private val STATIC_INJECTIONS: Array<Class<*>> = arrayOf()
        private val INCLUDES: Array<Class<*>> = arrayOf()
    }
    override public fun getBindings(map: BindingsGroup, module: CenterPointModule) {
        // The key must match the one the presenter's ICenterPointView dependency resolves to;
        // otherwise the view cannot be supplied.
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.equipment.settings.center.ICenterPointView", ProvideCenterPointViewProvidesAdapter(module))
    }
}
