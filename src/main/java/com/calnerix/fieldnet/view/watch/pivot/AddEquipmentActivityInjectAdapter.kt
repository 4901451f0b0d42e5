/*
 * Performs member injection for AddEquipmentActivity through Dagger's Binding API. attach looks up
 * the presenter binding and BaseActivity's members binding by key, and getDependencies reports
 * both to the linker. get builds an activity and injects it. injectMembers sets the presenter,
 * then lets the supertype binding fill BaseActivity's own fields. attach must run before get or
 * injectMembers, since both bindings are lateinit.
 */
package com.calnerix.fieldnet.view.watch.pivot

import com.calnerix.fieldnet.view.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

class `AddEquipmentActivity$$InjectAdapter` : Binding<AddEquipmentActivity>("com.calnerix.fieldnet.view.watch.pivot.AddEquipmentActivity", "members/com.calnerix.fieldnet.view.watch.pivot.AddEquipmentActivity", false, AddEquipmentActivity::class.java) {
    private lateinit var presenter: Binding<AddEquipmentPresenter>
    private lateinit var supertype: Binding<BaseActivity>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // The keys must match the fully qualified class names exactly. The members/ prefix asks
        // for BaseActivity's member-injection binding rather than a provider.
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.watch.pivot.AddEquipmentPresenter", AddEquipmentActivity::class.java, javaClass.classLoader) as Binding<AddEquipmentPresenter>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", AddEquipmentActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    override fun get(): AddEquipmentActivity {
        val activity = AddEquipmentActivity()
        injectMembers(activity)
        return activity
    }

    override fun injectMembers(activity: AddEquipmentActivity) {
        activity.presenter = presenter.get()
        supertype.injectMembers(activity)
    }

}
