/*
 * Builds AvailableWaterActivity instances for the Dagger graph and fills their injected fields.
 * attach must run first, looking up the presenter binding and the BaseActivity members binding by
 * key. getDependencies reports both as member-injection dependencies. injectMembers sets the
 * presenter field, then hands the object to the BaseActivity binding for its inherited fields.
 */
package com.calnerix.fieldnet.view.advisor.zones.water

import com.calnerix.fieldnet.view.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

/**
 * The false flag marks it not singleton, so each get call creates a new activity.
 */
class `AvailableWaterActivity$$InjectAdapter` : Binding<AvailableWaterActivity>("com.calnerix.fieldnet.view.advisor.zones.water.AvailableWaterActivity", "members/com.calnerix.fieldnet.view.advisor.zones.water.AvailableWaterActivity", false, AvailableWaterActivity::class.java) {
    private var presenter: Binding<AvailableWaterPresenter>? = null
    private var supertype: Binding<BaseActivity>? = null

    override fun attach(linker: Linker) {
        presenter = linker
            .requestBinding(
                "com.calnerix.fieldnet.view.advisor.zones.water.AvailableWaterPresenter",
                AvailableWaterActivity::class.java,
                javaClass.classLoader
            ) as Binding<AvailableWaterPresenter>?
        supertype = linker.requestBinding(
            "members/com.calnerix.fieldnet.view.BaseActivity",
            AvailableWaterActivity::class.java,
            javaClass.classLoader,
            false,
            true
        ) as Binding<BaseActivity>?
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    override fun get(): AvailableWaterActivity {
        val result = AvailableWaterActivity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: AvailableWaterActivity) {
        `object`.presenter = presenter!!.get()
        // BaseActivity's own injected fields are filled after the presenter is set.
        supertype!!.injectMembers(`object`)
    }
}
