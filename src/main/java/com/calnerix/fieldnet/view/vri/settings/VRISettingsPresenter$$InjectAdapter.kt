/*
 * Supplies VRISettingsPresenter instances to a Dagger 1 object graph. attach looks up three
 * bindings through the Linker: the view, the service and the BasePresenter member injector.
 * getDependencies reports those bindings to the graph. get builds the presenter from the first two
 * and then runs member injection. attach must run first, because every other method dereferences
 * the bindings with !!.
 */
package com.calnerix.fieldnet.view.vri.settings

import com.calnerix.fieldnet.data.service.VRIService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

class `VRISettingsPresenter$$InjectAdapter` : Binding<VRISettingsPresenter>("com.calnerix.fieldnet.view.vri.settings.VRISettingsPresenter", "members/com.calnerix.fieldnet.view.vri.settings.VRISettingsPresenter", true,
        VRISettingsPresenter::class.java) {
    private var view: Binding<IVRISettingsView>? = null
    private var service: Binding<VRIService>? = null
    private var supertype: Binding<BasePresenter>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null for any request, attach returns early and the later fields
        // stay null.
        view = linker.requestBinding("com.calnerix.fieldnet.view.vri.settings.IVRISettingsView", VRISettingsPresenter::class.java, javaClass.classLoader) as Binding<IVRISettingsView>? ?: return
        service = linker.requestBinding("com.calnerix.fieldnet.data.service.VRIService", VRISettingsPresenter::class.java, javaClass.classLoader) as Binding<VRIService>? ?: return
        // The members/ key requests an injector for BasePresenter's fields, not a provider of a
        // new instance.
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", VRISettingsPresenter::class.java, javaClass.classLoader, false, true) as Binding<BasePresenter>? ?: return
    }

    /**
     * The constructor arguments count as get dependencies, while the supertype counts only for
     * member injection.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(view!!)
        getBindings.add(service!!)
        injectMembersBindings.add(supertype!!)
    }

    override fun get(): VRISettingsPresenter {
        val result = VRISettingsPresenter(view!!.get(), service!!.get())
        injectMembers(result)
        return result
    }

    /**
     * BasePresenter's injected fields are filled only here, after construction.
     */
    override fun injectMembers(`object`: VRISettingsPresenter) {
        supertype!!.injectMembers(`object`)
    }
}
