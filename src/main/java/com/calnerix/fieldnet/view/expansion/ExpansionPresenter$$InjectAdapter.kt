/*
 * Builds ExpansionPresenter for Dagger: attach resolves bindings for the view, the service and
 * BasePresenter's injected members, getDependencies reports them so the graph can be checked, and
 * get constructs the presenter from the first two before injecting the inherited members. attach
 * has to run before get or injectMembers, because the lateinit fields are set only there.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.service.ExpansionService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

// Dagger resolves this adapter reflectively by its class name, so the name must stay as is.
class `ExpansionPresenter$$InjectAdapter` : Binding<ExpansionPresenter>(
    "com.calnerix.fieldnet.view.expansion.ExpansionPresenter",
    "members/com.calnerix.fieldnet.view.expansion.ExpansionPresenter",
    false,
    ExpansionPresenter::class.java) {

    private lateinit var view: Binding<IExpansionView>
    private lateinit var service: Binding<ExpansionService>
    private lateinit var supertype: Binding<BasePresenter>

    /**
     * If the linker returns null for a binding, attach returns at once, and that field and those
     * after it stay unset.
     */
    override fun attach(linker: Linker) {
        view = linker.requestBinding(
            "com.calnerix.fieldnet.view.expansion.IExpansionView",
            ExpansionPresenter::class.java,
            javaClass.classLoader) as Binding<IExpansionView>? ?: return
        service = linker.requestBinding(
            "com.calnerix.fieldnet.data.service.ExpansionService",
            ExpansionPresenter::class.java,
            javaClass.classLoader) as Binding<ExpansionService>? ?: return
        // The members/ key asks for BasePresenter's field injection, not for a way to construct
        // it.
        supertype = linker.requestBinding(
            "members/com.calnerix.fieldnet.view.BasePresenter",
            ExpansionPresenter::class.java,
            javaClass.classLoader,
            false,
            true) as Binding<BasePresenter>? ?: return
    }

    override fun getDependencies(
        dependencies: MutableSet<Binding<*>>,
        superDependencies: MutableSet<Binding<*>>) {
        dependencies.add(view)
        dependencies.add(service)
        superDependencies.add(supertype)
    }

    override fun get(): ExpansionPresenter {
        val p = ExpansionPresenter(view.get(), service.get())
        injectMembers(p)
        return p
    }

    override fun injectMembers(p: ExpansionPresenter) {
        // Only the superclass members are injected here; the presenter's own dependencies arrive
        // through its constructor.
        supertype.injectMembers(p)
    }
}
