/*
 * Builds a Barriers700Activity for the object graph and fills its members. attach asks the linker
 * for the presenter binding and the BaseActivity members binding. get and injectMembers then read
 * both with !!, so attach must run before either of them.
 */
package com.calnerix.fieldnet.view.barrier.series700

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

// Dagger loads this adapter by its generated class name.
class `Barriers700Activity$$InjectAdapter` :
        Binding<Barriers700Activity>("com.calnerix.fieldnet.view.barrier.series700.Barriers700Activity", "members/com.calnerix.fieldnet.view.barrier.series700.Barriers700Activity", false, Barriers700Activity::class.java) {

    private var presenter: Binding<Barriers700Presenter>? = null
    private var supertype: Binding<BaseActivity>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.barrier.series700.Barriers700Presenter", Barriers700Activity::class.java, javaClass.classLoader) as Binding<Barriers700Presenter>?
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", Barriers700Activity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // Both bindings count only as member-injection dependencies, because get creates the
        // activity with its no-argument constructor.
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    override fun get(): Barriers700Activity {
        val result = Barriers700Activity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: Barriers700Activity) {
        // The presenter field is set first, and then the BaseActivity binding injects the
        // inherited members.
        `object`.presenter = presenter!!.get()
        supertype!!.injectMembers(`object`)
    }
}
