/*
 * A Dagger binding that builds `ZoneDetailPresenter`. `attach` resolves the view and service
 * bindings and the member-injection binding of `BasePresenter` through the linker.
 * `getDependencies` reports these bindings, and `get` constructs the presenter from them and then
 * runs member injection. `attach` must run before the other methods, since every binding field is
 * lateinit.
 */
package com.calnerix.fieldnet.view.advisor.zones.details

import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

/** Dagger binding that creates and injects [ZoneDetailPresenter]. */
class `ZoneDetailPresenter$$InjectAdapter` : Binding<ZoneDetailPresenter>(
        "com.calnerix.fieldnet.view.advisor.zones.details.ZoneDetailPresenter",
        "members/com.calnerix.fieldnet.view.advisor.zones.details.ZoneDetailPresenter", true,
        ZoneDetailPresenter::class.java) {

    private lateinit var view: Binding<IZoneDetailView>
    private lateinit var service: Binding<FieldService>
    private lateinit var supertype: Binding<BasePresenter>

    override fun attach(linker: Linker?) {
        // If the linker is null or yields no binding, this returns early and the remaining fields
        // stay unset.
        view = linker?.requestBinding("com.calnerix.fieldnet.view.advisor.zones.details.IZoneDetailView",
                ZoneDetailPresenter::class.java, javaClass.classLoader) as Binding<IZoneDetailView>? ?: return
        service = linker?.requestBinding("com.calnerix.fieldnet.data.service.FieldService",
                ZoneDetailPresenter::class.java, javaClass.classLoader) as Binding<FieldService>? ?: return
        // The "members/" key requests only field injection for the superclass, not a way to
        // construct it.
        supertype =
                linker!!.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter",
                        ZoneDetailPresenter::class.java, javaClass.classLoader, false,
                        true) as Binding<BasePresenter>? ?: return
    }

    /**
     * The view and service go in the get set because construction needs them. The supertype goes
     * in the members set because it is used only for injection.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>?) {
        getBindings!!.add(view)
        getBindings.add(service)
        injectMembersBindings!!.add(supertype)
    }

    override fun get() = ZoneDetailPresenter(view.get(), service.get()).let {
        injectMembers(it)
        return@let it
    }

    /**
     * The presenter's own dependencies arrive through the constructor, so only the base class
     * members are injected here.
     */
    override fun injectMembers(presenter: ZoneDetailPresenter?) {
        supertype.injectMembers(presenter)
    }

}
