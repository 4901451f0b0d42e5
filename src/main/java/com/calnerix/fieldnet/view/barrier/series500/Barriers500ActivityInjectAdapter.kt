/*
 * Injects Barriers500Activity's members at runtime. attach looks up by key the binding for the
 * presenter and the one for BaseActivity's members, and getDependencies reports both as
 * member-injection dependencies. injectMembers sets the presenter and then hands the same object
 * to BaseActivity's injection. attach must run before get or injectMembers, because both binding
 * fields are lateinit.
 */
package com.calnerix.fieldnet.view.barrier.series500

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * The binding uses the class name as its provide key and the "members/" key for member injection,
 * and it is not a singleton.
 */
class `Barriers500Activity$$InjectAdapter`: Binding<Barriers500Activity>("com.calnerix.fieldnet.view.barrier.series500.Barriers500Activity", "members/com.calnerix.fieldnet.view.barrier.series500.Barriers500Activity", false, Barriers500Activity::class.java) {
    private lateinit var presenter: Binding<Barriers500Presenter>
    private lateinit var supertype: Binding<BaseActivity>
    override fun attach(linker: Linker) {
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.barrier.series500.Barriers500Presenter", Barriers500Activity::class.java, javaClass.classLoader) as Binding<Barriers500Presenter>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", Barriers500Activity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    override fun get(): Barriers500Activity {
        // Builds the activity with its no-argument constructor, then fills its members.
        val result = Barriers500Activity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(member: Barriers500Activity) {

        member.presenter = presenter.get()
        // Runs after the presenter is set, so BaseActivity's own members are injected on the same
        // instance.
        supertype.injectMembers(member)
    }
}
