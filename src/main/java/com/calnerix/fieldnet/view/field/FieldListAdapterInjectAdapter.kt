/*
 * Dagger binding that builds FieldListAdapter. attach resolves the presenter binding and the
 * members binding of RecyclerView.Adapter from the linker, and getDependencies reports both. get
 * constructs the adapter with the presenter and then runs member injection through the supertype
 * binding. attach must run before the other methods, because they read the lateinit fields it
 * sets.
 */
package com.calnerix.fieldnet.view.field

import androidx.recyclerview.widget.RecyclerView

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Dagger binding that creates [FieldListAdapter] instances.
 */
@SuppressWarnings("ALL")
class `FieldListAdapter$$InjectAdapter` : Binding<FieldListAdapter>("com.calnerix.fieldnet.view.field.FieldListAdapter", "members/com.calnerix.fieldnet.view.field.FieldListAdapter", false, FieldListAdapter::class.java) {
    private lateinit var presenter: Binding<FieldListPresenter>
    private lateinit var supertype: Binding<RecyclerView.Adapter<*>>

    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns at once and leaves this field and any later
        // ones unassigned.
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.field.FieldListPresenter", FieldListAdapter::class.java, javaClass.classLoader) as Binding<FieldListPresenter>? ?: return
        supertype = linker.requestBinding("members/androidx.recyclerview.widget.RecyclerView\$Adapter", FieldListAdapter::class.java, javaClass.classLoader, false, true) as Binding<RecyclerView.Adapter<*>>? ?: return
    }

    /**
     * The first set receives bindings needed to construct the adapter, and the second receives the
     * binding used for member injection.
     */
    override fun getDependencies(set: MutableSet<Binding<*>>, set1: MutableSet<Binding<*>>) {
        set.add(presenter)
        set1.add(supertype)
    }

    override fun get(): FieldListAdapter {
        val adapter = FieldListAdapter(presenter.get())
        injectMembers(adapter)
        return adapter
    }

    override fun injectMembers(adapter: FieldListAdapter) {
        supertype.injectMembers(adapter)
    }
}
