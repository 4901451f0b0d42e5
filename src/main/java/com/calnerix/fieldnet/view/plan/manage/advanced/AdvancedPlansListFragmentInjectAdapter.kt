package com.calnerix.fieldnet.view.plan.manage.advanced

import com.calnerix.fieldnet.view.BaseFragment

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Builds AdvancedPlansListFragment for the dependency graph. The fragment has a no-arg
 * constructor, so attach's two bindings, the presenter and BaseFragment's members binding, are
 * both reported as members-injection needs. get creates the fragment and then runs injectMembers
 * on it, which fills the presenter field and then injects BaseFragment's members.
 */
class `AdvancedPlansListFragment$$InjectAdapter` : Binding<AdvancedPlansListFragment>("com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListFragment", "members/com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListFragment", false, com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListFragment::class.java) {
    private lateinit var presenter: Binding<com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListPresenter>
    private lateinit var supertype: Binding<BaseFragment>

    override fun attach(linker: Linker) {
        // A null from requestBinding ends attach here and leaves the supertype field unassigned.
        this.presenter = linker.requestBinding("com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListPresenter", com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListFragment::class.java, javaClass.classLoader) as Binding<com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListPresenter>? ?: return
        this.supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseFragment", com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListFragment::class.java, javaClass.classLoader, false, true) as Binding<BaseFragment>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(this.presenter)
        injectMembersBindings.add(this.supertype)
    }

    override fun get(): com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListFragment {
        // Construction takes no dependencies, and all wiring happens in injectMembers on the new
        // instance.
        return com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListFragment().also { injectMembers(it) }
    }

    override fun injectMembers(`object`: com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListFragment) {
        // Each injection asks the presenter binding for a fresh get(), then assigns it to the
        // fragment's lateinit field before the supertype's members are injected.
        `object`.presenter = this.presenter.get()
        this.supertype.injectMembers(`object`)
    }
}
