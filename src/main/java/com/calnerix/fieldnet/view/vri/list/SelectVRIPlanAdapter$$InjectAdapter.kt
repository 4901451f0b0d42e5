/*
 * Lets the Dagger 1 graph build SelectVRIPlanAdapter through its constructor. The presenter is a
 * get dependency because the constructor needs it. The RecyclerView.Adapter members binding is a
 * members-injection dependency. get builds the adapter with presenter.get() and then runs
 * injectMembers, which only forwards to the supertype because the adapter has no injected fields
 * of its own. attach must run first, or the !! calls throw.
 */
package com.calnerix.fieldnet.view.vri.list

import androidx.recyclerview.widget.RecyclerView

import dagger.internal.Binding
import dagger.internal.Linker

class `SelectVRIPlanAdapter$$InjectAdapter` : Binding<SelectVRIPlanAdapter> {
    private var presenter: Binding<SelectVRIPlanPresenter>? = null
    private var supertype: Binding<RecyclerView.Adapter<*>>? = null
    constructor() : super("com.calnerix.fieldnet.view.vri.list.SelectVRIPlanAdapter", "members/com.calnerix.fieldnet.view.vri.list.SelectVRIPlanAdapter", false, com.calnerix.fieldnet.view.vri.list.SelectVRIPlanAdapter::class.java) {
    }
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.vri.list.SelectVRIPlanPresenter", com.calnerix.fieldnet.view.vri.list.SelectVRIPlanAdapter::class.java, javaClass.classLoader) as Binding<SelectVRIPlanPresenter>? ?: return
        // The key uses the JVM binary name of the nested RecyclerView.Adapter class, with "$"
        // escaped in the Kotlin string.
        supertype = linker.requestBinding("members/androidx.recyclerview.widget.RecyclerView\$Adapter", com.calnerix.fieldnet.view.vri.list.SelectVRIPlanAdapter::class.java, javaClass.classLoader, false, true) as Binding<RecyclerView.Adapter<*>>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        getBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(adapter: com.calnerix.fieldnet.view.vri.list.SelectVRIPlanAdapter) {
        supertype!!.injectMembers(adapter)
    }

    override fun get(): com.calnerix.fieldnet.view.vri.list.SelectVRIPlanAdapter {
        val result = com.calnerix.fieldnet.view.vri.list.SelectVRIPlanAdapter(presenter!!.get())
        injectMembers(result)
        return result
    }

}
