/*
 * Registers OfflineTransferModule with the Dagger 1 runtime: OfflineTransferActivity is the only
 * injection target, and one provides binding under the IOfflineTransferView key returns the
 * module's view.
 */
package com.calnerix.fieldnet.view.transfer

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * Same construction as the other module adapters: the companion's key arrays with overrides false,
 * complete true and library false.
 */
class `OfflineTransferModule$$ModuleAdapter` : ModuleAdapter<OfflineTransferModule>(OfflineTransferModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {

    override fun getBindings(map: BindingsGroup, module: OfflineTransferModule) {
        // An IOfflineTransferView requested in this graph resolves by this fully qualified key to
        // the module's view.
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.transfer.IOfflineTransferView", ProvideOfflineTransferViewProvidesAdapter(module))
    }

    class ProvideOfflineTransferViewProvidesAdapter(private val module: OfflineTransferModule) : ProvidesBinding<IOfflineTransferView>("com.calnerix.fieldnet.view.transfer.IOfflineTransferView", true, "com.calnerix.fieldnet.view.transfer.OfflineTransferModule", "provideOfflineTransferView") {
        init {
            setLibrary(false)
        }

        override fun get(): IOfflineTransferView = module.provideOfflineTransferView()
    }

    companion object {
        /**
         * The members/ key lets the runtime fill OfflineTransferActivity's injected fields on an
         * instance the system created.
         */
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.transfer.OfflineTransferActivity")
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
        private val INCLUDES = emptyArray<Class<*>>()
    }
}
