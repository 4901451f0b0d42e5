/*
 * Creates the singleton AvailableWaterPresenter for the Dagger graph by constructor injection.
 * attach looks up bindings for IAvailableWaterView, FieldService and the BasePresenter members by
 * key. getDependencies lists the first two as get dependencies, because get needs them to call the
 * constructor, and the supertype as a member-injection dependency. get then builds the presenter
 * and lets BasePresenter's binding fill its inherited fields.
 */
package com.calnerix.fieldnet.view.advisor.zones.water

import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

class `AvailableWaterPresenter$$InjectAdapter` : Binding<AvailableWaterPresenter>("com.calnerix.fieldnet.view.advisor.zones.water.AvailableWaterPresenter", "members/com.calnerix.fieldnet.view.advisor.zones.water.AvailableWaterPresenter", true, AvailableWaterPresenter::class.java) {
    private var view: Binding<IAvailableWaterView>? = null
    private var service: Binding<FieldService>? = null
    private var supertype: Binding<BasePresenter>? = null

    override fun attach(linker: Linker) {
        view = linker.requestBinding("com.calnerix.fieldnet.view.advisor.zones.water.IAvailableWaterView", AvailableWaterPresenter::class.java, javaClass.classLoader) as Binding<IAvailableWaterView>?
        service = linker.requestBinding("com.calnerix.fieldnet.data.service.FieldService", AvailableWaterPresenter::class.java, javaClass.classLoader) as Binding<FieldService>?
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", AvailableWaterPresenter::class.java, javaClass.classLoader, false, true) as Binding<BasePresenter>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        getBindings.add(view)
        getBindings.add(service)
        injectMembersBindings.add(supertype)
    }

    override fun get(): AvailableWaterPresenter {
        val result = AvailableWaterPresenter(view!!.get(), service!!.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: AvailableWaterPresenter) {
        // The presenter has no injected fields of its own, so only the BasePresenter members are
        // filled.
        supertype!!.injectMembers(`object`)
    }
}
