/*
 * Lets Dagger build and inject RainfallPresenter. attach asks the Linker for the IRainfallView and
 * FieldService bindings plus BasePresenter's members binding. getDependencies reports those
 * bindings, and get constructs the presenter from the two resolved values and then injects
 * inherited members. attach must run before get or injectMembers: the bindings stay null until
 * then, and the !! assertions would throw.
 */
package com.calnerix.fieldnet.view.advisor.rainfall

import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.view.BasePresenter

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * A manifest of `@Provides`, `@Inject`-annotated constructors and members.
 */
class `RainfallPresenter$$InjectAdapter` : Binding<RainfallPresenter>("com.calnerix.fieldnet.view.advisor.rainfall.RainfallPresenter", "members/com.calnerix.fieldnet.view.advisor.rainfall.RainfallPresenter", true, RainfallPresenter::class.java) {
    private var view: Binding<IRainfallView>? = null
    private var service: Binding<FieldService>? = null
    private var supertype: Binding<BasePresenter>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        view = linker.requestBinding("com.calnerix.fieldnet.view.advisor.rainfall.IRainfallView", RainfallPresenter::class.java, javaClass.classLoader) as Binding<IRainfallView>?
        service = linker.requestBinding("com.calnerix.fieldnet.data.service.FieldService", RainfallPresenter::class.java, javaClass.classLoader) as Binding<FieldService>?
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", RainfallPresenter::class.java, javaClass.classLoader, false, true) as Binding<BasePresenter>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        getBindings.add(view)
        getBindings.add(service)
        // The supertype goes in the members set, not the get set, because only its fields are
        // injected; no BasePresenter instance is ever built from it.
        injectMembersBindings.add(supertype)
    }

    override fun get(): RainfallPresenter {
        val result = RainfallPresenter(view!!.get(), service!!.get())
        // The constructor arguments do not fill BasePresenter's injected members, so those are
        // added after construction.
        injectMembers(result)
        return result
    }

    override fun injectMembers(presenter: RainfallPresenter) {
        supertype!!.injectMembers(presenter)
    }
}
