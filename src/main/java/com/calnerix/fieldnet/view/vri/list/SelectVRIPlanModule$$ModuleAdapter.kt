/*
 * Registers SelectVRIPlanModule's single provision with the Dagger 1 graph. INJECTS lists the
 * activity's members key as an allowed injection target, and no static injections or included
 * modules are declared. getBindings adds one binding under the ISelectVRIPlan key, and that
 * binding calls provideVRIPlanListView on the module instance.
 */
package com.calnerix.fieldnet.view.vri.list

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

class `SelectVRIPlanModule$$ModuleAdapter` : ModuleAdapter<SelectVRIPlanModule>(SelectVRIPlanModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {
    companion object {

        private val INJECTS = arrayOf(
                "members/com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity")
        private val STATIC_INJECTIONS: Array<Class<out Any>> = arrayOf(

        )
        private val INCLUDES: Array<Class<out Any>> = arrayOf(

        )
    }

    override fun getBindings(map: BindingsGroup, module: SelectVRIPlanModule) {
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.vri.list.ISelectVRIPlan", ProvideVRIPlanListViewProvidesAdapter(module))
    }

    class ProvideVRIPlanListViewProvidesAdapter(private val module: SelectVRIPlanModule) : ProvidesBinding<com.calnerix.fieldnet.view.vri.list.ISelectVRIPlan>("com.calnerix.fieldnet.view.vri.list.ISelectVRIPlan", true, "com.calnerix.fieldnet.view.vri.list.SelectVRIPlanModule", "provideVRIPlanListView") {
        init {
            setLibrary(false)
        }

        override fun get(): com.calnerix.fieldnet.view.vri.list.ISelectVRIPlan {
            return module.provideVRIPlanListView()
        }
    }
}
