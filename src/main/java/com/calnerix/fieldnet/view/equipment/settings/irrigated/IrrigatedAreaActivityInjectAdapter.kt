/*
 * Lets Dagger create and member-inject IrrigatedAreaActivity. attach looks up the bindings for the
 * presenter and for BaseActivity's members, and getDependencies reports both. injectMembers sets
 * presenter and then passes the same instance to BaseActivity's binding. attach must run before
 * get or injectMembers, because both bindings start null and are dereferenced with !!.
 */
package com.calnerix.fieldnet.view.equipment.settings.irrigated

import com.calnerix.fieldnet.view.BaseActivity

class `IrrigatedAreaActivity$$InjectAdapter` : dagger.internal.Binding<IrrigatedAreaActivity>("com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaActivity", "members/com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaActivity", false, com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaActivity::class.java) {
    private var presenter: dagger.internal.Binding<IrrigatedAreaPresenter>? = null
    /**
     * Injects the fields declared on BaseActivity, separately from this class's own presenter
     * field.
     */
    private var supertype: dagger.internal.Binding<BaseActivity>? = null

    override fun attach(linker: dagger.internal.Linker) {
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaPresenter", com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaActivity::class.java, javaClass.classLoader) as dagger.internal.Binding<IrrigatedAreaPresenter>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaActivity::class.java, javaClass.classLoader, false, true) as dagger.internal.Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<dagger.internal.Binding<*>?>, injectMembersBindings: MutableSet<dagger.internal.Binding<*>?>) {
        // Both bindings go into injectMembersBindings and none into getBindings. The activity is
        // built with a no-argument constructor and then has its fields filled.
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    override fun get(): IrrigatedAreaActivity {
        val result = com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaActivity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(activity: com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaActivity) {
        // presenter is assigned before the fields from BaseActivity are injected.
        activity.presenter = presenter!!.get()
        supertype!!.injectMembers(activity)
    }
}
