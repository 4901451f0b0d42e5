/*
 * Provides the Dagger members-injection binding for FieldListActivity. attach looks up bindings
 * for FieldListPresenter, FieldListAdapter and BottomNavActivity's members, and getDependencies
 * reports all three as members-injection dependencies. injectMembers fills presenter and adapter,
 * then lets the superclass binding inject its own members, and get constructs an instance and
 * injects it. attach must run before get or injectMembers, because the lateinit binding fields are
 * only assigned there.
 */
package com.calnerix.fieldnet.view.field

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Injection adapter supporting members injection of intermediate and subtype graphs.
 */
@Suppress("UNCHECKED_CAST")
class `FieldListActivity$$InjectAdapter` : Binding<FieldListActivity>("com.calnerix.fieldnet.view.field.FieldListActivity", "members/com.calnerix.fieldnet.view.field.FieldListActivity", false, com.calnerix.fieldnet.view.field.FieldListActivity::class.java) {
    private lateinit var presenter : Binding<com.calnerix.fieldnet.view.field.FieldListPresenter>
    private lateinit var adapter : Binding<com.calnerix.fieldnet.view.field.FieldListAdapter>
    private lateinit var supertype : Binding<com.calnerix.fieldnet.view.navigation.BottomNavActivity>

    override fun attach(linker: Linker) {
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.field.FieldListPresenter", com.calnerix.fieldnet.view.field.FieldListActivity::class.java, javaClass.classLoader) as Binding<com.calnerix.fieldnet.view.field.FieldListPresenter>? ?: return
        adapter = linker.requestBinding("com.calnerix.fieldnet.view.field.FieldListAdapter", com.calnerix.fieldnet.view.field.FieldListActivity::class.java, javaClass.classLoader) as Binding<com.calnerix.fieldnet.view.field.FieldListAdapter>? ?: return
        // The members/ key asks for BottomNavActivity's field injection rather than an instance of
        // it.
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.navigation.BottomNavActivity", com.calnerix.fieldnet.view.field.FieldListActivity::class.java, javaClass.classLoader, false, true) as Binding<com.calnerix.fieldnet.view.navigation.BottomNavActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(adapter)
        injectMembersBindings.add(supertype)
    }

    override fun get(): com.calnerix.fieldnet.view.field.FieldListActivity {
        val element = com.calnerix.fieldnet.view.field.FieldListActivity()
        injectMembers(element)
        return element
    }

    override fun injectMembers(`object`: com.calnerix.fieldnet.view.field.FieldListActivity) {
        // Own fields are set first, then inherited ones through the supertype binding; presenter
        // and adapter each come from their binding's get.
        `object`.presenter = presenter.get()
        `object`.adapter = adapter.get()
        supertype.injectMembers(`object`)
    }
}
