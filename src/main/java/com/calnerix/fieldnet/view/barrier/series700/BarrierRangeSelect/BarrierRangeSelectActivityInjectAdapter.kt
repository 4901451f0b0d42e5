/*
 * Tells Dagger how to build and inject BarrierRangeSelectActivity. attach must run first: it looks
 * up the presenter binding and the members binding for BaseActivity, and both lateinit fields stay
 * unset until it does. getDependencies reports both as members-injection dependencies. get creates
 * a new activity and injects it. injectMembers assigns the presenter and then hands off to
 * BaseActivity's injection.
 */
package com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

class `BarrierRangeSelectActivity$$InjectAdapter` : Binding<BarrierRangeSelectActivity>("com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect.BarrierRangeSelectActivity", "members/com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect.BarrierRangeSelectActivity", false, BarrierRangeSelectActivity::class.java) {
    lateinit private var presenter: Binding<BarrierRangeSelectPresenter>
    lateinit private var supertype: Binding<BaseActivity>
    override fun attach(linker: Linker) {
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect.BarrierRangeSelectPresenter", BarrierRangeSelectActivity::class.java, javaClass.classLoader) as Binding<BarrierRangeSelectPresenter>? ?: return
        // The members/ key asks for BaseActivity's field injection rather than a provider of
        // BaseActivity instances.
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", BarrierRangeSelectActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    override fun get(): BarrierRangeSelectActivity {
        val result: BarrierRangeSelectActivity = BarrierRangeSelectActivity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(obj: BarrierRangeSelectActivity) {
        // The presenter is assigned first; after that, BaseActivity's own fields are injected into
        // the same object.
        obj.presenter = presenter.get()
        supertype.injectMembers(obj)
    }

}
