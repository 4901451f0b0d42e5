/*
 * Registers SectionalPlansDetailModule's one provides method with Dagger's runtime graph.
 * getBindings adds a single binding under the ISectionalPlansDetailView key, and that binding's
 * get calls provideSectionalPlansEditView on the module instance it was built with. INJECTS ties
 * the module to SectionalPlansDetailActivity's members key, and the module has no static
 * injections or includes.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/** ModuleAdapter for [SectionalPlansDetailModule].  */

class `SectionalPlansDetailModule$$ModuleAdapter` :
        ModuleAdapter<SectionalPlansDetailModule>(SectionalPlansDetailModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {
    /** ProvidesBindings for [SectionalPlansDetailModule].  */
    override fun getBindings(
            map: BindingsGroup,
            module: SectionalPlansDetailModule) {
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.plan.detail.sectional.ISectionalPlansDetailView",
                ProvideSectionalPlansEditViewProvidesAdapter(module))
    }

    /** ProvidesBindings for [SectionalPlansDetailModule].  */
    class ProvideSectionalPlansEditViewProvidesAdapter(private val module: SectionalPlansDetailModule) : ProvidesBinding<ISectionalPlansDetailView>(
            "com.calnerix.fieldnet.view.plan.detail.sectional.ISectionalPlansDetailView", true,
            "com.calnerix.fieldnet.view.plan.detail.sectional.SectionalPlansDetailModule", "provideSectionalPlansEditView") {

        init {
            setLibrary(false)
        }

        override fun get(): ISectionalPlansDetailView {
            // Each call goes back to the module, which returns the same view object it was
            // constructed with.
            return module.provideSectionalPlansEditView()
        }

    }

    companion object {

        private val INJECTS = arrayOf(
                "members/com.calnerix.fieldnet.view.plan.detail.sectional.SectionalPlansDetailActivity"
        )
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
        private val INCLUDES = emptyArray<Class<*>>()
    }
}
