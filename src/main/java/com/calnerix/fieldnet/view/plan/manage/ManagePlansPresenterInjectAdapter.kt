/*
 * Builds ManagePlansPresenter for the dependency graph. attach asks the linker for the view, the
 * service and BasePresenter's members binding. getDependencies reports the first two as
 * constructor needs and the third as a members-injection need. get then constructs the presenter
 * and runs members injection on it. attach must finish before get or injectMembers is called,
 * since both read its lateinit fields.
 */
package com.calnerix.fieldnet.view.plan.manage

import com.calnerix.fieldnet.data.service.PlanService
import com.calnerix.fieldnet.view.BasePresenter

import dagger.internal.Binding
import dagger.internal.Linker

class `ManagePlansPresenter$$InjectAdapter` : Binding<ManagePlansPresenter>("com.calnerix.fieldnet.view.plan.manage.ManagePlansPresenter", "members/com.calnerix.fieldnet.view.plan.manage.ManagePlansPresenter", false, com.calnerix.fieldnet.view.plan.manage.ManagePlansPresenter::class.java) {
    private lateinit var view: Binding<com.calnerix.fieldnet.view.plan.manage.IManagePlansView>
    private lateinit var service: Binding<PlanService>
    private lateinit var supertype: Binding<BasePresenter>

    override fun attach(linker: Linker) {
        // A null from requestBinding ends attach at this point, and the fields after it are left
        // unassigned.
        this.view = linker.requestBinding("com.calnerix.fieldnet.view.plan.manage.IManagePlansView", com.calnerix.fieldnet.view.plan.manage.ManagePlansPresenter::class.java, javaClass.classLoader) as Binding<com.calnerix.fieldnet.view.plan.manage.IManagePlansView>? ?: return
        this.service = linker.requestBinding("com.calnerix.fieldnet.data.service.PlanService", com.calnerix.fieldnet.view.plan.manage.ManagePlansPresenter::class.java, javaClass.classLoader) as Binding<PlanService>? ?: return
        // The key with the members/ prefix names BasePresenter's members-injection binding, which
        // injectMembers uses.
        this.supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", com.calnerix.fieldnet.view.plan.manage.ManagePlansPresenter::class.java, javaClass.classLoader, false, true) as Binding<BasePresenter>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(this.view)
        getBindings.add(this.service)
        injectMembersBindings.add(this.supertype)
    }

    override fun get(): com.calnerix.fieldnet.view.plan.manage.ManagePlansPresenter {
        return com.calnerix.fieldnet.view.plan.manage.ManagePlansPresenter(this.view.get(), this.service.get()).also { injectMembers(it) }
    }

    override fun injectMembers(`object`: com.calnerix.fieldnet.view.plan.manage.ManagePlansPresenter) {
        // Only the supertype's members are injected here; the presenter's own dependencies come
        // through the constructor in get.
        this.supertype.injectMembers(`object`)
    }
}
