/*
 * Builds CropZonePresenter instances for Dagger's linker. attach looks up the bindings for the
 * view, the field service and BasePresenter's member injection. get builds the presenter from the
 * first two and then injects the inherited members. attach must run before any other method,
 * because the others dereference its fields with !!.
 */
package com.calnerix.fieldnet.view.advisor.zones

import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

/**
 * ClassInjector for CropZonePresenter
 */
@Suppress("UNCHECKED_CAST")
class `CropZonePresenter$$InjectAdapter` : Binding<CropZonePresenter>("com.calnerix.fieldnet.view.advisor.zones.CropZonePresenter", "members/com.calnerix.fieldnet.view.advisor.zones.CropZonePresenter", true, CropZonePresenter::class.java) {
    private var view: Binding<ICropZoneView>? = null
    private var service: Binding<FieldService>? = null
    private var supertype: Binding<BasePresenter>? = null

    override fun attach(linker: Linker) {
        view = linker.requestBinding("com.calnerix.fieldnet.view.advisor.zones.ICropZoneView",
                CropZonePresenter::class.java, javaClass.classLoader) as Binding<ICropZoneView>?
        service = linker.requestBinding("com.calnerix.fieldnet.data.service.FieldService",
                CropZonePresenter::class.java, javaClass.classLoader) as Binding<FieldService>?
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter",
                CropZonePresenter::class.java, javaClass.classLoader, false, true) as Binding<BasePresenter>?
    }

    /**
     * Constructor inputs go in getBindings, and the superclass member injector goes in
     * injectMembersBindings.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(view!!)
        getBindings.add(service!!)
        injectMembersBindings.add(supertype!!)
    }

    override fun get(): CropZonePresenter {
        val result = CropZonePresenter(view!!.get(), service!!.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: CropZonePresenter) {
        supertype!!.injectMembers(`object`)
    }
}
