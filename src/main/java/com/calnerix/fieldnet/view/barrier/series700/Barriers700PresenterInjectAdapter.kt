/*
 * Supplies Barriers700Presenter to Dagger's linker-based graph. attach resolves bindings for
 * IBarriers700View, BarrierService and BasePresenter's members by key string, and get builds the
 * presenter from the first two before injecting superclass members through the third. attach must
 * complete before get or getDependencies, since all three fields are lateinit.
 */
package com.calnerix.fieldnet.view.barrier.series700

import com.calnerix.fieldnet.data.service.BarrierService
import com.calnerix.fieldnet.view.BasePresenter

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Hand-written Dagger binding for [Barriers700Presenter].
 */
class `Barriers700Presenter$$InjectAdapter` : Binding<Barriers700Presenter>
(
        "com.calnerix.fieldnet.view.barrier.series700.Barriers700Presenter",
        "members/com.calnerix.fieldnet.view.barrier.series700.Barriers700Presenter",
        false,
        Barriers700Presenter::class.java
){

    private lateinit var view: Binding<IBarriers700View>
    private lateinit var service: Binding<BarrierService>
    private lateinit var supertype: Binding<BasePresenter>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null for a key, attach returns early and the remaining bindings
        // stay unset.
        view = linker.requestBinding(
                "com.calnerix.fieldnet.view.barrier.series700.IBarriers700View",
                Barriers700Presenter::class.java,
                javaClass.classLoader
        ) as Binding<IBarriers700View>? ?: return


        service = linker.requestBinding(
                "com.calnerix.fieldnet.data.service.BarrierService",
                Barriers700Presenter::class.java,
                javaClass.classLoader
        ) as Binding<BarrierService>? ?: return

        // The members/ key asks for BasePresenter's member injection, which injectMembers forwards
        // to.
        supertype = linker.requestBinding(
                "members/com.calnerix.fieldnet.view.BasePresenter",
                Barriers700Presenter::class.java,
                javaClass.classLoader,
                false,
                true
        ) as Binding<BasePresenter>? ?: return

    }

    override fun getDependencies(
            bindings: MutableSet<Binding<*>>?,
            memberBindings: MutableSet<Binding<*>>?
    ) {
        // Constructor dependencies go into bindings and the superclass member binding into
        // memberBindings; both sets must be non-null.
        bindings!!.add(view)
        bindings.add(service)
        memberBindings!!.add(supertype)
    }

    override fun get(): Barriers700Presenter {
        val result = Barriers700Presenter(
                view.get(),
                service.get()
        )
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: Barriers700Presenter?) {
        supertype.injectMembers(`object`)
    }
}
