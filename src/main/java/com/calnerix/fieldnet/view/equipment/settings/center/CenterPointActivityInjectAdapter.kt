/*
 * A Dagger 1 Binding for CenterPointActivity, registered under both the plain class key and the
 * "members/" key. attach resolves, through the Linker, the binding for CenterPointPresenter and
 * the member-injection binding for BaseActivity, and it must run before get or injectMembers
 * because both fields are lateinit. getDependencies reports these two bindings as member-injection
 * dependencies so the graph can check and link them. injectMembers assigns the presenter and then
 * lets BaseActivity fill its own fields, so one call populates the whole activity.
 */
package com.calnerix.fieldnet.view.equipment.settings.center

import com.calnerix.fieldnet.view.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

/**
 * A {@link dagger.internal.Binding Binding} implementation which injects the dependencies of
 * an object and allows the same to be injected.
 */
public class `CenterPointActivity$$InjectAdapter` : Binding<CenterPointActivity>("com.calnerix.fieldnet.view.equipment.settings.center.CenterPointActivity", "members/com.calnerix.fieldnet.view.equipment.settings.center.CenterPointActivity", false, com.calnerix.fieldnet.view.equipment.settings.center.CenterPointActivity::class.java) {
    private lateinit var presenter: Binding<CenterPointPresenter>
    private lateinit var supertype: Binding<BaseActivity>

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    override public fun attach(linker: Linker) {
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.equipment.settings.center.CenterPointPresenter", com.calnerix.fieldnet.view.equipment.settings.center.CenterPointActivity::class.java, javaClass.classLoader) as Binding<CenterPointPresenter>? ?: return
        // The "members/" key asks for injection into an existing BaseActivity's fields, not for a
        // provided instance.
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", com.calnerix.fieldnet.view.equipment.settings.center.CenterPointActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    /**
     * Adds the direct dependencies of this binding to the given sets.
     */
    override public fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    /**
     * Returns an instance of the injected type whose members have
     * also been injected.
     */
    override public fun get(): CenterPointActivity {
        // Builds the activity with its no-argument constructor and then fills its fields the same
        // way as an existing instance.
        val result = CenterPointActivity()
        injectMembers(result)
        return result
    }

    /**
     * Injects any {@code @Inject} annotated fields
     * in the given instance.
     */
    override public fun injectMembers(activity: CenterPointActivity) {
        // Each call to get on the presenter binding supplies the value for this activity before
        // the superclass fields are injected.
        activity.presenter = presenter.get()
        supertype.injectMembers(activity)
    }

}
