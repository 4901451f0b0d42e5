/*
 * Builds Barriers500Presenter for Dagger. attach must run first: it resolves bindings for the
 * view, the service and BasePresenter's members by key. getDependencies reports them, and get
 * constructs the presenter from the two provided values, then injects its inherited members.
 */
package com.calnerix.fieldnet.view.barrier.series500

import com.calnerix.fieldnet.data.service.BarrierService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Dagger binding for Barriers500Presenter
 */
class `Barriers500Presenter$$InjectAdapter` : Binding<Barriers500Presenter>(
    "com.calnerix.fieldnet.view.barrier.series500.Barriers500Presenter",
    "members/com.calnerix.fieldnet.view.barrier.series500.Barriers500Presenter", false,
    Barriers500Presenter::class.java
) {
    /**
     * Set in attach; if any requestBinding returns null, attach returns early and the later fields
     * stay unset.
     */
    private lateinit var view: Binding<IBarriers500View>
    private lateinit var service: Binding<BarrierService>
    private lateinit var supertype: Binding<BasePresenter>

    override fun attach(linker: Linker) {
        view = linker.requestBinding(
            "com.calnerix.fieldnet.view.barrier.series500.IBarriers500View",
            Barriers500Presenter::class.java,
            javaClass.classLoader
        ) as Binding<IBarriers500View>? ?: return
        service = linker.requestBinding(
            "com.calnerix.fieldnet.data.service.BarrierService",
            Barriers500Presenter::class.java,
            javaClass.classLoader
        ) as Binding<BarrierService>? ?: return
        supertype = linker.requestBinding(
            "members/com.calnerix.fieldnet.view.BasePresenter",
            Barriers500Presenter::class.java,
            javaClass.classLoader,
            false,
            true
        ) as Binding<BasePresenter>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(view)
        getBindings.add(service)
        // The supertype goes into the members set because it is used only through injectMembers,
        // never through get.
        injectMembersBindings.add(supertype)
    }

    override fun get(): Barriers500Presenter {
        val result = Barriers500Presenter(view.get(), service.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: Barriers500Presenter?) {
        supertype.injectMembers(`object`)
    }
}
