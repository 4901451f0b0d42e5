/*
 * Builds SectionalPlansDetailPresenter instances for Dagger's runtime linker. attach resolves
 * bindings for the view, the service and BasePresenter's members, and getDependencies reports them
 * to the linker. get then builds the presenter from the first two bindings and injects the
 * inherited members. attach must run before get or injectMembers, because both dereference the
 * fields with !!.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional

import com.calnerix.fieldnet.data.service.SectionPlansService
import com.calnerix.fieldnet.view.BasePresenter

import dagger.internal.Binding
import dagger.internal.Linker

// Dagger loads this adapter by the generated "$$InjectAdapter" class name.
class `SectionalPlansDetailPresenter$$InjectAdapter`
    : Binding<SectionalPlansDetailPresenter>("com.calnerix.fieldnet.view.plan.detail.sectional.SectionalPlansDetailPresenter", "members/com.calnerix.fieldnet.view.plan.detail.sectional.SectionalPlansDetailPresenter", false,
    SectionalPlansDetailPresenter::class.java) {
    // These stay null until attach fills them.
    private var view: Binding<ISectionalPlansDetailView>? = null
    private var service: Binding<SectionPlansService>? = null
    private var supertype: Binding<BasePresenter>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        view = linker.requestBinding("com.calnerix.fieldnet.view.plan.detail.sectional.ISectionalPlansDetailView", SectionalPlansDetailPresenter::class.java, javaClass.classLoader) as Binding<ISectionalPlansDetailView>?
        service = linker.requestBinding("com.calnerix.fieldnet.data.service.SectionPlansService", SectionalPlansDetailPresenter::class.java, javaClass.classLoader) as Binding<SectionPlansService>?
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", SectionalPlansDetailPresenter::class.java, javaClass.classLoader, false, true) as Binding<BasePresenter>?
    }

    // Constructor inputs go into the first set and the supertype's member binding into the second.
    override fun getDependencies(injectMembers: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembers.add(view)
        injectMembers.add(service)
        injectMembersBindings.add(supertype)
    }

    override fun get(): SectionalPlansDetailPresenter {
        // Injecting members right after construction means the presenter is never returned with
        // its BasePresenter members still unset.
        val result = SectionalPlansDetailPresenter(view!!.get(), service!!.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: SectionalPlansDetailPresenter) {
        // Only the supertype binding injects members, so any members come from BasePresenter.
        supertype!!.injectMembers(`object`)
    }
}
