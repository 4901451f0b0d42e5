/*
 * Supplies SelectVRIPlanPresenter to a Dagger object graph. attach asks the Linker for bindings of
 * the view, the service and BasePresenter's members. get builds the presenter from the first two,
 * then applies the BasePresenter member injection. getDependencies reports the same three
 * bindings, split across two sets.
 */
package com.calnerix.fieldnet.view.vri.list

import com.calnerix.fieldnet.data.service.VRIService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

@Suppress("WARNINGS") class `SelectVRIPlanPresenter$$InjectAdapter` : Binding<SelectVRIPlanPresenter>("com.calnerix.fieldnet.view.vri.list.SelectVRIPlanPresenter", "members/com.calnerix.fieldnet.view.vri.list.SelectVRIPlanPresenter",
        true, com.calnerix.fieldnet.view.vri.list.SelectVRIPlanPresenter::class.java) {
    private lateinit var view: Binding<ISelectVRIPlan>
    private lateinit var service: Binding<VRIService>
    private lateinit var supertype: Binding<BasePresenter>

    /**
     * Each request returns at once on a null result, leaving the lateinit fields after it unset.
     */
    override fun attach(linker: Linker) {
        view = linker.requestBinding("com.calnerix.fieldnet.view.vri.list.ISelectVRIPlan", com.calnerix.fieldnet.view.vri.list.SelectVRIPlanPresenter::class.java,
                javaClass.classLoader) as Binding<ISelectVRIPlan>? ?: return
        service = linker.requestBinding("com.calnerix.fieldnet.data.service.VRIService", com.calnerix.fieldnet.view.vri.list.SelectVRIPlanPresenter::class.java,
                javaClass.classLoader) as Binding<VRIService>? ?: return
        // The members/ key asks only for BasePresenter's member injection, which injectMembers
        // applies to each presenter.
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", com.calnerix.fieldnet.view.vri.list.SelectVRIPlanPresenter::class.java,
                javaClass.classLoader, false, true) as Binding<BasePresenter>? ?: return
    }

    override fun getDependencies(injectMembers: MutableSet<Binding<*>>, injectMembersWithoutViews: MutableSet<Binding<*>>) {
        injectMembers.add(view)
        injectMembers.add(service)
        // Only the supertype goes into the second set. The view and the service go into the first.
        injectMembersWithoutViews.add(supertype)
    }

    override fun get(): com.calnerix.fieldnet.view.vri.list.SelectVRIPlanPresenter {
        // Builds a new instance on every call; this method does no caching of its own.
        val result = SelectVRIPlanPresenter(view.get(), service.get())
        injectMembers(result)
        return result
    }

    /**
     * Injects only the members declared by BasePresenter. The presenter's own dependencies come
     * through the constructor.
     */
    override fun injectMembers(`object`: com.calnerix.fieldnet.view.vri.list.SelectVRIPlanPresenter) {
        supertype.injectMembers(`object`)
    }

}
