/*
 * Lets Dagger build AdvancedPlanDetailPresenter. attach looks up bindings for the view, the
 * service and BasePresenter's members, getDependencies reports them, and get builds the presenter
 * from the first two and then injects the superclass members. attach must complete before get or
 * injectMembers run, because the lateinit fields are only set there.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.calnerix.fieldnet.data.service.AdvancedPlansService
import com.calnerix.fieldnet.view.BasePresenter

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Inject adapter for [AdvancedPlanDetailPresenter]; Dagger finds it by its class name.
 */
class `AdvancedPlanDetailPresenter$$InjectAdapter` : Binding<AdvancedPlanDetailPresenter>(
    "com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailPresenter",
    "members/com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailPresenter",
    false,
    AdvancedPlanDetailPresenter::class.java) {
    private lateinit var view: Binding<IAdvancedPlanDetailView>
    private lateinit var service: Binding<AdvancedPlansService>
    private lateinit var supertype: Binding<BasePresenter>

    override fun attach(linker: Linker) {
        // When the linker returns null, attach returns early and the remaining fields stay unset.
        view = linker.requestBinding("com.calnerix.fieldnet.view.plan.detail.advanced.IAdvancedPlanDetailView",
            AdvancedPlanDetailPresenter::class.java, javaClass.classLoader) as Binding<IAdvancedPlanDetailView>? ?: return
        service = linker.requestBinding("com.calnerix.fieldnet.data.service.AdvancedPlansService",
            AdvancedPlanDetailPresenter::class.java,
            javaClass.classLoader) as Binding<AdvancedPlansService>? ?: return
        // Binds BasePresenter's members, so fields it declares are filled on each presenter built
        // here.
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter",
            AdvancedPlanDetailPresenter::class.java,
            javaClass.classLoader, false, true) as Binding<BasePresenter>? ?: return
    }

    /**
     * view and service are needed to construct the presenter, while supertype only fills fields
     * afterwards, hence the two sets.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(view)
        getBindings.add(service)
        injectMembersBindings.add(supertype)
    }

    /**
     * The constructor arguments come from the bindings, and the superclass fields are injected
     * before the presenter is returned.
     */
    override fun get(): AdvancedPlanDetailPresenter {
        val result = AdvancedPlanDetailPresenter(view.get(), service.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(presenter: AdvancedPlanDetailPresenter) {
        supertype.injectMembers(presenter)
    }
}
