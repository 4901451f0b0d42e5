/*
 * Registers the binding that FieldListModule provides with Dagger. getBindings adds, under the
 * IFieldListView key, a ProvidesBinding that calls provideFieldListView on the given module
 * instance. The constructor arguments pass the module's injects list and its empty
 * static-injection and include arrays to ModuleAdapter.
 */
package com.calnerix.fieldnet.view.field

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * Dagger module adapter that contributes the bindings of [FieldListModule].
 */
@SuppressWarnings("ALL")
class `FieldListModule$$ModuleAdapter` : ModuleAdapter<FieldListModule>(
        FieldListModule::class.java,
        INJECTS,
        STATIC_INJECTIONS,
        false,
        INCLUDES,
        true,
        false
) {
    override fun getBindings(map: BindingsGroup, module: FieldListModule) {
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.field.IFieldListView",
                ProvideFieldListViewProvidesAdapter(module))
    }

    /**
     * A [ProvidesBinding] which implements [FieldListModule.provideFieldListView].
     */
    class ProvideFieldListViewProvidesAdapter(private val module: FieldListModule) : ProvidesBinding<IFieldListView>("com.calnerix.fieldnet.view.field.IFieldListView", true, "com.calnerix.fieldnet.view.field.FieldListModule", "provideFieldListView") {

        /**
         * Marks this binding as not being a library binding.
         */
        init {
            setLibrary(false)
        }

        override fun get(): IFieldListView {
            return module.provideFieldListView()
        }
    }

    companion object {
        /**
         * Members keys of the classes listed in the module's injects.
         */
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.field.FieldListActivity")

        /**
         * Both arrays are empty because the module declares no static injections and no includes.
         */
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)

        /**
         * The includes of [FieldListModule].
         */
        private val INCLUDES = arrayOfNulls<Class<*>>(0)
    }
}
