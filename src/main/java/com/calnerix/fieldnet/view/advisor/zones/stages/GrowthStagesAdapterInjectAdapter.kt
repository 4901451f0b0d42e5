/*
 * A Dagger 1 binding that builds GrowthStagesAdapter. attach fetches the presenter binding and the
 * RecyclerView.Adapter members binding from the linker, and getDependencies reports them. get then
 * constructs the adapter with the presenter and runs member injection on it.
 */
package com.calnerix.fieldnet.view.advisor.zones.stages

import androidx.recyclerview.widget.RecyclerView
import dagger.internal.Binding
import dagger.internal.Linker

/**
 * The false argument marks this binding as not a singleton, so each get builds a new adapter.
 */
class `GrowthStagesAdapter$$InjectAdapter` : Binding<GrowthStagesAdapter>("com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesAdapter", "members/com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesAdapter", false, GrowthStagesAdapter::class.java) {
    private var presenter:Binding<GrowthStagesPresenter>? = null
    private var supertype:Binding<RecyclerView.Adapter<*>>? = null

    /**
     * attach must run before getDependencies, get or injectMembers, because both binding fields
     * are null until then and the !! dereferences would throw.
     */
    override fun attach(linker:Linker) {
    this.presenter = linker.requestBinding("com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesPresenter", GrowthStagesAdapter::class.java, `GrowthStagesAdapter$$InjectAdapter`::class.java.classLoader) as Binding<GrowthStagesPresenter>?
    this.supertype = linker.requestBinding("members/androidx.recyclerview.widget.RecyclerView\$Adapter", GrowthStagesAdapter::class.java, `GrowthStagesAdapter$$InjectAdapter`::class.java.classLoader, false, true) as Binding<RecyclerView.Adapter<*>>?
}


override fun getDependencies(getBindings:MutableSet<Binding<*>>, injectMembersBindings:MutableSet<Binding<*>>) {
        getBindings.add(this.presenter!!)
        injectMembersBindings.add(this.supertype!!)
        }

override fun get():GrowthStagesAdapter {
    // Constructor injection comes first, then member injection through the supertype binding, so
    // injectable members inherited from the base class are filled in too.
    val result = GrowthStagesAdapter(presenter!!.get())
    injectMembers(result)
    return result
}


override fun injectMembers(`object`:GrowthStagesAdapter) {
    supertype!!.injectMembers(`object`)
    }

}
