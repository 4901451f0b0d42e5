/*
 * Dagger 1 binding that constructs AddEquipmentPresenter. In attach it resolves bindings for the
 * view, the service and the BasePresenter members. getDependencies reports those bindings to the
 * graph. get then calls the constructor with the resolved view and service and runs member
 * injection. attach must run before get or injectMembers, because the binding fields stay null
 * until then.
 */
package com.calnerix.fieldnet.view.watch.pivot

import com.calnerix.fieldnet.data.service.AddEquipmentService
import com.calnerix.fieldnet.view.BasePresenter

import dagger.internal.Binding
import dagger.internal.Linker

public class `AddEquipmentPresenter$$InjectAdapter` : Binding<AddEquipmentPresenter> {
    private var view: Binding<IAddEquipmentView>? = null
    private var service: Binding<AddEquipmentService>? = null
    private var supertype: Binding<BasePresenter>? = null
    
    public constructor() : super("com.calnerix.fieldnet.view.watch.pivot.AddEquipmentPresenter", "members/com.calnerix.fieldnet.view.watch.pivot.AddEquipmentPresenter", true, AddEquipmentPresenter::class.java) {
    }
    
    @Suppress("UNCHECKED_CAST")
    public override fun attach(linker: Linker?) {
        // The keys request IAddEquipmentView and AddEquipmentService by name, plus a members-only
        // binding for BasePresenter that is used to inject inherited fields.
        view = linker!!.requestBinding("com.calnerix.fieldnet.view.watch.pivot.IAddEquipmentView", AddEquipmentPresenter::class.java, javaClass.getClassLoader()) as Binding<IAddEquipmentView>?
        service = linker.requestBinding("com.calnerix.fieldnet.data.service.AddEquipmentService", AddEquipmentPresenter::class.java, javaClass.getClassLoader()) as Binding<AddEquipmentService>?
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", AddEquipmentPresenter::class.java, javaClass.getClassLoader(), false, true) as Binding<BasePresenter>?
    }
    
    public override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
        getBindings!!.add(view)
        getBindings.add(service)
        injectMembersBindings!!.add(supertype)
    }
    
    /**
     * Constructor injection comes first and member injection second, so BasePresenter's fields are
     * filled on the new instance before it is returned.
     */
    public override fun get(): AddEquipmentPresenter? {
        val result = AddEquipmentPresenter(view!!.get(), service!!.get())
        injectMembers(result)
        return result
    }
    
    public override fun injectMembers(presenter: AddEquipmentPresenter?) {
        // Only the supertype's members are injected, through the BasePresenter members binding.
        supertype!!.injectMembers(presenter)
    }
}
