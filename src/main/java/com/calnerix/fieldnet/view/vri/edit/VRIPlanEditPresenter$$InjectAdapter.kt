/*
 * Lets Dagger build VRIPlanEditPresenter. attach looks up the bindings for the view, for
 * VRIService and for BasePresenter's members, and getDependencies reports them to the graph. get
 * constructs the presenter from the first two and then injects its inherited members. attach must
 * run before get or injectMembers, since the lateinit fields are set only there.
 */
package com.calnerix.fieldnet.view.vri.edit

import com.calnerix.fieldnet.data.service.VRIService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

/**
 * A binding representing a single injection point.
 */
@Suppress("UNCHECKED_CAST")
class `VRIPlanEditPresenter$$InjectAdapter` : Binding<VRIPlanEditPresenter>("com.calnerix.fieldnet.view.vri.edit.VRIPlanEditPresenter", "members/com.calnerix.fieldnet.view.vri.edit.VRIPlanEditPresenter", true, VRIPlanEditPresenter::class.java) {
    private lateinit var view: Binding<IVRIPlanEditView>
    private lateinit var service: Binding<VRIService>
    private lateinit var supertype: Binding<BasePresenter>

    override fun attach(linker: Linker) {
        // If a lookup returns null, attach returns early and leaves this field and the later ones
        // unset, so using them afterwards throws.
        view = linker.requestBinding("com.calnerix.fieldnet.view.vri.edit.IVRIPlanEditView", VRIPlanEditPresenter::class.java, javaClass.classLoader) as Binding<IVRIPlanEditView>? ?: return
        service = linker.requestBinding("com.calnerix.fieldnet.data.service.VRIService", VRIPlanEditPresenter::class.java, javaClass.classLoader) as Binding<VRIService>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", VRIPlanEditPresenter::class.java, javaClass.classLoader, false, true) as Binding<BasePresenter>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>,
                                 injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(view)
        getBindings.add(service)
        injectMembersBindings.add(supertype)
    }

    override fun get(): VRIPlanEditPresenter {
        val result = VRIPlanEditPresenter(view.get(), service.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: VRIPlanEditPresenter) {
        supertype.injectMembers(`object`)
    }

}
