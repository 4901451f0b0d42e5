/*
 * Dagger 1 adapter for AddEquipmentModule that declares the activity members the module injects,
 * then registers in getBindings a provider binding for IAddEquipmentView whose get delegates to
 * the module's provide method.
 */
package com.calnerix.fieldnet.view.watch.pivot

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

public class `AddEquipmentModule$$ModuleAdapter` : ModuleAdapter<AddEquipmentModule> {
    companion object {
        private val INJECTS: Array<String> = arrayOf("members/com.calnerix.fieldnet.view.watch.pivot.AddEquipmentActivity")
        private val STATIC_INJECTIONS: Array<Class<*>> = emptyArray()
        private val INCLUDES: Array<Class<*>> = emptyArray()
    }
    
    /**
     * The arguments pass the module class and its inject list, with no static injections or
     * includes, and mark the module as not overriding, complete and not a library.
     */
    public constructor() : super(AddEquipmentModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false)
    
    public override fun getBindings(graph: BindingsGroup, module: AddEquipmentModule?) {
        // The key string must equal the key other bindings request for IAddEquipmentView, or the
        // presenter's view dependency cannot be linked.
        graph.contributeProvidesBinding("com.calnerix.fieldnet.view.watch.pivot.IAddEquipmentView", ProvideAddPivotWatchViewProvidesAdapter(module))
    }
    
    public class ProvideAddPivotWatchViewProvidesAdapter : ProvidesBinding<IAddEquipmentView> {
        private val module: AddEquipmentModule?
        
        public constructor(module: AddEquipmentModule?) : super("com.calnerix.fieldnet.view.watch.pivot.IAddEquipmentView", true, "com.calnerix.fieldnet.view.watch.pivot.AddEquipmentModule", "provideAddPivotWatchView") {
            this.module = module
            setLibrary(false)
        }
        
        public override fun get(): IAddEquipmentView {
            // Needs the module instance that getBindings received, and returns the same view
            // object the module was built with.
            return module!!.provideAddPivotWatchView()
        }
    }
}
