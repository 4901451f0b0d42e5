/*
 * Injects OptionsOverviewActivity through Dagger's linker. attach asks for the presenter binding
 * and BaseActivity's members binding, getDependencies reports both, and injectMembers sets the
 * presenter before running BaseActivity's own injection. attach must run before get or
 * injectMembers, since both lateinit bindings are set only there.
 */
package com.calnerix.fieldnet.view.options

import com.calnerix.fieldnet.view.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

// Dagger looks this adapter up by its generated class name
class `OptionsOverviewActivity$$InjectAdapter` : Binding<com.calnerix.fieldnet.view.options.OptionsOverviewActivity>("com.calnerix.fieldnet.view.options.OptionsOverviewActivity", "members/com.calnerix.fieldnet.view.options.OptionsOverviewActivity", false, com.calnerix.fieldnet.view.options.OptionsOverviewActivity::class.java) {

    /**
     * Set only in attach; reading either before then throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: Binding<OptionsOverviewPresenter>
    private lateinit var supertype: Binding<BaseActivity>

    override fun attach(linker: Linker?) {
        presenter =
            linker?.requestBinding(
                "com.calnerix.fieldnet.view.options.OptionsOverviewPresenter",
                com.calnerix.fieldnet.view.options.OptionsOverviewActivity::class.java,
                javaClass.classLoader
            ) as Binding<OptionsOverviewPresenter>? ?: return
        // Members binding for the superclass, so fields BaseActivity declares are injected too.
        supertype = linker?.requestBinding(
            "members/com.calnerix.fieldnet.view.BaseActivity",
            com.calnerix.fieldnet.view.options.OptionsOverviewActivity::class.java,
            javaClass.classLoader, false, true
        ) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>?,
        injectMembersBindings: MutableSet<Binding<*>>?
    ) {
        injectMembersBindings?.add(presenter)
        injectMembersBindings?.add(supertype)
    }

    /**
     * Creates a new activity with its no-argument constructor and injects it before returning.
     */
    override fun get(): com.calnerix.fieldnet.view.options.OptionsOverviewActivity {
        val result = com.calnerix.fieldnet.view.options.OptionsOverviewActivity()
        injectMembers(result)
        return result
    }

    /**
     * A null object skips the presenter assignment but is still passed on to the BaseActivity
     * binding.
     */
    override fun injectMembers(`object`: com.calnerix.fieldnet.view.options.OptionsOverviewActivity?) {
        `object`?.presenter = presenter.get()
        supertype.injectMembers(`object`)
    }
}
