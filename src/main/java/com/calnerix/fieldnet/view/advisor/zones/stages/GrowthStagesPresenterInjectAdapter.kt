/*
 * A Dagger 1 binding that builds GrowthStagesPresenter. attach fetches bindings for the view,
 * FieldService and BasePresenter members. getDependencies reports the first two as constructor
 * needs and the third as members injection. get constructs the presenter and then injects the
 * members inherited from BasePresenter.
 */
package com.calnerix.fieldnet.view.advisor.zones.stages

import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

class `GrowthStagesPresenter$$InjectAdapter` : Binding<GrowthStagesPresenter>("com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesPresenter", "members/com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesPresenter", true, GrowthStagesPresenter::class.java) {
    private var view:Binding<IGrowthStagesView>? = null
    private var service:Binding<FieldService>? = null
    private var supertype:Binding<BasePresenter>? = null

    /**
     * attach must run before the other methods, because the binding fields stay null until then
     * and the !! checks would throw.
     */
    override fun attach(linker:Linker) {
        this.view = linker.requestBinding("com.calnerix.fieldnet.view.advisor.zones.stages.IGrowthStagesView", GrowthStagesPresenter::class.java, `GrowthStagesPresenter$$InjectAdapter`::class.java.classLoader) as Binding<IGrowthStagesView>?
        this.service = linker.requestBinding("com.calnerix.fieldnet.data.service.FieldService", GrowthStagesPresenter::class.java, `GrowthStagesPresenter$$InjectAdapter`::class.java.classLoader) as Binding<FieldService>?
        this.supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", GrowthStagesPresenter::class.java, `GrowthStagesPresenter$$InjectAdapter`::class.java.classLoader,false, true) as Binding<BasePresenter>?
    }


    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(this.view!!)
        getBindings.add(this.service!!)
        injectMembersBindings.add(this.supertype!!)
    }

    override fun get():GrowthStagesPresenter {
        // The view comes from the IGrowthStagesView binding, which GrowthStagesModule provides
        // from the view it was built with.
        val result = GrowthStagesPresenter(view!!.get(), service!!.get())
        injectMembers(result)
        return result
    }


    override fun injectMembers(`object`:GrowthStagesPresenter) {
        supertype!!.injectMembers(`object`)
    }

}
