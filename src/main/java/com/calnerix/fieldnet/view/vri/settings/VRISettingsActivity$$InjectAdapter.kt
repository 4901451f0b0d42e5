/*
 * Dagger binding for VRISettingsActivity that supplies its presenter and then runs BaseActivity's
 * member injection. attach resolves both bindings from the linker, and getDependencies reports
 * them as member-injection dependencies. injectMembers sets the presenter before delegating to the
 * superclass binding, and get builds a new activity and injects it the same way. attach must run
 * before the other methods, because both fields are lateinit and are read there.
 */
package com.calnerix.fieldnet.view.vri.settings

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

class `VRISettingsActivity$$InjectAdapter` : Binding<VRISettingsActivity>("com.calnerix.fieldnet.view.vri.settings.VRISettingsActivity", "members/com.calnerix.fieldnet.view.vri.settings.VRISettingsActivity", false, VRISettingsActivity::class.java) {
    private lateinit var presenter:Binding<VRISettingsPresenter>
    private lateinit var supertype:Binding<BaseActivity>


    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    override fun attach(linker:Linker) {
        // When the linker returns null, attach returns at once, so this field and the supertype
        // field stay unassigned.
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.vri.settings.VRISettingsPresenter", VRISettingsActivity::class.java, javaClass.classLoader) as Binding<VRISettingsPresenter>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", VRISettingsActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    /**
     * Used internally to obtain dependency information.
     */
    override fun getDependencies(getBindings:MutableSet<Binding<*>>, injectMembersBindings:MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    /**
     * Returns a new object instance.
     */
    override fun get():VRISettingsActivity {
        val result = VRISettingsActivity()
        injectMembers(result)
        return result
    }

    /**
     * Injects dependencies into `object`.
     */
    override fun injectMembers(`object`:VRISettingsActivity) {
        `object`.presenter = presenter.get()
        supertype.injectMembers(`object`)
    }

}
