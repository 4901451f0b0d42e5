/*
 * Dagger binding that builds and member-injects EquipmentLoadControlActivity. attach asks the
 * Linker for the presenter binding and for BaseActivity's members-injection binding.
 * getDependencies then reports both as member-injection dependencies. attach must run before get
 * or injectMembers, since both read these lateinit fields.
 */
package com.calnerix.fieldnet.view.equipment.settings.load

import com.calnerix.fieldnet.view.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

/** Dagger binding that creates EquipmentLoadControlActivity and injects its members. */
class `EquipmentLoadControlActivity$$InjectAdapter` : Binding<EquipmentLoadControlActivity>("com.calnerix.fieldnet.view.equipment.settings.load.EquipmentLoadControlActivity", "members/com.calnerix.fieldnet.view.equipment.settings.load.EquipmentLoadControlActivity", false, EquipmentLoadControlActivity::class.java) {

    private lateinit var presenter: Binding<EquipmentLoadControlPresenter>
    private lateinit var supertype: Binding<BaseActivity>

    override fun attach(linker: Linker) {
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.equipment.settings.load.EquipmentLoadControlPresenter", EquipmentLoadControlActivity::class.java, javaClass.classLoader) as Binding<EquipmentLoadControlPresenter>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", EquipmentLoadControlActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    override fun get(): EquipmentLoadControlActivity {
        // Creates the instance with the no-argument constructor and injects it in place before
        // returning it.
        val activity = EquipmentLoadControlActivity()
        injectMembers(activity)
        return activity
    }

    /**
     * Sets this class's presenter field first, then lets the BaseActivity binding inject the
     * inherited members into the same object.
     */
    override fun injectMembers(activity: EquipmentLoadControlActivity) {
        activity.presenter = presenter.get()
        supertype.injectMembers(activity)
    }

}
