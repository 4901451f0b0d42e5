/*
 * Performs Dagger member injection for ManagePlansActivity. attach looks up bindings for the
 * presenter and for BaseActivity's injected members. injectMembers then fills the presenter field
 * and lets the BaseActivity binding inject the inherited fields. attach must run before get or
 * injectMembers, because both binding fields are lateinit.
 */
package com.calnerix.fieldnet.view.plan.manage

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Parent class:
 *
 * @see BaseActivity
 */
class `ManagePlansActivity$$InjectAdapter` : Binding<ManagePlansActivity>("com.calnerix.fieldnet.view.plan.manage.ManagePlansActivity", "members/com.calnerix.fieldnet.view.plan.manage.ManagePlansActivity", false, ManagePlansActivity::class.java) {
    private lateinit var presenter: Binding<ManagePlansPresenter>
    private lateinit var supertype: Binding<BaseActivity>

    override fun attach(linker: Linker) {
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.plan.manage.ManagePlansPresenter", ManagePlansActivity::class.java, javaClass.classLoader) as Binding<ManagePlansPresenter>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", ManagePlansActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    override fun get(): ManagePlansActivity {
        val result = ManagePlansActivity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: ManagePlansActivity) {
        // The presenter comes from its own binding; the supertype step covers the fields declared
        // in BaseActivity.
        `object`.presenter = presenter.get()
        supertype.injectMembers(`object`)
    }
}
