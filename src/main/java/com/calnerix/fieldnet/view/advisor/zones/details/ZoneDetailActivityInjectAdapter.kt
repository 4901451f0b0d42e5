/*
 * Dagger binding that fills ZoneDetailActivity's injected members. attach requests bindings for
 * the presenter and for BaseActivity's members. getDependencies reports both as member injection
 * dependencies. injectMembers assigns the presenter, then lets the BaseActivity binding inject the
 * inherited fields. get creates a new activity and runs the same member injection on it.
 */
package com.calnerix.fieldnet.view.advisor.zones.details

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * A {@link dagger.internal.Binding binding} or base binding for instances of {@link ZoneDetailActivity}.
 * This class is an implementation detail, and should not be referenced by user code.
 */
class `ZoneDetailActivity$$InjectAdapter` : Binding<ZoneDetailActivity>("com.calnerix.fieldnet.view.advisor.zones.details.ZoneDetailActivity", "members/com.calnerix.fieldnet.view.advisor.zones.details.ZoneDetailActivity", false, ZoneDetailActivity::class.java) {
    private lateinit var presenter: Binding<ZoneDetailPresenter>
    private lateinit var supertype: Binding<BaseActivity>
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // When the linker returns null, attach returns here without requesting the supertype
        // binding.
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.advisor.zones.details.ZoneDetailPresenter", ZoneDetailActivity::class.java, javaClass.classLoader) as Binding<ZoneDetailPresenter>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", ZoneDetailActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenter!!)
        injectMembersBindings.add(supertype!!)
    }

    override fun injectMembers(`object`: ZoneDetailActivity) {
        `object`.presenter = presenter!!.get()
        // The subclass field is set first, then the inherited members through the parent class
        // binding.
        supertype!!.injectMembers(`object`)
    }

    override fun get(): ZoneDetailActivity {
        // Constructs the activity directly, then applies the same member injection as for an
        // existing instance.
        val result = ZoneDetailActivity()
        injectMembers(result)
        return result
    }

}
